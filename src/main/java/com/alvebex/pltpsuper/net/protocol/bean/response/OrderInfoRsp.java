/*
 * Holds the full detail of one order as string fields with getter and setter pairs and no logic:
 * schedule, goods, fee, and a sender block and a receiver block. Each block splits its location
 * into province, city, county and street address.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 订单详情 (S300003)
 */
public class OrderInfoRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 订单号 */
	private String orderNo;
	/** 要求提货时间 */
	private String requestPickDate;
	/** 要求到货时间 */
	private String requestReceiveDate;
	/** 货物名称 */
	private String goodName;
	/** 车辆类型 */
	private String vehicleTypeId;
	/** 货物体积 */
	private String goodVolume;
	/** 货物重量 */
	private String goodWeight;
	/** 货物描述 */
	private String goodRemark;
	/** 运费 */
	private String feeAmount;
	/** 发布人ID */
	private String venderId;
	/** 发货省 */
	private String sendProvinceName;
	/** 发货市 */
	private String sendCityName;
	/** 发货区县 */
	private String sendCountyName;
	/** 发货地址 */
	private String sendAddress;
	/** 收货省 */
	private String receiveProvinceName;
	/** 收货市 */
	private String receiveCityName;
	/** 收货区县 */
	private String receiveCountyName;
	/** 收货地址 */
	private String receiveAddress;
	/** 发货人 */
	private String sendPerson;
	/** 发货人电话 */
	private String sendMobile;
	/** 收货人 */
	private String receivePerson;
	/** 收货人电话 */
	private String receiveMobile;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Dates are returned as raw text with no parsing here, so any formatting or comparison is left
	 * to the caller.
	 */
	public String getRequestPickDate() {
		return requestPickDate;
	}

	public void setRequestPickDate(String requestPickDate) {
		this.requestPickDate = requestPickDate;
	}

	public String getRequestReceiveDate() {
		return requestReceiveDate;
	}

	public void setRequestReceiveDate(String requestReceiveDate) {
		this.requestReceiveDate = requestReceiveDate;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	public String getVehicleTypeId() {
		return vehicleTypeId;
	}

	public void setVehicleTypeId(String vehicleTypeId) {
		this.vehicleTypeId = vehicleTypeId;
	}

	/**
	 * Volume, weight and fee are text rather than numbers. They must be converted, for example
	 * with new BigDecimal(...), before arithmetic, and empty or non-numeric input throws
	 * NumberFormatException.
	 */
	public String getGoodVolume() {
		return goodVolume;
	}

	public void setGoodVolume(String goodVolume) {
		this.goodVolume = goodVolume;
	}

	public String getGoodWeight() {
		return goodWeight;
	}

	public void setGoodWeight(String goodWeight) {
		this.goodWeight = goodWeight;
	}

	public String getGoodRemark() {
		return goodRemark;
	}

	public void setGoodRemark(String goodRemark) {
		this.goodRemark = goodRemark;
	}

	/**
	 * Held as text, so adding two fees with + concatenates them: "100" + "50" gives "10050". Parse
	 * the values first.
	 */
	public String getFeeAmount() {
		return feeAmount;
	}

	public void setFeeAmount(String feeAmount) {
		this.feeAmount = feeAmount;
	}

	/**
	 * Publisher id as text. Compare ids with equals and never with ==, since two equal strings
	 * need not be the same object.
	 */
	public String getVenderId() {
		return venderId;
	}

	public void setVenderId(String venderId) {
		this.venderId = venderId;
	}

	/**
	 * One of four send-location fields. A full address line needs province, city, county and
	 * sendAddress combined, and any of them may be null.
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

	public String getSendAddress() {
		return sendAddress;
	}

	public void setSendAddress(String sendAddress) {
		this.sendAddress = sendAddress;
	}

	/**
	 * Mirrors the send block field for field, so code that formats one side can format the other
	 * with the receive getters.
	 */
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

	public String getReceiveAddress() {
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		this.receiveAddress = receiveAddress;
	}

	/**
	 * Contact name and phone come in a pair for each side. Both are plain text with no format
	 * check here.
	 */
	public String getSendPerson() {
		return sendPerson;
	}

	public void setSendPerson(String sendPerson) {
		this.sendPerson = sendPerson;
	}

	public String getSendMobile() {
		return sendMobile;
	}

	public void setSendMobile(String sendMobile) {
		this.sendMobile = sendMobile;
	}

	public String getReceivePerson() {
		return receivePerson;
	}

	public void setReceivePerson(String receivePerson) {
		this.receivePerson = receivePerson;
	}

	public String getReceiveMobile() {
		return receiveMobile;
	}

	public void setReceiveMobile(String receiveMobile) {
		this.receiveMobile = receiveMobile;
	}
}
