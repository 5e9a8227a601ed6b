/*
 * Describes one member card in detail: holder and contact, card number and balance, the merchant,
 * the card image, an HTML remark and the list of cinemas where it can be used, all read and set
 * directly.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 会员卡详情
 */
public class StgCardDetails {

	private String name;// 持卡人姓名
	private String mobile;// 手机号码
	private String cardNo;// 卡号
	/**
	 * An int, so the balance is a whole number; an absent value reads as 0.
	 */
	private int cardBalance;// 卡内余额
	private String placeName;// 商家
	private String cardBackUrl;// 卡图片
	/**
	 * Contains markup, so showing it as plain text would display the tags.
	 */
	private String categoryRemark;// 卡种说明(html)
	/**
	 * Null until set; the getter returns the stored list.
	 */
	private List<Cinema> stgList;// 可用影院

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public int getCardBalance() {
		return cardBalance;
	}

	public void setCardBalance(int cardBalance) {
		this.cardBalance = cardBalance;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public String getCardBackUrl() {
		return cardBackUrl;
	}

	public void setCardBackUrl(String cardBackUrl) {
		this.cardBackUrl = cardBackUrl;
	}

	public String getCategoryRemark() {
		return categoryRemark;
	}

	public void setCategoryRemark(String categoryRemark) {
		this.categoryRemark = categoryRemark;
	}

	public List<Cinema> getStgList() {
		return stgList;
	}

	public void setStgList(List<Cinema> stgList) {
		this.stgList = stgList;
	}
}
