package cn.com.peltetix.wejoy.vo;

/**
 * 充值订单详情(getPayOrderDetail). No screen reads its members yet.
 */
public class OrderDetail {
}
