package cn.com.peltetix.wejoy.vo;

/**
 * 定制邀约(myCustomized). No screen reads its members yet.
 */
public class CustInvite {
}
