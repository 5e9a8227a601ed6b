/*
 * Holds a user's id, name and avatar for avatar lists; SquareApplyList extends it without adding
 * fields, so the same three fields serve the sign-up list.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 用户简要信息(头像列表)
 */
public class SimpleUserInfo {

	private int userId;// 用户ID
	private String fullname;// 姓名
	private String faceImageUrl;// 头像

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

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}
}
