/*
 * Login payload for S100014. The password field holds its MD5 digest, so the caller hashes the
 * password before calling setUserPwd; user type and push id complete the payload.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 登录请求 (S100014)
 */
public class LoginBeanReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 密码的MD5 */
	private String userPwd;
	/** 用户类型，"2" 车主 */
	private String userType;
	/** 推送ID */
	private String pnId;

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getPnId() {
		return pnId;
	}

	public void setPnId(String pnId) {
		this.pnId = pnId;
	}
}
