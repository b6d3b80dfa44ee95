/*
 * Holds the latest fix of one vehicle as text fields. The longitude getter here is getLon, not
 * getLng as on the track point type. updateTime is a millisecond count that needs Long.parseLong
 * before it can be used as a time.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 车辆位置 (S330004)
 */
public class VehiclePosition extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 车牌号 */
	private String vehicleNo;
	/** 纬度 */
	private String lat;
	/** 经度 */
	private String lon;
	/** 已绑定设备 */
	private String proxyGps;
	/** 定位时间，毫秒数 */
	private String updateTime;

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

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

	public String getProxyGps() {
		return proxyGps;
	}

	public void setProxyGps(String proxyGps) {
		this.proxyGps = proxyGps;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
