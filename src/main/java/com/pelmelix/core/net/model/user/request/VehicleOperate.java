/*
 * One frequent-run area of a vehicle, stored as province and city code/name pairs. It is
 * Serializable so that VehicleResponse, which holds a list of these, can itself be serialized.
 */
package com.pelmelix.core.net.model.user.request;

import java.io.Serializable;

/**
 * 车辆常跑城市：省、市的编码和名称（只有省时市为空，"99" 为全国）
 */
public class VehicleOperate implements Serializable {

	/**
	 * Explicit version, so the serialized form does not depend on a hash computed from the class
	 * shape.
	 */
	private static final long serialVersionUID = 1L;

	/** 省编码 */
	private String provinceCode;
	/** 省名称 */
	private String provinceName;
	/** 市编码 */
	private String cityCode;
	/** 市名称 */
	private String cityName;

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
