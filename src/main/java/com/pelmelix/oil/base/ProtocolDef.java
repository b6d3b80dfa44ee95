/*
 * Supplies the two oil-card service base addresses. Each is read from the "androidpn" raw
 * properties through StringUtil.loadProperties and cached in a static field; the file is read
 * again only while StringUtil.isEmpty reports the cached value as empty.
 */
package com.pelmelix.oil.base;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.utils.StringUtil;

/**
 * @说明 油卡模块的协议地址，读自 res/raw/androidpn
 */
public class ProtocolDef {

	private static String OIL_ABSOLUTEURI;

	private static String OIL_PAY_ABSOLUTEURI;

	/**
	 * 油卡业务接口地址
	 */
	public static String getOilAbsoluteUri() {
		if (StringUtil.isEmpty(OIL_ABSOLUTEURI)) {
			OIL_ABSOLUTEURI = StringUtil.loadProperties(ApplicationCache.instance(), "androidpn")
					.getProperty("OIL_ABSOLUTEURI");
		}
		return OIL_ABSOLUTEURI;
	}

	/**
	 * 油卡支付（账户）接口地址
	 */
	public static String getOilPayAbsoluteUri() {
		if (StringUtil.isEmpty(OIL_PAY_ABSOLUTEURI)) {
			OIL_PAY_ABSOLUTEURI = StringUtil.loadProperties(ApplicationCache.instance(), "androidpn")
					.getProperty("OIL_PAY_ABSOLUTEURI");
		}
		return OIL_PAY_ABSOLUTEURI;
	}
}
