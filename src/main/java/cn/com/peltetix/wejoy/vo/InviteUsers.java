/*
 * Holds one user who joined or viewed an invitation, with the profile fields a list row needs.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 邀约的参与/访问用户(queryAppointmentPartList)
 */
public class InviteUsers {

	private int userId;// 用户
	private String fullname;// 昵称
	private String faceImageUrl;// 头像
	/**
	 * A plain int, so it is 0 when unset; no mapping from values to genders is given here.
	 */
	private int gender;// 性别
	/**
	 * Also 0 when unset, so a stored 0 cannot be told apart from a missing age.
	 */
	private int age;// 年龄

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

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}
}
