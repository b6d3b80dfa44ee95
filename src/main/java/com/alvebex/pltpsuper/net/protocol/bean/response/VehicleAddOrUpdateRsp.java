/*
 * Returns the id of the added or changed vehicle as text. It stays null until the setter is
 * called.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 添加或修改车辆应答 (S400002)
 */
public class VehicleAddOrUpdateRsp extends BaseBeanRsp {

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
