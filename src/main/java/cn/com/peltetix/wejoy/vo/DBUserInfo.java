package cn.com.peltetix.wejoy.vo;

/**
 * 登录、注册返回的用户信息，写入本地 em_user 表
 */
public class DBUserInfo extends BaseUserInfo {
}
