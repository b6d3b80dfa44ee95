/*
 * Carries the one page address returned by a URL lookup.
 */
package com.pelmelix.oil.oil_data.bean;

/**
 * 页面地址应答
 */
public class OilGetUrlRsp {

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
