/*
 * Registration payload for S100006. requestId carries the id from the request that sent the SMS
 * code, and verificationCode carries the code itself. The bean also holds the phone number, the
 * password and its strength, and a promotion code; each field stays null until its setter is
 * called.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 注册请求 (S100006)
 */
public class UserRegBeanReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 手机号 */
	private String phone;
	/** 短信验证码 */
	private String verificationCode;
	/** 密码 */
	private String userPwd;
	/** 密码强度 */
	private String pwdStrength;
	/** 发送验证码时的请求ID */
	private String requestId;
	/** 推广码 */
	private String promotionCode;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getPwdStrength() {
		return pwdStrength;
	}

	public void setPwdStrength(String pwdStrength) {
		this.pwdStrength = pwdStrength;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	/**
	 * Optional; left null when there is no promotion code.
	 */
	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}
}
