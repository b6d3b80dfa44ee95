// Stand-in for the dhroid IoC framework (not served by any registry): network helpers.
package net.duohuo.dhroid.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetworkUtils {

	/** WLAN 网卡的 MAC 地址, 取不到时为空串 */
	public static String getWifiAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
		String mac = info != null ? info.getMacAddress() : null;
		return mac != null ? mac : "";
	}
}
