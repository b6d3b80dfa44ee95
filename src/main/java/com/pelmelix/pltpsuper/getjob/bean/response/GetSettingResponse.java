/*
 * Pickup settings read back for a user, as route and label lists. It uses the same element types
 * as UpdateSettingRequest. Each list stays null until its setter is called.
 */
package com.pelmelix.pltpsuper.getjob.bean.response;

import java.util.List;

/**
 * 接货设置：线路和标签
 */
public class GetSettingResponse {

	/** 线路 */
	private List<VehicleSourceLine> jobLine;
	/** 标签 */
	private List<JobLabel> label;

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
