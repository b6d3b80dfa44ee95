/*
 * Carries the detail of one vehicle from a response: its size and load, permit and VIN data,
 * operating unit, last known position, bound driver, and a group of status values. Every scalar
 * value is held as a String, including sizes, counts, coordinates and yes/no flags, so callers
 * must parse or compare the text themselves. The only collection is a list of VehicleOperate
 * entries. Each member is a plain getter and setter pair with no validation, copying or default,
 * so any field that is never set stays null.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleOperate;

import java.util.List;

public class VehicleDetailRsp extends BaseBeanRsp {
    /**
     * The fixed serial version keeps Java serialization of this bean matching across builds while
     * the field layout stays compatible. Changing it makes instances serialized earlier fail to
     * load with InvalidClassException.
     */
    private static final long serialVersionUID = 6938700540163318157L;
    private String vehicleNo; //车牌号
    private String vehicleType; //车辆类型
    /**
     * Length, width, height, volume and load are kept as text, and no unit or number format is
     * enforced here. An unset value is null, and an empty or non-numeric value will fail any
     * numeric parse a caller does.
     */
    private String length; //长
    private String width; //宽
    private String height; //高
    private String volume; //体积
    private String ratifyLoad; //载重
    /**
     * This flag is a String, not a boolean, and this class fixes no encoding for yes and no.
     * Compare it against whatever values the sender uses.
     */
    private String isGps; //是否安装GPS
    private String transportPermitNo; //道路运营证
    /**
     * Image fields hold whatever string reference the sender supplied; nothing here checks or
     * resolves it.
     */
    private String transportPermitImg; //道路运营证图片
    private String vehicleImg; //车辆照片
    private String vinNumber; //VIN码
    private String vinNumberImg; //VIN码照片
    /**
     * The three unit fields are set independently, and nothing in this class keeps the id, name
     * and mobile consistent with one another.
     */
    private String venderId; //经营单位id
    private String venderName; //经营单位名称
    private String venderMobile; //经营单位手机号
    private String imei; //设备ID
    /**
     * Like the other counts here, this arrives as text and must be parsed before any arithmetic.
     */
    private String transNum;    //运输公司的个数

    /**
     * The element type comes from the request package, so request and response beans share the
     * same VehicleOperate class.
     */
    private List<VehicleOperate> operateList;
    private String kpiScores; //kpi评分
    /**
     * Longitude and latitude are unchecked text, so an out-of-range or empty coordinate is stored
     * as given.
     */
    private String lon; //经度
    private String lat; //纬度
    private String positionAddr; //位置
    /**
     * The position time is stored as received; no date format is parsed or checked here.
     */
    private String positionDate; //定位时间
    /**
     * The driver id, name and mobile, the relation id and bindDriverStatus are all separate
     * setters. Nothing here derives one from another or clears the others when one changes.
     */
    private String driverId; //绑定司机ID
    private String driverName; //绑定司机名字
    private String driverMobile; //绑定司机手机号

    private String memberType;//会员类型
    private String vehicleDriverRelationId; //车辆与司机绑定关系的Id
    private String bindDriverStatus; //绑定司机状态
    private String remark; //备注
    private String source; //来源
    /**
     * Like isGps, these flag-style fields are text, and their meaning depends only on the values
     * the sender uses.
     */
    private String isBandingVender; //是否认证
    private String pointResource; //单位类型
    private String headImgUrl; //头像
    /**
     * Order and ticket counts are strings, so they sort and compare as text unless parsed first.
     */
    private String orderCount; //历史订单数
    private String isCollect; //是否关注
    private String ticketCount;    //运作次数
    private String vehicleAssess;   //车辆评估结果

    /**
     * Status values are free-form text codes. checkStatus, comCheckStatus and perCheckStatus are
     * three independent fields, and none is computed from the others.
     */
    private String status;    //状态
    private String checkStatus;       //审核状态
    private String tmsStatus;    //TMS状态
    private String positionStatus;  //车辆定位状态
    /**
     * proxyGps and roadGps are separate from isGps, and no accessor reconciles the three.
     */
    private String proxyGps;    //已绑定设备
    private String roadGps; //已安装设备
    /**
     * App and GPS online state are kept apart from the position fields, and setting one does not
     * touch the other.
     */
    private String isAppOnline; //APP在线状态
    private String isGpsOnline; //GPS在线状态
    private String comCheckStatus;       //审核状态
    private String perCheckStatus;       //审核状态

    /**
     * Accessors follow the JavaBeans get/set naming, so property-based tooling sees exactly one
     * property per field under these names. Renaming a field's accessor changes the property name
     * such tooling uses.
     */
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

    public String getIsGps() {
        return isGps;
    }

    public void setIsGps(String isGps) {
        this.isGps = isGps;
    }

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

    public String getVenderMobile() {
        return venderMobile;
    }

    public void setVenderMobile(String venderMobile) {
        this.venderMobile = venderMobile;
    }

    public String getKpiScores() {
        return kpiScores;
    }

    public void setKpiScores(String kpiScores) {
        this.kpiScores = kpiScores;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getPositionAddr() {
        return positionAddr;
    }

    public void setPositionAddr(String positionAddr) {
        this.positionAddr = positionAddr;
    }

    public String getPositionDate() {
        return positionDate;
    }

    public void setPositionDate(String positionDate) {
        this.positionDate = positionDate;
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

    public String getBindDriverStatus() {
        return bindDriverStatus;
    }

    public void setBindDriverStatus(String bindDriverStatus) {
        this.bindDriverStatus = bindDriverStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIsBandingVender() {
        return isBandingVender;
    }

    public void setIsBandingVender(String isBandingVender) {
        this.isBandingVender = isBandingVender;
    }

    public String getPointResource() {
        return pointResource;
    }

    public void setPointResource(String pointResource) {
        this.pointResource = pointResource;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getTransNum() {
        return transNum;
    }

    public void setTransNum(String transNum) {
        this.transNum = transNum;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVehicleDriverRelationId() {
        return vehicleDriverRelationId;
    }

    public void setVehicleDriverRelationId(String vehicleDriverRelationId) {
        this.vehicleDriverRelationId = vehicleDriverRelationId;
    }

    /**
     * Returns the same list object the setter stored, not a copy, so changes a caller makes to it
     * show up in this bean. It is null until set, so guard before iterating.
     */
    public List<VehicleOperate> getOperateList() {
        return operateList;
    }

    public void setOperateList(List<VehicleOperate> operateList) {
        this.operateList = operateList;
    }

    public String getTicketCount() {
        return ticketCount;
    }

    public void setTicketCount(String ticketCount) {
        this.ticketCount = ticketCount;
    }

    public String getVehicleAssess() {
        return vehicleAssess;
    }

    public void setVehicleAssess(String vehicleAssess) {
        this.vehicleAssess = vehicleAssess;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getPositionStatus() {
        return positionStatus;
    }

    public void setPositionStatus(String positionStatus) {
        this.positionStatus = positionStatus;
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

    public String getIsAppOnline() {
        return isAppOnline;
    }

    public void setIsAppOnline(String isAppOnline) {
        this.isAppOnline = isAppOnline;
    }

    public String getIsGpsOnline() {
        return isGpsOnline;
    }

    public void setIsGpsOnline(String isGpsOnline) {
        this.isGpsOnline = isGpsOnline;
    }

    public String getComCheckStatus() {
        return comCheckStatus;
    }

    public void setComCheckStatus(String comCheckStatus) {
        this.comCheckStatus = comCheckStatus;
    }

    public String getPerCheckStatus() {
        return perCheckStatus;
    }

    public void setPerCheckStatus(String perCheckStatus) {
        this.perCheckStatus = perCheckStatus;
    }
}
