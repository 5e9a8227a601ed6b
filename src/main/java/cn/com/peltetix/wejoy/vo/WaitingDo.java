package cn.com.peltetix.wejoy.vo;

/**
 * 待办(queryNotifyMsgList). No screen reads its members yet.
 */
public class WaitingDo {
}
