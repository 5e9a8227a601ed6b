// Stands in for the WeChat SDK's API (com.tencent.mm.sdk.openapi.IWXAPI); WXAPIFactory makes the
// stand-in, which answers as when WeChat is not on the phone.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

	boolean registerApp(String appId);

	boolean isWXAppInstalled();

	boolean sendReq(BaseReq req);

	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
