/*
 * Holds a user's point balances as floats, split into available and frozen amounts for the common
 * and custom kinds, plus two totals. Every field is set on its own, and nothing here derives
 * allScore or allFreezeScore from the other fields.
 */
package cn.com.peltetix.wejoy.vo;

public class ScoreTotal {
	
	private float allScore;// 当前可用佣金积分

	private float commonScore;// 当前可用普通积分
	
	private float customScore;// 当前可用定制积分
	
	private float freezeCommonScore;//当前冻结普通积分
	
	private float freezeCustomScore;//当前冻结定制积分
	
	/**
	 * Nothing here sums freezeCommonScore and freezeCustomScore into this field. It holds only
	 * what setAllFreezeScore stores, for example 0 even when both frozen amounts are non-zero.
	 */
	private float allFreezeScore;
	
	public float getAllScore() {
		return allScore;
	}

	public void setAllScore(float allScore) {
		this.allScore = allScore;
	}

	public float getCommonScore() {
		return commonScore;
	}

	public void setCommonScore(float commonScore) {
		this.commonScore = commonScore;
	}

	public float getCustomScore() {
		return customScore;
	}

	public void setCustomScore(float customScore) {
		this.customScore = customScore;
	}

	public float getFreezeCommonScore() {
		return freezeCommonScore;
	}

	public void setFreezeCommonScore(float freezeCommonScore) {
		this.freezeCommonScore = freezeCommonScore;
	}

	public float getFreezeCustomScore() {
		return freezeCustomScore;
	}

	public void setFreezeCustomScore(float freezeCustomScore) {
		this.freezeCustomScore = freezeCustomScore;
	}

	public float getAllFreezeScore() {
		return allFreezeScore;
	}

	public void setAllFreezeScore(float allFreezeScore) {
		this.allFreezeScore = allFreezeScore;
	}

	

}
