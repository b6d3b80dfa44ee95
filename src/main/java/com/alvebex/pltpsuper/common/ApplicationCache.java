/*
 * Process-wide application object that holds session state: login data, push id, location, current
 * city and district, and a log queue. Other code reaches it through the static instance().
 * onCreate runs setup in order: crash handlers, Facade, preferences, image loader, device id, push
 * config, city data, WiFi and the IoC container. Login data is kept DES-encrypted as JSON in the
 * "client_preferences" file and decrypted lazily into memory.
 */
package com.alvebex.pltpsuper.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import cm.framework.net.ClientSession;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.alvebex.pltpsuper.Log.log.manager.LogManager;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.OnBackPressedObservable;
import com.alvebex.pltpsuper.net.business.Facade;
import com.alvebex.pltpsuper.net.business.UserManager;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.net.xmpp.NotificationService;
import com.alvebex.pltpsuper.order.RequestTool;
import com.alvebex.pltpsuper.photo.util.CameraUtil;
import com.alvebex.pltpsuper.update.bean.AppUpdateInfo;
import com.alvebex.pltpsuper.utils.DES;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.log.CrashHandler;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.duohuo.dhroid.dialog.DialogImpl;
import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.ioc.Instance;
import net.duohuo.dhroid.ioc.IocContainer;

public class ApplicationCache extends Application {
	public static int screenWidth;
	public static int screenHeight;
	public static int tabHeight;
	public SharedPreferences sharedPrefs;
	/**
	 * Thread-safe queue of log lines, handed out by reference so callers add and drain it
	 * directly.
	 */
	private ConcurrentLinkedQueue<String> queueLog = new ConcurrentLinkedQueue<String>();
	/**
	 * Set in the constructor, so instance() returns null only before the framework creates the
	 * Application.
	 */
	private static ApplicationCache app;
	public OnBackPressedObservable onBackPressedObservable;
	private LoginBeanRsp mLoginBeanRsp;
	private String appPnId;
	public AppUpdateInfo mAppUpdateInfo = new AppUpdateInfo();
	private BDLocation bdLocation;
	private String currentCity;

	private int orderBaseAcitvityCurPage;
	private String currentDistrict;

	public BDLocation getBdLocation() {
		return bdLocation;
	}

	public void setBdLocation(BDLocation bdLocation) {
		this.bdLocation = bdLocation;
	}

	public ConcurrentLinkedQueue<String> getQueueLog() {

		return queueLog;
	}

	public static ApplicationCache instance() {
		return app;
	}

	public ApplicationCache() {
		super();
		app = this;
	}

	/**
	 * Crash capture is registered first so failures in the later setup steps are reported.
	 */
	@Override
	public void onCreate() {
		super.onCreate();

		onBackPressedObservable = new OnBackPressedObservable();

		// 注册自定义崩溃捕获
		LogManager.getManager(this.getApplicationContext())
				.registerCrashHandler();
		configUncaughtException();// 捕获未处理异常
		Facade.initialize(this);

		// Must be assigned before initDeviceInfo and loadConfig, which both read or write through
		// sharedPrefs.
		sharedPrefs = getSharedPreferences("client_preferences",
				Context.MODE_PRIVATE);

		initImageLoader();
		// 获取设备标识
		initDeviceInfo();

		// 获取设备配置
		loadConfig();

		initCityConvertData();

		// 设置WIFI打开
		PltpSettings.setSystemWifiOpen(this, "ApplicationCache");
		
		Log.e("ApplicationCache","application cache  oncreate");
		
			 // Binds DialogImpl as the singleton IDialog so later IoC lookups of IDialog get one
			 // shared instance.
			 IocContainer.getShare().initApplication(this);
			 // bind
			 IocContainer.getShare().bind(DialogImpl.class).to(IDialog.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
		
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		LogManager.getManager(this.getApplicationContext())
				.unregisterCrashHandler();
	}

	/**
	 * 设备唯一标示校对
	 */
	private void initDeviceInfo() {
		// Resolves the id once and caches it: stored value first, then the telephony device id,
		// then ANDROID_ID when the telephony id is null.
		String deviceId = sharedPrefs.getString(AppConst.DEVICE_ID, null);
		if (deviceId == null) {
			TelephonyManager phoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = phoneMgr.getDeviceId();

			if (deviceId == null) {
				deviceId = Settings.Secure.getString(getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}

			// The id is written once; later launches take the stored value and skip the lookup.
			sharedPrefs.edit().putString(AppConst.DEVICE_ID, deviceId).commit();

		}
	}

	/**
	 * Lazy read: an empty or null in-memory value falls back to the stored "appPnId", which
	 * defaults to "".
	 */
	public String getAppPnId() {
		if (appPnId == null || appPnId.equals("")) {
			appPnId = sharedPrefs.getString("appPnId", "");
		}
		return appPnId;
	}

	/**
	 * Only non-empty ids are persisted, but the field is always overwritten; passing "" clears
	 * memory only, and the next getAppPnId call reloads the stored id.
	 */
	public void setAppPnId(String pnId) {
		System.out.println("刷新Pnid**************" + pnId);
		if (pnId != null && !pnId.equals("")) {
			SharedPreferences.Editor ed = sharedPrefs.edit();
			ed.putString("appPnId", pnId);
			ed.commit();
			sharedPrefs.getString("appPnId", "");
		}
		this.appPnId = pnId;
	}

	/**
	 * Registers the push id with the server through request "S100012" and stores it locally only
	 * when the call succeeds, so a failed call keeps the old id. The session's default error and
	 * state receivers are cleared first.
	 */
	public void refreshPnId(Context context, final String pnid) {
		ClientSession.getInstance().setDefErrorReceiver(null);
		ClientSession.getInstance().setDefStateReceiver(null);
		InterfaceClass doInQueryPrice = new InterfaceClass() {

			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				setAppPnId(pnid);
			}

			@Override
			public void onError(String msg) {
				super.onError(msg);
				Message msgMessage = new Message();
				msgMessage.obj = msg;
			}

		};

		NetUtil.execute(context, RequestTool.getPnidReqBean(app, pnid),
				"S100012", doInQueryPrice);
	}

	/**
	 * 安全防护
	 */
	private void configUncaughtException() {
		CrashHandler cHandler = CrashHandler.getInstance();
		cHandler.init(this.getApplicationContext());
	}

	/**
	 * May trigger decryption of stored login data on first call, because it goes through
	 * getmLoginBeanRsp.
	 */
	public boolean isLogin() {
		return getmLoginBeanRsp() != null;
	}

	/**
	 * 获取登陆信息
	 * 
	 * @return
	 */
	public LoginBeanRsp getmLoginBeanRsp() {
		// Returns the cached object, otherwise decrypts and parses "userOnlineData"; missing,
		// empty, undecryptable or unparseable data all yield null, leaving the cache null so the
		// next call retries.
		if (mLoginBeanRsp != null)
			return mLoginBeanRsp;
		// 加密数据
		String encryptData = sharedPrefs.getString("userOnlineData", null);
		if (encryptData == null || "".equals(encryptData))
			return null;
		try {
			// 解密
			String userData = DES.decrypt(encryptData);
			if (userData == null)
				return null;
			mLoginBeanRsp = JSON.parseObject(userData, LoginBeanRsp.class);
			return mLoginBeanRsp;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置登陆信息
	 * 
	 * @param loginResp
	 */
	public void setmLoginBeanRsp(LoginBeanRsp loginResp) {
		// A null argument also wipes the stored data; a non-null one only replaces the in-memory
		// copy and is not written to preferences.
		if (loginResp == null)
			clearUserOnlineData();
		mLoginBeanRsp = loginResp;
	}

	/**
	 * 是否是当前登录用户的号码
	 * 
	 * @param strPhone
	 * @return
	 */
	public boolean isMyself(String strPhone) {
		// False for an empty number or no login; the phone match is an exact string comparison.
		boolean bRet = false;
		if (!StringUtil.isEmpty(strPhone))
			if (null != getmLoginBeanRsp()
					&& getmLoginBeanRsp().getPhone().equals(strPhone))
				bRet = true;
		return bRet;
	}

	/**
	 * 登陆成功保存数据
	 * 
	 * @param loginData
	 *            登陆数据
	 * @return
	 */
	public boolean setLoginBeanRspData(String loginData) {
		// Parsing happens before the write, so invalid JSON throws, is logged, and leaves stored
		// data and the cache unchanged; returns true only when both are updated.
		boolean bRet = false;
		// 检查参数类型
		if (loginData == null || "".equals(loginData))
			return bRet;
		try {
			// 更新数据
			LoginBeanRsp loginBeanRsp = JSON.parseObject(loginData, LoginBeanRsp.class);

			// 加密写入数据
			SharedPreferences.Editor sharedPrefsWriter = sharedPrefs.edit();
			sharedPrefsWriter.putString("userOnlineData",
					DES.encrypt(loginData));
			sharedPrefsWriter.commit();
			mLoginBeanRsp = loginBeanRsp;
			bRet = true;
		} catch (Exception e) {
			Log.e("ApplicationCache", "save login data failed", e);
		}
		return bRet;
	}

	/**
	 * 清除缓存登陆数据
	 */
	private void clearUserOnlineData() {
		// Writing null for the key makes later reads return the null default, which
		// getmLoginBeanRsp treats as logged out.
		mLoginBeanRsp = null;
		// 写数据
		SharedPreferences.Editor sharedPrefsWriter = sharedPrefs.edit();
		sharedPrefsWriter.putString("userOnlineData", null);
		sharedPrefsWriter.commit();
	}

	private void initImageLoader() {
		// Disk cache lives in the camera directory. Memory cache is limited to 3145728 bytes (3 *
		// 1024 * 1024, 3 MiB); disk is limited to 100 files and 50 * 1024 * 1024 bytes.
		File cacheDir = new File(CameraUtil.cameraDir);
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.empty_photo)
				.showImageOnFail(R.drawable.empty_photo)
				.cacheOnDisk(true)
				.showImageOnLoading(R.drawable.empty_photo)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.considerExifParams(true).build();

		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.defaultDisplayImageOptions(defaultOptions)
				.diskCacheFileCount(100)
				.diskCache(new UnlimitedDiscCache(cacheDir))// 磁盘缓存
				.memoryCache(new UsingFreqLimitedMemoryCache(3145728)) // 内存缓存
				.denyCacheImageMultipleSizesInMemory().diskCacheSize(50 * 1024 * 1024)// 磁盘最大容量
																						// 50M
				.writeDebugLogs().build();

		// Initialize ImageLoader with configuration
		ImageLoader.getInstance().init(configuration);

	}

	/**
	 * 启动消息推送服务
	 */
	public void startXmappService() {
		// Starting and stopping use the same intent, so stopXmappService stops the service started
		// here.
		Intent intent = NotificationService.getIntent();
		this.startService(intent);
	}

	/**
	 * 停止消息推送服务
	 */
	public void stopXmappService() {
		Intent intent = NotificationService.getIntent();
		this.stopService(intent);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	public String getCurrentCity() {
		return currentCity;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	public int getOrderBaseAcitvityCurPage() {
		return orderBaseAcitvityCurPage;
	}

	public void setOrderBaseAcitvityCurPage(int orderBaseAcitvityCurPage) {
		this.orderBaseAcitvityCurPage = orderBaseAcitvityCurPage;
	}

	public String getCurrentDistrict() {
		return currentDistrict;
	}

	public void setCurrentDistrict(String currentDistrict) {
		this.currentDistrict = currentDistrict;
	}

	/**
	 * Load the properties from the raw resource "androidpn", and save them into
	 * the SharedPreferences.
	 */
	private void loadConfig() {
		Properties props = loadProperties();

		// Each property has a fallback used when the raw resource is missing or lacks the key,
		// since loadProperties returns empty Properties on failure.
		String apiKey = props.getProperty("apiKey", "0.5.0");

		String xmppHost = props.getProperty("XMPP_HOST", "203.0.113.10");

		String xmppPort = props.getProperty("XMPP_PORT", "5222");

		Log.i("ApplicationCache", "apiKey=" + apiKey);

		Log.i("ApplicationCache", "xmppHost=" + xmppHost);

		Log.i("ApplicationCache", "xmppPort=" + xmppPort);

		// Save the properties to application context

		sharedPrefs = getSharedPreferences("client_preferences",
				MODE_PRIVATE);

		SharedPreferences.Editor editor = sharedPrefs.edit();

		editor.putString("API_KEY", apiKey);

		editor.putString("VERSION", "0,5");

		editor.putString("XMPP_HOST", xmppHost);

		// Integer.parseInt throws NumberFormatException on a non-numeric XMPP_PORT, which would
		// abort onCreate.
		editor.putInt("XMPP_PORT", Integer.parseInt(xmppPort));

		// Records this application's package and class name as the callback target for the push
		// service.
		editor.putString("CALLBACK_ACTIVITY_PACKAGE_NAME", app.getPackageName());

		editor.putString("CALLBACK_ACTIVITY_CLASS_NAME",

		app.getClass().getName());

		editor.commit();

		// Set the default notification icon

		this.setNotificationIcon(R.drawable.ic_launcher);

	}

	/**
	 * Loads the properties of this application.
	 * 
	 * @return properties
	 */

	private Properties loadProperties() {
		Properties props = new Properties();

		try {
			// getIdentifier returns 0 when no "androidpn" raw resource exists; openRawResource
			// then throws and the catch leaves props empty.
			int id = this.getResources().getIdentifier("androidpn", "raw",
					this.getPackageName());
			props.load(this.getResources().openRawResource(id));
		} catch (Exception e) {
			Log.e("ApplicationCache", "Could not find the properties file.", e);
		}

		return props;
	}

	/**
	 * Sets the notification icon.
	 * 
	 * @param iconId
	 *            the drawable icon resource ID
	 */
	private void setNotificationIcon(int iconId) {
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt("NOTIFICATION_ICON", iconId);
		editor.commit();
	}

	/**
	 * 获得城市地图信息
	 */
	private void initCityConvertData() {
		// Loads city data through UserManager during startup.
		UserManager.getInstance().initialCityData();
	}

}
