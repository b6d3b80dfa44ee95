/*
 * Builds the three request URLs of the road-condition service by appending a path and URL-encoded
 * query values to a base address read from the androidpn properties. The IMSI and license are read
 * from ProtocolDef.cache at call time, so they must be set before a URL is built. A null value is
 * sent as an empty parameter.
 */
package com.alvebex.pltpsuper.highway.protocrol;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

/**
 * 路况服务的地址。服务根地址取自 res/raw/androidpn 的 HIGHWAY_URL：
 * 注册 HIGHWAY_URL/register?imsi=，高速列表 HIGHWAY_URL/citylist?license=，路段路况 HIGHWAY_URL/info?license=&amp;segmentid=。
 */
public class MyUrlUtils {

	private static String HIGHWAY_URL;

	/**
	 * 与 net.protocol.ProtocolDef 相同：为空时读取 androidpn 配置，非空后一直使用缓存。
	 */
	private static String getHighWayUrl() {
		// The lookup is repeated while the cached value is null or empty, so a missing property is
		// looked up again on every call instead of being remembered as absent.
		if (!(HIGHWAY_URL != null && !"".equals(HIGHWAY_URL))) {
			Properties properties = StringUtil.loadProperties(ApplicationCache.instance(), "androidpn");
			HIGHWAY_URL = properties.getProperty("HIGHWAY_URL");
		}
		return HIGHWAY_URL;
	}

	/** 注册服务，返回 &lt;userinfo&gt;&lt;license&gt;…&lt;/license&gt;&lt;/userinfo&gt; */
	public static String getRegisterUrl() {
		return getHighWayUrl() + "/register?imsi=" + encode(ProtocolDef.cache.IMSI);
	}

	/** 城际高速列表（zip 压缩的 XML） */
	public static String getHighWayCityListUrl() {
		return getHighWayUrl() + "/citylist?license=" + encode(ProtocolDef.cache.strLicense);
	}

	/** 某一路段的路况（zip 压缩的 XML） */
	public static String getHighWayinfoUrl(String segmentId) {
		return getHighWayUrl() + "/info?license=" + encode(ProtocolDef.cache.strLicense) + "&segmentid="
				+ encode(segmentId);
	}

	private static String encode(String value) {
		try {
			// Spaces become "+" and reserved characters are percent-encoded, so "a b&c" becomes
			// "a+b%26c". Every Java platform supports UTF-8, so the raw-value fallback is not
			// reached in practice.
			return value == null ? "" : URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
}
