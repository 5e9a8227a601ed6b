// Stands in for the QQ SDK (com.tencent.tauth.Tencent): requests are kept in `requests` and
// answered with an error through the app's listener, as when QQ is not at hand.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tencent {

	/** Every request the app made to QQ, in order ("login all", "get_user_info"...). */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/** Answers the listener on the main thread, after the caller returns, that QQ is not at hand. */
	private static void answerNotAtHand(String request, final IUiListener listener) {
		requests.add(request);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onError(new UiError(-1, "QQ不可用", null));
			}
		});
	}

	/** Never signed in: QQ does not answer. */
	public boolean isSessionValid() {
		return false;
	}

	public void logout(Context context) {
		requests.add("logout");
	}

	public int login(Activity activity, String scope, IUiListener listener) {
		answerNotAtHand("login " + scope, listener);
		return 0;
	}

	public QQToken getQQToken() {
		return new QQToken(appId);
	}

	/** Null: nobody signed in to QQ. */
	public String getOpenId() {
		return null;
	}
}
