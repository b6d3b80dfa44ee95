/*
 * Holds the fields for adding, editing or binding a driver (S410002 / S410005): the driver's
 * identity and contact details, the owner and vehicle the driver is tied to, the vehicle-driver
 * relation id and version, a status note and an image manifest. Every field is a nullable wrapper
 * or a String, so each call path sets only what its operation needs and the rest stay null.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 添加、修改、绑定司机请求 (S410002 / S410005)
 */
public class DriverAddOrUpdateReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 司机ID */
	private String driverId;
	/** 车辆司机关系ID */
	private String vehicleDriverId;
	/** 版本号 */
	private String version;
	/** 是否是我的司机 */
	private Short isMyDriver;
	/** 是否已注册 */
	private Short isRegistor;
	/** 司机姓名 */
	private String driverName;
	/** 司机手机号 */
	private String mobile;
	/** 登录名（司机手机号） */
	private String loginName;
	/** 车主ID */
	private String venderId;
	/** 车辆ID */
	private String vehicleId;
	/** 车牌号 */
	private String vehicleNo;
	/** 备注 */
	private String remark;
	/** 操作情况（司机状态） */
	private String operateCase;
	/** 上传图片的类别和个数，如 "driverImg:1,identificationImg:0" */
	private String imageClass;

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public String getVehicleDriverId() {
		return vehicleDriverId;
	}

	public void setVehicleDriverId(String vehicleDriverId) {
		this.vehicleDriverId = vehicleDriverId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Short rather than boolean, so the flag can stay null when it is not part of the request, and
	 * a set value is a number, not true or false.
	 */
	public Short getIsMyDriver() {
		return isMyDriver;
	}

	public void setIsMyDriver(Short isMyDriver) {
		this.isMyDriver = isMyDriver;
	}

	public Short getIsRegistor() {
		return isRegistor;
	}

	public void setIsRegistor(Short isRegistor) {
		this.isRegistor = isRegistor;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * Separate from mobile even though both hold the driver's phone number; no setter copies one
	 * into the other, so a caller sets both when both are needed.
	 */
	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getVenderId() {
		return venderId;
	}

	public void setVenderId(String venderId) {
		this.venderId = venderId;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOperateCase() {
		return operateCase;
	}

	public void setOperateCase(String operateCase) {
		this.operateCase = operateCase;
	}

	/**
	 * Comma-separated category:count pairs. With driverImg:1,identificationImg:0, one driver image
	 * and no identification image go with the request.
	 */
	public String getImageClass() {
		return imageClass;
	}

	public void setImageClass(String imageClass) {
		this.imageClass = imageClass;
	}
}
