/*
 * Request bean that names one feedback record and its order by their ID strings; both fields start
 * as null and are set and read only through plain accessors.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;

public class FeedBackInfoReq extends BaseBeanReq{

	/** 序列化ID */
	private static final long serialVersionUID = 1L;

	/**
	 * 货单反馈信息ID
	 */
	private String feedBackId;
	/**
	 * 订单ID
	 */
	private String orderId;
	public String getFeedBackId() {
		return feedBackId;
	}
	public void setFeedBackId(String feedBackId) {
		this.feedBackId = feedBackId;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	
	
	
	
}
