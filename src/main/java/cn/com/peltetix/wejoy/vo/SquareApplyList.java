package cn.com.peltetix.wejoy.vo;

/**
 * 活动报名用户(querySquareApplyList): 报名的用户
 */
public class SquareApplyList extends SimpleUserInfo {
}
