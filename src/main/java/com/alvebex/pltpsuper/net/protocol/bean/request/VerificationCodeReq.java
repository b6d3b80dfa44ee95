/*
 * Serves both sending (S100004) and checking (S100005) an SMS code. phone, modeCode and the param
 * map describe the message, while code holds the digits to verify and id the request id. modeCode
 * picks the template: "10005" for registration, "10001" for password recovery.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

import java.util.Map;

/**
 * 发送 (S100004) 与校验 (S100005) 短信验证码请求
 */
public class VerificationCodeReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 请求ID */
	private String id;
	/** 手机号 */
	private String phone;
	/** 短信模板：10005 注册、10001 找回密码 */
	private String modeCode;
	/** 验证码 */
	private String code;
	/** 短信模板参数 */
	private Map<String, String> param;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getModeCode() {
		return modeCode;
	}

	public void setModeCode(String modeCode) {
		this.modeCode = modeCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Map<String, String> getParam() {
		return param;
	}

	/**
	 * Stores the caller's map reference without copying it.
	 */
	public void setParam(Map<String, String> param) {
		this.param = param;
	}
}
