/*
 * Base for the response beans parsed from the response body: each subclass adds its own fields to
 * the id, synId and version declared here. Like BaseBeanReq it implements Body, but it does not
 * extend PLTPRequest.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

import com.alvebex.pltpsuper.net.protocol.bean.Body;

import java.io.Serializable;

/**
 * 应答实体的基类：主键 id、同步ID synId 和版本号 version。
 */
public class BaseBeanRsp implements Body, Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	private String id;
	/** 同步ID（位置上报用的用户ID） */
	private String synId;
	/** 版本号 */
	private String version;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSynId() {
		return synId;
	}

	public void setSynId(String synId) {
		this.synId = synId;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
