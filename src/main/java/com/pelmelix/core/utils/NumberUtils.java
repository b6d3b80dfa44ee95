/*
 * Number helpers that parse text and format values to two decimals.
 */
package com.pelmelix.core.utils;

import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.Locale;

/**
 * 数字转换：解析失败时为 0
 */
public class NumberUtils {

	public static double parseDouble(String str) {
		try {
			// A null str throws on trim and is caught, so " 3.5 " gives 3.5 while null or "abc"
			// gives 0.
			return Double.parseDouble(str.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static int parseInt(String str) {
		return StringUtil.formatIntByStr(str);
	}

	/**
	 * 保留两位小数，如 12.5 → "12.50"
	 */
	public static String showDouble2(double value) {
		// Locale.CHINA keeps "." as the decimal separator whatever the device locale is.
		return String.format(Locale.CHINA, "%.2f", value);
	}
}
