/*
 * Runs as a sticky background service that keeps a Baidu location client alive and uploads the
 * latest vehicle position to the server under request code "S420004". Fixes arrive in
 * OnLocationChangedListener and become the held location field; usable ones are also saved to
 * ApplicationCache and LocationPrefence. validUpload sends the held fix once a login response with
 * a sync id is cached. A repeating wakeup alarm broadcasts actionStr to SimpleWakefulReceiver,
 * which asks the client for a fresh fix, while a second alarm restarts the service itself, and
 * onDestroy starts it again. When the user link drops, GPS-type fixes are queued and replayed
 * after the next LOGIN_SUCCESS.
 */
package com.alvebex.pltpsuper.common;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.text.TextUtils;
import android.util.Log;

import cm.framework.net.ClientSession;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alvebex.pltpsuper.Log.log.manager.LogManager;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.highway.data.prefence.LocationPrefence;
import com.alvebex.pltpsuper.highway.protocrol.ProtocolDef;
import com.alvebex.pltpsuper.net.business.UserManager;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleUpdatePositionReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.order.RequestTool;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.ThreadUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import net.duohuo.dhroid.ioc.InjectUtil;
import net.duohuo.dhroid.ioc.annotation.Inject;

/**
 * Also a UserManager link-state listener, added at the end of onCreate and removed in onDestroy.
 */
@SuppressLint("NewApi")
public class CoreService extends Service implements UserManager.LinkStateChangeListener {

	private static final String TAG = "CoreService";
	private SharedPreferences shared;
	/**
	 * Filled by InjectUtil.inject in onCreate, so it is null before that call; it is reloaded
	 * before each write in onReceiveLocation.
	 */
	@Inject
	LocationPrefence locationPrefence;
	SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm - HH:mm");
	private LocationClient mLocationClient;
	private OnLocationChangedListener onLocationChangedListener;
	private LocationClientOption locationClientOption;
	/**
	 * Interval in milliseconds, so 540000 ms is 9 minutes; both repeating alarms use it, and it is
	 * the fallback in initUploadLocationTime.
	 */
	private final static int DEFAULT_SCAN_SPAN = 540000;
	// Coordinate value reported when no valid position was obtained
	private final static String INIT_LOCATION = "4.9E-324";

	private Timer myTimer;

	/**
	 * Catches every exception from validUpload, because an exception escaping a TimerTask cancels
	 * the Timer that runs it.
	 */
	private TimerTask updateTask = new TimerTask() {
		@Override
		public void run() {
			try {
				validUpload();
			} catch (Exception e) {
			}
		}
	};

	/**
	 * The alarm intent and the receiver filter in startWakeUpReceiver both use this action, and
	 * they must match for the alarm to reach SimpleWakefulReceiver.
	 */
	private static String actionStr = "com.alvebex.superapp.timer";


	private PendingIntent pi;
	private Vibrator vibrator;
	private PowerManager pm;
	private PowerManager.WakeLock wl;
	private AlarmManager mAlarmManger;
	private ApplicationCache applicationCache;
	/**
	 * Latest fix from the listener, possibly one carrying the marker coordinate; it is null until
	 * the first callback and becomes null again if a callback passes null.
	 */
	private BDLocation location;
	private SimpleWakefulReceiver simpleWakefulReceiver;
	private UserManager userManager;


	@Override
	public void onCreate() {
		super.onCreate();
		// Injection must come before locationPrefence.load(), which would otherwise be called on a
		// null field.
		InjectUtil.inject(this);
		locationPrefence.load();
		Syso.systemOut("CoreService:onCreate()..");
		shared = getSharedPreferences("location", 0);

		Log.i(TAG, "onCreate @" + SystemClock.elapsedRealtime());
		// Order matters: initApp sets applicationCache for uploads, and initLocationClient creates
		// the client and the receiver that initOption, startWakeUpReceiver and registerNetState
		// then use.
		initApp();
		initLocationClient();
		initOption();
		startLocClient();
		initTimer();
		startWakeUpReceiver();
		registerNetState();
		LogManager.getManager(getApplicationContext()).registerActivity(null);
		LogManager.getManager(getApplicationContext()).log(TAG, "onCreate()方法被调用", 2);
		// Schedules this service to be started again every 9 minutes, and each start reaches
		// onStartCommand.
		startServiceRepeat();

		userManager = UserManager.getInstance();
		userManager.addLinkStateChangeListener(this);
	}

	/**
	 * Rebuilds any piece left null so onStartCommand can run before or without a full onCreate;
	 * each group is keyed on one field, e.g. a null mLocationClient recreates the client, its
	 * net-state registration and its options together.
	 */
	private void initAll() {
		if (this.applicationCache == null) {
			this.initApp();
		}

		if (this.mLocationClient == null) {
			this.initLocationClient();
			this.registerNetState();
			this.initOption();
		}

		if (this.myTimer == null) {
			this.initTimer();
		}

		if (this.mAlarmManger == null) {
			this.startWakeUpReceiver();
		}
	}

	private void initTimer() {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(TAG, "onStartCommand @" + SystemClock.elapsedRealtime());
		num++;
		Syso.systemOut("CoreService:onStartCommand()...");
		LogManager.getManager(getApplicationContext()).log(TAG, "onStartCommand()方法被调用", 2);
		this.initAll();
		this.stopLocClient();
		this.startLocClient();
		Syso.systemOut("onStartCommoand调用上传.....");
		validUpload();
		return CoreService.START_STICKY;
	}

	/**
	 * Returns without any network call if no fix is held or either coordinate prints as the
	 * marker: a latitude of 4.9E-324 gives String.valueOf equal to INIT_LOCATION.
	 */
	private void validUpload() {
		if (this.location != null) {
			double lng = this.location.getLongitude();
			double lat = this.location.getLatitude();
			Log.e(TAG, "---Timer task doing work---" + location.getLatitude() + ":" + location.getLongitude());
			Syso.systemOut(location.getLatitude() + ":" + location.getLongitude());
			if (INIT_LOCATION.equals(String.valueOf(lat)) || INIT_LOCATION.equals(String.valueOf(lng))) {
				return;
			}
			this.execLocationUpload(this.location);
		} else {
			Syso.systemOut("CoreService:我为空???");
			Log.e(TAG, "---Timer task doing work---" + this.location);
		}
	}

	private void initApp() {
		this.applicationCache = (ApplicationCache) getApplication();
	}

	/**
	 * The receiver is created here too, so registerNetState and startWakeUpReceiver must run after
	 * this, since both register simpleWakefulReceiver.
	 */
	private void initLocationClient() {
		this.mLocationClient = new LocationClient(getApplicationContext());
		this.onLocationChangedListener = new OnLocationChangedListener();
		this.mLocationClient.registerLocationListener(onLocationChangedListener);
		this.simpleWakefulReceiver = new SimpleWakefulReceiver();
	}

	/**
	 * Network-first positioning with GPS off and coordinates in gcj02; the listener keeps a fix
	 * only if its address string is non-empty.
	 */
	private void initOption() {
		this.locationClientOption = new LocationClientOption();
		this.locationClientOption.setOpenGps(false);
		this.locationClientOption.setCoorType("gcj02");
		this.locationClientOption.setAddrType("all");
		this.locationClientOption.setPriority(LocationClientOption.NetWorkFirst);
		this.mLocationClient.setLocOption(this.locationClientOption);
	}

	/**
	 * Example: "300000" yields 300000, while null, "" or "abc" yield DEFAULT_SCAN_SPAN; "abc"
	 * reaches it through the NumberFormatException branch.
	 */
	private int initUploadLocationTime() {
		int scanSpan = DEFAULT_SCAN_SPAN;
		LoginBeanRsp rsp = this.applicationCache.getmLoginBeanRsp();
		if (rsp != null) {
			String uploadPositiontime = rsp.getUploadPositionTime();
			if (uploadPositiontime != null) {
				try {
					if (!"".equals(uploadPositiontime)) {
						scanSpan = Integer.valueOf(uploadPositiontime);
					}
				} catch (NumberFormatException e) {
					scanSpan = DEFAULT_SCAN_SPAN;
				}
			}
		}
		return scanSpan;
	}

	/**
	 * synchronized together with stopLocClient, so a start and a stop from different threads
	 * cannot interleave the isStarted check with the call.
	 */
	private synchronized void startLocClient() {
		if (this.mLocationClient != null && !this.mLocationClient.isStarted()) {
			Syso.systemOut("startClient....");
			this.mLocationClient.start();
		}
	}

	private synchronized void stopLocClient() {
		if (this.mLocationClient != null && this.mLocationClient.isStarted()) {
			Syso.systemOut("stopClient....");
			this.mLocationClient.stop();
		}
	}
	
	int num = 0;

	private boolean isUploadFlag = false;


	/**
	 * The held fix is replaced even when the new one is null or invalid, so validUpload always
	 * sees the latest callback.
	 */
	private void handleBDLocation(final BDLocation location) {
		this.veriyLoc(location);
		this.location = location;
	}

	private void veriyLoc(BDLocation location) {
		if (location == null) {
			return;
		}
		double lng = location.getLongitude();
		double lat = location.getLatitude();
		Log.e(TAG, "Run loaction: 定位" + lng + "***" + lat);
		if (INIT_LOCATION.equals(String.valueOf(lat)) || !INIT_LOCATION.equals(String.valueOf(lng))) {
			return;
		}
	}

	@SuppressWarnings("deprecation")
	private void execLocationUpload(BDLocation location) {
		LoginBeanRsp loginRsp = this.applicationCache.getmLoginBeanRsp();
		if (null != loginRsp && null != loginRsp.getSynId() && null != location) {
			final long currentTime = System.currentTimeMillis();
			String time = timeFormat.format(new Date(currentTime));
			shared.edit().putString("time:" + time, "开始上传").commit();
			Syso.systemOut("CoreService:开始上传位置..");

			LogManager.getManager(getApplicationContext()).log("上传位置", "准备上传", 2);

			this.isUploadFlag = true;
			ClientSession.getInstance().setDefErrorReceiver(null);
			ClientSession.getInstance().setDefStateReceiver(null);
			// RequestTool builds the request body from the cached app state and this fix, and the
			// callbacks below only log the result.
			NetUtil.execute(this.applicationCache, RequestTool.getUpdatePositionBean(this.applicationCache, location),
					"S420004", new InterfaceClass() {
						@Override
						public void onSucceed(CommonResponseBean mCommonResponseBean) {
							super.onSucceed(mCommonResponseBean);
							Syso.systemOut("CoreService:上传成功");
							String time = timeFormat.format(new Date(System.currentTimeMillis()));
							Log.e(TAG, "******upload location success*******");
						}

						@Override
						public void onFailure() {
							Syso.systemOut("CoreService:上传失败");
							Log.e(TAG, "******upload location failure*******");
						}

						@Override
						public void onError(String errorMsg) {
							super.onError(errorMsg);
							String time = timeFormat.format(new Date(System.currentTimeMillis()));
						}
					});
		}

		String titleRes = getResources().getString(R.string.log_gps_t);
		String messageRes = getResources().getString(R.string.log_gps_m);
		// messageRes is a format string that receives the latitude and then the longitude, both as
		// strings.
		String dataStr = String.format(messageRes, location.getLatitude() + "", location.getLongitude() + "");
		LogManager.getManager(getApplicationContext()).log(titleRes, dataStr, 2);
	}

	/**
	 * Turns the numeric location type into a label for the logs; type 68 is split by
	 * isCellChangeFlag, and any code not listed gets the same label as 161.
	 */
	private static String getLocationType(BDLocation location) {
		String result = "结果为空";
		if (location != null) {
			if (location.getLocType() == 65)
				result = "缓存定位";
			else if (location.getLocType() == 61)
				result = "GPS定位";
			else if (location.getLocType() == 63)
				result = "网络连接失败";
			else if (location.getLocType() == 161)
				result = "网络定位";
			else if (location.getLocType() == 0)
				result = "无效定位";
			else if (location.getLocType() == 66)
				result = "离线定位";
			else if (location.getLocType() == 67)
				result = "离线定位失败";
			else if (location.getLocType() == 68) {
				if (location.isCellChangeFlag())
					result = "网络变化,请求位置失败";
				else
					result = "网络请求失败,基于离线定位";
			} else if (location.getLocType() == 167)
				result = "Service定位失败,没有对应的位置信息";
			else if (location.getLocType() == 62)
				result = "重复定位";
			else {
				result = "网络定位";
			}
		}
		return result;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * Runs on every broadcast, but the lock is created only once; with reference counting off, one
	 * release frees it however often it was acquired.
	 */
	private void initWakeLock() {
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		if (this.wl == null) {
			this.wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LocationWackLock");
			this.wl.setReferenceCounted(false);
		}
	}

	/**
	 * The first alarm fires at once, because the start time is now, and then every
	 * DEFAULT_SCAN_SPAN of elapsed realtime, waking the device. FLAG_UPDATE_CURRENT reuses one
	 * PendingIntent, so a later call replaces this alarm instead of adding a second.
	 */
	private void startWakeUpReceiver() {
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mAlarmManger = (AlarmManager) getSystemService(ALARM_SERVICE);
		IntentFilter simpleFilter = new IntentFilter(CoreService.actionStr);
		this.registerReceiver(this.simpleWakefulReceiver, simpleFilter);
		Intent alarmIntent = new Intent(CoreService.actionStr);
		pi = PendingIntent.getBroadcast(this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mAlarmManger.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), DEFAULT_SCAN_SPAN, pi);
	}
	private AlarmManager mAlarmManager = null;
	private PendingIntent mPendingIntent = null;
	/**
	 * Uses wall-clock RTC, which does not wake the device, with an inexact interval, so restarts
	 * may be batched or delayed; FLAG_CANCEL_CURRENT drops any earlier PendingIntent for this
	 * service first.
	 */
	private void startServiceRepeat () {
		Intent intent = new Intent(getApplicationContext(), CoreService.class);
		mAlarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
		mPendingIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		long now = System.currentTimeMillis();
		mAlarmManager.setInexactRepeating(AlarmManager.RTC, now, DEFAULT_SCAN_SPAN, mPendingIntent);
	}

	/**
	 * Unregistering removes the receiver from all its filters, including the connectivity one; the
	 * restart alarm from startServiceRepeat stays scheduled.
	 */
	public void stop() {
		this.unregisterReceiver(simpleWakefulReceiver);
		mAlarmManger.cancel(pi);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.e(TAG, " onDestroy()");
		LogManager.getManager(getApplicationContext()).log(TAG, "被销毁", 2);
		this.stopLocClient();
		this.stop();
		this.unRegisterNetState();
		if (this.myTimer != null) {
			this.myTimer.cancel();
		}
		this.startCoreService();
		InjectUtil.unInjectView(this);
		this.userManager.removeLinkStateChangeListener(this);
	}

	private void startCoreService () {
		Intent i = new Intent(this, CoreService.class);
		this.startService(i);
	}
	
	

	/**
	 * Registered for both actionStr and connectivity changes, but only actionStr triggers work;
	 * connectivity broadcasts only create the wake lock.
	 */
	public class SimpleWakefulReceiver extends WakefulBroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			initWakeLock();

			String action = intent.getAction();
			if (actionStr.equals(action)) {
				// A partial wake lock is taken only while the screen is off, so the CPU stays up
				// for requestLocation; the finally block releases it even if the request throws.
				if (!pm.isScreenOn() && !wl.isHeld()) {
					Log.e(TAG, "WakeUp lock held");
					wl.acquire();
				}
				try {
					Log.e(TAG, "onReceive LOC start: " + mLocationClient.isStarted());
					if (mLocationClient != null)
						mLocationClient.requestLocation();
					ThreadUtil.exec(new Runnable() {
						@Override
						public void run() {
						}
					});
				} finally {
					if (wl.isHeld()) {
						wl.release();
					}
				}
			}
		}
	}

	private void registerNetState() {
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		this.registerReceiver(simpleWakefulReceiver, mFilter);
	}

	private void unRegisterNetState() {
		if (this.simpleWakefulReceiver != null) {
			try {
				this.unregisterReceiver(simpleWakefulReceiver);
			} catch (IllegalArgumentException e) {
				// Already unregistered by stop(), which removes both filters of this receiver.
			}
		}
	}

	/**
	 * Each fix with real coordinates and a non-empty address is saved to ApplicationCache,
	 * LocationPrefence and ProtocolDef, but every fix, valid or not, becomes the held location.
	 */
	protected class OnLocationChangedListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			Syso.systemOut("CoreService:定位成功...");
			if (location != null) {
				Syso.systemOut("CoreService:位置 --" + location.getLatitude() + ":" + location.getLongitude());

				LogManager.getManager(getApplicationContext()).log(
						"定位",
						"经纬度==" + location.getLatitude() + ":" + location.getLongitude() + ",定位结果:" + getLocationType(location), 2);
				if (INIT_LOCATION.equals(String.valueOf(location.getLatitude())) || INIT_LOCATION.equals(String.valueOf(location.getLongitude())) || TextUtils.isEmpty(location.getAddrStr())) {
				} else {
					applicationCache.setBdLocation(location);
					locationPrefence.load();
					locationPrefence.account = "location";
					locationPrefence.setBdLocation(location);
					locationPrefence.commit();
					ProtocolDef.locatinLocationPrefence = locationPrefence;
				}
				Syso.systemOut("定位结果:" + getLocationType(location));
			}

			handleBDLocation(location);

			Syso.systemOut("isUploadFlag==" + isUploadFlag);
			// Uploads immediately only until the first upload attempt sets isUploadFlag; later
			// fixes wait for onStartCommand to send them.
			if (!isUploadFlag)
				validUpload();
		}

		@Override
		public void onReceivePoi(BDLocation bdLocation) {
		}
	}

	
	
	
	
	
	/**
	 * Position requests built while the link is down, replayed by uploadCacheLocation; add and
	 * remove lock on the list itself.
	 */
	private LinkedList<VehicleUpdatePositionReq> locationCacheList = new LinkedList<VehicleUpdatePositionReq>();
	private void add (VehicleUpdatePositionReq o) {
		synchronized (locationCacheList) {
			locationCacheList.add(o);
		}
	}
	private void remove () {
		synchronized (locationCacheList) {
			locationCacheList.remove();
		}
	}
	private int size () {
		return locationCacheList.size();
	}
	private void clear () {
		locationCacheList.clear();
	}
	@Override
	public void onLinkStateChanged(LinkCode linkCode) {
		
		Log.e(TAG, "onLinkStateChanged netState: "+ linkCode);
		if (this.location == null) {
			
		} else {
			if (linkCode != LinkCode.LOGIN_SUCCESS) {
				LogManager.getManager(getApplicationContext()).log(
						"位置上传", "缓存数据 定位类型：" + this.location.getLocType(), 2);
				if (this.location.getLocType() == 61) {
					VehicleUpdatePositionReq req = RequestTool.getUpdatePositionBean(this.applicationCache, this.location);
					// With 101 queued, the head is dropped and this request is discarded; with
					// 100, it is added, so the queue stays near 100.
					if (this.size() > 100) {
						this.remove();
					} else {
						this.add(req);
					}
				}
			} else {
				ThreadUtil.exec(new Runnable() {
					@Override
					public void run() {
						uploadCacheLocation();
					}
				});
			}
		}
	}

	/**
	 * Without a cached login and sync id the queue is kept for a later login. Each request is sent
	 * asynchronously while the list lock is held, then the list is cleared without waiting for
	 * results.
	 */
	void uploadCacheLocation () {
		LoginBeanRsp loginRsp = applicationCache.getmLoginBeanRsp();
		if (null != loginRsp && null != loginRsp.getSynId()) {
			LogManager.getManager(getApplicationContext()).log("位置上传", "缓存数据：" + this.size(), 2);
			synchronized (locationCacheList) {
				for (VehicleUpdatePositionReq req : locationCacheList) {
					this.execUploadCacheLocation (req);
				}
				this.clear();
			}
		}  
	}
	
	/**
	 * Sends one queued request under the same code S420004 as live uploads; its callbacks only
	 * log.
	 */
	void execUploadCacheLocation (Object o) {
		NetUtil.execute(applicationCache, o, "S420004", new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				Syso.systemOut("CoreService:上传成功");
				Log.e(TAG, "******upload location success*******");
			}

			@Override
			public void onFailure() {
				Syso.systemOut("CoreService:上传失败");
				Log.e(TAG, "******upload location failure*******");
			}

			@Override
			public void onError(String errorMsg) {
				super.onError(errorMsg);
			}
		});
	}
	
	
}
