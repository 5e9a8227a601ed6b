/*
 * Receives WeChat's callbacks for login, bind and share, and turns them into app events. onCreate
 * and onNewIntent pass the incoming intent to the SDK with this activity as handler, which then
 * calls onResp. onResp reports the result by toast, event bus post or package-local broadcast,
 * then finishes the activity.
 */
package com.evnotor.wejoy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.peltetix.wejoy.utils.Utils;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryActivity";

	/**
	 * 微信授权成功后的广播 Action
	 */
	public static final String LOGIN_ACTION = "wejoy.weixin.login";

	/**
	 * 微信绑定成功后的广播 Action
	 */
	public static final String BIND_ACTION = "wejoy.weixin.bind";
	
	public static final String TYPE_LOGIN="login";
	public static final String TYPE_BIND="bind";

	private IWXAPI api;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		api.registerApp("YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Storing and handling the new intent lets a reused instance process each callback.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Utils.showShortToast("用户拒绝授权");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			break;
		case BaseResp.ErrCode.ERR_OK:
			// Posted for every successful response, auth as well as share.
			EventBus.getDefault().post("share_to_weixin_ok");
			// Type 1 is treated as an auth result and cast to SendAuth.Resp; type 2 only shows the
			// share toast.
			if (resp.getType() == 1) {
				SendAuth.Resp rv = (SendAuth.Resp) resp;
				String code = rv.code;
				String state = resp.transaction;
				// The transaction string picks the broadcast action carrying the code; any value
				// other than "login" or "bind" sends nothing.
				if(TYPE_LOGIN.equals(state)){
					Intent intent = new Intent(LOGIN_ACTION);
					intent.setPackage(getPackageName());
					intent.putExtra("code", code);
					sendBroadcast(intent);
				}else if(TYPE_BIND.equals(state)){
					Intent intent = new Intent(BIND_ACTION);
					intent.setPackage(getPackageName());
					intent.putExtra("code", code);
					sendBroadcast(intent);
				}
			} else if (resp.getType() == 2) {
				Utils.showShortToast("分享成功.");
			}
			break;
		default:
			Utils.showShortToast("绑定失败");
			break;
		}
		finish();
	}
}
