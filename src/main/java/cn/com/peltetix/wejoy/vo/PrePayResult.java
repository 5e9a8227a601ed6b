package cn.com.peltetix.wejoy.vo;

/**
 * 预充值订单(createPayOrder). No screen reads its members yet.
 */
public class PrePayResult {
}
