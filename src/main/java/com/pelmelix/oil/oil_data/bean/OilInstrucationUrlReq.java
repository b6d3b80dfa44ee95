/*
 * Carries the single key that names which page address to look up.
 */
package com.pelmelix.oil.oil_data.bean;

/**
 * 按 key 获取页面地址的请求（如积分商城 POINTS_MALL_URL）
 */
public class OilInstrucationUrlReq {

	private String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
