/*
 * Reports the device's position for S420004. Latitude and longitude go as Strings, so their
 * precision and format are whatever text the caller sets; the device id goes with them.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 位置上报请求 (S420004)
 */
public class VehicleUpdatePositionReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 纬度 */
	private String lat;
	/** 经度 */
	private String lon;
	/** 设备号 */
	private String imei;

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

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}
}
