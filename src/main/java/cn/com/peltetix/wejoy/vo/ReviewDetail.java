package cn.com.peltetix.wejoy.vo;

/**
 * 评论详情(getReviewDetail): 一条评论
 */
public class ReviewDetail extends Review {
}
