/*
 * Sends a single order id for S310012 tracking; the user fields come from BaseBeanReq.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 订单跟踪请求 (S310012)
 */
public class OrderTrackReq extends BaseBeanReq {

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
