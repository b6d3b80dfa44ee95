/*
 * The driver's vehicle as returned by the server, with its certification state, size, load,
 * frequent-run areas and photo lists. ImageUtils.sendFormImage parses the first entry of a
 * successful reply into this type and stores it in PltpCoreConst.object. It is Serializable with a
 * fixed version, and its area list holds VehicleOperate entries, which are Serializable too.
 */
package com.pelmelix.core.net.model.user.response;

import com.pelmelix.core.net.model.user.request.VehicleOperate;
import java.io.Serializable;
import java.util.List;

/**
 * 司机驾驶的车辆
 */
public class VehicleResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 车辆ID */
	private String vehicleId;
	/** 车牌号 */
	private String vehicleNo;
	/** 认证状态：0 未认证，1 通过，2 失败，3 认证中 */
	private String checkStatus;
	/** 车型编码 */
	private String vehicleType;
	/** 车长（米） */
	private String length;
	/** 载重（吨） */
	private String ratifyLoad;
	/** 常跑城市 */
	private List<VehicleOperate> areaList;
	/** 车辆照片地址，逗号分隔 */
	private String vehicleImgList;
	/** 行驶证照片地址，逗号分隔 */
	private String drivingLicenseImgList;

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

	/**
	 * The codes differ from MemberInfoRsp: here 2 is failed and 3 is in review, so the two fields
	 * must not share one mapping.
	 */
	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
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

	public void setLength(String length) {
		this.length = length;
	}

	public String getRatifyLoad() {
		return ratifyLoad;
	}

	public void setRatifyLoad(String ratifyLoad) {
		this.ratifyLoad = ratifyLoad;
	}

	public List<VehicleOperate> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<VehicleOperate> areaList) {
		this.areaList = areaList;
	}

	/**
	 * Comma-joined addresses; splitting on "," gives one entry per photo.
	 */
	public String getVehicleImgList() {
		return vehicleImgList;
	}

	public void setVehicleImgList(String vehicleImgList) {
		this.vehicleImgList = vehicleImgList;
	}

	public String getDrivingLicenseImgList() {
		return drivingLicenseImgList;
	}

	public void setDrivingLicenseImgList(String drivingLicenseImgList) {
		this.drivingLicenseImgList = drivingLicenseImgList;
	}
}
