/*
 * Response for the S300013 order status call, parsed from the response body text. Because it
 * extends BaseBeanRsp, it holds id, synId and version as well as the order status, the receipt
 * confirmation state and the order number.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

import com.alvebex.pltpsuper.net.protocol.bean.response.BaseBeanRsp;

/**
 * 订单状态应答 (S300013)
 */
public class OrderStatusRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 订单状态 */
	private String orderStatus;
	/** 回单确认状态 */
	private String receiptConfirmState;
	/** 订单号 */
	private String orderNo;

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getReceiptConfirmState() {
		return receiptConfirmState;
	}

	public void setReceiptConfirmState(String receiptConfirmState) {
		this.receiptConfirmState = receiptConfirmState;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
}
