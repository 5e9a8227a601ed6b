// Stands in for the WeChat SDK's request (com.tencent.mm.sdk.modelbase.BaseReq): what the app hands
// IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public String transaction;
	public String openId;
}
