/*
 * Request naming the single driver whose position is asked for; driverId is its only field and is
 * not checked.
 */
package com.alvebex.pltpsuper.my_driver.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;

/**
 * 司机位置请求 (S800003)
 */
public class LatLngBeanReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 司机ID */
	private String driverId;

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}
}
