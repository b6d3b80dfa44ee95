/*
 * Builds the log file path and makes sure its directory exists; the directory is checked on every
 * call, and LogManagerImpl makes that call for each entry.
 */
package com.alvebex.pltpsuper.Log.utils;

import android.content.Context;

import java.io.File;

/**
 * 日志文件的位置：&lt;应用外部文件目录（不可用时为内部文件目录）&gt;/SuperApp_Log/crash.txt
 */
public class LogUtils {

	private static File getLogDir(Context context) {
		File base = context.getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is not available, so the internal
		// files directory is used instead.
		if (base == null) {
			base = context.getFilesDir();
		}
		File dir = new File(base, LogConfigs.LOG_FILE_DIR);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * 当前日志文件的绝对路径
	 */
	public static String getLogFileName(Context context) {
		return new File(getLogDir(context), LogConfigs.CRASH_FILE_NAME).getAbsolutePath();
	}
}
