/*
 * Holds the full view of one coupon: the seller's name and phone, the original and selling prices,
 * and an HTML description. Unlike Coupon it has no status or sales count, and it does not extend
 * Coupon.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 优惠券详情
 */
public class CouponDetail {

	private int id;
	private String name;// 名称
	private String placeName;// 商家名称
	private String placeTel;// 商家电话
	private double price;// 原价
	/**
	 * Read against price: for example, a price of 50 and a payAmount of 30 means the buyer pays 20
	 * less.
	 */
	private double payAmount;// 售价
	/**
	 * Holds markup, so it needs a view that renders HTML rather than plain text.
	 */
	private String shortDesc;// 说明(html)

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public String getPlaceTel() {
		return placeTel;
	}

	public void setPlaceTel(String placeTel) {
		this.placeTel = placeTel;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getPayAmount() {
		return payAmount;
	}

	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}

	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String shortDesc) {
		this.shortDesc = shortDesc;
	}
}
