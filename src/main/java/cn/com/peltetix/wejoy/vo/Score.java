package cn.com.peltetix.wejoy.vo;

/**
 * 支付能力积分明细(queryUserPayScore). No screen reads its members yet.
 */
public class Score {
}
