/*
 * Holds one cargo's details as fastjson fills them through the setters. Most numbers are boxed, so
 * a field missing from the reply stays null and callers must check before unboxing. grabsTotal is
 * a plain int and reads 0 instead. Times are milliseconds held in Long fields, null when absent.
 */
package com.pelmelix.core.net.model.goods.response;

/**
 * 货源详情
 */
public class GoodsDetailsResponse {

	/** 货源ID */
	private String cargoId;
	/** 联系人 */
	private String linkman;
	/** 联系电话 */
	private String telephone;
	/** 始发地 */
	private String origin;
	/** 目的地 */
	private String destination;
	/** 货物类型 */
	private String cargoType;
	/** 备注 */
	private String remark;
	/** 车型编码，"0" 为不限 */
	private String vehicleType;
	/** 车长（米） */
	private Double vehicleLength;
	/** 运费（元） */
	private Double cargoFee;
	/** 货重（吨） */
	private Double cargoWeight;
	/** 体积（方） */
	private Double cargoSize;
	/** 计量方式，1 为按重量 */
	private Integer metricType;
	/** 当前用户抢过的次数 */
	private Integer grabsCount;
	/** 抢过的司机数 */
	private int grabsTotal;
	/** 当前用户拨打次数 */
	private Integer callCount;
	/** 货主认证：5 个人，6 企业 */
	private Integer authState;
	/** 抢货时间（毫秒） */
	private Long grabTime;
	/** 发布时间（毫秒） */
	private Long timestamp;
	/** 最后拨打时间（毫秒） */
	private Long lastCallTime;
	/** 起运日期（毫秒），空为长期发货 */
	private Long sendBeginDate;

	public String getCargoId() {
		return cargoId;
	}

	public void setCargoId(String cargoId) {
		this.cargoId = cargoId;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getCargoType() {
		return cargoType;
	}

	public void setCargoType(String cargoType) {
		this.cargoType = cargoType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	/**
	 * Null when the reply gives no length; Double keeps that apart from 0.0.
	 */
	public Double getVehicleLength() {
		return vehicleLength;
	}

	public void setVehicleLength(Double vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

	/**
	 * Null when no fee is given, which is distinct from a fee of 0.
	 */
	public Double getCargoFee() {
		return cargoFee;
	}

	public void setCargoFee(Double cargoFee) {
		this.cargoFee = cargoFee;
	}

	public Double getCargoWeight() {
		return cargoWeight;
	}

	public void setCargoWeight(Double cargoWeight) {
		this.cargoWeight = cargoWeight;
	}

	public Double getCargoSize() {
		return cargoSize;
	}

	public void setCargoSize(Double cargoSize) {
		this.cargoSize = cargoSize;
	}

	public Integer getMetricType() {
		return metricType;
	}

	public void setMetricType(Integer metricType) {
		this.metricType = metricType;
	}

	/**
	 * Null, not 0, when the reply lacks the count; unboxing it directly throws
	 * NullPointerException.
	 */
	public Integer getGrabsCount() {
		return grabsCount;
	}

	public void setGrabsCount(Integer grabsCount) {
		this.grabsCount = grabsCount;
	}

	/**
	 * Primitive, so an absent value and a real zero look the same here.
	 */
	public int getGrabsTotal() {
		return grabsTotal;
	}

	public void setGrabsTotal(int grabsTotal) {
		this.grabsTotal = grabsTotal;
	}

	/**
	 * Same null rule as getGrabsCount.
	 */
	public Integer getCallCount() {
		return callCount;
	}

	public void setCallCount(Integer callCount) {
		this.callCount = callCount;
	}

	/**
	 * Boxed and nullable. Compare it with equals or after a null check, since == on Integer
	 * compares references outside the small cached range.
	 */
	public Integer getAuthState() {
		return authState;
	}

	public void setAuthState(Integer authState) {
		this.authState = authState;
	}

	/**
	 * Null when absent from the reply; the other Long times behave the same way.
	 */
	public Long getGrabTime() {
		return grabTime;
	}

	public void setGrabTime(Long grabTime) {
		this.grabTime = grabTime;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	public Long getLastCallTime() {
		return lastCallTime;
	}

	public void setLastCallTime(Long lastCallTime) {
		this.lastCallTime = lastCallTime;
	}

	/**
	 * Check for null before formatting a date, since null has its own meaning here.
	 */
	public Long getSendBeginDate() {
		return sendBeginDate;
	}

	public void setSendBeginDate(Long sendBeginDate) {
		this.sendBeginDate = sendBeginDate;
	}
}
