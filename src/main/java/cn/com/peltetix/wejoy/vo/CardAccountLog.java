/*
 * Holds one entry of a card account history: a signed amount, a remark, and a creation time kept
 * as a String.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 会员卡账户明细的一条 (queryCardAccountLog): 充值为正, 消费为负
 */
public class CardAccountLog {

	private double amount;// 变动金额
	private String remark;// 说明
	private String showCreateTime;// 时间

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getShowCreateTime() {
		return showCreateTime;
	}

	public void setShowCreateTime(String showCreateTime) {
		this.showCreateTime = showCreateTime;
	}
}
