/*
 * Shares a webpage card for one object to WeChat, either to a chat or to the timeline. Callers
 * pass a clicked view id to send. If no share content is cached, GetShareDetailTask first fetches
 * it for the stored object id and share type, caches it and then dispatches the same id. The
 * request is sent only after its thumbnail has loaded and been attached.
 */
package com.evnotor.wejoy.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import cn.com.peltetix.wejoy.biz.DataAccessManager;
import cn.com.peltetix.wejoy.http.ResponseResult;
import cn.com.peltetix.wejoy.utils.ImageLoaderUtil;
import cn.com.peltetix.wejoy.utils.ImageLoadingListenerWrapper;
import cn.com.peltetix.wejoy.utils.StringHelper;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.AppShare;

import com.evnotor.wejoy.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppShareUtil {

	private IWXAPI api;
	/**
	 * Thumbnails are scaled to 150 by 150 whatever the source aspect ratio.
	 */
	private static final int THUMB_SIZE = 150;
	private Integer mObjectId;
	private AppShare.SHARE_TYPE mShareType;
	private AppShare mAppShare;
	private Activity mActivity;

	public void setmAppShare(AppShare mAppShare) {
		this.mAppShare = mAppShare;
	}

	public AppShareUtil(Activity context, Integer objectId, AppShare.SHARE_TYPE type) {
		this.mObjectId = objectId;
		this.mActivity = context;
		this.mShareType = type;
		init();
	}

	private void init() {
		api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
	}

	/**
	 * 微信分享给好友
	 * 
	 * @param isGroup
	 *            true:朋友圈；false：好友
	 */
	public void shareWeiXinFriend(boolean isGroup) {
		// Without WeChat installed, only a toast is shown and nothing is sent.
		if (!api.isWXAppInstalled()) {
			Utils.showShortToast("请安装微信再分享.");
		} else {
			WXWebpageObject webpage = new WXWebpageObject();
			webpage.webpageUrl = mAppShare.getShareUrl();
			WXMediaMessage msg = new WXMediaMessage(webpage);
			msg.title = StringHelper.formatNullValue(mAppShare.getTitle(), "");
			msg.description = StringHelper.formatNullValue(
					mAppShare.getShortDesc(), "");
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("webpage");
			req.message = msg;
			req.scene = isGroup ? SendMessageToWX.Req.WXSceneTimeline
					: SendMessageToWX.Req.WXSceneSession;
			// The request is handed off here instead of sent, because its thumbnail is filled in
			// asynchronously first.
			loadImageToWeixinShare(mAppShare.getImageUrl(), api, msg, req);
		}
	}

	private void loadImageToWeixinShare(String url, final IWXAPI api,
			final WXMediaMessage message, final SendMessageToWX.Req req) {
		// A null or empty image URL is replaced with a fixed drawable URI, so a load is attempted
		// in every case.
		if (TextUtils.isEmpty(url)) {
			url = "drawable://2130838855";
		}

		ImageLoaderUtil.getInstance().loadImage(url,
				new ImageLoadingListenerWrapper() {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// With a null URI the user gets a toast and the request is never sent.
						if (imageUri == null) {
							Utils.showShortToast("加载分享图片失败");
						} else {
							Bitmap thumbBmp = Bitmap.createScaledBitmap(
									loadedImage, THUMB_SIZE, THUMB_SIZE, true);
							message.thumbData = Utils
									.bmpToByteArray(thumbBmp, true);
							// The scaled copy is recycled only after it has been encoded into
							// thumbData.
							thumbBmp.recycle();
							api.sendReq(req);
						}
					}

				});
	}

	private void sendShareMsg(int id) {
		// The two friend ids share to a chat and the two group/friends ids share to the timeline;
		// other ids are ignored.
		switch (id) {
		case R.id.llShareToWeixinFriend:
			shareWeiXinFriend(false);
			break;
		case R.id.llShareToWeixinFriends:
			shareWeiXinFriend(true);
			break;
		case R.id.menu_weixin_friend:
			shareWeiXinFriend(false);
			break;
		case R.id.menu_weixin_group:
			shareWeiXinFriend(true);
			break;
		default:
			break;
		}
	}

	/**
	 * 分享消息
	 */
	public void send(int id) {
		// Only a send made while no content is cached triggers a fetch.
		if (mAppShare != null) {
			sendShareMsg(id);
		} else {
			new GetShareDetailTask(id).execute();
		}
	}

	private static String buildTransaction(final String type) {
		// Type followed by the current milliseconds, such as "webpage" plus the clock digits, or
		// the time alone when type is null.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	class GetShareDetailTask extends AsyncTask<Integer, Void, ResponseResult> {
		private int type;

		public GetShareDetailTask(int type) {
			this.type = type;
		}

		@Override
		protected ResponseResult doInBackground(Integer... params) {
			return DataAccessManager.getInstance().getShareContent(mObjectId,
					mShareType);
		}

		@Override
		protected void onPostExecute(ResponseResult result) {
			// Caching before dispatch lets later sends skip the fetch; on failure the server
			// message is shown instead.
			if (result.issuccess()) {
				mAppShare = (AppShare) result.getObj();
				sendShareMsg(type);
			} else {
				Utils.showShortToast(result.getMsg());
			}
		}

	}

}
