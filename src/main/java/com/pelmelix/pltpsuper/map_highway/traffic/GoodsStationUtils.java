/*
 * Single entry to the live traffic map. It passes AMapActivity.activeView the caller's activity, a
 * fixed title, a new empty vehicle-marker list and true.
 */
package com.pelmelix.pltpsuper.map_highway.traffic;

import android.app.Activity;

import com.alvebex.pltpsuper.map.AMapActivity;
import com.alvebex.pltpsuper.map.VehicleMarker;

import java.util.ArrayList;

/**
 * 路况入口
 */
public class GoodsStationUtils {

	/**
	 * 打开实时路况地图（没有车辆标注时地图定位到本机位置）
	 */
	public static void enterToHighWayInfo(Activity activity) {
		AMapActivity.activeView(activity, "实时路况", new ArrayList<VehicleMarker>(), true);
	}
}
