/*
 * Adds the poster's ID and nickname to a custom invitation. All other fields and accessors come
 * from CustInvite.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 定制邀约详情(getCustomizedDetail)
 */
public class CustInviteDetail extends CustInvite {
	private int userId;// 发起人
	private String fullname;// 发起人昵称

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
}
