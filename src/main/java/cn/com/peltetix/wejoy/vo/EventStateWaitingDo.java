package cn.com.peltetix.wejoy.vo;

/**
 * 待办通知已看过. Has no fields, so only the type matters.
 */
public class EventStateWaitingDo {
}
