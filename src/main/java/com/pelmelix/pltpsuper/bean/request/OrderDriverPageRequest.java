/*
 * Paging query for a driver's orders. UnderwayOrderFragment fills it with status "45" and with the
 * page number and size from OilPage, then sets OPERATION_CODE to the order API path before posting
 * it.
 */
package com.pelmelix.pltpsuper.bean.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 司机运单分页查询
 */
public class OrderDriverPageRequest extends PLTPRequest {

	/** 运单状态，多个状态连写，如 "67" */
	private String orderStatus;
	/** 页码，从 1 开始 */
	private int pageNo;
	/** 每页条数 */
	private int pageSize;

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
