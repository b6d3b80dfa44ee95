package com.alvebex.pltpsuper.user_info.bean;

import com.alvebex.pltpsuper.net.protocol.bean.response.BaseBeanRsp;

import java.util.List;

/**
 * 积分查询应答 (S100023)
 */
public class PointServiceRsp extends BaseBeanRsp {

	private static final long serialVersionUID = 1L;

	/** 明细总条数 */
	private int totalNum;
	/** 总积分 */
	private String totalScore;
	/** 积分明细 */
	private List<PointItem> list;

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public String getTotalScore() {
		return totalScore;
	}

	public void setTotalScore(String totalScore) {
		this.totalScore = totalScore;
	}

	public List<PointItem> getList() {
		return list;
	}

	public void setList(List<PointItem> list) {
		this.list = list;
	}
}
