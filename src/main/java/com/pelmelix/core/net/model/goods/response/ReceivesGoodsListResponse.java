/*
 * One listing matched for the receive page, held as a plain bean with getters and setters only.
 * GrabbedResponse extends it, and ComparatorGetJob orders lists of it by timestamp. The fields mix
 * primitives and boxed types, so an absent value shows up as 0 for some and null for others.
 */
package com.pelmelix.core.net.model.goods.response;

/**
 * 接活页匹配到的一条货源
 */
public class ReceivesGoodsListResponse {

	/** 货源ID */
	private String cargoId;
	/** 货源状态：2 已删除，1、3 已关闭 */
	private int status;
	/** 当前用户抢过的次数 */
	private int grabsCount;
	/** 货物类型 */
	private String cargoType;
	/** 始发地 */
	private String origin;
	/** 目的地 */
	private String destination;
	/** 备注 */
	private String remark;
	/** 车长（米），空或 0 为不限 */
	private Double vehicleLength;
	/** 发布时间（毫秒） */
	private Long timestamp;
	/** 车型名称，"0"、空或"不限"为不限 */
	private String vehicleTypeName;
	/** 计量方式，1 为按重量 */
	private int metricType;
	/** 货重（吨） */
	private Double cargoWeight;
	/** 体积（方） */
	private Double cargoSize;
	/** 发布范围，0 为公开 */
	private Integer publishScope;
	/** 货主认证：5 个人，6 企业 */
	private Integer authState;

	public String getCargoId() {
		return cargoId;
	}

	public void setCargoId(String cargoId) {
		this.cargoId = cargoId;
	}

	/**
	 * A primitive, so a missing status reads 0, which is none of the codes listed for deleted or
	 * closed.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getGrabsCount() {
		return grabsCount;
	}

	public void setGrabsCount(int grabsCount) {
		this.grabsCount = grabsCount;
	}

	public String getCargoType() {
		return cargoType;
	}

	public void setCargoType(String cargoType) {
		this.cargoType = cargoType;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Treat both null and 0 as no length limit, and check for null before unboxing.
	 */
	public Double getVehicleLength() {
		return vehicleLength;
	}

	public void setVehicleLength(Double vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

	/**
	 * Nullable epoch milliseconds; ComparatorGetJob sorts a null value as the oldest, after every
	 * dated listing.
	 */
	public Long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Any no-limit test has to accept "0", "" and "不限"; put the literal first in equals so a null
	 * name does not throw.
	 */
	public String getVehicleTypeName() {
		return vehicleTypeName;
	}

	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}

	/**
	 * A primitive int here, while GoodsListResponse uses a nullable Integer for the same meaning.
	 */
	public int getMetricType() {
		return metricType;
	}

	public void setMetricType(int metricType) {
		this.metricType = metricType;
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

	public Integer getPublishScope() {
		return publishScope;
	}

	public void setPublishScope(Integer publishScope) {
		this.publishScope = publishScope;
	}

	public Integer getAuthState() {
		return authState;
	}

	public void setAuthState(Integer authState) {
		this.authState = authState;
	}
}
