/*
 * Pairs an order ID with its order type, both as strings. Those are the two values
 * OrderOwnerOperateRequest needs to act on that order.
 */
package com.pelmelix.pltpsuper.bean.response;

/**
 * 按运单ID查到的运单类型
 */
public class OrderQueryStatusResponse {

	/** 运单ID */
	private String id;
	/** 运单类型 */
	private String orderType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
