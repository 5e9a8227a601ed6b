package cn.com.peltetix.wejoy.vo;

/**
 * 入群请求已处理. Has no fields, so only the type matters.
 */
public class EventJoinGroup {
}
