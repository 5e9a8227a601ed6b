/*
 * Service that, on each start, logs the signed-in app user into the chat server through
 * EMChatManager when the chat session belongs to someone else or no one. START_STICKY asks the
 * system to restart it after it is killed, and the binder hands in-process clients the service
 * itself so they can call Login or logout directly.
 */
package cn.com.peltetix.wejoy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.com.peltetix.wejoy.utils.L;
import cn.com.peltetix.wejoy.utils.UserStateUtil;
import cn.com.peltetix.wejoy.utils.Utils;
import cn.com.peltetix.wejoy.vo.UserInfo;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

/**
 * 聊天服务: 把已登录的用户登录到环信
 */
public class XXService extends Service {

	private final IBinder mBinder = new XXBinder();

	public class XXBinder extends Binder {
		public XXService getService() {
			return XXService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Repeat starts while already logged in do nothing, since isNeedLogin returns null then.
		String[] loginInfo = isNeedLogin();
		if (loginInfo != null) {
			Login(loginInfo[0], loginInfo[1]);
		}
		return START_STICKY;
	}

	/**
	 * 是否需要登录环信: 已登录应用而环信未以该用户登录时需要
	 * 
	 * @return 需要时为 [环信用户名, 密码], 否则为 null
	 */
	public String[] isNeedLogin() {
		UserInfo u = UserStateUtil.getInstace().getUserInfo();
		if (u == null || u.getId() == null) {
			return null;
		}
		String userName = Utils.getEmUserName(u.getId(), "a");
		// Compared ignoring case; a null current user never matches, so login proceeds.
		if (userName.equalsIgnoreCase(EMChatManager.getInstance().getCurrentUser())) {
			return null;
		}
		return new String[] { userName, u.getOpenfirePass() };
	}

	/**
	 * 登录环信, 成功后载入会话并更新昵称
	 */
	public void Login(final String user, String pwd) {
		EMChatManager.getInstance().login(user, pwd, new EMCallBack() {
			@Override
			public void onSuccess() {
				L.i(XXService.class, "[XXService] login " + user);
				EMChatManager.getInstance().loadAllConversations();
				UserStateUtil.updateCurrentUserNick();
			}

			@Override
			public void onError(int code, String message) {
				// Failures are only logged; another attempt waits for the next start.
				L.e(XXService.class, "[XXService] login failed: " + code + " " + message);
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
	}

	/**
	 * 退出环信
	 */
	public void logout() {
		if (EMChatManager.getInstance().getCurrentUser() != null) {
			EMChatManager.getInstance().logout(null);
		}
	}
}
