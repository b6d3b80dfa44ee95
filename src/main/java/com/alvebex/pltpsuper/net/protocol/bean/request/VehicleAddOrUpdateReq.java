/*
 * Carries a new or edited vehicle for S400002. For an edit, vehicleId and version identify the
 * record; for a new vehicle they stay null. Besides plate, type, size, volume and load, it bundles
 * the operating areas as a list of VehicleOperate, an image manifest and optional driver details.
 * All measures are Strings, so their units and number format are whatever text the caller sets.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

import java.util.List;

/**
 * 添加或修改车辆请求 (S400002)
 */
public class VehicleAddOrUpdateReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 车辆ID（修改时） */
	private String vehicleId;
	/** 版本号 */
	private String version;
	/** 车牌号 */
	private String vehicleNo;
	/** 车辆类型编码 */
	private String vehicleType;
	/** 车长，"23" 表示 23米及以上 */
	private String length;
	/** 车宽 */
	private String width;
	/** 车高 */
	private String height;
	/** 体积 */
	private String volume;
	/** 载重 */
	private String ratifyLoad;
	/** 经营区域 */
	private List<VehicleOperate> operateList;
	/** 上传图片的类别和个数 */
	private String imageClass;
	/** 司机ID */
	private String driverId;
	/** 司机姓名 */
	private String driverName;
	/** 司机手机号 */
	private String driverMobile;
	/** 司机备注 */
	private String remark;

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getLength() {
		return length;
	}

	/**
	 * Free text with no range check. "23" stands for 23 metres or more, so a 25-metre vehicle is
	 * also sent as "23".
	 */
	public void setLength(String length) {
		this.length = length;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getRatifyLoad() {
		return ratifyLoad;
	}

	public void setRatifyLoad(String ratifyLoad) {
		this.ratifyLoad = ratifyLoad;
	}

	/**
	 * Returns the stored list itself, so adding areas through it changes this request; it is null
	 * if no list was set.
	 */
	public List<VehicleOperate> getOperateList() {
		return operateList;
	}

	/**
	 * Keeps the caller's list reference rather than copying it.
	 */
	public void setOperateList(List<VehicleOperate> operateList) {
		this.operateList = operateList;
	}

	public String getImageClass() {
		return imageClass;
	}

	public void setImageClass(String imageClass) {
		this.imageClass = imageClass;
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

	public String getDriverMobile() {
		return driverMobile;
	}

	public void setDriverMobile(String driverMobile) {
		this.driverMobile = driverMobile;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
