/*
 * Keeps one flag, whether the logged-out notice is showing, in a private preferences file. A
 * single lazily created instance writes it, and each write goes to disk with commit() before the
 * call returns.
 */
package com.pelmelix.core.baidupush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送通知的状态。outLogin_notification_show：“账号已退出”的通知是否还在显示，
 * 从推送通知打开页面后置为 false。
 */
public class NotificationManager {

	private static final String PREFS_NAME = "pltp_notification";
	private static final String KEY_OUT_LOGIN_SHOW = "outLogin_notification_show";

	private static NotificationManager instance;

	private final SharedPreferences prefs;

	/**
	 * Uses the application context so the singleton does not keep alive the Activity or Service
	 * that first asked for it.
	 */
	private NotificationManager(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static synchronized NotificationManager getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationManager(context);
		}
		return instance;
	}

	public void setOutLogin_notification_show(boolean show) {
		prefs.edit().putBoolean(KEY_OUT_LOGIN_SHOW, show).commit();
	}
}
