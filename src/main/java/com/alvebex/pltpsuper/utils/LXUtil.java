package com.alvebex.pltpsuper.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

/**
 * 杂项工具：调试日志、SD 卡状态、启动 Intent、屏幕尺寸
 */
public class LXUtil {

	private static final String TAG = "LXUtil";

	public static void v(String msg) {
		Log.v(TAG, msg);
	}

	/**
	 * SD 卡已挂载且可写
	 */
	public static boolean sdcardIsOnline() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * 启动 Intent；没有能处理它的程序时提示而不崩溃
	 */
	public static void startIntentActivity(Context context, Intent intent) {
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "没有可以打开的程序", Toast.LENGTH_SHORT).show();
		}
	}

	private static DisplayMetrics metrics(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm;
	}

	public static int windowWidth(Activity activity) {
		return metrics(activity).widthPixels;
	}

	public static int windowHeight(Activity activity) {
		return metrics(activity).heightPixels;
	}
}
