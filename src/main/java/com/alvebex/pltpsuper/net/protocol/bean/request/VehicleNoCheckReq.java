/*
 * Checks a plate number for duplicates (S400004). vehicleId and venderId go along with the plate,
 * so the check can carry the vehicle's own id and its owner together with the plate being tested.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 车牌号重复检查请求 (S400004)
 */
public class VehicleNoCheckReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 车牌号 */
	private String vehicleNo;
	/** 车辆ID */
	private String vehicleId;
	/** 车主ID */
	private String venderId;

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getVenderId() {
		return venderId;
	}

	public void setVenderId(String venderId) {
		this.venderId = venderId;
	}
}
