/*
 * One listing in the find-goods list, kept as a plain bean in which each private field has a
 * getter and setter and no other logic. Vehicle length, rated load, vehicle type, auth state and
 * publish scope stay strings. Weight and size are nullable Double and the metric type is a
 * nullable Integer, so readers must check for null before unboxing. Publish time and grab count
 * are primitives and read 0 when never set.
 */
package com.pelmelix.core.net.model.goods.response;

/**
 * 找货列表的一条货源
 */
public class GoodsListResponse {

	/** 货源ID */
	private String cargoId;
	/** 货物名称 */
	private String cargoName;
	/** 货物类型 */
	private String cargoType;
	/** 始发地 */
	private String origin;
	/** 目的地 */
	private String destination;
	/** 备注 */
	private String remark;
	/** 发布时间（毫秒） */
	private long timestamp;
	/** 货主电话 */
	private String telephone;
	/** 车长（米） */
	private String vehicleLength;
	/** 核定载重（吨） */
	private String vehicleRatifyLoad;
	/** 车型编码 */
	private String vehicleType;
	/** 当前用户抢过的次数，0 为没抢过 */
	private int grabsCount;
	/** 货主认证：5 个人，6 企业 */
	private String authState;
	/** 发布范围，1 为熟车 */
	private String publishScope;
	/** 计量方式，1 为按重量 */
	private Integer metricType;
	/** 货重（吨） */
	private Double cargoWeight;
	/** 体积（方） */
	private Double cargoSize;

	public String getCargoId() {
		return cargoId;
	}

	public void setCargoId(String cargoId) {
		this.cargoId = cargoId;
	}

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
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
	 * Epoch milliseconds held in a primitive, so an unset value is 0 rather than null.
	 */
	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * Text as received; NumberUtils.parseDouble turns it into a number and gives 0 for null or
	 * unparsable text.
	 */
	public String getVehicleLength() {
		return vehicleLength;
	}

	public void setVehicleLength(String vehicleLength) {
		this.vehicleLength = vehicleLength;
	}

	public String getVehicleRatifyLoad() {
		return vehicleRatifyLoad;
	}

	public void setVehicleRatifyLoad(String vehicleRatifyLoad) {
		this.vehicleRatifyLoad = vehicleRatifyLoad;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	/**
	 * A primitive int, so a missing value also reads as 0, the same as never grabbed.
	 */
	public int getGrabsCount() {
		return grabsCount;
	}

	public void setGrabsCount(int grabsCount) {
		this.grabsCount = grabsCount;
	}

	/**
	 * Compared as text, "5" or "6", unlike the Integer form of the same field in
	 * ReceivesGoodsListResponse.
	 */
	public String getAuthState() {
		return authState;
	}

	public void setAuthState(String authState) {
		this.authState = authState;
	}

	public String getPublishScope() {
		return publishScope;
	}

	public void setPublishScope(String publishScope) {
		this.publishScope = publishScope;
	}

	/**
	 * Null when unset; auto-unboxing it into an int then throws NullPointerException.
	 */
	public Integer getMetricType() {
		return metricType;
	}

	public void setMetricType(Integer metricType) {
		this.metricType = metricType;
	}

	/**
	 * Nullable, so test for null before using it in arithmetic; cargoSize below behaves the same
	 * way.
	 */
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
}
