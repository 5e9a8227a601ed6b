package cn.com.peltetix.wejoy.vo;

/**
 * 优惠券
 */
public class Coupon {

	private String name;// 名称
	private double payAmount;// 售价
	private int saleTotal;// 已售数量

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}

	public int getSaleTotal() {
		return saleTotal;
	}

	public void setSaleTotal(int saleTotal) {
		this.saleTotal = saleTotal;
	}
}
