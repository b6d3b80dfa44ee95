/*
 * Base for the request beans in this package: each subclass adds its own fields to the userId,
 * userName and tokenId declared here, and through this class every request extends PLTPRequest and
 * implements Body.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

import com.alvebex.pltpsuper.net.protocol.bean.Body;
import com.pelmelix.core.net.model.PLTPRequest;

import java.io.Serializable;

/**
 * 请求实体的基类：当前用户的 userId、userName 和 tokenId。
 * 未设置的字段为 null，fastjson 序列化时不输出。
 */
public class BaseBeanReq extends PLTPRequest implements Body, Serializable {

	/**
	 * Each subclass also declares its own serialVersionUID of 1L.
	 */
	private static final long serialVersionUID = 1L;

	/** 用户ID */
	private String userId;
	/** 用户名（登录名） */
	private String userName;
	/** 设备标识 */
	private String tokenId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getTokenId() {
		return tokenId;
	}

	public void setTokenId(String tokenId) {
		this.tokenId = tokenId;
	}
}
