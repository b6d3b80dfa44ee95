/*
 * Serialized by fastjson through its getters, so Double and String fields left null are dropped
 * from the body. page and rows are ints, so they are always sent and go out as 0 if never set.
 */
package com.pelmelix.core.net.model.goods.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 找货请求：线路、车辆条件和分页。未设置的条件为 null，不发送
 */
public class GoodsListRequest extends PLTPRequest {

	/** 始发地编码 */
	private String originCode;
	/** 目的地编码，"0" 为不限 */
	private String destinationCode;
	/** 最小车长（米） */
	private Double vehicleMinLength;
	/** 最大车长（米） */
	private Double vehicleMaxLength;
	/** 最小货重（吨） */
	private Double cargoWeightMin;
	/** 最大货重（吨） */
	private Double cargoWeightMax;
	/** 车型编码 */
	private String vehicleType;
	/** 页码，从 1 开始 */
	private int page;
	/** 每页条数 */
	private int rows;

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

	/**
	 * Null means no lower length limit is sent. Use null rather than 0.0 to leave the filter off,
	 * since 0.0 would be sent as a real value.
	 */
	public Double getVehicleMinLength() {
		return vehicleMinLength;
	}

	public void setVehicleMinLength(Double vehicleMinLength) {
		this.vehicleMinLength = vehicleMinLength;
	}

	public Double getVehicleMaxLength() {
		return vehicleMaxLength;
	}

	public void setVehicleMaxLength(Double vehicleMaxLength) {
		this.vehicleMaxLength = vehicleMaxLength;
	}

	public Double getCargoWeightMin() {
		return cargoWeightMin;
	}

	public void setCargoWeightMin(Double cargoWeightMin) {
		this.cargoWeightMin = cargoWeightMin;
	}

	public Double getCargoWeightMax() {
		return cargoWeightMax;
	}

	public void setCargoWeightMax(Double cargoWeightMax) {
		this.cargoWeightMax = cargoWeightMax;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	/**
	 * A request built without setPage goes out as page 0, below the first page.
	 */
	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Also sent as 0 when setRows is never called.
	 */
	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}
}
