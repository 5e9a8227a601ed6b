package cn.com.peltetix.wejoy.vo;

/**
 * 动态的回复(queryLifeCircleReply). No screen reads its members yet.
 */
public class CircleReply {
}
