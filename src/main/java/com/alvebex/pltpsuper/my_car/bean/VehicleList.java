/*
 * Serializable row of the vehicle list whose raw string fields hold server values and whose
 * derived getters turn them into display values. The text builders share one private append helper
 * that skips null or blank parts and inserts single spaces, so missing data just shortens the
 * string. The online flags, the position check and the date formatter map strings to values
 * without throwing on null or malformed input.
 */
package com.alvebex.pltpsuper.my_car.bean;

import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的车辆列表的一行 (S400000)，也作为 Intent 的 "vehicle" 传递。
 * 字段与车辆详情 (VehicleDetailRsp) 同名，列表显示的文字由这些原始字段算出。
 */
public class VehicleList implements Serializable {

	/**
	 * Kept fixed so instances serialized for an Intent extra still read back after compatible
	 * field changes.
	 */
	private static final long serialVersionUID = 1L;

	/** 车辆ID */
	private String vehicleId;
	/** 车牌号 */
	private String vehicleNo;
	/** 车辆照片 */
	private String vehicleImg;
	/** 车辆类型编码 */
	private String vehicleType;
	/** 车长 */
	private String length;
	/** 载重 */
	private String ratifyLoad;
	/** 认证状态：0 未认证、1 已认证、2 认证失败、3 认证中 */
	private String checkStatus = "";
	/** 运输状态 */
	private String tmsStatus;
	/** 在途运单数 */
	private String transNum;
	/** 司机绑定状态 */
	private String bindDriverStatus;
	/** 绑定司机ID */
	private String driverId;
	/** 绑定司机姓名 */
	private String driverName;
	/** 绑定司机手机号 */
	private String driverMobile;
	/** 版本号 */
	private String version;
	/** 纬度 */
	private String lat;
	/** 经度 */
	private String lon;
	/** 已安装设备 */
	private String roadGps;
	/** 定位时间，毫秒数 */
	private String positionDate;
	/** 定位状态，"1" 定位成功 */
	private String positionStatus;
	/** GPS在线状态，"1" 在线 */
	private String isGpsOnline;
	/** APP在线状态，"1" 在线 */
	private String isAppOnline;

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

	public String getVehicleImg() {
		return vehicleImg;
	}

	public void setVehicleImg(String vehicleImg) {
		this.vehicleImg = vehicleImg;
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

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getTmsStatus() {
		return tmsStatus;
	}

	public void setTmsStatus(String tmsStatus) {
		this.tmsStatus = tmsStatus;
	}

	public String getTransNum() {
		return transNum;
	}

	public void setTransNum(String transNum) {
		this.transNum = transNum;
	}

	public String getBindDriverStatus() {
		return bindDriverStatus;
	}

	public void setBindDriverStatus(String bindDriverStatus) {
		this.bindDriverStatus = bindDriverStatus;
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

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public String getRoadGps() {
		return roadGps;
	}

	public void setRoadGps(String roadGps) {
		this.roadGps = roadGps;
	}

	public String getPositionDate() {
		return positionDate;
	}

	public void setPositionDate(String positionDate) {
		this.positionDate = positionDate;
	}

	public String getPositionStatus() {
		return positionStatus;
	}

	public void setPositionStatus(String positionStatus) {
		this.positionStatus = positionStatus;
	}

	public String getIsGpsOnline() {
		return isGpsOnline;
	}

	public void setIsGpsOnline(String isGpsOnline) {
		this.isGpsOnline = isGpsOnline;
	}

	public String getIsAppOnline() {
		return isAppOnline;
	}

	public void setIsAppOnline(String isAppOnline) {
		this.isAppOnline = isAppOnline;
	}

	/**
	 * 认证状态的数值：1 已认证、3 认证中，其他为未认证（空或非数字按 0）。
	 */
	public int isCheckState() {
		// checkStatus starts as "" rather than null, though setCheckStatus can still store null;
		// the conversion itself is left to StringUtil.formatIntByStr.
		return StringUtil.formatIntByStr(checkStatus);
	}

	/**
	 * 运输状态文字：tmsStatus "0" 空闲、"1" 运输中，其他为空串。
	 */
	public String getTmsStatusText() {
		// Comparing with the constant first makes a null tmsStatus fall through to the empty
		// string instead of throwing.
		if ("0".equals(tmsStatus)) {
			return "空闲";
		} else if ("1".equals(tmsStatus)) {
			return "运输中";
		}
		return "";
	}

	/**
	 * GPS在线状态：0 不显示（没有状态）、1 在线、2 离线。
	 */
	public int isGpsOnlineIntVal() {
		// Shares onlineIntVal with isAppOnlineIntVal, so both flags follow the same trim and blank
		// rules.
		return onlineIntVal(isGpsOnline);
	}

	/**
	 * APP在线状态：0 不显示（没有状态）、1 在线、2 离线。
	 */
	public int isAppOnlineIntVal() {
		return onlineIntVal(isAppOnline);
	}

	/**
	 * 定位成功：positionStatus 为 "1"，且经纬度都是数字。
	 */
	public boolean isPositionSuccess() {
		// Null coordinates are handled because isNumber catches the NullPointerException from
		// trim; for example status "1", lat "31.2", lon "" gives false because the blank lon fails
		// to parse.
		return "1".equals(positionStatus) && isNumber(lat) && isNumber(lon);
	}

	/**
	 * 按给定格式显示定位时间（positionDate 为毫秒数）；没有时间时返回空串，不是数字时原样返回。
	 */
	public String getPositionDate(SimpleDateFormat format) {
		// A null format is treated like a missing date, so it yields the empty string rather than
		// an exception.
		if (format == null || positionDate == null || "".equals(positionDate.trim())) {
			return "";
		}
		try {
			// The trimmed text is parsed, so surrounding spaces are tolerated; for example "0"
			// formats as the epoch in the format's time zone.
			return format.format(new Date(Long.parseLong(positionDate.trim())));
		} catch (NumberFormatException e) {
			// Returns the original untrimmed text, so a value such as "abc" or "12.5" (which
			// Long.parseLong rejects) is shown as is rather than hidden.
			return positionDate;
		}
	}

	/**
	 * 车型、车长和载重，如 "厢式货车 9.6米 10吨"；长度 "23" 显示为 "23米及以上"，没有的部分省略。
	 */
	public String getVehicleTypeInfoStr() {
		StringBuilder sb = new StringBuilder();
		// If Utils.getCarName yields null or blank, append omits the type part entirely.
		append(sb, Utils.getCarName(vehicleType), "");
		// Exact match only: "23" gets the special label with no unit, while "23.0" shows "23.0米"
		// and " 23" falls to the normal branch and shows "23米" after trimming.
		if ("23".equals(length)) {
			append(sb, "23米及以上", "");
		} else {
			append(sb, length, "米");
		}
		// Example: type name blank, length "9.6", load "10" yields "9.6米 10吨", with no leading
		// space because append adds a separator only once sb is non-empty.
		append(sb, ratifyLoad, "吨");
		return sb.toString();
	}

	/**
	 * 绑定司机的姓名和手机号，如 "张三 13800000000"；没有绑定司机时为空串。
	 */
	public String getDriverInfoStr() {
		StringBuilder sb = new StringBuilder();
		append(sb, driverName, "");
		append(sb, driverMobile, "");
		return sb.toString();
	}

	/**
	 * 司机绑定状态：0 待确认、1 已绑定、2 已拒绝，没有状态为 -1。
	 */
	public int getBind() {
		// Passes -1 as the second argument, which the one-argument call in isCheckState does not,
		// so a missing status is kept apart from 0.
		return StringUtil.formatIntByStr(bindDriverStatus, -1);
	}

	/**
	 * Trims before comparing, so "1" with surrounding spaces counts as online; any other non-blank
	 * value, such as "0" or "yes", counts as offline (2).
	 */
	private static int onlineIntVal(String flag) {
		if (flag == null || "".equals(flag.trim())) {
			return 0;
		}
		return "1".equals(flag.trim()) ? 1 : 2;
	}

	/**
	 * Accepts anything Double.parseDouble takes after trimming, including "NaN" and "Infinity";
	 * null is caught through the NullPointerException from trim.
	 */
	private static boolean isNumber(String value) {
		try {
			Double.parseDouble(value.trim());
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * A null or blank value adds nothing, so missing parts leave no stray separators or orphan
	 * units.
	 */
	private static void append(StringBuilder sb, String value, String unit) {
		if (value == null || "".equals(value.trim())) {
			return;
		}
		// The separator goes before each later part and never before the first, so the result has
		// no leading or trailing space.
		if (sb.length() > 0) {
			sb.append(' ');
		}
		// The value is trimmed but the unit is appended as is; an empty unit makes this a plain
		// concatenation.
		sb.append(value.trim()).append(unit);
	}
}
