/*
 * One recommended origin province with its display name, its code and the number of listings
 * starting there; a plain bean with no logic.
 */
package com.pelmelix.core.net.model.goods.response;

/**
 * 推荐始发地：省名、货源条数、省编码
 */
public class RecommendGoodsListResponse {

	/** 始发省名称 */
	private String op;
	/** 货源条数 */
	private int count;
	/** 始发省编码 */
	private String opc;

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getOpc() {
		return opc;
	}

	public void setOpc(String opc) {
		this.opc = opc;
	}
}
