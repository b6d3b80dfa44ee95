/*
 * Request body carrying one string, the login name. The class adds no validation, so an empty or
 * null value is kept exactly as the caller stored it.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;

/**
 * 账号检查请求 (S100009)
 */
public class UserCheckReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 登录名（手机号） */
	private String loginName;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
