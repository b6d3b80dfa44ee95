/*
 * Version check for S100000: the client reports its type, app type and user type, plus its current
 * versionCode and versionTime, all as Strings. Because versionCode is a String, the reader must
 * compare versions numerically, since as text "10" sorts before "9".
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 版本检查请求 (S100000)
 */
public class VersionBeanReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 客户端类型 */
	private String type;
	/** 当前版本 */
	private String versionCode;
	/** 版本时间 */
	private String versionTime;
	/** 应用类型 */
	private String appType;
	/** 用户类型 */
	private String userType;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getVersionTime() {
		return versionTime;
	}

	public void setVersionTime(String versionTime) {
		this.versionTime = versionTime;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
