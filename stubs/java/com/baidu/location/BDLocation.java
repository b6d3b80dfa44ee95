// Stand-in for the location SDK (device service, not served by any registry): one location fix as LocationClient reports it.
package com.baidu.location;

/**
 * 一次定位结果: 经纬度、定位类型和地址. 没有定位时经纬度为 Double.MIN_VALUE (4.9E-324).
 */
public class BDLocation {

	/** GPS 定位 */
	static final int TYPE_GPS = 61;
	/** 网络定位 */
	static final int TYPE_NETWORK = 161;
	/** 定位失败, 没有对应的位置信息 */
	static final int TYPE_NO_FIX = 167;

	private double latitude = Double.MIN_VALUE;
	private double longitude = Double.MIN_VALUE;
	private int locType = TYPE_NO_FIX;
	private String addrStr;
	private String province;
	private String city;
	private String district;

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/** 61 GPS 定位, 161 网络定位, 167 没有定位 */
	public int getLocType() {
		return locType;
	}

	public void setLocType(int locType) {
		this.locType = locType;
	}

	public String getAddrStr() {
		return addrStr;
	}

	public void setAddrStr(String addrStr) {
		this.addrStr = addrStr;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	/** 基站是否变化: 平台定位不提供基站信息, 总是 false */
	public boolean isCellChangeFlag() {
		return false;
	}
}
