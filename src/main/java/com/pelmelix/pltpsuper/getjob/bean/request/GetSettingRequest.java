/*
 * Asks for one user's pickup settings. Beyond what PLTPRequest carries, it holds only the user ID.
 */
package com.pelmelix.pltpsuper.getjob.bean.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 查询接货设置请求
 */
public class GetSettingRequest extends PLTPRequest {

	/** 用户ID */
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
