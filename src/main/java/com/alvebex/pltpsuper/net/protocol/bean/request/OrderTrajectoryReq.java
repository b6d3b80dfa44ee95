/*
 * Same shape as OrderTrackReq, an order id plus the inherited user fields, but for the S330005
 * trajectory call.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 订单轨迹请求 (S330005)
 */
public class OrderTrajectoryReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 订单ID */
	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
