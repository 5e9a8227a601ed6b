package cn.com.peltetix.wejoy.vo;

/**
 * 群组已退出或解散. Has no fields, so only the type matters.
 */
public class NotifyGroupsGone {
}
