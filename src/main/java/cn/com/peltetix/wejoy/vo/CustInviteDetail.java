package cn.com.peltetix.wejoy.vo;

/**
 * 定制邀约详情(getCustomizedDetail). No screen reads its members yet.
 */
public class CustInviteDetail {
}
