/*
 * Response that pairs the total count with the returned rows, each a VehicleList.
 */
package com.alvebex.pltpsuper.my_car.bean;

import com.alvebex.pltpsuper.net.protocol.bean.response.BaseBeanRsp;

import java.util.List;

/**
 * 我的车辆列表应答 (S400000)
 */
public class VehicleListRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 总条数 */
	private int totalNum;
	/** 车辆列表 */
	private List<VehicleList> vehicleList;

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	/**
	 * Stays null until set, whereas totalNum defaults to 0 as a primitive int.
	 */
	public List<VehicleList> getVehicleList() {
		return vehicleList;
	}

	public void setVehicleList(List<VehicleList> vehicleList) {
		this.vehicleList = vehicleList;
	}
}
