/*
 * Keeps the push connection alive for as long as the service lives: creating the service builds an
 * XmppManager and starts connecting, and destroying it disconnects.
 */
package com.alvebex.pltpsuper.net.xmpp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alvebex.pltpsuper.common.ApplicationCache;

/**
 * 消息推送服务：登录后由 ApplicationCache.startXmappService 启动，退出登录时停止；推送连接由 XmppManager 维护。
 */
public class NotificationService extends Service {

	private XmppManager xmppManager;

	public static Intent getIntent() {
		return new Intent(ApplicationCache.instance(), NotificationService.class);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// connect() only queues work on a background thread, so onCreate returns at once.
		xmppManager = new XmppManager(this);
		xmppManager.connect();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Sticky, so the system recreates the service after killing it. That runs onCreate again
		// and builds a fresh manager.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		xmppManager.disconnect();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
