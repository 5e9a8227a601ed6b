package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.content.Intent;

import cn.com.peltetix.wejoy.activity.GroupHelpActivity;
import cn.com.peltetix.wejoy.activity.JoinDateActivity;
import cn.com.peltetix.wejoy.activity.ReviewDetailActivity;
import cn.com.peltetix.wejoy.activity.SquareApplyActivity;
import cn.com.peltetix.wejoy.activity.TextDetailActivity;
import cn.com.peltetix.wejoy.vo.Review;

/**
 * 页面跳转
 */
public class GoActivityHelper {

	// ---------------------------------------------------------------- 影院, 会员卡, 订单


	// ---------------------------------------------------------------- 分享


	// ---------------------------------------------------------------- 个人空间, 关注, 好友, 设置


	// ---------------------------------------------------------------- 钱包, 积分, 金币


	// ---------------------------------------------------------------- 附近, 邀约, 地点


	// ---------------------------------------------------------------- 活动, 朋友圈

	/** 报名参加活动 */
	public static void goToJoinDateActivity(Context context, int activityId) {
		context.startActivity(new Intent(context, JoinDateActivity.class).putExtra("activityId", activityId));
	}

	/** 活动的报名用户 */
	public static void goToSquareApplyActivity(Context context, int activityId) {
		context.startActivity(new Intent(context, SquareApplyActivity.class).putExtra("activityId", activityId));
	}

	/** 评论详情 */
	public static void goToReviewDetailActivity(Context context, Review review) {
		context.startActivity(new Intent(context, ReviewDetailActivity.class).putExtra("reviewId", review.getId()));
	}

	/** 长文字 (如活动标题) 的全文 */
	public static void goToTextDetailActivity(Context context, String text) {
		context.startActivity(new Intent(context, TextDetailActivity.class).putExtra("text", text));
	}

	/** 网页 */
	public static void goToWebViewActivity(Context context, String title, String url) {
		context.startActivity(new Intent(context, GroupHelpActivity.class).putExtra("title", title).putExtra("url", url));
	}


	// ---------------------------------------------------------------- 群组, 聊天

}
