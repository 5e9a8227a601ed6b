/*
 * Represents one visitor or liker: id, nickname, avatar and a preformatted time, read and set
 * directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 访客记录(queryUserAccessList), 也是赞过的人(queryUserLikeList): 来访或点赞的用户
 */
public class VisitHistory {
	/**
	 * An Integer, so it may be null and is compared with equals rather than ==.
	 */
	private Integer userId;// 用户id
	private String fullname;// 昵称
	private String faceImageUrl;// 头像
	private String showCreateTime;// 时间

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getFullname() {
		return fullname;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}

	public String getShowCreateTime() {
		return showCreateTime;
	}

	public void setShowCreateTime(String showCreateTime) {
		this.showCreateTime = showCreateTime;
	}
}
