package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.content.Intent;

import cn.com.peltetix.wejoy.activity.DengniGoldActivity;
import cn.com.peltetix.wejoy.activity.GroupHelpActivity;

/**
 * 页面跳转
 */
public class GoActivityHelper {

	// ---------------------------------------------------------------- 影院, 会员卡, 订单


	// ---------------------------------------------------------------- 分享


	// ---------------------------------------------------------------- 个人空间, 关注, 好友, 设置


	// ---------------------------------------------------------------- 钱包, 积分, 金币

	/** 等你金币 */
	public static void goToDengniGoldActivity(Context context) {
		context.startActivity(new Intent(context, DengniGoldActivity.class));
	}

	// ---------------------------------------------------------------- 附近, 邀约, 地点


	// ---------------------------------------------------------------- 活动, 朋友圈

	/** 网页 */
	public static void goToWebViewActivity(Context context, String title, String url) {
		context.startActivity(new Intent(context, GroupHelpActivity.class).putExtra("title", title).putExtra("url", url));
	}


	// ---------------------------------------------------------------- 群组, 聊天

}
