/*
 * Holds one in-site message as string fields with getter and setter pairs and no logic, serving
 * both as a list row and as a detail record.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 站内消息 (S100016 列表项 / S100017 详情)；标记已读 (S100020) 时也作请求
 */
public class MessageInsideInfoRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 消息ID */
	private String insideId;
	/** "1" 未读、"2" 已读 */
	private String status;
	/** 发送人ID */
	private String sendId;
	/** 发送人 */
	private String sendName;
	/** 发送人手机号 */
	private String sendPhone;
	/** 发送时间，毫秒数 */
	private String sendDate;
	/** 接收人 */
	private String recName;
	/** 接收人手机号 */
	private String recPhone;
	/** 消息内容 */
	private String message;
	/** 消息类型 */
	private String messageType;
	/** "0" 未回复 */
	private String isReply;
	/** 关联的订单ID */
	private String keyId;
	/** 车辆ID */
	private String vehicleId;
	/** 车牌号 */
	private String vehicleNo;

	public String getInsideId() {
		return insideId;
	}

	public void setInsideId(String insideId) {
		this.insideId = insideId;
	}

	/**
	 * The read state is a text code, so compare with "1".equals(...) or "2".equals(...). Null
	 * means the field was never set.
	 */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public String getSendName() {
		return sendName;
	}

	public void setSendName(String sendName) {
		this.sendName = sendName;
	}

	public String getSendPhone() {
		return sendPhone;
	}

	public void setSendPhone(String sendPhone) {
		this.sendPhone = sendPhone;
	}

	/**
	 * A millisecond count held as text. Long.parseLong turns it into a time, for example "1000"
	 * gives one second after the epoch. Null or non-numeric text throws NumberFormatException.
	 */
	public String getSendDate() {
		return sendDate;
	}

	public void setSendDate(String sendDate) {
		this.sendDate = sendDate;
	}

	public String getRecName() {
		return recName;
	}

	public void setRecName(String recName) {
		this.recName = recName;
	}

	public String getRecPhone() {
		return recPhone;
	}

	public void setRecPhone(String recPhone) {
		this.recPhone = recPhone;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getMessageType() {
		return messageType;
	}

	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}

	/**
	 * Only "0" has a stated meaning, and it must be compared as a string.
	 */
	public String getIsReply() {
		return isReply;
	}

	public void setIsReply(String isReply) {
		this.isReply = isReply;
	}

	public String getKeyId() {
		return keyId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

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
}
