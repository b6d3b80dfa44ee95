/*
 * Asks for the positions of several vehicles at once for S330004, scoped by an order id.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

import java.util.List;

/**
 * 车辆位置请求 (S330004)
 */
public class VehiclePositionReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 订单ID */
	private String orderId;
	/** 车辆ID列表 */
	private List<String> vehicleIdS;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Returns the stored list, not a copy.
	 */
	public List<String> getVehicleIdS() {
		return vehicleIdS;
	}

	public void setVehicleIdS(List<String> vehicleIdS) {
		this.vehicleIdS = vehicleIdS;
	}
}
