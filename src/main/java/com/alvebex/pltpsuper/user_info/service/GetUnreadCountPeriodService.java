package com.alvebex.pltpsuper.user_info.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.alvebex.pltpsuper.utils.NetUtil;

/**
 * 定时获取未读消息数量（NetUtil.getUnreadMessageCount 广播结果）；以 extra stopService=true 启动时停止。
 */
public class GetUnreadCountPeriodService extends Service {

	/** 查询间隔：1 分钟 */
	private static final long PERIOD = 60 * 1000L;

	private final Handler handler = new Handler();

	private final Runnable task = new Runnable() {
		@Override
		public void run() {
			NetUtil.getUnreadMessageCount(getApplicationContext());
			handler.postDelayed(this, PERIOD);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getBooleanExtra("stopService", false)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		handler.removeCallbacks(task);
		handler.post(task);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(task);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
