/*
 * A Volley request that hands the raw response body to the listener undecoded; callers unzip and
 * parse it themselves. The HTTP method is fixed at construction by whether params is null.
 */
package com.alvebex.pltpsuper.highway.utils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * 返回原始字节的请求（路况服务的 XML 和 zip 数据）。无参数时 GET，有参数时以表单 POST。
 */
public class MyByteRequest extends Request<byte[]> {

	private final Response.Listener<byte[]> listener;
	private final Map<String, String> params;

	public MyByteRequest(String url, Map<String, String> params, Response.Listener<byte[]> listener,
			Response.ErrorListener errorListener) {
		super(params == null ? Method.GET : Method.POST, url, errorListener);
		this.params = params;
		this.listener = listener;
		// 路况是实时数据，不走 Volley 缓存
		setShouldCache(false);
	}

	@Override
	protected Map<String, String> getParams() {
		// Volley form-encodes this map into the body only for POST. For GET, any parameters must
		// already be in the URL.
		return params;
	}

	@Override
	protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
		// Cache headers are parsed as Volley expects, but with caching turned off the entry is
		// never stored.
		return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(byte[] response) {
		// Volley's default delivery calls this on the main thread.
		listener.onResponse(response);
	}
}
