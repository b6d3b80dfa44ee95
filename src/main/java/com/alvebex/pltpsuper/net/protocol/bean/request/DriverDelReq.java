/*
 * Carries the three values S410003 needs. isDelBind decides what the request does: "1" limits it
 * to removing the vehicle binding, and vehicleId names which binding to remove.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 删除司机或解除车辆司机绑定请求 (S410003)
 */
public class DriverDelReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 司机ID */
	private String driverId;
	/** "1" 只解除车辆绑定 */
	private String isDelBind;
	/** 车辆ID */
	private String vehicleId;

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public String getIsDelBind() {
		return isDelBind;
	}

	public void setIsDelBind(String isDelBind) {
		this.isDelBind = isDelBind;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
}
