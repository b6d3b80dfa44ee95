/*
 * Its body has one field, the origin code, sent as a string; if it is null, fastjson leaves it
 * out.
 */
package com.pelmelix.core.net.model.goods.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 找货无结果时的推荐始发地请求
 */
public class RecommendGoodsListRequest extends PLTPRequest {

	/** 始发地编码 */
	private String originCode;

	public String getOriginCode() {
		return originCode;
	}

	public void setOriginCode(String originCode) {
		this.originCode = originCode;
	}
}
