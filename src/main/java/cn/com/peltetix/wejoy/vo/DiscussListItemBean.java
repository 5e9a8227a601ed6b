/*
 * Holds one discussion group for a list: its name, its member avatars and its member count.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 讨论组
 */
public class DiscussListItemBean {

	private String name;// 讨论组名称
	/**
	 * One string with commas between URLs. For example, "a.png,b.png" must be split on the comma
	 * to get two avatars.
	 */
	private String imageUrl;// 成员头像，逗号分隔
	private int memberCount;// 成员数

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}
}
