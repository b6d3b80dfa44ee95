/*
 * One bean serves two calls. The list call (S100016) pages with page and pageSize, and the detail
 * call (S100017) names one message by id; fields a call does not use stay null.
 */
package com.alvebex.pltpsuper.net.protocol.bean.request;

/**
 * 站内消息列表 (S100016) 与消息详情 (S100017) 请求
 */
public class MessageInsideInfoReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 消息ID */
	private String id;
	/** 页码 */
	private Integer page;
	/** 每页条数 */
	private Integer pageSize;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
}
