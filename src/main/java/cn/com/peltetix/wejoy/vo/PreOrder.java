/*
 * Carries the order number, title and amount handed to the payment platform, read and set
 * directly.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 支付请求内容(preparePayOrder): 交给支付平台的订单号、主题和金额
 */
public class PreOrder {

	private String orderNo;// 订单号
	private String orderTitle;// 订单主题
	/**
	 * A double, so sums of amounts carry binary rounding; for example 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double realAmount;// 支付金额

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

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
}
