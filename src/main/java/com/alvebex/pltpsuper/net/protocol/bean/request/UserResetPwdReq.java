/*
 * Sets a new password after recovery (S100008). The new password goes as an MD5 digest in newPwd
 * together with its strength; unlike ModifyPasswordBeanReq, no old password is sent.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 找回密码后重设密码请求 (S100008)
 */
public class UserResetPwdReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 新密码的MD5 */
	private String newPwd;
	/** 密码强度 */
	private String pwdStrength;

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
	}

	public String getPwdStrength() {
		return pwdStrength;
	}

	public void setPwdStrength(String pwdStrength) {
		this.pwdStrength = pwdStrength;
	}
}
