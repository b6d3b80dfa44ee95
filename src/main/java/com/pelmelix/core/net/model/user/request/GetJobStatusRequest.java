/*
 * Request that adds one field to PLTPRequest: the ID of the user whose receive status is queried.
 */
package com.pelmelix.core.net.model.user.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 查询接活状态请求
 */
public class GetJobStatusRequest extends PLTPRequest {

	/** 用户ID */
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
