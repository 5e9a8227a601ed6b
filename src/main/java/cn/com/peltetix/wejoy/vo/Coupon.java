/*
 * Holds one coupon plan as shown in lists: its name, seller, selling price, units sold and a
 * status code. The cinema detail type carries a list of these.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 优惠券
 */
public class Coupon {

	private int id;// 优惠券(方案)ID
	private String name;// 名称
	private String placeName;// 商家名称
	/**
	 * Only 1, 2 and 3 are named. An unset status stays 0, which matches none of them.
	 */
	private int status;// 状态 1未使用 2已使用 3已过期
	private double payAmount;// 售价
	/**
	 * Count of units sold, 0 when never set.
	 */
	private int saleTotal;// 已售数量

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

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
