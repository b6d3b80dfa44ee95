/*
 * Describes one vehicle: plate, type and size, owning company, bound driver, GPS and online state,
 * location, counters and find-car flags. Nearly every member is a field with a plain getter and
 * setter. Two getters differ: getKpiScores rescales the stored score on every read, and
 * getImageUrl reads no field and returns ImageParams.getPicUrlPrefix(). Boxed fields start as
 * null, while the primitive short fields start at 0, so an absent value and a zero can be told
 * apart only on the boxed ones.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.ImageParams;
import com.alvebex.pltpsuper.net.protocol.bean.request.IdEntity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 车辆
 */
public class Vehicle extends IdEntity{
	private String vehicleNo;
	/**
	 * The area list is stored and returned by reference, so a caller that edits the returned list
	 * edits this vehicle's list.
	 */
	private List<VehicleArea> areaList;
	private String driverId;
	/**
	 * 车辆类型
	 */
	private String vehicleType;

	/**
	 * dealCount, like the other Long counters here, is boxed and stays null when absent rather
	 * than reading 0.
	 */
	private Long dealCount;

	/**
	 * 已完结数
	 */
	private Long completeNum;

	/**
	 * 已签收数
	 */
	private Long newNum;

	private Long transNum;

	/**
	 * IMEI号
	 */
	private String iMEI;

	private String driverName;
	private String driverMobile;
	/**
	 * 司机绑定好友的状态 0-未绑定，1-已绑定
	 */
	private Short bindDriverStatus;
	
	
	/**
	 * 车辆司机绑定关系id
	 */
	private String vehicleDriverRelationId;
	/**
	 * APP是否在线
	 */
	private short isAppOnline;
	

	/**
	 * isGpsOnline is a primitive short, so unlike the boxed flags it reads 0 when never set and
	 * cannot hold null.
	 */
	private short isGpsOnline;
	
	/**
	 * APP头像url
	 */
	private String headImgUrl;
	/**
	 * 代理GPS设备号
	 */
	private String proxyGps;
	/**
	 * 车载GPS设备号
	 */
	private String roadGps;
	/**
	 * 货源数量
	 */
	private Long orderCount;
	/**
	 * 经度
	 */
	private BigDecimal Lng;
	/**
	 * 纬度
	 */
	private BigDecimal lat;
    /**
     * 位置上传时间
     */
    private Date   uploadTime;
	// 是否有车载: 0无车载，1有车载
	private Short isGps;
	/**是否加入收藏
	 * 1:是  0:否*/
	private Short isCollect;
	
	/**
	 * The getter does not enforce the 0 or 1 values listed on the field; any Short that was set,
	 * including null, comes back as is.
	 */
	public Short getBindDriverStatus() {
		return bindDriverStatus;
	}
	public void setBindDriverStatus(Short bindDriverStatus) {
		this.bindDriverStatus = bindDriverStatus;
	}
	public String getVehicleDriverRelationId() {
		return vehicleDriverRelationId;
	}
	public void setVehicleDriverRelationId(String vehicleDriverRelationId) {
		this.vehicleDriverRelationId = vehicleDriverRelationId;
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
	
	/**
	 * Dimension, volume and load values are BigDecimal and are returned exactly as stored, with no
	 * scaling or rounding, unlike kpiScores.
	 */
	private BigDecimal length;
	private BigDecimal width;
	private BigDecimal height;
	private BigDecimal volume;
	private BigDecimal ratifyLoad;
	
	public BigDecimal getLength() {
		return length;
	}
	public void setLength(BigDecimal length) {
		this.length = length;
	}
	public BigDecimal getWidth() {
		return width;
	}
	public void setWidth(BigDecimal width) {
		this.width = width;
	}
	public BigDecimal getHeight() {
		return height;
	}
	public void setHeight(BigDecimal height) {
		this.height = height;
	}
	public BigDecimal getVolume() {
		return volume;
	}
	public void setVolume(BigDecimal volume) {
		this.volume = volume;
	}
	public BigDecimal getRatifyLoad() {
		return ratifyLoad;
	}
	public void setRatifyLoad(BigDecimal ratifyLoad) {
		this.ratifyLoad = ratifyLoad;
	}
	public Short getIsGps() {
		return isGps;
	}
	public void setIsGps(Short isGps) {
		this.isGps = isGps;
	}
	
	/**
	 * 运输证号
	 */ 
	private String transportPermitNo;
	
	/**
	 * 运输证图片
	 */
	private String transportPermitImg;
	
	/**
	 * 车辆图片
	 */
	private String vehicleImg;
	
	/**
	 * 车辆识别码
	 */
	private String vinNumber;
	
	/**
	 * 车辆识别码图片
	 */
	private String vinNumberImg;
	
	/**
	 * 所属公司id
	 */
	private String venderId;
	
	/**
	 * 所属公司名称
	 */
	private String venderName;
	
	/**
	 * 所属公司的法人联系方式
	 */
	private String venderMobile;
	
	/**
	 * 车辆KPI得分
	 */
	private BigDecimal kpiScores;
	
	/**
	 * source and checkStatus have no range check here; whatever Short the setter receives,
	 * including null, is returned unchanged.
	 */
	private Short source;
	
	/**
	 * 车辆状态   1:正常 2:冻结 3:注销 
	 */
	private Short status;
	
	private Short checkStatus;
	
	
	/**
	 * 备注
	 */
	private String remark;
	
	
	public String getTransportPermitNo() {
		return transportPermitNo;
	}
	public void setTransportPermitNo(String transportPermitNo) {
		this.transportPermitNo = transportPermitNo;
	}
	public String getTransportPermitImg() {
		return transportPermitImg;
	}
	public void setTransportPermitImg(String transportPermitImg) {
		this.transportPermitImg = transportPermitImg;
	}
	public String getVehicleImg() {
		return vehicleImg;
	}
	public void setVehicleImg(String vehicleImg) {
		this.vehicleImg = vehicleImg;
	}
	public String getVinNumber() {
		return vinNumber;
	}
	public void setVinNumber(String vinNumber) {
		this.vinNumber = vinNumber;
	}
	public String getVinNumberImg() {
		return vinNumberImg;
	}
	public void setVinNumberImg(String vinNumberImg) {
		this.vinNumberImg = vinNumberImg;
	}
	public String getVenderId() {
		return venderId;
	}
	public void setVenderId(String venderId) {
		this.venderId = venderId;
	}
	public String getVenderName() {
		return venderName;
	}
	public void setVenderName(String venderName) {
		this.venderName = venderName;
	}
	public BigDecimal getKpiScores() {
		// Divides the stored score by 20 to zero decimal places, rounding halves up: 90 reads as 5
		// (4.5 rounds up), 85 reads as 4 (4.25 rounds down), and 0 reads as 0. A null score
		// returns null. The stored value itself is untouched, so each read rescales the raw
		// number; passing the result back to setKpiScores would store the smaller figure and
		// divide it again on the next read.
		return kpiScores!=null?kpiScores.divide(BigDecimal.valueOf(20),0,BigDecimal.ROUND_HALF_UP) :kpiScores;
	}
	public void setKpiScores(BigDecimal kpiScores) {
		this.kpiScores = kpiScores;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Short getSource() {
		return source;
	}
	public void setSource(Short source) {
		this.source = source;
	}
	public Short getStatus() {
		return status;
	}
	public void setStatus(Short status) {
		this.status = status;
	}
	public Short getCheckStatus() {
		return checkStatus;
	}
	public void setCheckStatus(Short checkStatus) {
		this.checkStatus = checkStatus;
	}
	public String getVenderMobile() {
		return venderMobile;
	}
	public void setVenderMobile(String venderMobile) {
		this.venderMobile = venderMobile;
	}
	public void setOrderCount(Long orderCount) {
		this.orderCount = orderCount;
	}
	public Long getOrderCount() {
		return orderCount;
	}
	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}
	public String getHeadImgUrl() {
		return headImgUrl;
	}
	public void setIsCollect(Short isCollect) {
		this.isCollect = isCollect;
	}
	public Short getIsCollect() {
		return isCollect;
	}
	public Long getTransNum() {
		return transNum;
	}
	public void setTransNum(Long transNum) {
		this.transNum = transNum;
	}
	public Long getCompleteNum() {
		return completeNum;
	}

	public void setCompleteNum(Long completeNum) {
		this.completeNum = completeNum;
	}

	public Long getNewNum() {
		return newNum;
	}

	public void setNewNum(Long newNum) {
		this.newNum = newNum;
	}

	/**
	 * Ignores every field of this vehicle and returns ImageParams.getPicUrlPrefix(); there is no
	 * matching setter, so this value cannot be changed through the bean.
	 */
	public String getImageUrl(){
		return ImageParams.getPicUrlPrefix();
	}

	public Short getPointResource() {
		return pointResource;
	}

	public Short getMemberType() {
		return memberType;
	}

	public void setMemberType(Short memberType) {
		this.memberType = memberType;
	}

	public void setPointResource(Short pointResource) {
		this.pointResource = pointResource;
	}

	/**
	 * memberType and pointResource are declared after the accessors that use them; Java allows
	 * this, so the order has no effect.
	 */
	private Short memberType;
	private Short pointResource;

	public List<VehicleArea> getAreaList() {
		return areaList;
	}

	public void setAreaList(List<VehicleArea> areaList) {
		this.areaList = areaList;
	}
	public String getDriverId() {
		return driverId;
	}
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}
	
	public Long getDealCount() {
		return dealCount;
	}
	
	public void setDealCount(Long dealCount) {
		this.dealCount = dealCount;
	}
	
	public void setIMEI(String iMEI) {
		this.iMEI = iMEI;
	}
	
	public String getIMEI() {
		return iMEI;
	}
	/**
	 * The parameter is a primitive short, so passing a boxed Short that is null throws
	 * NullPointerException on unboxing.
	 */
	public void setIsAppOnline(short isAppOnline) {
		this.isAppOnline = isAppOnline;
	}
	public short getIsAppOnline() {
		return isAppOnline;
	}
	public Date getUploadTime() {
	    return uploadTime;
	}
	public void setUploadTime(Date uploadTime) {
	    this.uploadTime = uploadTime;
	}
	public String getProxyGps() {
		return proxyGps;
	}
	public void setProxyGps(String proxyGps) {
		this.proxyGps = proxyGps;
	}
	public String getRoadGps() {
		return roadGps;
	}
	public void setRoadGps(String roadGps) {
		this.roadGps = roadGps;
	}
	public BigDecimal getLat() {
		return lat;
	}
	public void setLat(BigDecimal lat) {
		this.lat = lat;
	}
	/**
	 * The backing field is spelled Lng with a capital L while the accessors use getLng and setLng;
	 * setLng assigns without this because the parameter name differs in case.
	 */
	public BigDecimal getLng() {
		return Lng;
	}
	public void setLng(BigDecimal lng) {
		Lng = lng;
	}
	/**
	 * vIds holds a list of ID strings alongside the single vehicle, and its accessors are spelled
	 * getvIds and setvIds with a lower-case v.
	 */
	private List<String> vIds;
	public List<String> getvIds() {
		return vIds;
	}
	public void setvIds(List<String> vIds) {
		this.vIds = vIds;
	}
	public short getIsGpsOnline() {
		return isGpsOnline;
	}
	public void setIsGpsOnline(short isGpsOnline) {
		this.isGpsOnline = isGpsOnline;
	}

	/**
	 * Both check statuses are primitive shorts starting at 0, unlike the boxed status fields
	 * above, so an unset status and an explicit 0 look the same.
	 */
	private short comCheckStatus;
	private short perCheckStatus;

	public short getComCheckStatus() {
		return comCheckStatus;
	}

	public void setComCheckStatus(short comCheckStatus) {
		this.comCheckStatus = comCheckStatus;
	}

    public short getPerCheckStatus() {
        return perCheckStatus;
    }
    public void setPerCheckStatus(short perCheckStatus) {
        this.perCheckStatus = perCheckStatus;
    }
    
    /**
     * orderDoingCount is a short, so it tops out at 32767, unlike the Long counters.
     */
    private short orderDoingCount;

	public short getOrderDoingCount() {
		return orderDoingCount;
	}

	public void setOrderDoingCount(short orderDoingCount) {
		this.orderDoingCount = orderDoingCount;
	}

	/**
	 * The four find-car fields are boxed Shorts that are null until set, and they are stored and
	 * returned unchanged with no range check.
	 */
	private Short isSelfFlagForFindCar;
	private Short sendMsgFlagForFindCar;
	private Short callFlagForFindCar;
	private Short sendMsgCountForFindCar;

	public Short getIsSelfFlagForFindCar() {
		return isSelfFlagForFindCar;
	}

	public void setIsSelfFlagForFindCar(Short isSelfFlagForFindCar) {
		this.isSelfFlagForFindCar = isSelfFlagForFindCar;
	}

	public Short getSendMsgFlagForFindCar() {
		return sendMsgFlagForFindCar;
	}

	public void setSendMsgFlagForFindCar(Short sendMsgFlagForFindCar) {
		this.sendMsgFlagForFindCar = sendMsgFlagForFindCar;
	}

	public Short getCallFlagForFindCar() {
		return callFlagForFindCar;
	}

	public void setCallFlagForFindCar(Short callFlagForFindCar) {
		this.callFlagForFindCar = callFlagForFindCar;
	}

	public Short getSendMsgCountForFindCar() {
		return sendMsgCountForFindCar;
	}

	public void setSendMsgCountForFindCar(Short sendMsgCountForFindCar) {
		this.sendMsgCountForFindCar = sendMsgCountForFindCar;
	}
}
