// Stands in for the WeChat SDK's handler (com.tencent.mm.sdk.openapi.IWXAPIEventHandler): the app's
// screen that WeChat answers through.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

	void onReq(BaseReq req);

	void onResp(BaseResp resp);
}
