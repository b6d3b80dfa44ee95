/*
 * Holds user account data returned in a response: identity and type, verification statuses, a set
 * of order counters, the unread message count, the vehicle plate list and the uaaId and tokenId
 * pair. Most String fields start as the empty string and the counters as 0, so a field the
 * response leaves out reads as "" or 0 rather than null. totalScore, vehicleNoList, haveMyCar,
 * uaaId and tokenId have no initializer and read as null until set. Accessors store and return
 * values unchanged, and toString builds a one-line summary.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import java.util.List;

public class LoginBeanRsp extends BaseBeanRsp {
	/** 序列化ID */
	private static final long serialVersionUID = 1L;

	/**
	 * 外部用户主键
	 */
	private String creatorId = "";

	/**
	 * 用户名
	 */
	private String loginName = "";
	
	/**
	 * 用户类型
	 */
	private String userType = "";
	/**
	 * 是否是司机
	 */
	private String isDriver = "";
	/**
	 * 帐号状态
	 */
	private String status = "";
	/**
	 * 帐号类型
	 */
	private String memberType = "";
	/**
	 * 货源待处理数
	 */
	private long countFordeal = 0;
	/**
	 * 货源跟踪数
	 */
	private long countDealing = 0;
	/**
	 * 待签收数
	 */
	private long CountSending = 0;
	/**
	 * 已完结数
	 */
	private long countFinish = 0;
	/**
	 * 异常完结数
	 */
	private long countExceptionFinish = 0;
	/**
	 * 交易失败数
	 */
	private long countDealFail = 0;
	/**
	 * 最新位置上传时间
	 */
	private String uploadPositionTime = "";
	/**
	 * 手机号码
	 */
	private String phone = "";
	/**
	 * 用户头像ID
	 */
	private String headPicId = "";
	/**
	 * 个人认证状态
	 */
	private String perCheckStatus = "";
	/**
	 * 公司认证状态
	 */
	private String comCheckStatus = "";
	/**
	 * 名称
	 */
	private String name = "";
	/**
	 * 消息未读数量
	 */
	private String messageUnreadCount = "0";

	/**
	 * Unlike most String fields above it, totalScore has no default, so it stays null until set,
	 * and toString prints it as the text null in that case.
	 */
	private String totalScore;

	//车牌号list
	private List<String> vehicleNoList;

	/** 是否已有自己驾驶的车辆 */
	private String haveMyCar;
	/** 统一认证账号和令牌, 其他接口用来识别用户 */
	private String uaaId;
	/**
	 * tokenId, like uaaId, starts as null; toString leaves both of them out, as well as haveMyCar,
	 * so none of the three appears in its output.
	 */
	private String tokenId;

	public String getHaveMyCar() {
		return haveMyCar;
	}

	public void setHaveMyCar(String haveMyCar) {
		this.haveMyCar = haveMyCar;
	}

	public String getUaaId() {
		return uaaId;
	}

	public void setUaaId(String uaaId) {
		this.uaaId = uaaId;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public String getUploadPositionTime() {
		return uploadPositionTime;
	}

	public void setUploadPositionTime(String uploadPositionTime) {
		this.uploadPositionTime = uploadPositionTime;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getIsDriver() {
		return isDriver;
	}

	public String getMemberType() {
		return memberType;
	}

	public void setMemberType(String memberType) {
		this.memberType = memberType;
	}

	public void setIsDriver(String isDriver) {
		this.isDriver = isDriver;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * The count getters return primitive longs, so an unset counter reads 0 from its initializer
	 * and can never be null.
	 */
	public long getCountFordeal() {
		return countFordeal;
	}

	public void setCountFordeal(long countFordeal) {
		this.countFordeal = countFordeal;
	}

	public long getCountDealing() {
		return countDealing;
	}

	public void setCountDealing(long countDealing) {
		this.countDealing = countDealing;
	}

	public long getCountSending() {
		return CountSending;
	}

	/**
	 * The field is spelled CountSending with a capital C, so this plain assignment sets the field
	 * from the lower-case parameter, while the accessor names still follow countSending.
	 */
	public void setCountSending(long countSending) {
		CountSending = countSending;
	}

	public long getCountFinish() {
		return countFinish;
	}

	public void setCountFinish(long countFinish) {
		this.countFinish = countFinish;
	}

	public long getCountExceptionFinish() {
		return countExceptionFinish;
	}

	public void setCountExceptionFinish(long countExceptionFinish) {
		this.countExceptionFinish = countExceptionFinish;
	}

	public long getCountDealFail() {
		return countDealFail;
	}

	public void setCountDealFail(long countDealFail) {
		this.countDealFail = countDealFail;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}

	/**
	 * Returns the stored list reference itself, which is null until setVehicleNoList is called.
	 */
	public List<String> getVehicleNoList() {
		return vehicleNoList;
	}

	public void setVehicleNoList(List<String> vehicleNoList) {
		this.vehicleNoList = vehicleNoList;
	}

	public String getHeadPicId() {
		return headPicId;
	}

	public void setHeadPicId(String headPicId) {
		this.headPicId = headPicId;
	}

	public String getPerCheckStatus() {
		return perCheckStatus;
	}

	public void setPerCheckStatus(String perCheckStatus) {
		this.perCheckStatus = perCheckStatus;
	}

	public String getComCheckStatus() {
		return comCheckStatus;
	}

	public void setComCheckStatus(String comCheckStatus) {
		this.comCheckStatus = comCheckStatus;
	}

	/**
	 * The unread count is kept as a String starting at "0", not as a number, so callers that need
	 * arithmetic must parse it, and parsing fails if a non-numeric value was set.
	 */
	public String getMessageUnreadCount() {
		return messageUnreadCount;
	}

	public void setMessageUnreadCount(String messageUnreadCount) {
		this.messageUnreadCount = messageUnreadCount;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Concatenation turns null fields such as vehicleNoList or totalScore into the text null;
		// for example, an unset totalScore ends the string with totalScore=null].
		return "LoginBeanRsp [creatorId=" + creatorId + ", loginName=" + loginName + ", userType=" + userType
				+ ", isDriver=" + isDriver + ", status=" + status + ", memberType=" + memberType + ", countFordeal="
				+ countFordeal + ", countDealing=" + countDealing + ", CountSending=" + CountSending + ", countFinish="
				+ countFinish + ", countExceptionFinish=" + countExceptionFinish + ", countDealFail=" + countDealFail
				+ ", uploadPositionTime=" + uploadPositionTime + ", phone=" + phone + ", headPicId=" + headPicId
				+ ", perCheckStatus=" + perCheckStatus + ", comCheckStatus=" + comCheckStatus + ", vehicleNoList="+vehicleNoList+", name="+name+", messageUnreadCount="+messageUnreadCount+", totalScore="+totalScore +"]";
	}

}
