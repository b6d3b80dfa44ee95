package com.pelmelix.core.net.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * PLTP REST 请求的基类。
 * <p>
 * OPERATION_CODE 是完整的请求地址（由 PLTPConfig.loadXxxURL(path) 得到），只用来发送，不写进请求体；
 * 请求体是子类其余字段的 JSON。当前登录用户由 BuildRequestFactory 放在请求头里，不在这里。
 */
public class PLTPRequest {

	/** 请求地址 */
	@JSONField(serialize = false)
	public String OPERATION_CODE;
}
