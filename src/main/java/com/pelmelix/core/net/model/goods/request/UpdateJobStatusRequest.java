/*
 * The user ID goes in the body here, alongside the userId header added when logged in. jobStatus
 * is an int, so it goes out as 0 if never set.
 */
package com.pelmelix.core.net.model.goods.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 更新接活状态请求
 */
public class UpdateJobStatusRequest extends PLTPRequest {

	/** 用户ID */
	private String userId;
	/** 接活状态：1 接活中，0 暂停 */
	private int jobStatus;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(int jobStatus) {
		this.jobStatus = jobStatus;
	}
}
