// Stand-in for the location SDK (device service, not served by any registry): the settings of a LocationClient.
package com.baidu.location;

/**
 * 定位设置: 是否用 GPS, 坐标类型, 是否要地址, 网络与 GPS 的优先顺序.
 */
public class LocationClientOption {

	/** 优先用网络定位的结果 */
	public static final int NetWorkFirst = 2;

	private boolean openGps;
	private String coorType;
	private String addrType;
	private int priority = NetWorkFirst;

	/** true 时也用 GPS 定位, 否则只用网络定位 */
	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public boolean isOpenGps() {
		return openGps;
	}

	/** 坐标类型(记录设置); 本替代实现报告平台给出的坐标, 不做换算 */
	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	/** "all" 时结果带地址 */
	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public String getAddrType() {
		return addrType;
	}

	/** NetWorkFirst 时先取网络定位, 其它值先取 GPS 定位 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getPriority() {
		return priority;
	}
}
