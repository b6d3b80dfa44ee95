/*
 * Lazily created singleton whose init installs the logging handler at most once per process;
 * getInstance and init are synchronized, so concurrent callers share one instance and one install.
 */
package com.alvebex.pltpsuper.utils.log;

import android.content.Context;

import com.alvebex.pltpsuper.common.LogUncaughtExceptionHandler;

/**
 * 崩溃捕获：init 把 LogUncaughtExceptionHandler 设为默认的未捕获异常处理者，
 * 它把崩溃写入 dump 文件后交给原来的处理者。重复 init 不会重复安装。
 */
public class CrashHandler {

	private static CrashHandler instance;

	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	private CrashHandler() {
	}

	public synchronized void init(Context context) {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// Checking the current default keeps the logging handler from being wrapped inside another
		// copy of itself.
		if (current instanceof LogUncaughtExceptionHandler) return;
		// The application context is used so the handler does not keep the calling activity alive.
		LogUncaughtExceptionHandler handler = new LogUncaughtExceptionHandler(context.getApplicationContext());
		handler.setUncaughtHandler(current);
		Thread.setDefaultUncaughtExceptionHandler(handler);
	}
}
