/*
 * Carries one feedback submission (S100003A): contact number, device id, free text, time, client
 * and system type, and the chosen feedback category as both a code and a display name. It adds
 * these eight String fields to the user fields inherited from BaseBeanReq. Every setter stores its
 * argument unchanged, so any format checks happen before the values are set.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 意见反馈请求 (S100003A)
 */
public class AppFeedbackReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 联系方式 */
	private String contanctNum;
	/** 设备号 */
	private String imei;
	/** 反馈内容 */
	private String descri;
	/** 反馈时间，毫秒数 */
	private String feedbackTime;
	/** 类型，"2" 车主端 */
	private String type;
	/** 系统类型 */
	private String systemType;
	/** 反馈类型编码 */
	private String feedbackType;
	/** 反馈类型名称 */
	private String feedbackTypeName;

	public String getContanctNum() {
		return contanctNum;
	}

	public void setContanctNum(String contanctNum) {
		this.contanctNum = contanctNum;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getDescri() {
		return descri;
	}

	public void setDescri(String descri) {
		this.descri = descri;
	}

	public String getFeedbackTime() {
		return feedbackTime;
	}

	/**
	 * Takes the time as a String, although the field holds milliseconds, so a caller converts a
	 * long first, for example String.valueOf(System.currentTimeMillis()).
	 */
	public void setFeedbackTime(String feedbackTime) {
		this.feedbackTime = feedbackTime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSystemType() {
		return systemType;
	}

	public void setSystemType(String systemType) {
		this.systemType = systemType;
	}

	public String getFeedbackType() {
		return feedbackType;
	}

	public void setFeedbackType(String feedbackType) {
		this.feedbackType = feedbackType;
	}

	public String getFeedbackTypeName() {
		return feedbackTypeName;
	}

	public void setFeedbackTypeName(String feedbackTypeName) {
		this.feedbackTypeName = feedbackTypeName;
	}
}
