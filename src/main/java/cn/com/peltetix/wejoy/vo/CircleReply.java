package cn.com.peltetix.wejoy.vo;

/**
 * 动态的回复(queryLifeCircleReply): 一条评论
 */
public class CircleReply extends Comment {
}
