/*
 * Runs work on one shared cached thread pool, which reuses idle threads and creates new ones on
 * demand. execUi runs a task's background step there, then posts its finish step to the main
 * looper through a single lazily created Handler.
 */
package com.alvebex.pltpsuper.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadUtil {

	private static final ExecutorService POOL = Executors.newCachedThreadPool();

	private static Handler mainHandler;

	/**
	 * 后台任务：didCommand 在后台线程执行，完成后 didCommandFinishInvokeMainThread 在主线程执行
	 */
	public interface IThreadTask {
		void didCommand();

		void didCommandFinishInvokeMainThread();
	}

	public static void exec(Runnable runnable) {
		POOL.execute(runnable);
	}

	public static void execUi(final IThreadTask task) {
		final Handler handler = getMainHandler();
		POOL.execute(new Runnable() {
			@Override
			public void run() {
				try {
					task.didCommand();
				} finally {
					handler.post(new Runnable() {
						@Override
						public void run() {
							task.didCommandFinishInvokeMainThread();
						}
					});
				}
			}
		});
	}

	private static synchronized Handler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
		return mainHandler;
	}
}
