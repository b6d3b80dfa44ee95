/*
 * Holds no location state of its own. Every call reads the live fix again and, if that is null,
 * loads the saved one again, so results follow whatever ApplicationCache and LocationPrefence hold
 * at that moment.
 */
package com.pelmelix.core.business;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.highway.data.prefence.LocationPrefence;
import com.baidu.location.BDLocation;

/**
 * 当前位置的省、市、区县：先取本次运行定位到的（ApplicationCache），没有时取上次保存的定位
 * （LocationPrefence）。都没有时为 null。
 */
public class LocationManager {

	private static LocationManager instance;

	public static synchronized LocationManager getInstance() {
		if (instance == null) {
			instance = new LocationManager();
		}
		return instance;
	}

	/**
	 * 最近一次定位结果
	 */
	private BDLocation lastLocation() {
		ApplicationCache app = ApplicationCache.instance();
		BDLocation location = app.getBdLocation();
		if (location == null) {
			// A new LocationPrefence is built on each fallback, and load() is called on it before
			// its location is read.
			LocationPrefence prefence = new LocationPrefence(app);
			prefence.load();
			location = prefence.getBdLocation();
		}
		return location;
	}

	public String getProvince() {
		BDLocation location = lastLocation();
		return location == null ? null : location.getProvince();
	}

	public String getCurrentCity() {
		// Only a null city string falls back to the stored fix; an empty string is returned as is.
		// getCurrentDistrict follows the same rule.
		String city = ApplicationCache.instance().getCurrentCity();
		if (city == null) {
			BDLocation location = lastLocation();
			city = location == null ? null : location.getCity();
		}
		return city;
	}

	public String getCurrentDistrict() {
		String district = ApplicationCache.instance().getCurrentDistrict();
		if (district == null) {
			BDLocation location = lastLocation();
			district = location == null ? null : location.getDistrict();
		}
		return district;
	}
}
