package com.alvebex.pltpsuper.user_info.bean;

import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;

/**
 * 积分查询请求 (S100023)
 */
public class PointServiceReq extends BaseBeanReq {

	private static final long serialVersionUID = 1L;

	/** 登录名 */
	private String loginName;
	/** 页码 */
	private Integer page;
	/** 每页条数 */
	private Integer pageSize;
	/** 积分类型编码 */
	private String currencyCode;
	/** "1" 带明细 */
	private String isIncludeDetail;

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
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

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getIsIncludeDetail() {
		return isIncludeDetail;
	}

	public void setIsIncludeDetail(String isIncludeDetail) {
		this.isIncludeDetail = isIncludeDetail;
	}
}
