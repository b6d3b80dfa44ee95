/*
 * Sends a Volley request whose form body is a single field "param", built once in the constructor
 * by NetUtil.addJsonreqSearchCenter from the request bean and service code. parseNetworkResponse
 * reads the reply envelope with fastjson and parses its body into clazz only when head.result is
 * "0". Any other reply still counts as a success, but with a null value, so listeners must handle
 * null. Exceptions during parsing become a ParseError, which Volley passes to the error listener
 * instead of the listener.
 */
package com.pelmelix.oil.oil_net;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * 油卡接口请求：报文与程序的 S-code 接口相同（表单字段 param = {head, body, sign}），
 * 应答 head.result 为 "0" 时把 body 解析为 T 交给监听，否则交给监听 null。
 */
public class FastJsonRequest<T> extends Request<T> {

	/** 请求报文 */
	private final String param;

	/**
	 * Type that fastjson builds from the envelope's body string on success.
	 */
	private final Class<T> clazz;

	private final Response.Listener<T> listener;

	/**
	 * @param method   请求方式
	 * @param url      接口地址
	 * @param reqBean  请求 body
	 * @param servCode 接口编码
	 * @param clazz    应答 body 的类型
	 */
	public FastJsonRequest(int method, String url, Object reqBean, String servCode, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener, Context context) {
		super(method, url, errorListener);
		this.param = NetUtil.addJsonreqSearchCenter(reqBean, servCode);
		this.clazz = clazz;
		this.listener = listener;
		// 与程序的 UserCenterRequest 一样，无网络时提示设置网络
		if (!NetUtil.isNetworkAvailable(context)) {
			NetUtil.showSetNetworkUI(context);
		}
	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("param", param);
		return params;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The charset comes from the response's Content-Type header, falling back to UTF-8
			// when the header names none.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			CommonResponseBean bean = JSON.parseObject(json, CommonResponseBean.class);
			T result = null;
			// A null envelope, a missing head, or any result other than "0" (including null)
			// leaves result null, and no exception is raised.
			if (bean != null && bean.getHead() != null && "0".equals(bean.getHead().getResult())) {
				result = JSON.parseObject(bean.getBody(), clazz);
			}
			// Volley caches the value under the reply's own cache headers, so a null result is
			// cached the same way a parsed one is.
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Malformed JSON, or a body that does not fit clazz, lands here and reaches the error
			// listener, not the listener.
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
}
