/*
 * Serializable bean describing one route line, with its ids, the origin province and city and the
 * destination province and city, each given as a code and a name, plus a line number. Each getter
 * and setter pair only stores and returns its field, so null or empty values pass through
 * unchanged and nothing is validated.
 */
package com.pelmelix.pltpsuper.getjob.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;

import java.io.Serializable;

public class VehicleSourceLine extends BaseBeanReq implements Serializable {

	/**
	 * The fixed serialVersionUID keeps earlier serialized forms readable. Changing it makes Java
	 * serialization reject objects written with the old value.
	 */
	private static final long serialVersionUID = -6376587838531957943L;

	private String lineId; //线路ID
	
	private String vehicleSourceSettingId; //调出配置ID

    private String fromProvinceCode; //调出省份编码

    private String fromProvinceName; //调出省份名称

    private String fromCityCode; //调出市编码

    private String fromCityName; //调出市名称

    private String toProvinceCode; //调入省份编码

    private String toProvinceName; //调入省份名称

    private String toCityCode; //调入市编码

    private String toCityName; //调入市名称

    private String jobLineNo; //工作日线路编号

	/**
	 * Setters keep the given reference as is. The same String instance is returned later, and no
	 * copy or trimming is done.
	 */
	public String getLineId() {
		return lineId;
	}

	public void setLineId(String lineId) {
		this.lineId = lineId;
	}

	public String getVehicleSourceSettingId() {
		return vehicleSourceSettingId;
	}

	public void setVehicleSourceSettingId(String vehicleSourceSettingId) {
		this.vehicleSourceSettingId = vehicleSourceSettingId;
	}

	public String getFromProvinceCode() {
		return fromProvinceCode;
	}

	public void setFromProvinceCode(String fromProvinceCode) {
		this.fromProvinceCode = fromProvinceCode;
	}

	public String getFromProvinceName() {
		return fromProvinceName;
	}

	public void setFromProvinceName(String fromProvinceName) {
		this.fromProvinceName = fromProvinceName;
	}

	public String getFromCityCode() {
		return fromCityCode;
	}

	public void setFromCityCode(String fromCityCode) {
		this.fromCityCode = fromCityCode;
	}

	public String getFromCityName() {
		return fromCityName;
	}

	public void setFromCityName(String fromCityName) {
		this.fromCityName = fromCityName;
	}

	public String getToProvinceCode() {
		return toProvinceCode;
	}

	public void setToProvinceCode(String toProvinceCode) {
		this.toProvinceCode = toProvinceCode;
	}

	public String getToProvinceName() {
		return toProvinceName;
	}

	public void setToProvinceName(String toProvinceName) {
		this.toProvinceName = toProvinceName;
	}

	public String getToCityCode() {
		return toCityCode;
	}

	public void setToCityCode(String toCityCode) {
		this.toCityCode = toCityCode;
	}

	public String getToCityName() {
		return toCityName;
	}

	public void setToCityName(String toCityName) {
		this.toCityName = toCityName;
	}

	public String getJobLineNo() {
		return jobLineNo;
	}

	public void setJobLineNo(String jobLineNo) {
		this.jobLineNo = jobLineNo;
	}
}
