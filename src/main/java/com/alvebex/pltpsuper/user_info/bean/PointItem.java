package com.alvebex.pltpsuper.user_info.bean;

import java.io.Serializable;

/**
 * 积分明细
 */
public class PointItem implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 交易时间，毫秒数 */
	private String dealTime;
	/** 收支方向 */
	private String side;
	/** 变动积分 */
	private String deltaValue;
	/** 积分规则名称 */
	private String ruleName;

	public String getDealTime() {
		return dealTime;
	}

	public void setDealTime(String dealTime) {
		this.dealTime = dealTime;
	}

	public String getSide() {
		return side;
	}

	public void setSide(String side) {
		this.side = side;
	}

	public String getDeltaValue() {
		return deltaValue;
	}

	public void setDeltaValue(String deltaValue) {
		this.deltaValue = deltaValue;
	}

	public String getRuleName() {
		return ruleName;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
}
