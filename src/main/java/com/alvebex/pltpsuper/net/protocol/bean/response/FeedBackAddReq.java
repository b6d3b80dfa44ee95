/*
 * Request body for rating an order: three string fields with getter and setter pairs. The score is
 * held as text, so a caller with an int must convert it, for example 85 to "85", and nothing here
 * checks the 0 to 100 range.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;

/**
 * 订单评价请求 (S210001)
 */
public class FeedBackAddReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 订单ID */
	private String orderId;
	/** 评分 0-100 */
	private String vehicleLevel;
	/** 评价内容 */
	private String vehivcleComment;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getVehicleLevel() {
		return vehicleLevel;
	}

	public void setVehicleLevel(String vehicleLevel) {
		this.vehicleLevel = vehicleLevel;
	}

	public String getVehivcleComment() {
		return vehivcleComment;
	}

	public void setVehivcleComment(String vehivcleComment) {
		this.vehivcleComment = vehivcleComment;
	}
}
