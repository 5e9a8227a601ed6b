package cn.com.peltetix.wejoy.vo;

/**
 * 分享详情(getUserShareDetail). No screen reads its members yet.
 */
public class MyShareDetail {
}
