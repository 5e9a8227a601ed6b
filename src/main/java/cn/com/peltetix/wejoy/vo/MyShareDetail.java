/*
 * Describes one share in detail, with the fields of a list entry plus the author's userId and
 * fullname, all read and set directly; it does not extend MyShare, so neither type can stand in
 * for the other.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 分享详情(getUserShareDetail)
 */
public class MyShareDetail {

	private int id;
	private int userId;
	private String fullname;
	private String content;
	private String showCreateTime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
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
