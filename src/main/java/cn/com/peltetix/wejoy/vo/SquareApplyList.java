package cn.com.peltetix.wejoy.vo;

/**
 * 活动报名用户(querySquareApplyList). No screen reads its members yet.
 */
public class SquareApplyList {
}
