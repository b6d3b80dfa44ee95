// Stand-in for the cm.framework HTTP client library (not served by any registry): runs one request on a background thread and hands its result to the main thread.
package cm.framework.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;

import cm.framework.protocol.BaseHttpRequest;
import cm.framework.protocol.BaseHttpResponse;
import cm.framework.protocol.ErrorResponse;

/**
 * 执行一个请求: 按请求的方法发出表单参数, 读取应答, 由请求创建的响应对象解析正文,
 * 再在主线程通知状态接收者和监听者.
 */
public class ControlRunnable implements Runnable {

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;
	private static final String CHARSET = "UTF-8";

	private final BaseHttpRequest request;
	private final IResponseListener responseListener;
	private final IErrorListener errorListener;
	private final IStateListener stateListener;

	ControlRunnable(BaseHttpRequest request, IResponseListener responseListener, IErrorListener errorListener,
			IStateListener stateListener) {
		this.request = request;
		this.responseListener = responseListener;
		this.errorListener = errorListener;
		this.stateListener = stateListener;
	}

	@Override
	public void run() {
		final BaseHttpResponse result = execute();
		ClientSession.postToMain(new Runnable() {
			@Override
			public void run() {
				if (stateListener != null) {
					stateListener.onStateChanged(request, IStateListener.STATE_FINISH);
				}
				if (result instanceof ErrorResponse) {
					if (errorListener != null) {
						errorListener.onError((ErrorResponse) result, request, ControlRunnable.this);
					}
				} else if (responseListener != null) {
					responseListener.onResponse(result, request, ControlRunnable.this);
				}
			}
		});
	}

	/** 在当前(后台)线程发出请求, 返回解析好的响应或 ErrorResponse */
	private BaseHttpResponse execute() {
		String uri = request.getAbsoluteURI();
		if (uri == null || uri.length() == 0) {
			return new ErrorResponse(ErrorResponse.ERROR_NO_REQUEST, "网络不可用,请求未发出");
		}
		boolean post = request.getMethod() == BaseHttpRequest.METHOD_POST;
		String content;
		HttpURLConnection conn = null;
		try {
			String form = encodeForm(request.getPostParams());
			String url = uri;
			if (!post && form.length() > 0) {
				url = uri + (uri.indexOf('?') < 0 ? "?" : "&") + form;
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			String[][] headers = request.isNeedExtHeader() ? request.getExtraHeaders() : null;
			if (headers != null) {
				for (String[] header : headers) {
					if (header != null && header.length >= 2) {
						conn.setRequestProperty(header[0], header[1]);
					}
				}
			}
			if (post) {
				byte[] body = form.getBytes(CHARSET);
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				try {
					out.write(body);
				} finally {
					out.close();
				}
			}
			int status = conn.getResponseCode();
			if (status < 200 || status >= 300) {
				return new ErrorResponse(ErrorResponse.ERROR_HTTP_STATUS, "服务器错误(" + status + ")");
			}
			content = read(conn.getInputStream(), charsetOf(conn.getContentType()));
		} catch (IOException e) {
			return new ErrorResponse(ErrorResponse.ERROR_TRANSPORT, "网络连接失败");
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		BaseHttpResponse response = request.createResponse();
		try {
			if (response.parseContent(content)) {
				return response;
			}
		} catch (Exception e) {
			// 正文不是响应对象能解析的内容
		}
		return new ErrorResponse(ErrorResponse.ERROR_PARSE, "数据解析错误");
	}

	/** name=value&... , 名称和值按 UTF-8 做 URL 编码 */
	private static String encodeForm(List<NameValuePair> params) throws UnsupportedEncodingException {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			for (NameValuePair pair : params) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(pair.getName(), CHARSET)).append('=');
				if (pair.getValue() != null) {
					sb.append(URLEncoder.encode(pair.getValue(), CHARSET));
				}
			}
		}
		return sb.toString();
	}

	/** Content-Type 中的 charset, 没有时用 UTF-8 */
	private static String charsetOf(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					return part.substring("charset=".length()).replace("\"", "").trim();
				}
			}
		}
		return CHARSET;
	}

	private static String read(InputStream in, String charset) throws IOException {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				bytes.write(buf, 0, n);
			}
			return new String(bytes.toByteArray(), charset);
		} finally {
			in.close();
		}
	}
}
