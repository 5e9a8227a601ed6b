package cn.com.peltetix.wejoy.vo;

/**
 * 发布邀约后的支付信息(addAppointment, addCustomized). No screen reads its members yet.
 */
public class InvitePay {
}
