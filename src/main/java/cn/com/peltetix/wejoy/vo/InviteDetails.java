/*
 * Adds the content, address and the current user's sign-up flag to an invitation. Every list field
 * is inherited from InviteList.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 邀约详情(getAppointmentDetail)
 */
public class InviteDetails extends InviteList {
	private String shortDesc;// 内容
	private String address;// 地址
	/**
	 * An int flag that is 0 when unset; no value is named here.
	 */
	private int joinFlag;// 我是否已报名

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getJoinFlag() {
		return joinFlag;
	}

	public void setJoinFlag(int joinFlag) {
		this.joinFlag = joinFlag;
	}
}
