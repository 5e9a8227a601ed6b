/*
 * Represents one order as listed to the user: identifiers, title, creation time, type and status
 * codes with a display name, an exchange code and four amounts. Each field is read and set
 * directly; the amounts are float except payAmount, which is double.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.Date;

/**
 * 订单
 */
public class Order {

	private int orderId;// 订单ID
	private String orderNo;// 订单号
	private String orderTitle;// 订单主题
	/**
	 * Date is mutable and the getter returns the stored object, so calling setTime on the returned
	 * value changes this order too.
	 */
	private Date createTime;// 下单时间
	private int type;// 订单类型
	/**
	 * status is the code and statusName its display text; they are set separately, and nothing in
	 * this class keeps them in step.
	 */
	private int status;// 订单状态
	private String statusName;// 状态名称
	private String exchangeCode;// 交易码
	private float prePayAmount;// 订单金额
	/**
	 * Signed: an order with a refund of 20 holds -20 here, while an extra payment of 20 holds 20.
	 */
	private float extraAmount;// 再付(负数为退款)金额
	private float realAmount;// 消费金额
	private double payAmount;// 支付金额

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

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

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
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

	public String getExchangeCode() {
		return exchangeCode;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public float getPrePayAmount() {
		return prePayAmount;
	}

	public void setPrePayAmount(float prePayAmount) {
		this.prePayAmount = prePayAmount;
	}

	public float getExtraAmount() {
		return extraAmount;
	}

	public void setExtraAmount(float extraAmount) {
		this.extraAmount = extraAmount;
	}

	public float getRealAmount() {
		return realAmount;
	}

	public void setRealAmount(float realAmount) {
		this.realAmount = realAmount;
	}

	public double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}
}
