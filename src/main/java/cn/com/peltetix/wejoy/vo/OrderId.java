/*
 * Wraps only the id of a created card purchase order; when absent it reads as 0.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 会员卡购买订单
 */
public class OrderId {

	private int orderId;// 订单ID

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
}
