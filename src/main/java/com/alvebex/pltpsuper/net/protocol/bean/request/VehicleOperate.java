/*
 * One operating area in VehicleAddOrUpdateReq.operateList, pairing a display name with an area
 * code. It implements Serializable so that a list of areas inside a serializable request can be
 * serialized as well.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

import java.io.Serializable;

/**
 * 车辆经营区域
 */
public class VehicleOperate implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 区域名称 */
	private String areaName;
	/** 省份编码，全国为 "" */
	private String areaCode;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
}
