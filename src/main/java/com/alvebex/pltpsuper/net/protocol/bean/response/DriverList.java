/*
 * Carries one row of the driver list as plain fields with getter and setter pairs and no logic of
 * its own. Each setter stores its argument unchanged and the matching getter returns it, so null
 * or empty values pass straight through to whoever reads the row.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 司机列表的一行 (S410000)，也作为 Intent 的 "driverList" 传递
 */
public class DriverList extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 司机ID */
	private String driverId;
	/** 司机姓名 */
	private String driverName;
	/** 手机号 */
	private String mobile;
	/** 绑定车辆的车牌号 */
	private String vehicleNo;
	/** 绑定车辆的ID */
	private String venderId;
	/** "1" 已绑定并分享位置、"0" 已发出申请 */
	private String status;
	/** "1" APP在线 */
	private String appOnline;
	/** 司机照片 */
	private String driverImg;
	/** 驾驶证照片 */
	private String drivingNoImg;
	/** 备注 */
	private String remark;
	/** "2" 绑定了熟车 */
	private String type;
	/** 在途运单数 */
	private Long transNums;
	/** 车辆认证状态 */
	private Short checkStatus;
	/** 车辆司机关系ID */
	private String vehicleDriverId;

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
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

	/**
	 * The status codes are text, so compare with "1".equals(getStatus()) rather than parsing. A
	 * value that was never set stays null and matches neither "1" nor "0".
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAppOnline() {
		return appOnline;
	}

	public void setAppOnline(String appOnline) {
		this.appOnline = appOnline;
	}

	public String getDriverImg() {
		return driverImg;
	}

	public void setDriverImg(String driverImg) {
		this.driverImg = driverImg;
	}

	public String getDrivingNoImg() {
		return drivingNoImg;
	}

	public void setDrivingNoImg(String drivingNoImg) {
		this.drivingNoImg = drivingNoImg;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Like status and appOnline this is a text code, so "2" must be matched as a string. It
	 * returns null until a value is set.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Boxed Long rather than long, so it is null until set. Unboxing it into a long or an
	 * arithmetic expression throws NullPointerException when the count is absent.
	 */
	public Long getTransNums() {
		return transNums;
	}

	public void setTransNums(Long transNums) {
		this.transNums = transNums;
	}

	/**
	 * Also boxed, as a Short, so the same null check applies before using it as a number.
	 */
	public Short getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(Short checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getVehicleDriverId() {
		return vehicleDriverId;
	}

	public void setVehicleDriverId(String vehicleDriverId) {
		this.vehicleDriverId = vehicleDriverId;
	}
}
