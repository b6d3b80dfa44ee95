/*
 * Password change for S100007. Both the old and the new password are meant to be MD5 digests, so
 * the caller hashes each before setting it; pwdStrength goes with them as a String.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 修改密码请求 (S100007)
 */
public class ModifyPasswordBeanReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 旧密码的MD5 */
	private String oldPassword;
	/** 新密码的MD5 */
	private String newPassword;
	/** 密码强度 */
	private String pwdStrength;

	public String getOldPassword() {
		return oldPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public String getPwdStrength() {
		return pwdStrength;
	}

	public void setPwdStrength(String pwdStrength) {
		this.pwdStrength = pwdStrength;
	}
}
