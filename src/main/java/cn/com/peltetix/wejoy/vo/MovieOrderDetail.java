package cn.com.peltetix.wejoy.vo;

/**
 * 系统支付订单详情(queryStgPayOrderDetail). No screen reads its members yet.
 */
public class MovieOrderDetail {
}
