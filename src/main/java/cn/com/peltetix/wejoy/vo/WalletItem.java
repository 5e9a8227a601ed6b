/*
 * One row of a points history: a note, the place it came from, a signed points amount and the time
 * it happened, held as plain fields behind getters and setters.
 */
package cn.com.peltetix.wejoy.vo;

import java.util.Date;

/**
 * 积分明细
 */
public class WalletItem {

	private String remark;// 说明
	private String placeName;// 商家
	/**
	 * The sign carries the direction, so a spend of 20 points is stored as -20.0 and an earning as
	 * a positive value.
	 */
	private double score;// 积分(负数为支出)
	private Date createTime;// 时间

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
