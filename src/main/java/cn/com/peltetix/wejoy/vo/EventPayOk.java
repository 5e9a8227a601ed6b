package cn.com.peltetix.wejoy.vo;

/**
 * 会员卡购买、绑定完成. Has no fields, so only the type matters.
 */
public class EventPayOk {
}
