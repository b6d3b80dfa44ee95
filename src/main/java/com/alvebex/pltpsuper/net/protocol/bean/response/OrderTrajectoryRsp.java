/*
 * Holds a route as a list of points plus separate start and end coordinates, all as text. The
 * endpoints are independent fields, so start need not equal the first point nor end the last. The
 * list stays null until set, so check it before iterating.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import java.util.List;

/**
 * 订单轨迹应答 (S330005)
 */
public class OrderTrajectoryRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 轨迹点 */
	private List<LatLngBean> list;
	/** 起点纬度 */
	private String startLat;
	/** 起点经度 */
	private String startLng;
	/** 终点纬度 */
	private String endLat;
	/** 终点经度 */
	private String endLng;

	public List<LatLngBean> getList() {
		return list;
	}

	public void setList(List<LatLngBean> list) {
		this.list = list;
	}

	public String getStartLat() {
		return startLat;
	}

	public void setStartLat(String startLat) {
		this.startLat = startLat;
	}

	public String getStartLng() {
		return startLng;
	}

	public void setStartLng(String startLng) {
		this.startLng = startLng;
	}

	public String getEndLat() {
		return endLat;
	}

	public void setEndLat(String endLat) {
		this.endLat = endLat;
	}

	public String getEndLng() {
		return endLng;
	}

	public void setEndLng(String endLng) {
		this.endLng = endLng;
	}
}
