/*
 * One row of the driver's order list. UnderwayOrderFragment fills it with fastjson's parseArray
 * from returnData, OrderAdapter renders it, and the row is put whole into the "orderItem" extra
 * for OrderDetailActivity. That extra is why it implements Serializable. Every field is a String,
 * including times and status codes.
 */
package com.pelmelix.pltpsuper.bean.response;

import java.io.Serializable;

/**
 * 司机运单列表的一条
 */
public class OrderDriverPageResponse implements Serializable {

	/**
	 * While this stays 1L, a row written into an intent extra reads back into the same class.
	 */
	private static final long serialVersionUID = 1L;

	/** 运单ID */
	private String orderId;
	/** 运单类型 */
	private String orderType;
	/** 运单号 */
	private String orderNo;
	/** 运单状态：4 待成交，5 已成交，6 已完成，7 已取消 */
	private String orderStatus;
	/** 派单时间（毫秒） */
	private String createTime;
	/** 发货省市 */
	private String sendCityAddr;
	/** 收货省市 */
	private String receiveCityAddr;
	/** 货物名称 */
	private String goodName;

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

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * OrderAdapter compares this with the literals "4" to "7". A null value or any other string,
	 * such as " 4", matches none of them and hides all four status badges.
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * Milliseconds as text. OrderAdapter runs it through StringUtil.convertDataTimeStr and shows
	 * "--" when that gives an empty string.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getSendCityAddr() {
		return sendCityAddr;
	}

	public void setSendCityAddr(String sendCityAddr) {
		this.sendCityAddr = sendCityAddr;
	}

	public String getReceiveCityAddr() {
		return receiveCityAddr;
	}

	public void setReceiveCityAddr(String receiveCityAddr) {
		this.receiveCityAddr = receiveCityAddr;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}
}
