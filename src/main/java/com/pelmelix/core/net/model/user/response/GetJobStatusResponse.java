/*
 * Receive status held as a primitive int, so an absent value reads 0; UpdateJobStatusResponse
 * reuses this shape.
 */
package com.pelmelix.core.net.model.user.response;

/**
 * 接活状态
 */
public class GetJobStatusResponse {

	/** 接活状态：0 未接活，1 接活中，3 未设置 */
	private int jobStatus;

	public int getJobStatus() {
		return jobStatus;
	}

	public void setJobStatus(int jobStatus) {
		this.jobStatus = jobStatus;
	}
}
