/*
 * Names a single order by ID and type. Beyond what PLTPRequest already holds, it carries only
 * these two strings.
 */
package com.pelmelix.pltpsuper.bean.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 对一个运单的查询和操作（详情、成交、取消、到货、删除、查状态）
 */
public class OrderOwnerOperateRequest extends PLTPRequest {

	/** 运单ID */
	private String orderId;
	/** 运单类型 */
	private String orderType;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
}
