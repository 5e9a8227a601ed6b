package cn.com.peltetix.wejoy.vo;

/**
 * 报名活动成功. Has no fields, so only the type matters.
 */
public class EventJoinActivity {
}
