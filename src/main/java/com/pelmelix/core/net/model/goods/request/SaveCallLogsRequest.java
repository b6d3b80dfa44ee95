/*
 * Records one call to a cargo owner: cargo ID, number dialed, vehicle ID and a type code. type is
 * an int, so a request whose type was never set goes out as 0 rather than 1. Null strings are left
 * out of the body.
 */
package com.pelmelix.core.net.model.goods.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 拨打货主电话的记录
 */
public class SaveCallLogsRequest extends PLTPRequest {

	/** 货源ID */
	private String cargoId;
	/** 被拨打的号码 */
	private String calledNumber;
	/** 记录类型，1 为拨打货主电话 */
	private int type;
	/** 车辆ID */
	private String vehicleId;

	public String getCargoId() {
		return cargoId;
	}

	public void setCargoId(String cargoId) {
		this.cargoId = cargoId;
	}

	public String getCalledNumber() {
		return calledNumber;
	}

	public void setCalledNumber(String calledNumber) {
		this.calledNumber = calledNumber;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
}
