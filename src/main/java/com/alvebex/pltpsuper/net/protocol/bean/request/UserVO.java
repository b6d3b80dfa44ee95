/*
 * One party in a position-sharing request, used for both PositionLocalReq.sendUser and
 * receiveUser. It implements Serializable itself so that Java serialization of the enclosing
 * request can include it.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

import java.io.Serializable;

/**
 * 位置共享请求中的一方用户
 */
public class UserVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 用户ID */
	private String id;
	/** 登录名 */
	private String loginName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
}
