/*
 * Pages through orders for S300000, with optional filters on order type, order number and status;
 * userType and operatorRoleType describe who is asking. page and pageSize are Integer, so null
 * means unset rather than 0.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 车主的订单列表请求 (S300000)
 */
public class OrderListReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 用户类型 */
	private String userType;
	/** 页码 */
	private Integer page;
	/** 每页条数 */
	private Integer pageSize;
	/** 订单类型 */
	private String orderType;
	/** 订单号 */
	private String orderNo;
	/** 当前用户角色 */
	private String operatorRoleType;
	/** 订单状态：4 待成交、5 已成交、6 已完成、7 已取消 */
	private String orderStatus;

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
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

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getOperatorRoleType() {
		return operatorRoleType;
	}

	public void setOperatorRoleType(String operatorRoleType) {
		this.operatorRoleType = operatorRoleType;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	/**
	 * The status is a String code, not a number: a caller passes "4" for pending, "5" for dealt,
	 * "6" for done or "7" for cancelled. This setter also accepts any other text without
	 * complaint.
	 */
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
}
