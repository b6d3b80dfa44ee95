/*
 * Shortens the province part of an address by cutting one administrative suffix off its first
 * space-separated word.
 */
package com.pelmelix.core.utils;

/**
 * 地名简写
 */
public class CitisUtils {

	/** 省级名称的后缀，长的在前 */
	private static final String[] PROVINCE_SUFFIX = { "维吾尔自治区", "壮族自治区", "回族自治区", "特别行政区", "自治区", "省", "市" };

	/**
	 * 去掉地址开头省级名称的后缀，如 "广东省 广州市" → "广东 广州市"，"北京市 朝阳区" → "北京 朝阳区"。
	 * 只有一段时整段按省名处理；null 返回 null。
	 */
	public static String simpleProvince(String address) {
		if (address == null) {
			return null;
		}
		String text = address.trim();
		int space = text.indexOf(' ');
		String province = space < 0 ? text : text.substring(0, space);
		String rest = space < 0 ? "" : text.substring(space);
		// Longest suffixes come first, so "新疆维吾尔自治区" loses "维吾尔自治区" instead of just "自治区".
		for (String suffix : PROVINCE_SUFFIX) {
			// The length check keeps a bare suffix such as "市" from becoming empty.
			if (province.length() > suffix.length() && province.endsWith(suffix)) {
				province = province.substring(0, province.length() - suffix.length());
				break;
			}
		}
		return province + rest;
	}
}
