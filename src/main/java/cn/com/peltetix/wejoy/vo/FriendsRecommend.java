/*
 * Holds one recommended friend: a phone contact who already has an account, given as user ID,
 * nickname, avatar and the matching mobile number.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 好友推荐(queryFriendRecommend): 手机联系人里已注册的用户
 */
public class FriendsRecommend {
	/**
	 * An Integer, so an entry can carry no user ID at all (null), unlike the int IDs in most other
	 * beans.
	 */
	private Integer userId;// 用户id
	private String fullname;// 昵称
	private String faceImageUrl;// 头像
	private String mobile;// 手机号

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

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
