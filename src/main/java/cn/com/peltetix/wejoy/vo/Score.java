/*
 * Represents one entry of the pay-ability score history: a remark, a merchant, a signed score and
 * a preformatted time.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 支付能力积分明细(queryUserPayScore)
 */
public class Score {

	private String remark;// 说明

	private String placeName;// 商家

	/**
	 * Signed, so a total is a plain sum of entries: 100 and -20.5 add up to 79.5.
	 */
	private double score;// 积分(负数为支出)

	private String showCreateTime;// 时间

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

	public String getShowCreateTime() {
		return showCreateTime;
	}

	public void setShowCreateTime(String showCreateTime) {
		this.showCreateTime = showCreateTime;
	}
}
