package cn.com.peltetix.wejoy.vo;

/**
 * 订单支付完成. Has no fields, so only the type matters.
 */
public class EventOrderPayOk {
}
