/*
 * Answers a position-sharing application (S410004). sendUser is the current user and receiveUser
 * the applicant, while the vehicle, message and version fields identify which application is
 * answered. The decision is carried twice: an approval sets bindStatus to 10402 and intNo to 1,
 * and a refusal sets 10404 and 2. Nothing in this class ties the two fields together.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 位置共享申请的同意或拒绝 (S410004)
 */
public class PositionLocalReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 发送方（当前用户） */
	private UserVO sendUser;
	/** 接收方（申请人） */
	private UserVO receiveUser;
	/** 车辆ID */
	private String vehicleId;
	/** 绑定状态：10402 同意、10404 拒绝 */
	private Long bindStatus;
	/** 版本号 */
	private String version;
	/** 登录名 */
	private String loginName;
	/** 1 同意、2 拒绝 */
	private Integer intNo;
	/** 消息ID */
	private String messageId;
	/** 车牌号 */
	private String vehicleNo;
	/** 申请人ID */
	private String recId;

	/**
	 * Returns the stored UserVO itself, so changes made to it show in this request.
	 */
	public UserVO getSendUser() {
		return sendUser;
	}

	public void setSendUser(UserVO sendUser) {
		this.sendUser = sendUser;
	}

	public UserVO getReceiveUser() {
		return receiveUser;
	}

	public void setReceiveUser(UserVO receiveUser) {
		this.receiveUser = receiveUser;
	}

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public Long getBindStatus() {
		return bindStatus;
	}

	/**
	 * Long rather than Integer, so a caller passes a long literal such as 10402L.
	 */
	public void setBindStatus(Long bindStatus) {
		this.bindStatus = bindStatus;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public Integer getIntNo() {
		return intNo;
	}

	public void setIntNo(Integer intNo) {
		this.intNo = intNo;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getRecId() {
		return recId;
	}

	public void setRecId(String recId) {
		this.recId = recId;
	}
}
