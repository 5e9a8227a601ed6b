/*
 * Holds one cinema as a plain bean with a getter and setter per field and no validation or
 * conversion. The same type carries the cinemas in a list page and the cinemas where a card can be
 * used, and the cinema detail type extends it.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 影院
 */
public class Cinema {

	private int id;// 影院(商家)ID
	private String name;// 影院名称
	private String address;// 地址
	private double lowerAmount;// 最低价格
	/**
	 * Kept as a String, so the distance arrives ready to show and is never computed here.
	 */
	private String distance;// 距离
	private String poster;// 海报
	/**
	 * An int rather than a boolean, and no value is named here, so callers decide which value
	 * means yes.
	 */
	private int allowSaleCoupon;// 是否出售优惠券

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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getLowerAmount() {
		return lowerAmount;
	}

	public void setLowerAmount(double lowerAmount) {
		this.lowerAmount = lowerAmount;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getPoster() {
		return poster;
	}

	public void setPoster(String poster) {
		this.poster = poster;
	}

	public int getAllowSaleCoupon() {
		return allowSaleCoupon;
	}

	public void setAllowSaleCoupon(int allowSaleCoupon) {
		this.allowSaleCoupon = allowSaleCoupon;
	}
}
