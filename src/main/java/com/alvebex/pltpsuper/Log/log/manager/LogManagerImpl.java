/*
 * Writes each log entry twice, to logcat and appended to a single file, and can hook the
 * process-wide default uncaught-exception handler so that crashes go through the same path. log is
 * synchronized, and for every entry it opens the file, appends to it and closes it, starting a new
 * file with a device header when needed. registerCrashHandler and unregisterCrashHandler change
 * previousHandler, crashHandler and crashLogEnabled under the object lock. The installed handler
 * reads only the volatile flag, then passes the exception on to the handler it replaced, if there
 * was one. Activity enter and leave events become VERBOSE entries through log.
 */
package com.alvebex.pltpsuper.Log.log.manager;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alvebex.pltpsuper.Log.utils.FileUtils;
import com.alvebex.pltpsuper.Log.utils.LogConfigs;
import com.alvebex.pltpsuper.Log.utils.LogUtils;
import com.alvebex.pltpsuper.Log.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志管理：每条日志同时输出到 logcat 并追加到日志文件（LogUtils.getLogFileName），
 * 由 LogService 上传。文件不存在或超过 LogConfigs.FILE_MAX_SIZE（MB）时重新开始，
 * 开头写入设备信息。registerCrashHandler 后未捕获的异常也写入该文件。
 */
class LogManagerImpl implements ILogManager {

	private static final String TAG = "LogManager";

	private final Context context;

	/**
	 * Used only inside the synchronized log method, which matters because SimpleDateFormat is not
	 * thread-safe.
	 */
	private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/** 安装前的默认处理者，写完日志后交给它 */
	private Thread.UncaughtExceptionHandler previousHandler;

	/**
	 * Non-null from the first registration until it is taken off the top of the chain; a later
	 * register call then only re-enables it.
	 */
	private Thread.UncaughtExceptionHandler crashHandler;

	/**
	 * Volatile because the installed handler reads it on whichever thread crashed, without taking
	 * the lock.
	 */
	private volatile boolean crashLogEnabled;

	/**
	 * Keeps the application context when there is one, so the manager does not hold on to the
	 * Activity or Service it was created from.
	 */
	LogManagerImpl(Context context) {
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
	}

	@Override
	public synchronized boolean registerCrashHandler() {
		// Already installed, perhaps left in the chain by an earlier unregister, so only logging
		// is switched back on; a second wrapper is never stacked.
		if (crashHandler != null) {
			crashLogEnabled = true;
			return true;
		}
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		crashHandler = new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				// When disabled, the handler stays transparent and only forwards the exception.
				if (crashLogEnabled) {
					StringWriter sw = new StringWriter();
					ex.printStackTrace(new PrintWriter(sw));
					log("crash", "thread " + thread.getName() + "\n" + sw, Log.ERROR);
				}
				// Forwarding lets the previous handler, typically the platform default, still end
				// the process as before.
				if (previousHandler != null) {
					previousHandler.uncaughtException(thread, ex);
				}
			}
		};
		crashLogEnabled = true;
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		return true;
	}

	@Override
	public synchronized boolean unregisterCrashHandler() {
		// Returns false only if nothing was ever installed or it has already been removed.
		if (crashHandler == null) return false;
		crashLogEnabled = false;
		// 只有仍是最外层的处理者时才能摘下，否则保持链条，仅停止写日志
		if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
			// Restores the handler that was active before registration and clears the state, so a
			// later register starts from scratch.
			Thread.setDefaultUncaughtExceptionHandler(previousHandler);
			crashHandler = null;
			previousHandler = null;
		}
		return true;
	}

	@Override
	public boolean registerActivity(Activity activity) {
		if (activity == null) return false;
		return log(TAG, "进入 " + activity.getClass().getSimpleName(), Log.VERBOSE);
	}

	@Override
	public boolean unregisterActivity(Activity activity) {
		if (activity == null) return false;
		return log(TAG, "离开 " + activity.getClass().getSimpleName(), Log.VERBOSE);
	}

	@Override
	public synchronized boolean log(String tag, String msg, int priority) {
		// Null tag or message never reaches Log.println; they become the class tag and the text
		// "null".
		if (tag == null) tag = TAG;
		if (msg == null) msg = "null";
		Log.println(priority, tag, msg);

		File file = new File(LogUtils.getLogFileName(context));
		// The size is checked before writing, so the file may pass the limit by one entry before
		// it is restarted; for example, a limit of 2 means 2 * 1024 * 1024 = 2097152 bytes.
		boolean fresh = !file.exists() || file.length() > LogConfigs.FILE_MAX_SIZE * 1024 * 1024;
		Writer writer = null;
		try {
			// Deleting first makes the append below start an empty file, which then gets the
			// system info header.
			if (fresh) {
				FileUtils.delete(file);
			}
			writer = new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8");
			if (fresh) {
				writer.write(Utils.buildSystemInfo(context));
				writer.write('\n');
			}
			// Line format is time, level letter, slash, tag, colon, message, e.g. "E/crash: thread
			// main" after the timestamp.
			writer.write(format.format(new Date()) + " " + level(priority) + "/" + tag + ": " + msg + "\n");
			return true;
		} catch (IOException e) {
			Log.e(TAG, "write log failed: " + e);
			return false;
		} finally {
			// The file is closed after every entry, so nothing stays buffered if the process dies
			// right after.
			if (writer != null) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Maps Android priorities to logcat letters; VERBOSE and any unknown value both give 'V'.
	 */
	private static char level(int priority) {
		switch (priority) {
			case Log.DEBUG:
				return 'D';
			case Log.INFO:
				return 'I';
			case Log.WARN:
				return 'W';
			case Log.ERROR:
				return 'E';
			case Log.ASSERT:
				return 'A';
			default:
				return 'V';
		}
	}
}
