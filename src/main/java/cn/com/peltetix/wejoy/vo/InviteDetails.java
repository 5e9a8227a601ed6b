package cn.com.peltetix.wejoy.vo;

/**
 * 邀约详情(getAppointmentDetail). No screen reads its members yet.
 */
public class InviteDetails {
}
