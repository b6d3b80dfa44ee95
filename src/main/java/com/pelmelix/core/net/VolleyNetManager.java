/*
 * Builds the queue only on first use, under a lock so two threads cannot create two queues, and
 * with the application context so no Activity is kept alive.
 */
package com.pelmelix.core.net;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局唯一的 Volley 请求队列。请求带上标签加入队列，页面关闭时按标签取消。
 */
public class VolleyNetManager {

	private static VolleyNetManager instance;

	private RequestQueue mRequestQueue;

	public static synchronized VolleyNetManager getInstance() {
		if (instance == null) {
			instance = new VolleyNetManager();
		}
		return instance;
	}

	public synchronized RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(ApplicationCache.instance().getApplicationContext());
		}
		return mRequestQueue;
	}

	public <T> void addToRequestQueue(Request<T> request, Object tag) {
		request.setTag(tag);
		getRequestQueue().add(request);
	}

	/**
	 * 取消带该标签的请求；标签为 null 时取消全部请求
	 */
	public void cancelPendingRequests(Object tag) {
		if (mRequestQueue == null) {
			return;
		}
		// Volley's cancelAll(Object) rejects a null tag, so null is handled by a filter that
		// matches every request. Non-null tags are matched by reference, so pass the same object
		// used when adding.
		if (tag == null) {
			mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(Request<?> request) {
					return true;
				}
			});
		} else {
			mRequestQueue.cancelAll(tag);
		}
	}
}
