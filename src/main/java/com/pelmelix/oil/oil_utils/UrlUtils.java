package com.pelmelix.oil.oil_utils;

import android.net.Uri;

/**
 * url 工具
 */
public class UrlUtils {

	/**
	 * 取 url 中参数 key 的值，如 native://open?android=com.a.B 中 android 的值；没有时返回 null
	 */
	public static String getParameterByKey(String url, String key) {
		int start = url.indexOf('?');
		if (start < 0) {
			return null;
		}
		for (String pair : url.substring(start + 1).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(key)) {
				return Uri.decode(pair.substring(eq + 1));
			}
		}
		return null;
	}
}
