/*
 * Request body for saving or editing a vehicle and applying for its certification.
 * ImageUtils.addJsonreqSearchCenter turns its fields into JSON and adds the user ID. That text
 * goes out as the form field param beside the photo files.
 */
package com.pelmelix.core.net.model.user.request;

import com.pelmelix.core.net.model.PLTPRequest;
import java.util.List;

/**
 * 保存、修改车辆及申请认证的请求
 */
public class VehicleRequest extends PLTPRequest {

	/** 车辆ID */
	private String vehicleId;
	/** 车牌号 */
	private String vehicleNo;
	/** 车型编码 */
	private String vehicleType;
	/** 车长（米） */
	private String length;
	/** 载重（吨） */
	private String ratifyLoad;
	/** 车辆来源标记，司机自己添加为 "3" */
	private String flag;
	/** 常跑城市 */
	private List<VehicleOperate> areaList;
	/** 车辆照片地址，逗号分隔 */
	private String vehicleImgList;
	/** 行驶证照片地址，逗号分隔 */
	private String drivingLicenseImgList;
	/** 随请求上传的照片分组，如 "vehicleImg:3,drivingLicenseImg:1" */
	private String imageClass;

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

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * VehicleResponse.getAreaList returns the same VehicleOperate type, so a loaded vehicle's
	 * areas can be set here unchanged.
	 */
	public List<VehicleOperate> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<VehicleOperate> areaList) {
		this.areaList = areaList;
	}

	/**
	 * Several addresses joined with commas, e.g. two photos give "a.jpg,b.jpg"; split on "," to
	 * read them back.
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

	/**
	 * Labels how many of the attached files belong to each group.
	 * "vehicleImg:3,drivingLicenseImg:1" stands for three vehicle photos and one licence photo, so
	 * the counts should match the files handed to ImageUtils.sendFormImage.
	 */
	public String getImageClass() {
		return imageClass;
	}

	public void setImageClass(String imageClass) {
		this.imageClass = imageClass;
	}
}
