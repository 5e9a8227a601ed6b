// Stands in for the QQ SDK's profile request (com.tencent.connect.UserInfo): kept in
// Tencent.requests and answered with an error through the app's listener, as when QQ is not at hand.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {

	public UserInfo(Context context, QQToken token) {
	}

	public void getUserInfo(final IUiListener listener) {
		Tencent.requests.add("get_user_info");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onError(new UiError(-1, "QQ不可用", null));
			}
		});
	}
}
