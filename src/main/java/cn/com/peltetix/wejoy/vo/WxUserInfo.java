/*
 * A plain holder for the profile that WeChat authorisation yields: the bound account, the WeChat
 * id, nickname, gender code and avatar address. Every field keeps Java's default (0 or null) until
 * a setter fills it.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 微信授权后的用户信息
 */
public class WxUserInfo {

	private int userId;// 已绑定的用户ID，0 表示未注册
	private String wxId;// 微信ID
	private String nickName;// 微信昵称
	private int gender;// 性别
	private String faceImageUrl;// 微信头像

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getWxId() {
		return wxId;
	}

	public void setWxId(String wxId) {
		this.wxId = wxId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getFaceImageUrl() {
		return faceImageUrl;
	}

	public void setFaceImageUrl(String faceImageUrl) {
		this.faceImageUrl = faceImageUrl;
	}
}
