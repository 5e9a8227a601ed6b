/*
 * Extends the cinema bean with a phone number and the coupons on sale, so every Cinema field and
 * accessor is inherited unchanged.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 影院详情(queryStgDetail): 影院, 电话和在售的优惠券
 */
public class CinemaDetail extends Cinema {

	private String tel;// 电话
	/**
	 * Null until set, and the setter stores the given list reference.
	 */
	private List<Coupon> couponList;// 在售优惠券

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public List<Coupon> getCouponList() {
		return couponList;
	}

	public void setCouponList(List<Coupon> couponList) {
		this.couponList = couponList;
	}
}
