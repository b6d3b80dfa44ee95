/*
 * Turns codes arriving over MQTT into user alerts. initialize keeps the context, fetches the
 * notification and vibrator services, and registers a listener that maps each code through
 * MQTTPLTPSendCodeEnum and hands the result to remind. remind reads three default-preference
 * switches to trigger vibration, a status-bar notification and a sound. Every member is static and
 * the reminder methods read context, nManager and vibrator, so initialize must run first. Sounds
 * play on a short-lived thread, and the isSound flag lets only one play at a time.
 */
package com.pelmelix.pltpsuper.driver.home.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import com.pelmelix.core.ApplicationCache;
import com.pelmelix.core.MQTTPLTPSendCodeEnum;
import com.pelmelix.core.mqtt.MQTTMessageManager;
import com.pelmelix.core.utils.Utils;
import com.pelmelix.oil.R;

public class NotificationUtil {

	private static NotificationManager nManager;

	private static Vibrator vibrator;

	private static Context context;

	private static volatile boolean isSound;

	private static SoundPool soundPool;

	private static int soundId;

	/**
	 * Check-and-set under the class lock: only the caller that finds isSound false gets true. A
	 * soundRemind issued during another thread's one-second wait is therefore dropped rather than
	 * queued.
	 */
	private static synchronized boolean tryStartSound() {
		if (isSound) {
			return false;
		}
		isSound = true;
		return true;
	}

	public static void removeNotification() {
		NotificationManager nm = (NotificationManager) ApplicationCache.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		nm.cancel(0);
	}

	/**
	 * @param context
	 */
	public static void initialize(Context context) {
		NotificationUtil.context = context;
		nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		MQTTMessageManager.getInstance().addLinkStateChangeListener(new MQTTMessageManager.MQTTMessageCallBack() {
			@Override
			public void onMessageArrived(String code) {
				Log.e("pltp_log", "code: " + code);
				// The code string is parsed as an integer, so a non-numeric payload throws
				// NumberFormatException here. The enum's mapped value, not the raw code, becomes
				// the notification text.
				String value = MQTTPLTPSendCodeEnum.getByKey(Integer.valueOf(code)).getValue();
				remind(value);
			}
		});
	}

	/**
	 * @param code
	 */
	private static void remind(String code) {// 提醒：1、声音，2：震动，3：挂载
		// Unset preferences default to vibration off, sound on and status-bar notice on; the sound
		// starts only after the notification is posted.
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		boolean isVibrate = sp.getBoolean("ckVibrate", false);
		if (isVibrate) {
			vibrateRemind();
		}
		// 声音提醒
		boolean isSound = sp.getBoolean("ckSound", true);

		// 显示提醒
		boolean isNotify = sp.getBoolean("ckTaskBar", true);
		if (isNotify) {
			notificationRemind(code);
		}
		if (isSound) {
			soundRemind();
		}
	}

	public static synchronized void soundRemind() {
		// The SoundPool and its sample are created once on first use and then reused.
		// SoundPool.load is asynchronous, and the worker thread below waits one second before
		// playing.
		if (soundPool == null) {
			soundPool = new SoundPool(1, AudioManager.STREAM_RING, 1);
			soundId = soundPool.load(context, R.raw.notify_message, 1);
		}
		final SoundPool sp = soundPool;
		final int hit = soundId;
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (tryStartSound()) {
					try {
						Thread.sleep(1000);
						float volume = 1f;
						sp.play(hit, volume, volume, 1, 0, volume);
					} catch (InterruptedException e) {
						return;
					} finally {
						// Cleared in finally so an interrupted wait still releases the flag;
						// otherwise no later sound could start.
						isSound = false;
					}
				}
			}
		}).start();

	}

	public static void vibrateRemind() {
		vibrator.vibrate(500);
	}

	@SuppressWarnings("deprecation")
	public static void notificationRemind(String userMessage) {
		Intent messagePageIntent = new Intent();
		messagePageIntent.setAction("com.pelmelix.core.home.main.selectedMessagePage");
		ApplicationCache.getInstance().sendBroadcast(messagePageIntent);

		long currentTime = System.currentTimeMillis();
		Intent messageIntent = new Intent(context, getTagetClazz());
		messageIntent.putExtra("com.pelmelix.pltpsuper.driver.home.MainActivity", userMessage);
		// The current time, truncated to int, is the request code, so each notification gets a
		// separate PendingIntent; FLAG_ONE_SHOT lets it fire only once.
		PendingIntent messagePendingIntent = PendingIntent.getActivity(context, (int) currentTime, messageIntent, PendingIntent.FLAG_ONE_SHOT);
		Notification messageNotification = new Notification(R.drawable.ic_launcher, context.getString(R.string.push_messagetitle), currentTime);

		messageNotification.flags = Notification.FLAG_AUTO_CANCEL;
		messageNotification.setLatestEventInfo(context, context.getString(R.string.push_messagetitle), userMessage, messagePendingIntent);

		// Both calls use id 0, the same id removeNotification cancels, so each new message
		// replaces the previous one in the status bar.
		nManager.cancel(0);
		nManager.notify(0, messageNotification);

	}

	/**
	 * @param paNT
	 */
	public static void notificationToLEDFlicker(Notification paNT) {
		// Mutates the given notification in place to a green LED, 300 ms on and 1000 ms off; it
		// only has an effect once that notification is posted.
		paNT.defaults |= Notification.DEFAULT_LIGHTS;
		paNT.ledARGB = 0xff00ff00;
		paNT.ledOnMS = 300;
		paNT.ledOffMS = 1000;
		paNT.flags |= Notification.FLAG_SHOW_LIGHTS;
	}

	/**
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	private static Class getTagetClazz() {
		// Picks the activity the notification opens from the running package name; any other
		// package, or a missing class, yields null.
		try {
			String pakageName = Utils.getPackageName(context);
			if ("com.pelmelix.pltpsuper.integration".equals(pakageName)) {
				return Class.forName("com.pelmelix.pltpsuper.integration.home.MainActivity");
			} else if ("com.alvebex.pltpsuper".equals(pakageName)) {
				return Class.forName("com.pelmelix.pltpsuper.driver.home.MainActivity");
			} else {
				Log.e("Ta", "pakageName: " + pakageName);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

		return null;
	}
}
