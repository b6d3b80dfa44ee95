/*
 * Static helpers for text: blank checks that treat whitespace-only text as empty, regex checks for
 * mobile numbers, digits and names, number parsing with fallbacks, millisecond timestamp
 * formatting, and loading a properties file from res/raw. Most helpers build on isEmpty. The
 * string timestamp variants first check the text with isNumber, so non-numeric input is returned
 * as is or rejected rather than parsed.
 */
package com.alvebex.pltpsuper.utils;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.regex.Pattern;

/**
 * 字符串工具：判空、格式校验、数字与日期格式化、读取 raw 配置
 */
public class StringUtil {

	/** 手机号：1 开头的 11 位数字 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/** 纯数字 */
	private static final Pattern NUMBER = Pattern.compile("^[0-9]+$");

	/** 姓名：2 到 20 个汉字或字母，可含间隔号 */
	private static final Pattern NICK_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z·•]{2,20}$");

	/**
	 * null、空串或只有空白时为 true
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 输入框内容为空（或只有空白）时为 true
	 */
	public static boolean isEmpty(EditText editText) {
		// A null view counts as empty, and the String overload trims, so a box holding only spaces
		// is empty too.
		return editText == null || isEmpty(editText.getText().toString());
	}

	/**
	 * 为空时返回 ""，否则原样返回
	 */
	public static String isEmptyByStr(String str) {
		return isEmptyByStr(str, "");
	}

	/**
	 * 为空时返回 defaultStr，否则原样返回
	 */
	public static String isEmptyByStr(String str, String defaultStr) {
		return isEmpty(str) ? defaultStr : str;
	}

	/**
	 * 控件文字为空时为 true
	 */
	public static boolean judgeNull(TextView view) {
		return view == null || isEmpty(view.getText().toString());
	}

	/**
	 * 控件文字去掉首尾空白
	 */
	public static String getViewSpaceByStr(TextView view) {
		if (view == null || view.getText() == null) return "";
		return view.getText().toString().trim();
	}

	public static boolean isMobile(String str) {
		return str != null && MOBILE.matcher(str).matches();
	}

	public static boolean isNumber(String str) {
		return str != null && NUMBER.matcher(str).matches();
	}

	public static boolean checkNickName(String str) {
		return str != null && NICK_NAME.matcher(str).matches();
	}

	/**
	 * 全角转半角，避免 TextView 因全角字符提前换行
	 */
	public static String ToDBC(String input) {
		if (input == null) return "";
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// 12288 is the full-width space and maps to an ASCII space; full-width characters
			// 65281 to 65374 shift down by 65248 onto ASCII 33 to 126, e.g. '１' (65297) becomes
			// '1' (49). Other characters are left as they are.
			if (c[i] == 12288) {
				c[i] = (char) 32;
			} else if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	public static int formatIntByStr(String str) {
		return formatIntByStr(str, 0);
	}

	/**
	 * 转成 int，不是整数时返回 defaultValue
	 */
	public static int formatIntByStr(String str, int defaultValue) {
		if (isEmpty(str)) return defaultValue;
		try {
			// The text is trimmed first, so " 42 " gives 42; values outside the int range also
			// throw NumberFormatException and fall back to defaultValue.
			return Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/**
	 * 转成 double 并四舍五入保留 scale 位小数，不是数字时返回 0
	 */
	public static double formatDoubleByStr(String str, int scale) {
		if (isEmpty(str)) return 0;
		try {
			// BigDecimal parses the text exactly before rounding, e.g. "2.345" with scale 2 rounds
			// half up to 2.35; text like "abc" throws NumberFormatException and yields 0.
			return new BigDecimal(str.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String format(long time, String pattern) {
		// A new SimpleDateFormat is built on each call, using the device's default time zone and
		// locale.
		return new SimpleDateFormat(pattern).format(new Date(time));
	}

	/**
	 * 毫秒时间 -> yyyy-MM-dd HH:mm
	 */
	public static String convertDataTimeStr(long time) {
		return format(time, "yyyy-MM-dd HH:mm");
	}

	/**
	 * 毫秒时间文本 -> yyyy-MM-dd HH:mm；不是数字的文本原样返回，空为 ""
	 */
	public static String convertDataTimeStr(String time) {
		if (isEmpty(time)) return "";
		// Only digit strings are parsed, so a value that is already a formatted date passes
		// through unchanged; a leading minus sign also fails isNumber.
		if (!isNumber(time.trim())) return time;
		return convertDataTimeStr(Long.parseLong(time.trim()));
	}

	/**
	 * 毫秒时间 -> yyyy-MM-dd
	 */
	public static String formatDateD(long time) {
		return format(time, "yyyy-MM-dd");
	}

	/**
	 * 毫秒时间 -> MM月dd日
	 */
	public static String formateDateToDay(long time) {
		return format(time, "MM月dd日");
	}

	/**
	 * 毫秒时间文本 -> yyyy-MM-dd HH:mm:ss；不是数字的文本原样返回，空为 ""
	 */
	public static String getDateFormatToSecond(String time) {
		if (isEmpty(time)) return "";
		if (!isNumber(time.trim())) return time;
		return format(Long.parseLong(time.trim()), "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * 相对于服务器时间的发布时间：刚刚、N分钟前、N小时前、N天前，更早的显示日期。
	 * 服务器时间不是数字时以本机时间为准，time 不是数字时返回 ""
	 */
	public static String formatDATE(String time, String serverTime) {
		if (isEmpty(time) || !isNumber(time.trim())) return "";
		long t = Long.parseLong(time.trim());
		long now = (!isEmpty(serverTime) && isNumber(serverTime.trim()))
				? Long.parseLong(serverTime.trim()) : System.currentTimeMillis();
		// Integer division floors the age to whole minutes, e.g. 150 minutes gives 150/60 = "2小时前"
		// and 3000 minutes gives 3000/1440 = "2天前"; a time later than now gives a negative count
		// and so "刚刚".
		long minutes = (now - t) / 60000;
		if (minutes < 1) return "刚刚";
		if (minutes < 60) return minutes + "分钟前";
		if (minutes < 24 * 60) return (minutes / 60) + "小时前";
		// Three days (4320 minutes) or older falls back to the plain yyyy-MM-dd date of t.
		if (minutes < 3 * 24 * 60) return (minutes / (24 * 60)) + "天前";
		return formatDateD(t);
	}

	/**
	 * 去掉末尾与 regex 相符的部分，如 splitStr("9.0", "\\.0") 为 "9"
	 */
	public static String splitStr(String str, String regex) {
		if (str == null) return "";
		// The regex is wrapped in a group and anchored with $, so only a match at the very end is
		// removed; callers must escape regex metacharacters such as the dot.
		return str.replaceFirst("(" + regex + ")$", "");
	}

	/**
	 * 按名字读取 res/raw 下的 properties 文件；找不到时返回空的 Properties
	 */
	public static Properties loadProperties(Context context, String rawName) {
		Properties properties = new Properties();
		int id = context.getResources().getIdentifier(rawName, "raw", context.getPackageName());
		// getIdentifier returns 0 when no raw resource has that name.
		if (id == 0) return properties;
		InputStream in = null;
		try {
			in = context.getResources().openRawResource(id);
			properties.load(in);
		} catch (Exception e) {
			// Read errors are only logged; any keys loaded before the failure are still returned.
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return properties;
	}
}
