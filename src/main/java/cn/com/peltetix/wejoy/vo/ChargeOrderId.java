/*
 * Wraps the single order id of a card top-up.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 会员卡充值订单
 */
public class ChargeOrderId {

	private int orderId;// 充值订单ID

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
