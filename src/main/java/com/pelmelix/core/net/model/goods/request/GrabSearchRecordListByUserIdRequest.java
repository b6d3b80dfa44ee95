/*
 * The body holds only page and rows, both ints, so unset values go out as 0. The user is
 * identified by the headers BuildRequestFactory adds.
 */
package com.pelmelix.core.net.model.goods.request;

import com.pelmelix.core.net.model.PLTPRequest;

/**
 * 已抢货源列表请求（分页）
 */
public class GrabSearchRecordListByUserIdRequest extends PLTPRequest {

	/** 页码，从 1 开始 */
	private int page;
	/** 每页条数 */
	private int rows;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}
}
