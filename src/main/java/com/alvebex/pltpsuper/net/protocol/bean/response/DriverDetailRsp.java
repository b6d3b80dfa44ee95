/*
 * Carries one driver's detail record as a response bean: identity, contact and image fields, the
 * bound vehicle, and Short flags and counters that describe the driver's relation to the caller's
 * vehicles. Each field is written through a plain setter and read back through its getter. The
 * String and Date getters return the stored value as is. Every Short getter instead passes the
 * stored value through Utils.getShortDefVal, so an unset Short reads as whatever that helper
 * returns for null.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.utils.Utils;

import java.util.Date;

/**
 * 司机 - 司机详情
 */
public class DriverDetailRsp extends BaseBeanRsp{
	/** 序列化ID */
	private static final long serialVersionUID = 1L;
	/**
	 * All ten Short fields start as null, and each one is read only through Utils.getShortDefVal
	 * in its getter, so a stored null is handed to that helper rather than returned directly.
	 */
	private Short isMyBinded;
	private Short isMyVehicle;
	private String type;
	private Short transNums;
	private String vehicleDriverId;
	
	private String loginName;
	private String driverId;
	private String driverName;
	private String mobile;
	private String driverImg;
	private String identificationImg;
	private Date updateDate;
	private Short source;
	private String venderId;
	private Short status;
	private String vehicleId;
	private String vehicleNo;
	private Short checkStatus;
	
	private String remark;
	
	private Short isRegistor ;
	private Short isOwner ;
	private Short isBind;// 1.自己车辆下的绑定司机，2.自己车辆下的绑定给其他车辆的司机，3，2下的待确认状态（两情况的占位）
	private Short isMyDriver;//1.自己车辆下的绑定司机，2.其他车辆绑定给自己车辆的司机
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}

	public Short getIsMyBinded() {
		// The setter stores the raw value while the getter goes through Utils.getShortDefVal, so
		// setting null and then reading returns what that helper yields for null, not necessarily
		// null.
		return Utils.getShortDefVal(isMyBinded);
	}

	public void setIsMyBinded(Short isMyBinded) {
		this.isMyBinded = isMyBinded;
	}

	public Short getIsMyVehicle() {
		return Utils.getShortDefVal(isMyVehicle);
	}

	public void setIsMyVehicle(Short isMyVehicle) {
		this.isMyVehicle = isMyVehicle;
	}

	public Short getTransNums() {
		return Utils.getShortDefVal(transNums);
	}
	public void setTransNums(Short transNums) {
		this.transNums = transNums;
	}
	public String getVehicleDriverId() {
		return vehicleDriverId;
	}
	public void setVehicleDriverId(String vehicleDriverId) {
		this.vehicleDriverId = vehicleDriverId;
	}
	public String getLoginName() {
		return loginName;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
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
	public String getDriverImg() {
		return driverImg;
	}
	public void setDriverImg(String driverImg) {
		this.driverImg = driverImg;
	}
	public String getIdentificationImg() {
		return identificationImg;
	}
	public void setIdentificationImg(String identificationImg) {
		this.identificationImg = identificationImg;
	}
	/**
	 * Returns the stored Date object itself, so changes a caller makes to it are also seen by this
	 * bean.
	 */
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	public Short getSource() {
		return Utils.getShortDefVal(source);
	}
	public void setSource(Short source) {
		this.source = source;
	}
	public String getVenderId() {
		return venderId;
	}
	public void setVenderId(String venderId) {
		this.venderId = venderId;
	}
	public Short getStatus() {
		return Utils.getShortDefVal(status);
	}
	public void setStatus(Short status) {
		this.status = status;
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
	public Short getCheckStatus() {
		return Utils.getShortDefVal(checkStatus);
	}
	public void setCheckStatus(Short checkStatus) {
		this.checkStatus = checkStatus;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Short getIsRegistor() {
		return Utils.getShortDefVal(isRegistor);
	}
	public void setIsRegistor(Short isRegistor) {
		this.isRegistor = isRegistor;
	}
	public Short getIsOwner() {
		return Utils.getShortDefVal(isOwner);
	}
	public void setIsOwner(Short isOwner) {
		this.isOwner = isOwner;
	}
	/**
	 * The values 1 to 3 described on the field are not range-checked here; any Short set is
	 * returned after the Utils.getShortDefVal step only.
	 */
	public Short getIsBind() {
		return Utils.getShortDefVal(isBind);
	}
	public void setIsBind(Short isBind) {
		this.isBind = isBind;
	}
	public Short getIsMyDriver() {
		return Utils.getShortDefVal(isMyDriver);
	}
	public void setIsMyDriver(Short isMyDriver) {
		this.isMyDriver = isMyDriver;
	}
	
}
