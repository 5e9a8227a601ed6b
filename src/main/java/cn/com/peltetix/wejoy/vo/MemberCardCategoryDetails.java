/*
 * Holds the detail of a membership card type: an HTML description, its price and the cinemas where
 * it can be used, each given as a Cinema bean.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.List;

/**
 * 会员卡种详情
 */
public class MemberCardCategoryDetails {

	/**
	 * Markup, so it needs a view that renders HTML.
	 */
	private String remark;// 说明(html)
	private double price;// 价格
	private List<Cinema> stgList;// 可用影院

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public List<Cinema> getStgList() {
		return stgList;
	}

	public void setStgList(List<Cinema> stgList) {
		this.stgList = stgList;
	}
}
