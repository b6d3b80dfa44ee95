/*
 * Passes debug messages straight to android.util.Log.d under the given tag.
 */
package com.pelmelix.core.utils.logs;

import android.util.Log;

/**
 * 调试日志
 */
public class PltpLogs {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
