package cn.com.peltetix.wejoy.vo;

/**
 * 评论详情(getReviewDetail). No screen reads its members yet.
 */
public class ReviewDetail {
}
