/*
 * A plain bean holding one driver's detail: every field has a matching getter and setter, so a
 * mapper that fills objects through setters can populate it. Only getVehicleId changes what it
 * returns, mapping null to an empty string.
 */
package com.alvebex.pltpsuper.my_driver.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.response.BaseBeanRsp;

import java.util.Date;

/**
 * @ClassName: DriverDetailRsp
 * @Description: (司机详情)
 */

public class DriverDetailRsp extends BaseBeanRsp {
	
	/**
	 * The serial version is fixed, so serialized instances stay compatible as long as the field
	 * set does not change.
	 */
	private static final long serialVersionUID = 1L;
	private String loginName;
	private String driverId;
	private String vehicleDriverId;//车辆司机ID
    private String driverName;
    private String mobile;
    private String driverImg;
    private String identificationImg;//身份证图片
    /**
     * The getter and setter hand over this same Date reference, so changing a returned Date also
     * changes the date held here.
     */
    private Date updateDate;
    /**
     * Every Short field starts null and stays null until its setter runs, so callers must check
     * for null before unboxing to short.
     */
    private Short source;
    private String venderId;
    private Short status;
    private String vehicleId;
    private String vehicleNo;
    private Short checkStatus;
    private String remark;
    /**
     * These flags are stored as Short rather than boolean, and their setters accept any number
     * unchecked, so whatever value is set is kept as is.
     */
    private Short isRegistor;//是否注册用户
    private Short isOwner;//是否车主用户
    private Short isBind;//是否和车辆绑定
    private Short isMyDriver;//是否自己的司机
    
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
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	public Short getSource() {
		return source;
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
		return status;
	}
	public void setStatus(Short status) {
		this.status = status;
	}
	public String getVehicleId() {
		// This getter never returns null: a missing vehicle id comes back as "", so callers can
		// compare or concatenate without a null check, but a blank id and no id look the same.
		return vehicleId == null ? "" : vehicleId;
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
		return checkStatus;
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
		return isRegistor;
	}
	public void setIsRegistor(Short isRegistor) {
		this.isRegistor = isRegistor;
	}
	public Short getIsOwner() {
		return isOwner;
	}
	public void setIsOwner(Short isOwner) {
		this.isOwner = isOwner;
	}
	public Short getIsBind() {
		return isBind;
	}
	public void setIsBind(Short isBind) {
		this.isBind = isBind;
	}
	public Short getIsMyDriver() {
		return isMyDriver;
	}
	public void setIsMyDriver(Short isMyDriver) {
		this.isMyDriver = isMyDriver;
	}

    
}
