/*
 * Response body that wraps a single OrderInfoRsp and implements Body and Serializable; the order
 * is null until setOrder is called.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.Body;

import java.io.Serializable;

public class OrderDetailRsp implements Body, Serializable{

	/** 序列号 */
	private static final long serialVersionUID = 1L;

	private OrderInfoRsp order;

	public OrderInfoRsp getOrder() {
		return order;
	}

	public void setOrder(OrderInfoRsp order) {
		this.order = order;
	}
}
