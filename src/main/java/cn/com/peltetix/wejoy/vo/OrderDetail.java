/*
 * Carries what the payment page shows for one top-up order: the title, the amount due, a status
 * code and its name, read and set directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 充值订单详情(getPayOrderDetail): 支付页显示的订单主题、金额和状态
 */
public class OrderDetail {

	private String orderTitle;// 订单主题
	private double realAmount;// 应付金额
	/**
	 * An int, so a response without a status also reads as 0, the same value as awaiting payment.
	 */
	private int status;// 订单状态 0 待支付
	private String statusName;// 状态名称

	public String getOrderTitle() {
		return orderTitle;
	}

	public void setOrderTitle(String orderTitle) {
		this.orderTitle = orderTitle;
	}

	public double getRealAmount() {
		return realAmount;
	}

	public void setRealAmount(double realAmount) {
		this.realAmount = realAmount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
}
