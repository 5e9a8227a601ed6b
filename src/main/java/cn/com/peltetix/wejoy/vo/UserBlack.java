package cn.com.peltetix.wejoy.vo;

/**
 * 黑名单用户(queryUserBlackList). No screen reads its members yet.
 */
public class UserBlack {
}
