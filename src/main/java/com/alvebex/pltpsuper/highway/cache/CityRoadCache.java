/*
 * Holds one road-condition record and one segment in static fields, so one screen can hand them to
 * another without an intent. Each save replaces the previous value, and reads return null until
 * something is saved.
 */
package com.alvebex.pltpsuper.highway.cache;

import com.alvebex.pltpsuper.highway.data.bean.HighWayInfoBean;
import com.alvebex.pltpsuper.highway.data.bean.HighWayInfoBean.Segment;

/**
 * 路况详情页（IntercityTrafficInfoActivity）要显示的数据：整条路段的路况或单个小段，由 CityRoadFragment 在跳转前存入。
 */
public class CityRoadCache {

	private static HighWayInfoBean trafficInfo;
	private static Segment segment;

	public static void saveTrafficInfo(HighWayInfoBean info) {
		trafficInfo = info;
	}

	public static HighWayInfoBean getTrafficInfo() {
		return trafficInfo;
	}

	public static void saveSegment(Segment seg) {
		segment = seg;
	}

	public static Segment getSegment() {
		return segment;
	}
}
