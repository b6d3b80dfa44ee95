/*
 * Holds one coordinate pair as text and implements Serializable directly, so it can be serialized
 * inside a list of track points.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import java.io.Serializable;

/**
 * 轨迹上的一个点
 */
public class LatLngBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 纬度 */
	private String lat;
	/** 经度 */
	private String lng;

	public LatLngBean() {
	}

	/**
	 * Latitude comes first, then longitude; swapping the arguments silently flips the point.
	 */
	public LatLngBean(String lat, String lng) {
		this.lat = lat;
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}
