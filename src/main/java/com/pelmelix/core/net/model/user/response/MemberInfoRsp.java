/*
 * Profile of the logged-in member: name, login name, avatar and the two certification states, with
 * no logic beyond accessors.
 */
package com.pelmelix.core.net.model.user.response;

/**
 * 会员资料
 */
public class MemberInfoRsp {

	/** 姓名 */
	private String name;
	/** 登录名（手机号） */
	private String loginName;
	/** 头像地址 */
	private String headImgUrl;
	/** 个人认证状态：0 未认证，1 通过，2 认证中，3 失败 */
	private String perCheckStatus;
	/** 企业认证状态，同上 */
	private String comCheckStatus;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getHeadImgUrl() {
		return headImgUrl;
	}

	public void setHeadImgUrl(String headImgUrl) {
		this.headImgUrl = headImgUrl;
	}

	/**
	 * Held as text, so compare with "1".equals(...). Here 2 means in review and 3 means failed,
	 * the reverse of VehicleResponse.checkStatus.
	 */
	public String getPerCheckStatus() {
		return perCheckStatus;
	}

	public void setPerCheckStatus(String perCheckStatus) {
		this.perCheckStatus = perCheckStatus;
	}

	public String getComCheckStatus() {
		return comCheckStatus;
	}

	public void setComCheckStatus(String comCheckStatus) {
		this.comCheckStatus = comCheckStatus;
	}
}
