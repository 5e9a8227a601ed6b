// Replaces the Easemob chat kit's notifier (com.easemob.applib.model.HXNotifier): shows a new chat
// message in Android's notification bar, unless it is flagged em_ignore_notification.
package com.easemob.applib.model;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * Posts each new chat message under one fixed notification id, so a newer one replaces the older;
 * unlike the Easemob kit's notifier, it neither plays a tone nor vibrates.
 */
public class HXNotifier {

	private static final int NOTIFY_ID = 341;

	private final Context appContext;

	public HXNotifier(Context context) {
		this.appContext = context.getApplicationContext();
	}

	public synchronized void onNewMsg(EMMessage message) {
		if (message.getBooleanAttribute("em_ignore_notification", false)) {
			return;
		}
		String text = message.getBody() instanceof TextMessageBody
				? message.getFrom() + ": " + ((TextMessageBody) message.getBody()).getMessage()
				: message.getFrom();
		NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()))
				.setContentText(text)
				.setTicker(text)
				.setWhen(message.getMsgTime())
				.setAutoCancel(true);
		Intent launch = appContext.getPackageManager().getLaunchIntentForPackage(appContext.getPackageName());
		if (launch != null) {
			builder.setContentIntent(PendingIntent.getActivity(appContext, NOTIFY_ID, launch,
					PendingIntent.FLAG_UPDATE_CURRENT));
		}
		((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE))
				.notify(NOTIFY_ID, builder.build());
	}

	/** Takes the chat notification away (on logout). */
	public synchronized void reset() {
		((NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE))
				.cancel(NOTIFY_ID);
	}
}
