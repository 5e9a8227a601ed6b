package cn.com.peltetix.wejoy.vo;

/**
 * 加好友结果(addUserFriend). No screen reads its members yet.
 */
public class UserFriend {
}
