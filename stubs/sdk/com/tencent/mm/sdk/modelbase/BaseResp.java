// Stands in for the WeChat SDK's response (com.tencent.mm.sdk.modelbase.BaseResp): what WeChat
// answers through the app's IWXAPIEventHandler.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

	public interface ErrCode {
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
		int ERR_AUTH_DENIED = -4;
	}

	public int errCode;
	public String transaction;

	/** 1 sign-in (SendAuth), 2 share (SendMessageToWX). */
	public abstract int getType();
}
