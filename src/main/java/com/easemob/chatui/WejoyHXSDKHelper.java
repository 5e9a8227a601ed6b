/*
 * Adds to the chat SDK helper a most-recent-first list of activities, kept up to date by
 * pushActivity.
 */
package com.easemob.chatui;

import android.app.Activity;

import com.easemob.applib.controller.HXSDKHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 本应用的环信帮助类, 在 MainApplication 中创建并初始化一次, 之后用 getInstance() 取得
 */
public class WejoyHXSDKHelper extends HXSDKHelper {

	/**
	 * 前台的界面, 最近压入的在最前
	 */
	private final List<Activity> activityList = new ArrayList<Activity>();

	/**
	 * 界面回到前台时压入
	 * 
	 * @param activity
	 */
	public void pushActivity(Activity activity) {
		// Walking from the end keeps each removal from shifting entries that have not been checked
		// yet.
		for (int i = activityList.size() - 1; i >= 0; i--) {
			if (activityList.get(i).isFinishing()) {
				activityList.remove(i);
			}
		}
		// Removing an earlier entry first keeps each activity in the list once, so pushing B onto
		// [A, B] gives [B, A].
		activityList.remove(activity);
		activityList.add(0, activity);
	}
}
