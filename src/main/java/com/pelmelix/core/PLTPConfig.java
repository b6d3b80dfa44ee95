/*
 * A lazily created singleton builds service URLs by prefixing a path with a base address read from
 * the androidpn raw properties; each load method passes its own key to load.
 */
package com.pelmelix.core;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.Properties;

/**
 * PLTP REST 各服务的地址：服务根地址 + 接口路径。
 * <p>
 * 根地址取自配置文件 res/raw/androidpn（PLTP_USER_URL、PLTP_OTHER_URL、PLTP_GETJOB_URL、PLTP_GOODS_URL、
 * PLTP_FLEET_URL、PLTP_ORDER_URL），第一次用到时读入。
 */
public class PLTPConfig {

	private static PLTPConfig instance;

	private Properties properties;

	public static synchronized PLTPConfig getInstance() {
		if (instance == null) {
			instance = new PLTPConfig();
		}
		return instance;
	}

	private String load(String key, String path) {
		// An empty result is read again on the next call, so a missing file is looked up each time
		// rather than cached.
		if (properties == null || properties.isEmpty()) {
			properties = StringUtil.loadProperties(ApplicationCache.instance(), "androidpn");
		}
		// A missing key yields an empty prefix, so the result is just the path; with PLTP_USER_URL
		// set to base B, loadPLTPUserURL("/login") returns B + "/login" with no separator added.
		return properties.getProperty(key, "") + path;
	}

	/** 用户（会员、积分） */
	public String loadPLTPUserURL(String path) {
		return load("PLTP_USER_URL", path);
	}

	/** 其他接口（天气、广告图） */
	public String loadOtherAPIURL(String path) {
		return load("PLTP_OTHER_URL", path);
	}

	/** 接活 */
	public String loadPLTPGetJobURL(String path) {
		return load("PLTP_GETJOB_URL", path);
	}

	/** 货源 */
	public String loadPLTPGoodsURL(String path) {
		return load("PLTP_GOODS_URL", path);
	}

	/** 车队（车辆） */
	public String loadPLTPFleetUrl(String path) {
		return load("PLTP_FLEET_URL", path);
	}

	/** 运单 */
	public String loadPLTPOrderURL(String path) {
		return load("PLTP_ORDER_URL", path);
	}
}
