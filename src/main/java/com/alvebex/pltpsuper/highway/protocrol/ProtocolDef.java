package com.alvebex.pltpsuper.highway.protocrol;

import com.alvebex.pltpsuper.highway.data.prefence.LocationPrefence;

/**
 * 路况模块的全局数据：注册用的 IMSI、服务返回的 license，以及最近一次定位的存储。
 */
public class ProtocolDef {

	/** 最近一次有效定位（CoreService、MainActivity、AMapActivity 写入） */
	public static LocationPrefence locatinLocationPrefence;

	public static class cache {
		/** 手机 IMSI，无 IMSI 时为 "500" 加 WiFi MAC */
		public static String IMSI;
		/** 路况服务注册返回的 license */
		public static String strLicense;
	}
}
