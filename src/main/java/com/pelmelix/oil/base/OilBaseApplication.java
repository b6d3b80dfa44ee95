/*
 * Keeps one Volley request queue for the oil-card screens, which all submit their requests through
 * addToRequestQueue on the shared instance. The queue is created lazily on the first submission,
 * using the application context from ApplicationCache.
 */
package com.pelmelix.oil.base;

import android.text.TextUtils;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;

/**
 * 油卡模块的网络请求队列（volley），全局单例。
 * 程序的 Application 是 ApplicationCache，这里只持有请求队列。
 */
public class OilBaseApplication {

	public static final String TAG = OilBaseApplication.class.getSimpleName();

	private static OilBaseApplication instance;

	private RequestQueue mRequestQueue;

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized OilBaseApplication getInstance() {
		if (instance == null) {
			instance = new OilBaseApplication();
		}
		return instance;
	}

	private RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(ApplicationCache.instance());
		}
		return mRequestQueue;
	}

	/**
	 * 加入请求队列
	 *
	 * @param req         请求
	 * @param tag         请求标记，为空时用默认标记
	 * @param retryPolicy 重试策略，为 null 时用请求自带的策略
	 * @param shouldCache 应答是否按 HTTP 缓存头缓存
	 */
	public <T> void addToRequestQueue(Request<T> req, String tag, RetryPolicy retryPolicy, boolean shouldCache) {
		// An empty or null tag falls back to TAG, which is the class's simple name
		// "OilBaseApplication".
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		if (retryPolicy != null) {
			req.setRetryPolicy(retryPolicy);
		}
		req.setShouldCache(shouldCache);
		getRequestQueue().add(req);
	}
}
