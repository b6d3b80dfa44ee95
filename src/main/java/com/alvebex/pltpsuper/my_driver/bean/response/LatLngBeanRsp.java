/*
 * Response carrying a driver's position and phone number; coordinates and time are plain strings,
 * so callers parse lat and lon themselves and must handle null or non-numeric values.
 */
package com.alvebex.pltpsuper.my_driver.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.response.BaseBeanRsp;

/**
 * 司机位置应答 (S800003)
 */
public class LatLngBeanRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 纬度 */
	private String lat;
	/** 经度 */
	private String lon;
	/** 司机手机号 */
	private String mobile;
	/** 已绑定设备 */
	private String proxyGps;
	/** 定位时间 */
	private String updateTime;

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getProxyGps() {
		return proxyGps;
	}

	public void setProxyGps(String proxyGps) {
		this.proxyGps = proxyGps;
	}

	/**
	 * updateTime is kept as raw text; unlike VehicleList.positionDate, it has no formatting helper
	 * here.
	 */
	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
