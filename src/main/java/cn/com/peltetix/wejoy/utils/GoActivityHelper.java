/*
 * Starts the app's pages with the extras each one needs, grouped by feature. Most methods build an
 * explicit Intent, attach ids and names under fixed string keys, and call startActivity directly.
 * The photo viewer can also be started for a result through a fragment, and the chat entry first
 * writes the peer into the local database. Each extra key here must match the key the target page
 * reads.
 */
package cn.com.peltetix.wejoy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.List;

import cn.com.peltetix.wejoy.activity.AttentionActivity;
import cn.com.peltetix.wejoy.activity.DengniGoldActivity;
import cn.com.peltetix.wejoy.activity.FeedBackActivity;
import cn.com.peltetix.wejoy.activity.GroupHelpActivity;
import cn.com.peltetix.wejoy.activity.JoinDateActivity;
import cn.com.peltetix.wejoy.activity.OtherPersonalSpaceActivity;
import cn.com.peltetix.wejoy.activity.PhotoActivity;
import cn.com.peltetix.wejoy.activity.ReviewDetailActivity;
import cn.com.peltetix.wejoy.activity.OftenPlaceActivity;
import cn.com.peltetix.wejoy.activity.PhotoActivity;
import cn.com.peltetix.wejoy.activity.PlaceDetailActivity;
import cn.com.peltetix.wejoy.activity.SearchNearPlaceActivity;
import cn.com.peltetix.wejoy.activity.SettingsActivity;
import cn.com.peltetix.wejoy.activity.SquareApplyActivity;
import cn.com.peltetix.wejoy.activity.TextDetailActivity;
import cn.com.peltetix.wejoy.activity.UserLikeActivity;
import cn.com.peltetix.wejoy.activity.VisitHistoryActivity;
import cn.com.peltetix.wejoy.vo.Album;
import cn.com.peltetix.wejoy.vo.EmUser;
import cn.com.peltetix.wejoy.vo.Review;

import com.easemob.chatui.activity.ChatActivity;
import cn.com.peltetix.wejoy.activity.MyShareActivity;
import cn.com.peltetix.wejoy.activity.ShareDetailsActivity;

/**
 * 页面跳转
 */
public class GoActivityHelper {

	// ---------------------------------------------------------------- 影院, 会员卡, 订单


	// ---------------------------------------------------------------- 分享

	/** 分享详情; comment 为 true 时加载后滚到评论 */
	public static void goToShareDetailsActivity(Activity activity, int lifeCircleId, boolean comment) {
		// The target receives the item id as lifeCircleId and the scroll flag as
		// share_details_comment.
		activity.startActivity(new Intent(activity, ShareDetailsActivity.class).putExtra("lifeCircleId", lifeCircleId)
				.putExtra("share_details_comment", comment));
	}

	/** 一个用户的分享 */
	public static void goToMyShareActivity(Activity activity, int userId, String fullname) {
		// Uses the same userId and fullname keys as the other user pages here.
		activity.startActivity(new Intent(activity, MyShareActivity.class).putExtra("userId", userId).putExtra("fullname", fullname));
	}


	// ---------------------------------------------------------------- 个人空间, 关注, 好友, 设置

	/** 别人的空间 */
	public static void goUserInfoActivity(Activity context, int userId, String fullname) {
		// userId selects the person; fullname is passed along as a separate extra.
		context.startActivity(new Intent(context, OtherPersonalSpaceActivity.class).putExtra("userId", userId)
				.putExtra("fullname", fullname));
	}

	/** 相册大图: 从 fragment 打开时结果回到它 (1000), 编辑后刷新空间 */
	public static void goToPhotoActivity(Activity context, Fragment fragment, int userId, String fullname, int pos, String data) {
		// The read-only viewer below uses the same PhotoActivity; here userId, fullname, pos and
		// data are all attached.
		Intent intent = new Intent(context, PhotoActivity.class).putExtra("userId", userId).putExtra("fullname", fullname)
				.putExtra("pos", pos).putExtra("data", data);
		// With a fragment, the result goes to that fragment's onActivityResult under request code
		// 1000. Without one, the page opens and no result is expected.
		if (fragment != null) {
			fragment.startActivityForResult(intent, 1000);
		} else {
			context.startActivity(intent);
		}
	}

	/** 看图 (头像, 分享的图片), 不可编辑 */
	public static void goToMySharePhotoActivity(Activity context, int pos, List<Album> list) {
		// Only pos and data are set, with data being the album list serialized to a JSON string,
		// so the viewer gets no userId.
		context.startActivity(new Intent(context, PhotoActivity.class).putExtra("pos", pos)
				.putExtra("data", JsonUtil.toJSONString(list)));
	}

	/** 关注的人 */
	public static void goToAttentionActivity(Activity context, int userId) {
		context.startActivity(new Intent(context, AttentionActivity.class).putExtra("userId", userId));
	}

	/** 最近访客, userId 0 是自己 */
	public static void goVisitHistoryActivity(Activity context, int userId) {
		// Passes userId through unchanged; the 0 case is left to the target page.
		context.startActivity(new Intent(context, VisitHistoryActivity.class).putExtra("userId", userId));
	}

	/** 赞过的人: objectId 的 objectType (2 用户) 收到的赞 */
	public static void goUserLikeActivity(Activity context, int objectId, int objectType) {
		// objectId and objectType are forwarded as they are, under the same names.
		context.startActivity(new Intent(context, UserLikeActivity.class).putExtra("objectId", objectId)
				.putExtra("objectType", objectType));
	}

	/** 举报: objectType 0 评论, 1 用户 */
	public static void goToFeedBackActivity(Activity context, int objectId, int objectType) {
		context.startActivity(new Intent(context, FeedBackActivity.class).putExtra("objectId", objectId)
				.putExtra("objectType", objectType));
	}

	/** 设置 */
	public static void goToSettingsActivity(Activity context) {
		context.startActivity(new Intent(context, SettingsActivity.class));
	}


	// ---------------------------------------------------------------- 钱包, 积分, 金币

	/** 等你金币 */
	public static void goToDengniGoldActivity(Context context) {
		// Takes a plain Context, unlike most methods here, which take an Activity.
		context.startActivity(new Intent(context, DengniGoldActivity.class));
	}

	// ---------------------------------------------------------------- 附近, 邀约, 地点

	/** 在地图上看一个地点(name, location 为 "经度,纬度", address) */
	public static void goToLocationActivity(Activity context, String name, String location, String address) {
		// The extra view is set to 1 alongside the place fields.
		context.startActivity(new Intent(context, SearchNearPlaceActivity.class).putExtra("name", name)
				.putExtra("location", location).putExtra("address", address).putExtra("view", 1));
	}

	/** 地点详情 */
	public static void goToPlaceDetailActivity(Activity context, int placeId, String name) {
		// placeId selects the place; name travels as its own extra.
		context.startActivity(new Intent(context, PlaceDetailActivity.class).putExtra("placeId", placeId).putExtra("name", name));
	}

	/** 常去的地点 */
	public static void goToOftenPlaceActivity(Activity context, Fragment fragment, int userId) {
		context.startActivity(new Intent(context, OftenPlaceActivity.class).putExtra("userId", userId));
	}


	// ---------------------------------------------------------------- 活动, 朋友圈

	/** 报名参加活动 */
	public static void goToJoinDateActivity(Context context, int activityId) {
		// Both activity pages here take their target from the activityId extra.
		context.startActivity(new Intent(context, JoinDateActivity.class).putExtra("activityId", activityId));
	}

	/** 活动的报名用户 */
	public static void goToSquareApplyActivity(Context context, int activityId) {
		context.startActivity(new Intent(context, SquareApplyActivity.class).putExtra("activityId", activityId));
	}

	/** 评论详情; 点到列表头时没有评论, 不打开 */
	public static void goToReviewDetailActivity(Context context, Review review) {
		// A null review, such as from a list header, opens nothing.
		if (review != null) {
			// Only the review id is sent, not the Review object.
			context.startActivity(new Intent(context, ReviewDetailActivity.class).putExtra("reviewId", review.getId()));
		}
	}

	/** 长文字 (如活动标题) 的全文 */
	public static void goToTextDetailActivity(Context context, String text) {
		context.startActivity(new Intent(context, TextDetailActivity.class).putExtra("text", text));
	}

	/** 网页 */
	public static void goToWebViewActivity(Context context, String title, String url) {
		// The title and url go to GroupHelpActivity, which serves as the web page here.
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
		// Utils.getEmUserName builds the chat user name from the id and type; that same name
		// becomes the stored user's key and the chat page's userId extra.
		String userName = Utils.getEmUserName(userId, type);
		EmUser u = new EmUser();
		u.setUserName(userName);
		u.setNickName(name);
		u.setFaceImageUrl(face);
		u.setObjectId(userId);
		u.setObjectType(type);
		// The record is written before the chat page starts, so it is already in the database when
		// that page opens.
		DBUtil.getInstace(context).insertOrUpdateEmUser(u);
		// Despite the key name, userId carries the composed chat user name, not the numeric id.
		context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", userName)
				.putExtra("nickName", name));
	}

}
