package cn.com.peltetix.wejoy.vo;

/**
 * 分享(queryUserShare). No screen reads its members yet.
 */
public class MyShare {
}
