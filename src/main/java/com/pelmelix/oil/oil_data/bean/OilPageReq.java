/*
 * Adds page number and page size to the user request; PageListActivity overwrites both before each
 * load.
 */
package com.pelmelix.oil.oil_data.bean;

/**
 * 分页查询请求
 */
public class OilPageReq extends OilUserReq {

	private static final long serialVersionUID = 1L;

	/** 页码，从 1 开始 */
	private int page;
	/** 每页条数 */
	private int pageSize;

	public int getPage() {
		return page;
	}

	/**
	 * Page 1 is requested while no rows are loaded.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
