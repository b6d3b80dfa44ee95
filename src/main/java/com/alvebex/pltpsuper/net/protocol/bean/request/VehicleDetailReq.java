/*
 * Requests one vehicle's details for S400001 by its vehicleId, alongside the inherited user
 * fields.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 车辆详情请求 (S400001)
 */
public class VehicleDetailReq extends BaseBeanReq {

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
