// Stand-in for the cm.framework HTTP client library (not served by any registry): the base of a request that ClientSession sends.
package cm.framework.protocol;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 请求基类: 方法(1 = GET, 2 = POST)、绝对地址、表单参数和附加请求头. 子类给出参数和响应对象.
 */
public abstract class BaseHttpRequest {

	/** GET: 参数放在查询串中 */
	public static final int METHOD_GET = 1;
	/** POST: 参数作为 application/x-www-form-urlencoded 正文 */
	public static final int METHOD_POST = 2;

	private int method;
	private String absoluteURI;
	private boolean needExtHeader = true;

	/** 一个请求参数 */
	public static class Param {
		public String key;
		public String value;

		public Param(String key, String value) {
			this.key = key;
			this.value = value;
		}
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public int getMethod() {
		return method;
	}

	public void setAbsoluteURI(String absoluteURI) {
		this.absoluteURI = absoluteURI;
	}

	/** 未设置时为null, 这样的请求不会发出 */
	public String getAbsoluteURI() {
		return absoluteURI;
	}

	/** 是否随请求发送 getExtraHeaders() 给出的请求头 */
	public void setNeedExtHeader(boolean needExtHeader) {
		this.needExtHeader = needExtHeader;
	}

	public boolean isNeedExtHeader() {
		return needExtHeader;
	}

	/** 附加请求头, 每项为 {名称, 值}; 基类没有附加请求头 */
	public String[][] getExtraHeaders() {
		return new String[0][];
	}

	/** 每次调用返回一个新的响应对象, 由它解析应答正文 */
	public abstract BaseHttpResponse createResponse();

	/** 请求参数: POST 时作为表单正文, GET 时作为查询串 */
	public abstract List<NameValuePair> getPostParams();
}
