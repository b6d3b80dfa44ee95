/*
 * Detail of a single order, held only as String fields with getters and setters. Unlike the list
 * row OrderDriverPageResponse, it does not implement Serializable. Times, weight and volume are
 * text, so callers convert them themselves. Codes such as orderStatus and ownerCheckStatus are
 * best compared as strings with "x".equals(value), which stays false rather than throwing when a
 * field is null. Fastjson, used elsewhere here, binds JSON keys through these getter and setter
 * names, so renaming one changes which key fills it.
 */
package com.pelmelix.pltpsuper.bean.response;

/**
 * 运单详情
 */
public class OrderOwnerOperateResponse {

	/** 运单状态：4 待成交，5 已成交，6 已完成，7 已取消 */
	private String orderStatus;
	/** 运单号 */
	private String orderNo;
	/** 派单时间（毫秒） */
	private String createTime;
	/** 客户单号 */
	private String customerOrderNo;
	/** 公司编码 */
	private String compCode;
	/** 货主名称 */
	private String ownerName;
	/** 货主电话 */
	private String ownerMobile;
	/** 货主认证：0 未认证，1 个人，2 企业 */
	private String ownerCheckStatus;
	/** 司机已确认到货为 "1" */
	private String isDriverConfrim;
	/** 发货人 */
	private String sendPerson;
	/** 发货人电话 */
	private String sendPhone;
	/** 发货省市，空格分隔 */
	private String sendCityAddr;
	/** 发货地址 */
	private String sendAddr;
	/** 要求发货时间（毫秒） */
	private String sendRequestDate;
	/** 收货人 */
	private String receivePerson;
	/** 收货人电话 */
	private String receivePhone;
	/** 收货省市，空格分隔 */
	private String receiveCityAddr;
	/** 收货地址 */
	private String receiveAddr;
	/** 要求到货时间（毫秒） */
	private String receiveRequestDate;
	/** 货物名称 */
	private String goodName;
	/** 货重（吨） */
	private String goodWeight;
	/** 体积（方） */
	private String goodVolumn;

	/**
	 * Same code set as the list row ("4" to "7"). Compare it as a string, not as a number.
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Milliseconds as decimal text. TimeUtils.format2String takes a long, so Long.parseLong must
	 * come first, and it throws NumberFormatException on null, empty or non-digit text.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCustomerOrderNo() {
		return customerOrderNo;
	}

	public void setCustomerOrderNo(String customerOrderNo) {
		this.customerOrderNo = customerOrderNo;
	}

	public String getCompCode() {
		return compCode;
	}

	public void setCompCode(String compCode) {
		this.compCode = compCode;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerMobile() {
		return ownerMobile;
	}

	public void setOwnerMobile(String ownerMobile) {
		this.ownerMobile = ownerMobile;
	}

	/**
	 * Values "0", "1" and "2" arrive as strings. A field the reply leaves out stays null.
	 */
	public String getOwnerCheckStatus() {
		return ownerCheckStatus;
	}

	public void setOwnerCheckStatus(String ownerCheckStatus) {
		this.ownerCheckStatus = ownerCheckStatus;
	}

	/**
	 * "1".equals(getIsDriverConfrim()) is the null-safe test. Null or any other value reads as not
	 * confirmed. The spelling of this name is the key it binds to.
	 */
	public String getIsDriverConfrim() {
		return isDriverConfrim;
	}

	public void setIsDriverConfrim(String isDriverConfrim) {
		this.isDriverConfrim = isDriverConfrim;
	}

	public String getSendPerson() {
		return sendPerson;
	}

	public void setSendPerson(String sendPerson) {
		this.sendPerson = sendPerson;
	}

	public String getSendPhone() {
		return sendPhone;
	}

	public void setSendPhone(String sendPhone) {
		this.sendPhone = sendPhone;
	}

	/**
	 * Province and city are separated by a space, so split(" ") yields them in order. An address
	 * without a space comes back as a single element.
	 */
	public String getSendCityAddr() {
		return sendCityAddr;
	}

	public void setSendCityAddr(String sendCityAddr) {
		this.sendCityAddr = sendCityAddr;
	}

	public String getSendAddr() {
		return sendAddr;
	}

	public void setSendAddr(String sendAddr) {
		this.sendAddr = sendAddr;
	}

	/**
	 * Same millisecond text as createTime, and it needs the same Long.parseLong step before it can
	 * be formatted.
	 */
	public String getSendRequestDate() {
		return sendRequestDate;
	}

	public void setSendRequestDate(String sendRequestDate) {
		this.sendRequestDate = sendRequestDate;
	}

	public String getReceivePerson() {
		return receivePerson;
	}

	public void setReceivePerson(String receivePerson) {
		this.receivePerson = receivePerson;
	}

	public String getReceivePhone() {
		return receivePhone;
	}

	public void setReceivePhone(String receivePhone) {
		this.receivePhone = receivePhone;
	}

	public String getReceiveCityAddr() {
		return receiveCityAddr;
	}

	public void setReceiveCityAddr(String receiveCityAddr) {
		this.receiveCityAddr = receiveCityAddr;
	}

	public String getReceiveAddr() {
		return receiveAddr;
	}

	public void setReceiveAddr(String receiveAddr) {
		this.receiveAddr = receiveAddr;
	}

	public String getReceiveRequestDate() {
		return receiveRequestDate;
	}

	public void setReceiveRequestDate(String receiveRequestDate) {
		this.receiveRequestDate = receiveRequestDate;
	}

	public String getGoodName() {
		return goodName;
	}

	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	/**
	 * Tonnes as text. Double.parseDouble throws on empty or non-numeric text, so check it before
	 * doing arithmetic.
	 */
	public String getGoodWeight() {
		return goodWeight;
	}

	public void setGoodWeight(String goodWeight) {
		this.goodWeight = goodWeight;
	}

	public String getGoodVolumn() {
		return goodVolumn;
	}

	public void setGoodVolumn(String goodVolumn) {
		this.goodVolumn = goodVolumn;
	}
}
