/*
 * Builds the multi-line header written at the top of each new log file: time, brand, model,
 * Android release with SDK level, and the package with its version.
 */
package com.alvebex.pltpsuper.Log.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志用的设备与应用信息
 */
public class Utils {

	/**
	 * 设备型号、系统版本、应用版本与当前时间，写在每个新日志文件的开头
	 */
	public static String buildSystemInfo(Context context) {
		StringBuilder sb = new StringBuilder();
		sb.append("time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).append('\n');
		sb.append("brand: ").append(Build.BRAND).append('\n');
		sb.append("model: ").append(Build.MODEL).append('\n');
		sb.append("android: ").append(Build.VERSION.RELEASE).append(" (sdk ").append(Build.VERSION.SDK_INT).append(")\n");
		// Any failure while reading package info, such as NameNotFoundException, still leaves an
		// app line, just without version name and code.
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			sb.append("app: ").append(context.getPackageName()).append(' ').append(info.versionName)
					.append(" (").append(info.versionCode).append(")\n");
		} catch (Exception e) {
			sb.append("app: ").append(context.getPackageName()).append('\n');
		}
		return sb.toString();
	}
}
