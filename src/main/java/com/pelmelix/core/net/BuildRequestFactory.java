/*
 * Turns a PLTPRequest into a Volley POST and hands it to the shared queue under a tag, then turns
 * the reply into one of two callbacks. The request body is fixed when the request is built, while
 * headers are read from the login data at the moment Volley sends it. The reply is parsed into the
 * caller's response class before the code check picks success or error.
 */
package com.pelmelix.core.net;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.net.model.PLTPRequest;
import com.pelmelix.core.net.model.PLTPResponse;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * 发送 PLTP REST 请求。
 * <p>
 * POST 到 req.OPERATION_CODE，请求体为请求对象的 JSON（application/json; charset=utf-8），已登录时请求头带
 * userId、tokenId、uaaId。HTTP 200 且 code 为 "0" 时回调 onSuccess，否则回调 onError（业务失败为服务器的
 * message，网络失败为一句说明）。回调都在主线程。
 */
public class BuildRequestFactory {

	/** 不指定标签时请求的标签 */
	public static final String DEFAULT_TAG = "TAG";

	/** 超时（毫秒）；POST 请求不重发 */
	private static final int TIMEOUT_MS = 15 * 1000;

	private static BuildRequestFactory instance;

	public interface IPLTPResponse {
		void onSuccess(PLTPResponse response);

		void onError(String msg);
	}

	public static synchronized BuildRequestFactory getInstance() {
		if (instance == null) {
			instance = new BuildRequestFactory();
		}
		return instance;
	}

	public void createRequestSessionPOST(PLTPRequest req, IPLTPResponse callBack,
			Class<? extends PLTPResponse> rspClass) {
		// Untagged calls all share DEFAULT_TAG, so cancelling that tag cancels every one of them
		// together.
		createRequestSessionPOST(req, callBack, rspClass, DEFAULT_TAG);
	}

	public void createRequestSessionPOST(PLTPRequest req, IPLTPResponse callBack,
			Class<? extends PLTPResponse> rspClass, String tag) {
		PLTPPostRequest request = new PLTPPostRequest(req, callBack, rspClass);
		request.setShouldCache(false);
		// Timeout is 15000 ms with zero retries and a backoff multiplier of 1, so each request is
		// tried once. Caching is off, so a reply is never served from Volley's cache.
		request.setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
		VolleyNetManager.getInstance().addToRequestQueue(request, tag);
	}

	/**
	 * 网络失败时给用户看的说明
	 */
	private static String errorText(VolleyError error) {
		// Timeouts are checked first. Any other failure, such as a parse error from
		// parseNetworkResponse or an HTTP error status, gets the last text.
		if (error instanceof TimeoutError) {
			return "网络请求超时，请稍后重试";
		} else if (error instanceof NetworkError) {
			return "网络不给力，请检查网络连接";
		}
		return "服务器异常";
	}

	private static class PLTPPostRequest extends Request<PLTPResponse> {

		private static final Charset UTF_8 = Charset.forName("UTF-8");

		private final String body;
		private final IPLTPResponse callBack;
		private final Class<? extends PLTPResponse> rspClass;

		PLTPPostRequest(PLTPRequest req, final IPLTPResponse callBack,
				Class<? extends PLTPResponse> rspClass) {
			super(Method.POST, req.OPERATION_CODE, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					callBack.onError(errorText(error));
				}
			});
			// Serialized now, so changes made to req after this call are not sent. OPERATION_CODE
			// is left out by its JSONField setting.
			this.body = JSON.toJSONString(req);
			this.callBack = callBack;
			this.rspClass = rspClass;
		}

		@Override
		public Map<String, String> getHeaders() throws AuthFailureError {
			Map<String, String> headers = new HashMap<String, String>();
			// Read at send time, so a login that changes between building and sending the request
			// is picked up. Null or empty values are left out rather than sent blank.
			LoginBeanRsp login = DataManager.getInstance().getmLoginBeanRsp();
			if (login != null) {
				putIfSet(headers, "userId", login.getId());
				putIfSet(headers, "tokenId", login.getTokenId());
				putIfSet(headers, "uaaId", login.getUaaId());
			}
			return headers;
		}

		private static void putIfSet(Map<String, String> headers, String name, String value) {
			if (value != null && !"".equals(value)) {
				headers.put(name, value);
			}
		}

		@Override
		public String getBodyContentType() {
			return "application/json; charset=utf-8";
		}

		@Override
		public byte[] getBody() throws AuthFailureError {
			return body.getBytes(UTF_8);
		}

		@Override
		protected Response<PLTPResponse> parseNetworkResponse(NetworkResponse response) {
			try {
				String json = new String(response.data,
						HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
				PLTPResponse rsp = JSON.parseObject(json, rspClass);
				// fastjson returns null for an empty or "null" body; treating that as a parse
				// error keeps a null response from reaching deliverResponse.
				if (rsp == null) {
					return Response.error(new ParseError(response));
				}
				return Response.success(rsp, HttpHeaderParser.parseCacheHeaders(response));
			} catch (Exception e) {
				return Response.error(new ParseError(e));
			}
		}

		@Override
		protected void deliverResponse(PLTPResponse response) {
			// A null code, or any code other than "0", goes to onError. A null message is passed
			// as "", so onError never receives null.
			if ("0".equals(response.code)) {
				callBack.onSuccess(response);
			} else {
				callBack.onError(response.message == null ? "" : response.message);
			}
		}
	}
}
