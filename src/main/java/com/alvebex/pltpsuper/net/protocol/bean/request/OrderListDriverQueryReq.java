/*
 * Pages through a driver's orders for S300004, optionally narrowed by status and order number.
 * Unlike OrderListReq it has no user type, order type or role field, so the inherited user fields
 * are the only identity it sends.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 司机的订单列表请求 (S300004)
 */
public class OrderListDriverQueryReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 订单状态 */
	private String orderStatus;
	/** 页码 */
	private Integer page;
	/** 每页条数 */
	private Integer pageSize;
	/** 订单号 */
	private String orderNo;

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
