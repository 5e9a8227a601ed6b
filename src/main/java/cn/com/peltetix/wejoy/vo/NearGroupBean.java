/*
 * Describes one nearby group for a list row: identity, display text, a ready-made distance string
 * and two member counts, all read and set directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 附近的群组
 */
public class NearGroupBean {

	private String emId;// 环信群组ID
	private String name;// 群名称
	private String imageUrl;// 群头像
	private String description;// 群描述
	/**
	 * Already formatted for display, so sorting by distance would need the number parsed out of
	 * the text.
	 */
	private String showPostion;// 距离
	private int memberCount;// 成员数
	/**
	 * Both counts are ints, so a fill ratio needs a cast: 30 / 50 is 0 in int division, while 30 /
	 * (double) 50 is 0.6.
	 */
	private int maxUsers;// 最大成员数

	public String getEmId() {
		return emId;
	}

	public void setEmId(String emId) {
		this.emId = emId;
	}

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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getShowPostion() {
		return showPostion;
	}

	public void setShowPostion(String showPostion) {
		this.showPostion = showPostion;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getMaxUsers() {
		return maxUsers;
	}

	public void setMaxUsers(int maxUsers) {
		this.maxUsers = maxUsers;
	}
}
