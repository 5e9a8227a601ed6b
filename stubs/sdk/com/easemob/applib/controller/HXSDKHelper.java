// Replaces the Easemob chat kit's helper (com.easemob.applib.controller.HXSDKHelper) over the
// in-memory chat client; the app's subclass (WejoyHXSDKHelper) is made once and found by getInstance.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.applib.model.HXNotifier;
import com.easemob.chat.EMChatManager;

public abstract class HXSDKHelper {

	private static HXSDKHelper me;

	protected Context appContext;
	protected HXNotifier notifier;

	protected HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	public synchronized boolean onInit(Context context) {
		appContext = context.getApplicationContext();
		notifier = new HXNotifier(appContext);
		return true;
	}

	public HXNotifier getNotifier() {
		return notifier;
	}

	public boolean isLogined() {
		return EMChatManager.getInstance().getCurrentUser() != null;
	}

	public void logout(EMCallBack callback) {
		if (notifier != null) {
			notifier.reset();
		}
		EMChatManager.getInstance().logout(callback);
	}

	/** The in-memory client keeps no server copy of the groups to wait for. */
	public boolean isGroupsSyncedWithServer() {
		return true;
	}

	/** The in-memory client keeps no server copy of the contacts to wait for. */
	public boolean isContactsSyncedWithServer() {
		return true;
	}

	/** Nothing is held back: the in-memory client hands out its events as they come. */
	public void notifyForRecevingEvents() {
	}
}
