/*
 * Represents one blacklisted user as an id and a nickname.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 黑名单用户(queryUserBlackList)
 */
public class UserBlack {
	/**
	 * An Integer, so ids are compared with equals: == checks identity and can be false for equal
	 * values outside -128 to 127.
	 */
	private Integer userId;// 用户id
	private String fullname;// 昵称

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
}
