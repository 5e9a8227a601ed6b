/*
 * Holds the ID of a just-posted invitation, returned so that payment can refer to it.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 发布邀约后的支付信息(addAppointment, addCustomized)
 */
public class InvitePay {

	private int id;// 邀约ID

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
