/*
 * Holds a single total points figure as a double behind a getter and setter.
 */
package cn.com.peltetix.wejoy.vo;

/**
 * 积分汇总
 */
public class WalletScore {

	private double score;// 总积分

	public double getScore() {
		return score;
	}

	public void setScore(double score) {
		this.score = score;
	}
}
