/*
 * Asks for one page of drivers filtered by appCondtions. page and pageSize are Integer, so they
 * stay null, not 0, when unset.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 司机列表请求 (S410000)
 */
public class DriverListReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 查询条件：司机姓名或手机号 */
	private String appCondtions;
	/** 页码 */
	private Integer page;
	/** 每页条数 */
	private Integer pageSize;

	public String getAppCondtions() {
		return appCondtions;
	}

	public void setAppCondtions(String appCondtions) {
		this.appCondtions = appCondtions;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	/**
	 * No bounds are checked here, so a zero or negative size reaches the request unchanged.
	 */
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
