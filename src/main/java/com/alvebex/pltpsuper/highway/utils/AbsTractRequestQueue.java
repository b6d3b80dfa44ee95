/*
 * Creates one Volley queue lazily on the first call and returns it to every later caller. The
 * method is synchronized, so two threads calling at once cannot create two queues.
 */
package com.alvebex.pltpsuper.highway.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 路况模块共用的 Volley 请求队列，按应用创建一次。
 */
public class AbsTractRequestQueue {

	private static RequestQueue requestQueue;

	public static synchronized RequestQueue instance(Context context) {
		if (requestQueue == null) {
			// The application context keeps this process-long queue from holding the first
			// caller's activity.
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}
}
