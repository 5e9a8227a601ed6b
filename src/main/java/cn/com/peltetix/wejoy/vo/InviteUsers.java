package cn.com.peltetix.wejoy.vo;

/**
 * 邀约的参与/访问用户(queryAppointmentPartList). No screen reads its members yet.
 */
public class InviteUsers {
}
