/*
 * Shared by the order detail (S300003) and order status (S300013) calls. Both need the order id,
 * and operatorRoleType states the role the current user acts in.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 订单详情 (S300003) 与订单状态 (S300013) 请求
 */
public class OrderInfoReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 订单ID */
	private String orderId;
	/** 当前用户角色 */
	private String operatorRoleType;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOperatorRoleType() {
		return operatorRoleType;
	}

	public void setOperatorRoleType(String operatorRoleType) {
		this.operatorRoleType = operatorRoleType;
	}
}
