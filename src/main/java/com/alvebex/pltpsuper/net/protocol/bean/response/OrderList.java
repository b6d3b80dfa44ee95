/*
 * Holds one summary row of the order list as string fields with getter and setter pairs and no
 * logic. It carries only the province, city and county of each end, not the street addresses or
 * contacts found in the order detail record.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 订单列表的一行 (S300000 / S300004)
 */
public class OrderList extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 订单号 */
	private String orderNo;
	/** 订单状态：4 待成交、5 已成交、6 已完成、7 已取消 */
	private String orderStatus;
	/** 回单确认状态 */
	private String receiptConfirmState;
	/** 是否已评价 */
	private String assessFlag;
	/** 车辆ID */
	private String vehicleId;
	/** 车牌号 */
	private String vehicleNo;
	/** 车主ID */
	private String venderId;
	/** 货主电话 */
	private String ownerPhone;
	/** 创建时间 */
	private String createDate;
	/** 货物名称 */
	private String goodName;
	/** 发货省 */
	private String sendProvinceName;
	/** 发货市 */
	private String sendCityName;
	/** 发货区县 */
	private String sendCountyName;
	/** 收货省 */
	private String receiveProvinceName;
	/** 收货市 */
	private String receiveCityName;
	/** 收货区县 */
	private String receiveCountyName;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * The status is a digit held as text, so match "4" to "7" with equals or a switch on strings.
	 * Integer.parseInt throws on null, and any other value falls outside the four listed states.
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * Returned as stored. No values for it are defined here, so treat it as opaque text.
	 */
	public String getReceiptConfirmState() {
		return receiptConfirmState;
	}

	public void setReceiptConfirmState(String receiptConfirmState) {
		this.receiptConfirmState = receiptConfirmState;
	}

	/**
	 * Also text, and no true or false values are defined here, so check how it is set before
	 * testing it.
	 */
	public String getAssessFlag() {
		return assessFlag;
	}

	public void setAssessFlag(String assessFlag) {
		this.assessFlag = assessFlag;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getVenderId() {
		return venderId;
	}

	public void setVenderId(String venderId) {
		this.venderId = venderId;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	/**
	 * Raw text, with no parsing or time zone handling here.
	 */
	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	/**
	 * Each end is three fields. A route label joins them, for example send city to receive city,
	 * and any part may be null.
	 */
	public String getSendProvinceName() {
		return sendProvinceName;
	}

	public void setSendProvinceName(String sendProvinceName) {
		this.sendProvinceName = sendProvinceName;
	}

	public String getSendCityName() {
		return sendCityName;
	}

	public void setSendCityName(String sendCityName) {
		this.sendCityName = sendCityName;
	}

	public String getSendCountyName() {
		return sendCountyName;
	}

	public void setSendCountyName(String sendCountyName) {
		this.sendCountyName = sendCountyName;
	}

	public String getReceiveProvinceName() {
		return receiveProvinceName;
	}

	public void setReceiveProvinceName(String receiveProvinceName) {
		this.receiveProvinceName = receiveProvinceName;
	}

	public String getReceiveCityName() {
		return receiveCityName;
	}

	public void setReceiveCityName(String receiveCityName) {
		this.receiveCityName = receiveCityName;
	}

	public String getReceiveCountyName() {
		return receiveCountyName;
	}

	public void setReceiveCountyName(String receiveCountyName) {
		this.receiveCountyName = receiveCountyName;
	}
}
