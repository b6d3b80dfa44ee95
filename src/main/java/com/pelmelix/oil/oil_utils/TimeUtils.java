package com.pelmelix.oil.oil_utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

	/**
	 * 毫秒时间按 pattern 格式化，如 format2String(t, "yyyy-MM-dd HH:mm")
	 */
	public static String format2String(long time, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
	}
}
