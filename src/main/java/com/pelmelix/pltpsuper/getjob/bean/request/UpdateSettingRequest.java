/*
 * Saves a user's full pickup settings: the user ID plus the route and label lists. The lists use
 * the same element types as GetSettingResponse, so lists read back from there can be edited and
 * sent here. The setters keep the caller's list object itself, so later changes to that list show
 * up in this request.
 */
package com.pelmelix.pltpsuper.getjob.bean.request;

import com.pelmelix.core.net.model.PLTPRequest;
import com.pelmelix.pltpsuper.getjob.bean.response.JobLabel;
import com.pelmelix.pltpsuper.getjob.bean.response.VehicleSourceLine;
import java.util.List;

/**
 * 保存接货设置：线路和标签
 */
public class UpdateSettingRequest extends PLTPRequest {

	/** 用户ID */
	private String userId;
	/** 线路 */
	private List<VehicleSourceLine> jobLine;
	/** 标签 */
	private List<JobLabel> label;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public List<VehicleSourceLine> getJobLine() {
		return jobLine;
	}

	public void setJobLine(List<VehicleSourceLine> jobLine) {
		this.jobLine = jobLine;
	}

	public List<JobLabel> getLabel() {
		return label;
	}

	public void setLabel(List<JobLabel> label) {
		this.label = label;
	}
}
