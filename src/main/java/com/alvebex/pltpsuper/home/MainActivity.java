/*
 * Runs the app's home screen: a five-tab FragmentTabHost (home, car, driver, order, me), a
 * one-shot Baidu location fix, double-press back to exit, and a version check that can lead to a
 * background APK download and the package installer. In onCreate, initLocationClient must run
 * before initOption and startLoc, because both use mLocationClient. InjectUtil.inject must also
 * run before handleDATA or exitPltpApp touch the injected preferences. Fragments reach back in
 * through changeTipBar and onState to switch tabs and to arm a login prompt. The download path
 * shares progressDialog, task, resultSize and totalfileSize between the UI thread and a worker
 * thread.
 */
package com.alvebex.pltpsuper.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cm.framework.net.ClientSession;
import cm.framework.net.ControlRunnable;
import cm.framework.net.IErrorListener;
import cm.framework.net.IResponseListener;
import cm.framework.protocol.BaseHttpRequest;
import cm.framework.protocol.BaseHttpResponse;
import cm.framework.protocol.ErrorResponse;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.alvebex.pltpsuper.config.Version;
import com.alvebex.pltpsuper.highway.data.prefence.HighWayCityPrefence;
import com.alvebex.pltpsuper.highway.data.prefence.LocationPrefence;
import com.alvebex.pltpsuper.highway.protocrol.ProtocolDef;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.my_car.MyCarListFragment;
import com.alvebex.pltpsuper.my_driver.DriverFragment;
import com.alvebex.pltpsuper.net.protocol.UserCenterRequest;
import com.alvebex.pltpsuper.net.protocol.UserCenterResponse;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.VersionBeanReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.VersionBeanRsp;
import com.alvebex.pltpsuper.order.ui.OrderFragment;
import com.alvebex.pltpsuper.user_info.service.GetUnreadCountPeriodService;
import com.alvebex.pltpsuper.utils.LXUtil;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.filedownload.DownloadProgressListener;
import com.alvebex.pltpsuper.utils.filedownload.FileDownloader;

import java.io.File;
import java.util.ArrayList;

import net.duohuo.dhroid.ioc.InjectUtil;
import net.duohuo.dhroid.ioc.annotation.Inject;

/**
 * Implements MainPageFragment.ChangeTipBarListener so fragments can ask for a tab switch
 * (changeTipBar) and set the one-shot login flag (onState).
 */
@SuppressWarnings("deprecation")
public class MainActivity extends BaseFragmentActivity implements MainPageFragment.ChangeTipBarListener {

	/** 首页 */
	public final static String TAB_MAINPAGE = "mainPage";
	/** 车辆 */
	public final static String TAB_CAR = "car";
	/** 司机 */
	public final static String TAB_DRIVER = "driver";
	/** 订单 */
	public final static String TAB_ORDER = "order";
	/** 我的 */
	public final static String TAB_ME = "me";
	private static final String TAG = "MainActivity";
	/**
	 * Compared with String.valueOf of the latitude and longitude; a coordinate whose text equals
	 * this value counts as no real fix and is never saved.
	 */
	private static final String INIT_LOCATION = "4.9E-324";// 初始化的定位数据
	private LocationClient 				mLocationClient; 					// 百度地图定位服务 
	private LocationClientOption 	 	locationClientOption;
	private OnLocationChangedListener 	onLocationChangedListener;
	
	/**
	 * The Application object, cast in onCreate; it carries the update info, current location, city
	 * and the back-press observable used below.
	 */
	public ApplicationCache mCommonApplication;

	/**
	 * Filled by InjectUtil.inject in onCreate and null before that, which is why exitPltpApp
	 * checks it.
	 */
	@Inject
	HighWayCityPrefence cityPrefence;
	@Inject
	LocationPrefence locationPrefence;
	
	/**
	 * Request codes accepted by onActivityResult; for these, the result code is used as the tab
	 * index.
	 */
	public static final int PAGE_CUSTOM = 2;
	public static final int PAGE_PERSONAL = 3;
	/** 首页 */
	public static final int PAGE_MAIN = 0;
	
	/**
	 * Set by onState. When true, tapping Order while logged out opens LoginActivity. changeTip
	 * resets it to false at the end of every call, so it applies to one tab change only.
	 */
	private boolean tag = false;
	private FragmentTabHost mTabHost;
	private View indicatorView;
	private BroadcastReceiver broadcastReceiver;
	private ProgressDialog progressDialog;
	
	/**
	 * True for 3000 ms after the first back press on the home tab; a second press inside that
	 * window exits.
	 */
	private boolean exitThis;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread. It is used for the delayed exit reset and for messages from the download thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main_layout);
		mCommonApplication = (ApplicationCache) getApplication();
		mTabHost = (FragmentTabHost) findViewById(R.id.tabhost);
		// setup must come before any addTab; fragments are placed in R.id.realtabcontent.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

		
		/** 首页 */
		indicatorView = getIndicatorView(R.layout.tab_home_indicator);
		// Tabs are added in the order home, car, driver, order, me, so their indexes are 0 to 4.
		// onActivityResult relies on these indexes.
		mTabHost.addTab(mTabHost.newTabSpec(TAB_MAINPAGE).setIndicator(indicatorView), MainPageFragment.class, null);

		/** 车辆 */
		indicatorView = getIndicatorView(R.layout.tab_car_indicator);
		mTabHost.addTab(mTabHost.newTabSpec(TAB_CAR).setIndicator(indicatorView), MyCarListFragment.class, null);

		/** 司机 */
		indicatorView = getIndicatorView(R.layout.tab_driver_indicator);
		mTabHost.addTab(mTabHost.newTabSpec(TAB_DRIVER).setIndicator(indicatorView), DriverFragment.class, null);

		/** 订单 */
		indicatorView = getIndicatorView(R.layout.tab_order_indicator);
		// The order tab's fragment receives "type" = 0 as its arguments.
		Bundle bundle1 = new Bundle();
		bundle1.putInt("type", 0);
		mTabHost.addTab(mTabHost.newTabSpec(TAB_ORDER).setIndicator(indicatorView), OrderFragment.class, bundle1);

		/** 我的 */
		indicatorView = getIndicatorView(R.layout.tab_me_indicator);
		mTabHost.addTab(mTabHost.newTabSpec(TAB_ME).setIndicator(indicatorView), MeFragment.class, null);
		// The initial tab is selected before the listener is set, so this first selection does not
		// run changeTip.
		mTabHost.setCurrentTabByTag(TAB_MAINPAGE);
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			@Override
			public void onTabChanged(String tag) {
				Log.e("Ta", "onTabChanged");
				changeTip(tag);
			}
		});
		ApplicationCache.screenWidth = LXUtil.windowWidth(this);
		ApplicationCache.screenHeight = LXUtil.windowHeight(this);
		// Overwritten a few lines down by the measured height. Measuring with UNSPECIFIED in both
		// directions gives the tab host's wanted size before any layout pass.
		ApplicationCache.tabHeight = 121;
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		mTabHost.measure(w, h);
		int tabHostHeight = mTabHost.getMeasuredHeight();
		ApplicationCache.tabHeight = tabHostHeight;
		Log.e("Ta", "tabHeight: " + ApplicationCache.tabHeight + " screenWidth: " + ApplicationCache.screenWidth
				+ " screenWidth: " + ApplicationCache.screenHeight );
		
		
		/** 定位相关 */
		initLocationClient();
		initOption();
		startLoc();
		
		InjectUtil.inject(this);
		
		// A location saved in an earlier run is published to ProtocolDef at once, before the new
		// fix arrives.
		if(locationPrefence != null && locationPrefence.getBdLocation() != null) {
			ProtocolDef.locatinLocationPrefence = locationPrefence;
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (broadcastReceiver != null) {
			this.unregisterReceiver(broadcastReceiver);
		}

	}

	private void registerBroadcast() {
		if (broadcastReceiver == null) {
			broadcastReceiver = new BroadcastReceiver() {

				@Override
				public void onReceive(Context context, Intent intent) {
				}
			};
		}

	}

	/**
	 * Inflating with a null parent gives the view no parent layout params; the tab widget supplies
	 * them when the indicator is added.
	 */
	private View getIndicatorView(int layoutId) {
		View v = getLayoutInflater().inflate(layoutId, null);
		return v;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is taken as a tab index; for example, 1 selects the car tab and 4 the me tab,
		// following the addTab order.
		if (requestCode == PAGE_MAIN || requestCode == PAGE_CUSTOM || requestCode == PAGE_PERSONAL) {
			mTabHost.setCurrentTab(resultCode);

		}

	}

	@SuppressLint("NewApi")
	private void showCustomerService() {
		// The Builder(Context, int) theme constructor needs API 11, hence the NewApi suppression.
		// ACTION_DIAL only fills in the dialer and does not place the call.
		AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Light_Panel);
		builder.setMessage("是否拨打客服电话?400-000-0000");
		builder.setNegativeButton("取消", null);
		builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
				LXUtil.startIntentActivity(MainActivity.this, intent);
			}

		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Called from the tab listener and from fragments through changeTipBar. TabHost ignores a
	 * request for the tab that is already current, so re-selecting the tapped tag does not loop
	 * back into this method.
	 */
	private void changeTip(String clickTab) {
		if (clickTab.equals(TAB_MAINPAGE)) {
			mTabHost.setCurrentTabByTag(TAB_MAINPAGE);
			if (ApplicationCache.instance().isLogin()) {
				NetUtil.getUnreadMessageCount(this);
			}
		} else if (clickTab.equals(TAB_CAR)) {
			mTabHost.setCurrentTabByTag(TAB_CAR);
		} else if (clickTab.equals(TAB_DRIVER)) {
			mTabHost.setCurrentTabByTag(TAB_DRIVER);
		} else if (clickTab.equals(TAB_ORDER)) {
			// When logged out, the order tab is refused and home is shown. The login screen opens
			// only if a fragment armed tag through onState, and FLAG_ACTIVITY_NO_HISTORY keeps it
			// out of the back stack once left.
			boolean isLoign = ApplicationCache.instance().isLogin();
			if (isLoign) {
				mTabHost.setCurrentTabByTag(TAB_ORDER);
			} else {
				mTabHost.setCurrentTabByTag(TAB_MAINPAGE);
				if (tag) {
					startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
				}
			}
		} else if (clickTab.equals(TAB_ME)) {
			mTabHost.setCurrentTabByTag(TAB_ME);
			if (ApplicationCache.instance().isLogin()) {
				NetUtil.getUnreadMessageCount(this);
			}
		}
		tag = false;
	}
	
	@Override
	public void changeTipBar(String position) {
		changeTip(position);
	}

	@Override
	public void onState(boolean state) {
		this.tag = state;
	}

	@Override
	public void onBackPressed() {
		// On any tab other than home, back returns to home. On the car tab with registered
		// observers, they are notified first; if MyCarListFragment.isShowMap is then set, it is
		// cleared and the car tab stays, so that press only closes the map.
		if (mTabHost != null && !mTabHost.getCurrentTabTag().equalsIgnoreCase(TAB_MAINPAGE)) {
			if (mTabHost.getCurrentTabTag().equals(TAB_CAR) && mCommonApplication.onBackPressedObservable.countObservers() > 0) {
				mCommonApplication.onBackPressedObservable.onBackPressed();
				if (MyCarListFragment.isShowMap) {
					MyCarListFragment.isShowMap = false;
					return;
				}
			}
			mTabHost.setCurrentTabByTag(TAB_MAINPAGE);
			exitThis = false;
		} else {
			// On the home tab, back goes through the double-press exit below.
			exitPltpApp(this, "再次点击返回退出", true, handler);
		}
	}

	/**
	 * 退出程序
	 * 
	 * @param msg
	 * @param isclose
	 */
	private void exitPltpApp(Context c, String msg, boolean isclose, Handler handler) {
		// First press (exitThis false): show the toast and arm a 3000 ms window. Second press
		// inside the window: take the else branch and exit. With isclose false, it always exits
		// directly.
		if (isclose && !exitThis) {
			Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
			exitThis = true;
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					exitThis = false;
				}
			}, 3000);
		} else {
			// Starts GetUnreadCountPeriodService with "stopService" = true, asking it to stop
			// itself.
			Intent intent = new Intent(this,GetUnreadCountPeriodService.class);
			intent.putExtra("stopService", true);
			startService(intent);
			// Clears the saved highway city data on exit: load, set account, empty list, empty
			// license, then commit.
			if(cityPrefence != null){
				cityPrefence.load();
				cityPrefence.account ="highway_city";
				cityPrefence.setList(new ArrayList<>());
				cityPrefence.setLicense("");
				cityPrefence.commit();
			}
			// c may be an Activity or a Service; any other Context is left running.
			if (c instanceof Activity) {
				((Activity) c).finish();
			} else if (c instanceof Service) {
				((Service) c).stopSelf();
			}
			exitThis = false;
		}
	}
	
	/**
	 * Sends type "2", appType "1" and the client version code under service code "S100000".
	 * jsonstr is parsed into CommonResponseBean, and its body into VersionBeanRsp. A body that
	 * fails to parse leaves null and ends quietly with no dialog.
	 */
	private void checkVersion(){
		/** 检查更新 */
		VersionBeanReq mVersionBeanReq = new VersionBeanReq();
		mVersionBeanReq.setType("2");
		mVersionBeanReq.setVersionCode(Version.getVersionCode());    //版本号（客户端）   
		mVersionBeanReq.setVersionTime("");
		mVersionBeanReq.setAppType("1");
		ClientSession.getInstance().asynGetResponse(new UserCenterRequest(MainActivity.this, mVersionBeanReq,
				"S100000",true), new IResponseListener() {
			
			@Override
			public void onResponse(final BaseHttpResponse response, BaseHttpRequest request, ControlRunnable controlRunnable) {

				UserCenterResponse re=(UserCenterResponse) response;
				
				CommonResponseBean mCommonResponseBean=JSON.parseObject(re.jsonstr, CommonResponseBean.class);
				VersionBeanRsp mVersionBeanRsp=null;
				try {
					mVersionBeanRsp=JSON.parseObject(mCommonResponseBean.getBody(),VersionBeanRsp.class);
				} catch (Exception e) {
				}
				if (mVersionBeanRsp == null) {
					return;
				}
				// The URL and notes are stored in the app cache before any dialog reads them. An
				// empty URL means no dialog; isUpdate "1" picks the enforced dialog, and any other
				// value picks the optional one.
				mCommonApplication.mAppUpdateInfo.downloadUrl=mVersionBeanRsp.getVersionUrl();
				mCommonApplication.mAppUpdateInfo.desc=mVersionBeanRsp.getVersionNote();
				if (mVersionBeanRsp!=null && !mCommonApplication.mAppUpdateInfo.downloadUrl.equals("")) {
					 if (mVersionBeanRsp.getIsUpdate().equals("1")) {
						 // Both dialogs are posted to the main looper so they are built on the UI
						 // thread, whatever thread the listener runs on.
						 new Handler(getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								showEnforceUpdateDialog();
							}
						});
					}else{
						 new Handler(getMainLooper()).post(new Runnable() {
								@Override
								public void run() {
									showUpdateDialog();
								}
							});
					}
					
				}

			}

	  }, new IErrorListener() {
			@Override
			public void onError(ErrorResponse error, BaseHttpRequest request,ControlRunnable controlRunnable) {
				// A failed check shows nothing to the user.
				System.out.println();

			}
		}
		);

	}
	
	private void showUpdateDialog() {
		// Skipped while the activity is finishing, since showing a window for a dying activity is
		// not possible.
		if (!isFinishing()) {
			WindowManager windowManager = getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setCancelable(false);
			// The dialog is shown before window.setContentView, so the custom layout replaces the
			// content AlertDialog installed.
			dialog.show();
			Window window = dialog.getWindow();
			window.setContentView(R.layout.dialog_show_alert);
			WindowManager.LayoutParams lp = window.getAttributes();
			// Sizes come from the display; for example, a 1080x1920 display gives a 972-wide,
			// 1344-high dialog. setCancelable(false) means only the buttons close it.
			lp.height = (int) (display.getHeight() * 0.7);
			lp.width = (int) (display.getWidth() * 0.9);
			window.setAttributes(lp);
			window.setGravity(Gravity.CENTER_HORIZONTAL);
			((TextView)window.findViewById(R.id.tv_dialog_title)).setText("软件更新");
			((ImageView)window.findViewById(R.id.iv_dialog_type)).setVisibility(View.GONE);
			TextView tv_content=(TextView) window.findViewById(R.id.tv_vehile_status);
			tv_content.setText(getString(R.string.update_tip)+mCommonApplication.mAppUpdateInfo.desc);
			tv_content.setGravity(Gravity.LEFT);
			Button rightBtn = (Button) window.findViewById(R.id.btn_dialog_ok);
			Button leftButton = (Button) window.findViewById(R.id.btn_dialog_cancel);
			rightBtn.setText(getString(R.string.update_now));
			leftButton.setText(getString(R.string.update_later));
			rightBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
					startDownLoadDialog();

				}
			});
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});
		}
	}
	private void showEnforceUpdateDialog() {
		if (!isFinishing()) {
			WindowManager windowManager = getWindowManager();
			Display display = windowManager.getDefaultDisplay();
			final AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setCancelable(false);
			dialog.show();
			// 使用window.setContentView,替换整个对话框窗口的布局
			Window window = dialog.getWindow();
			window.setContentView(R.layout.dialog_show_alert);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.height = (int) (display.getHeight() * 0.7);
			lp.width = (int) (display.getWidth() * 0.9);
			window.setAttributes(lp);
			window.setGravity(Gravity.CENTER_HORIZONTAL);
			((TextView)window.findViewById(R.id.tv_dialog_title)).setText("软件更新");
			((ImageView)window.findViewById(R.id.iv_dialog_type)).setVisibility(View.GONE);
			TextView tv_content=(TextView) window.findViewById(R.id.tv_vehile_status);
			tv_content.setText(getString(R.string.update_tip)+mCommonApplication.mAppUpdateInfo.desc);
			tv_content.setGravity(Gravity.LEFT);
			Button rightBtn = (Button) window.findViewById(R.id.btn_dialog_ok);
			Button leftButton = (Button) window.findViewById(R.id.btn_dialog_cancel);
			// In the enforced dialog, the right button exits the process with System.exit(0), and
			// the left button starts the download.
			rightBtn.setText(getString(R.string.update_enforce_tip));
			leftButton.setText(getString(R.string.update_later));
			rightBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
					System.exit(0);
				}
			});
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
					startDownLoadDialog();
				}
			});
		}
	}
	
	/**
	 * The first call starts the download and creates the dialog. Later calls, for example after
	 * "hide window", re-show the same dialog and jump the bar to 100 when the downloaded size
	 * equals the file size.
	 */
	private void startDownLoadDialog() {
		if (progressDialog != null) {
			progressDialog.show();
			if (resultSize == totalfileSize) {
				progressDialog.setProgress(100);
			}
		} else {
			path = mCommonApplication.mAppUpdateInfo.downloadUrl;
			// The download starts only when external storage is mounted; otherwise a toast is
			// shown, but the progress dialog is still created.
			if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
				File saveDir = android.os.Environment.getExternalStorageDirectory();
				download(path, saveDir);
			} else {
				Toast.makeText(this, "请插入SD卡", Toast.LENGTH_SHORT).show();
			}
			initDialog();
		}
	}

	private void initDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMax(100);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle("软件更新");
		progressDialog.setMessage("请稍等....");
		// The first button only hides the dialog and the download keeps running. The second stops
		// the loader, deletes the file at the storage root, and nulls progressDialog so the next
		// startDownLoadDialog starts a fresh download.
		progressDialog.setButton("隐藏窗口", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				progressDialog.dismiss();
			}
		});
		progressDialog.setButton2("取消下载", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				exit();
				File saveDir = new File(Environment.getExternalStorageDirectory() + "/" + FileDownloader.appName);
				saveDir.delete();
				dialog.cancel();
				progressDialog = null;
			}
		});

		progressDialog.show();
	}

	/**
	 * Forwards to the task, which forwards to its loader; it does nothing before a download has
	 * begun.
	 */
	public void exit() {
		if (task != null) {
			task.exit();
		}
	}

	private DownloadTask task;

	/**
	 * Each call makes a new task on its own thread and replaces the task reference, so exit()
	 * reaches only the latest one.
	 */
	private void download(String path, File saveDir) {
		task = new DownloadTask(path, saveDir);
		new Thread(task).start();

	}

	private final class DownloadTask implements Runnable {
		private String path;
		private File saveDir;
		private FileDownloader loader;

		public DownloadTask(String path, File saveDir) {
			this.path = path;
			this.saveDir = saveDir;
		}

		/**
		 * 退出下载
		 */
		public void exit() {
			if (loader != null)
				loader.exit();
		}

		@Override
		public void run() {
			try {
				// 初始化一个FileDownloader对象
				loader = new FileDownloader(MainActivity.this.getApplicationContext(), path, saveDir, 1);
				// The bar's maximum becomes the file length in bytes, so progress is counted in
				// bytes; for example, a 5,000,000-byte file gives a max of 5,000,000.
				progressDialog.setMax(loader.getFileSize());// 设置进度条的最大刻度为文件的长度
				totalfileSize = loader.getFileSize();
				progressDialog.setMax(loader.getFileSize());// 设置进度条的最大刻度为文件的长度

				loader.download(new DownloadProgressListener() {
					@Override
					public void onDownloadSize(int size) {// 可以实时得到文件下载的长度
						// Each report becomes a what = 1 message with the byte count under "size".
						Message msg = new Message();
						msg.what = 1;
						msg.getData().putInt("size", size);
						// 将下载长度复制给 resultSize
						resultSize = size;
						// The installer is opened once the reported size equals the file size,
						// whether or not the progress dialog is showing.
						if (isSend) {
							handler.sendMessage(msg);
							if (size == loader.getFileSize()) {
								// 如果全部完成，打开文件
								openFile();
							}
						}

					}
				});

			} catch (Exception e) {
				e.printStackTrace();
				// Any failure, including in FileDownloader construction, posts a what = -1
				// message.
				handler.sendMessage(handler.obtainMessage(-1));
			}
		}
	}

	/**
	 * Written by the download thread and read by startDownLoadDialog on the UI thread.
	 */
	long resultSize;
	long totalfileSize;

	/**
	 * Gates both the progress messages and the installer launch in onDownloadSize; it is set only
	 * here.
	 */
	boolean isSend = true;

	String path;

	/***
	 * 打开安装文件。
	 */
	private void openFile() {
		// finish() runs before the installer is started. FLAG_ACTIVITY_NEW_TASK and the APK MIME
		// type send the file to the package installer.
		File saveDir = new File(Environment.getExternalStorageDirectory() + "/" + FileDownloader.appName);
		finish();
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(saveDir), "application/vnd.android.package-archive");
		startActivity(intent);
	}
	
	/**
	 * 定位相关
	 */
	private void initOption() {
		// gcj02 sets the coordinate system of the results, and address type "all" asks for address
		// text, city and district, which handleDATA reads.
		locationClientOption = new LocationClientOption();
		locationClientOption.setOpenGps(true); // 打开GPS
		locationClientOption.setCoorType("gcj02");
		locationClientOption.setAddrType("all");
		locationClientOption.setPriority(2);
		mLocationClient.setLocOption(locationClientOption);
	}

	private void initLocationClient() {
		mLocationClient = new LocationClient(this);
		onLocationChangedListener = new OnLocationChangedListener();
		mLocationClient.registerLocationListener(onLocationChangedListener);
	}

	/** 启动百度定位功能 */
	private void startLoc() {
		// The isStarted checks make repeated start or stop calls do nothing extra.
		if (mLocationClient != null && !mLocationClient.isStarted()) {
			mLocationClient.start();
		}
	}

	/** 停止百度定位功能 */
	private void stopLoc() {
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.stop();
		}
	}
	
	/**
	 * 处理定位回调数据
	 * 
	 * @param location
	 *            定位结果
	 */
	private void handleBDLocation(BDLocation location) {
		// Stops the client after the first callback, so each startLoc yields one fix.
		veriyLoc(location);
		handleDATA(location);
		stopLoc();
	}
	
	/**
	 * 处理定位过来的定位
	 * 
	 * @param location
	 */
	private void handleDATA(BDLocation location) {
		if (null != location) {
			// The fix is saved to LocationPrefence, the app cache and ProtocolDef only when
			// neither coordinate equals INIT_LOCATION and the address is non-empty. City, district
			// and the weather broadcast are set for any non-null location, even an unsaved one.
			if (!INIT_LOCATION.equals(String.valueOf(location.getLatitude()))
					&& !INIT_LOCATION.equals(String.valueOf(location.getLongitude()))
					&& !TextUtils.isEmpty(location.getAddrStr())) {

				locationPrefence.load();
				locationPrefence.account = "location";
				locationPrefence.setBdLocation(location);
				locationPrefence.commit();

				mCommonApplication.setBdLocation(location);
				ProtocolDef.locatinLocationPrefence = locationPrefence;
			}
			mCommonApplication.setCurrentCity(location.getCity());

			mCommonApplication.setCurrentDistrict(location.getDistrict());
			sendWeatherBroadcast(location.getCity());
		}
	}
	
	private void sendWeatherBroadcast(String cityName) {
		// 将城市广播出去
		Intent intent = new Intent("com.alvebex.pltpsuper.common.weather");
		intent.putExtra("city", cityName);
		this.sendBroadcast(intent);
	}
	
	 
	/**
	 * 验证定位精度
	 * 
	 * @param location
	 */
	private void veriyLoc(BDLocation location) {
		// Only logs the coordinates; its early returns end this method alone, and handleBDLocation
		// goes on to handleDATA either way.
		if (location == null) {
			return;
		}
		double lng = location.getLongitude();
		double lat = location.getLatitude();
		Log.e(TAG, "Run loaction: 定位" + lng + "***" + lat + " **** city: " + location.getCity() + " *** "
				+ location.getDistrict());
		if (location != null) {
			if (INIT_LOCATION.equals(String.valueOf(lat))) {
				return;
			}

			if (INIT_LOCATION.equals(String.valueOf(lng))) {
				return;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the location client so it no longer calls back into a destroyed activity.
		stopLoc();
	}
	
	/**
	 * Routes each location callback to handleBDLocation; POI callbacks are ignored.
	 */
	protected class OnLocationChangedListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			handleBDLocation(location);
		}

		@Override
		public void onReceivePoi(BDLocation bdLocation) {
		}

	}

}
