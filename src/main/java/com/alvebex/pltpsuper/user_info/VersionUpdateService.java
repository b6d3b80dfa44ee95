/*
 * Downloads the update package on a background thread, shows its progress in a custom
 * notification, then opens the package installer. onStartCommand reads the download URL from the
 * shared ApplicationCache, checks that external storage is mounted and the network is up, and
 * starts a DownloadTask. The task's progress listener posts messages to the handler, which redraws
 * the RemoteViews and, on success, opens the file and stops the service. The notification's cancel
 * button sends a broadcast that onClickReceiver turns into stopDownload. The isExit flag is shared
 * between stopDownload and the handler.
 */
package com.alvebex.pltpsuper.user_info;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.filedownload.DownloadProgressListener;
import com.alvebex.pltpsuper.utils.filedownload.FileDownloader;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 版本升级服务
 */
public class VersionUpdateService extends Service {
	
	/**
	 * Action of the broadcast sent by the notification's cancel button; init uses it for both the
	 * receiver's filter and the PendingIntent, so the two must stay equal.
	 */
	private static final String STATUS_BAR_COVER_CLICK_ACTION = "cancle_download";
	
	private final int notificationID = 1;
	private NotificationManager notificationManager;
	private Notification notification;
	private RemoteViews remoteViews;
	
	private final int updateProgress = 1;
	private final int downloadSuccess = 2;
	private final int downloadError = 3;
	
	private final String TAG = "VersionUpdateService";

	private DownloadTask task;
	private String path;
	long fileSize = 0;
	long totalReadSize = 0;
	
	/**
	 * Public static flag, true from onStartCommand until onDestroy, so other code can see whether
	 * an update run is in progress.
	 */
	public static boolean beUpdate = false;
	
	Thread mThread = null;
	
	protected ApplicationCache mCommonApplication;

	/**
	 * Once stopDownload sets this, handleMessage drops every later message, so progress still
	 * posted by the download thread cannot re-show the cancelled notification.
	 */
	private volatile boolean isExit = false;
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		init();
		mCommonApplication = ApplicationCache.instance();
		// Falls back to the service's own Application object when the singleton has not been set.
		if (mCommonApplication == null) {
			mCommonApplication = (ApplicationCache) getApplication();
		}
	}

	private void init() {
		Log.v("test", "VersionUpdateService init()");
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "车旺-正在下载...";
		// 更新界面
		remoteViews = new RemoteViews(getPackageName(), R.layout.down_notification);
		// 设置下载程序的ICON
		remoteViews.setImageViewResource(R.id.IconIV, R.drawable.ic_launcher);
		notification.contentView = remoteViews;
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(STATUS_BAR_COVER_CLICK_ACTION);
		
		// The receiver is registered on the application context, and each matching broadcast calls
		// stopDownload.
		getApplicationContext().registerReceiver(onClickReceiver, intentFilter);
		
		Intent intent = new Intent(STATUS_BAR_COVER_CLICK_ACTION);  
		PendingIntent pendButtonIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
		notification.contentView.setOnClickPendingIntent(R.id.button_cancle_updata,pendButtonIntent);
		
	}
	
	private BroadcastReceiver onClickReceiver = new BroadcastReceiver(){  
		
        public void onReceive(Context context, Intent intent) {
        	   String action = intent.getAction();  
	           if (action.equals(STATUS_BAR_COVER_CLICK_ACTION)) {  
	        	   stopDownload();
	           }  
        }
	};
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		beUpdate = true;
		// The URL was stored in mAppUpdateInfo by VersionUpdateUtils.checkCnetVersion before it
		// started this service.
		path = mCommonApplication.mAppUpdateInfo.downloadUrl;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File SDpath = Environment.getExternalStorageDirectory();
			// On a first start, task is still null here, so exit() does nothing and no download
			// begins.
			if (!NetUtil.isNetworkAvailable(getApplicationContext())) {
				exit();
			} else {
				download(path, SDpath);
			}
		} else {
			Toast.makeText(getApplicationContext(), "请插入SD卡", 1000).show();
		}

		return super.onStartCommand(intent, flags, startId); 
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "VersionUpdateService is onDestory...");
		super.onDestroy();
		beUpdate = false;
	}

	/**
	 * 停止程序下载
	 */
	public void exit() {

		if (task != null) {
			task.exit();
		}

	}

	/**
	 * 开始下载任务
	 */
	private void download(String path, File saveDir) {
		// Each call builds a new task and thread and overwrites the task field, which exit() later
		// uses.
		task = new DownloadTask(path, saveDir);
		mThread = new Thread(task);
		mThread.start();
	}

	/**
	 * 下载任务
	 */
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
			if (loader != null) {
				loader.exit();
			}
		}

		@Override
		public void run() {
			try {

				loader = new FileDownloader(getApplicationContext(), path, saveDir, 1);

				// The total size is read before download starts; the handler divides by it to get
				// the percentage.
				totalReadSize = loader.getFileSize();

				loader.download(new DownloadProgressListener() {

					@Override
					public void onDownloadSize(int size) {
						Message msg = new Message();
						// Success is detected only when the reported size equals the file size;
						// any other value is posted as progress, with the size in the message's
						// Bundle.
						if (size == loader.getFileSize()) {
							msg.what = downloadSuccess;
							handler.sendMessage(msg);
						} else {
							msg.what = updateProgress;
							msg.getData().putInt("size", size);
							handler.sendMessage(msg);
						}

					}
				});
		
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, including one from the FileDownloader constructor, ends in
				// downloadError, which stops the service.
				handler.sendMessage(handler.obtainMessage(downloadError));
				
			}
		}

	}

	/**
	 * 更新进度条显示
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(isExit){
				return;
			}
			if (msg.what == updateProgress) {

				// Skips the update when the total is unknown or zero, which avoids dividing by
				// zero.
				if (totalReadSize > 0) {
					fileSize = msg.getData().getInt("size");

					// Example: 2,500,000 bytes of 10,000,000 gives 25.0, shown as "25.00%" with
					// the bar at 25.
					float num = ((float) fileSize * 100 / totalReadSize);
					DecimalFormat df = new DecimalFormat("0.00");// 格式化小数，不足的补0
					String num1 = df.format(num);// 返回的是String类型的

					remoteViews.setTextViewText(R.id.progressTv, "已下载" + num1 + "%");

					remoteViews.setProgressBar(R.id.progressBar, 100, (int) num, false);

					// 显示notification
					notificationManager.notify(notificationID, notification);

				}
			} else if (msg.what == downloadSuccess) {

				remoteViews.setTextViewText(R.id.progressTv, "下载完成");
				remoteViews.setProgressBar(R.id.progressBar, 100, 100, false);

				notification.contentView = remoteViews;

				// 显示notification
				notificationManager.notify(notificationID, notification);
				
				try {
					// Pauses the handler's thread for one second after the finished state is shown
					// and before the installer opens.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// 打开文件
				openFile();

				// 停止Service
				stopDownload();


			} else if (msg.what == downloadError) {
				stopDownload();
			}

		};
	};
	
	/**
	 * 打开下载文件
	 */
	private void openFile() {
		// The path is built from the storage root and FileDownloader.appName, not from saveDir, so
		// the downloader must save under exactly that name.
		File newfile = new File(Environment.getExternalStorageDirectory() + "/" + FileDownloader.appName);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(android.content.Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(newfile), "application/vnd.android.package-archive");
		startActivity(intent);
	}
    
	private void stopDownload(){
		Log.v("test", "VersionUpdateService stopDownload():1");
		// isExit is set before the loader is told to exit, so messages already queued from the
		// download thread are ignored.
		notificationManager.cancel(notificationID);
		isExit = true;
		exit();
		stopService(new Intent(ApplicationCache.instance(), VersionUpdateService.class));
		
	}
	private void exitApp(){
		System.exit(0);
	}
}
