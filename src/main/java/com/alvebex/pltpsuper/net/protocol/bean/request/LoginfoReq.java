/*
 * Tags a log upload (S800002_logapi) with a device id and a login name, both plain Strings that
 * stay null until set.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 日志上传请求 (S800002_logapi)
 */
public class LoginfoReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 设备号 */
	private String imel;
	/** 登录名 */
	private String loginName;

	public String getImel() {
		return imel;
	}

	public void setImel(String imel) {
		this.imel = imel;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
