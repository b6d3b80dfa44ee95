/*
 * Submits one vehicle, named by vehicleId, for certification under S400005; nothing else is sent
 * beyond the inherited user fields.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 车辆提交认证请求 (S400005)
 */
public class VehicleSubmitCheckReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 车辆ID */
	private String vehicleId;

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
}
