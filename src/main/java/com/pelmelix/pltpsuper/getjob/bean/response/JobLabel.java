/*
 * A single pickup label, held as a code string and a name string. The code values listed above are
 * text and should be compared as strings.
 */
package com.pelmelix.pltpsuper.getjob.bean.response;

/**
 * 接货标签：编码 1 随时装货，2 返程车，3 老司机，4 车况好
 */
public class JobLabel {

	/** 标签编码 */
	private String labelCode;
	/** 标签名称 */
	private String labelValue;

	public String getLabelCode() {
		return labelCode;
	}

	public void setLabelCode(String labelCode) {
		this.labelCode = labelCode;
	}

	public String getLabelValue() {
		return labelValue;
	}

	public void setLabelValue(String labelValue) {
		this.labelValue = labelValue;
	}
}
