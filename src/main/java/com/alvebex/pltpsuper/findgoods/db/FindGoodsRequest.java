/*
 * Holds the filter values of a goods search as plain strings: origin, destination, vehicle length,
 * load and vehicle type. Each field has a getter and setter with no checks, so null or any text is
 * stored and returned unchanged.
 */
package com.alvebex.pltpsuper.findgoods.db;

/**
 * 找货查询条件：出发地、目的地、车长、载重和车型
 */
public class FindGoodsRequest {

	/** 出发地城市编码 */
	private String originCode;
	/** 目的地城市编码，null 表示不限 */
	private String destinationCode;
	/** 车长，"M23" 表示 23米及以上 */
	private String vehicleLength;
	/** 载重 */
	private String vehicleRatifyLoad;
	/** 车辆类型编码 */
	private String vehicleType;

	public String getOriginCode() {
		return originCode;
	}

	public void setOriginCode(String originCode) {
		this.originCode = originCode;
	}

	public String getDestinationCode() {
		return destinationCode;
	}

	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}

	public String getVehicleLength() {
		return vehicleLength;
	}

	public void setVehicleLength(String vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

	/**
	 * No unit or format is enforced here; the text is kept exactly as given.
	 */
	public String getVehicleRatifyLoad() {
		return vehicleRatifyLoad;
	}

	public void setVehicleRatifyLoad(String vehicleRatifyLoad) {
		this.vehicleRatifyLoad = vehicleRatifyLoad;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}
}
