/*
 * Represents one entry in a share list, an id, the text and a time already formatted as a string,
 * read and set directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 分享(queryUserShare, myUserShare): 列表里的一条
 */
public class MyShare {

	private int id;
	private String content;
	/**
	 * A preformatted String rather than a Date, so it is shown as given and cannot be used for
	 * date arithmetic without parsing.
	 */
	private String showCreateTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getShowCreateTime() {
		return showCreateTime;
	}

	public void setShowCreateTime(String showCreateTime) {
		this.showCreateTime = showCreateTime;
	}
}
