package cn.com.peltetix.wejoy.utils;

import android.content.Context;
import android.content.Intent;

import cn.com.peltetix.wejoy.activity.GroupHelpActivity;
import cn.com.peltetix.wejoy.vo.EmUser;

import com.easemob.chatui.activity.ChatActivity;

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

	/** 网页 */
	public static void goToWebViewActivity(Context context, String title, String url) {
		context.startActivity(new Intent(context, GroupHelpActivity.class).putExtra("title", title).putExtra("url", url));
	}


	// ---------------------------------------------------------------- 群组, 聊天

	/**
	 * 与用户单聊: 先把对方存为本地环信用户(会话列表显示其昵称), 再打开聊天页
	 * 
	 * @param userId 用户ID
	 * @param type 用户类型, 与ID组成环信用户名
	 */
	public static void goToChatActivity(Context context, int userId, String type, String name, String face) {
		String userName = Utils.getEmUserName(userId, type);
		EmUser u = new EmUser();
		u.setUserName(userName);
		u.setNickName(name);
		u.setFaceImageUrl(face);
		u.setObjectId(userId);
		u.setObjectType(type);
		DBUtil.getInstace(context).insertOrUpdateEmUser(u);
		context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", userName)
				.putExtra("nickName", name));
	}

}
