/*
 * Holds the paging and filter parameters for the vehicle list query; every field is a plain setter
 * with no validation, so blank filters or unset pages stay as given.
 */
package com.alvebex.pltpsuper.my_car.bean;

import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;

/**
 * 我的车辆列表请求 (S400000)
 */
public class VehicleListReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 车主ID */
	private String venderId;
	/** 页码 */
	private Integer page;
	/** 每页条数 */
	private Integer pageSize;
	/** 车牌号查询条件 */
	private String vehicleNo;
	/** 车辆状态 */
	private String status;

	public String getVenderId() {
		return venderId;
	}

	public void setVenderId(String venderId) {
		this.venderId = venderId;
	}

	public Integer getPage() {
		return page;
	}

	/**
	 * page and pageSize are boxed Integers, so they stay null until set instead of defaulting to
	 * 0.
	 */
	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
