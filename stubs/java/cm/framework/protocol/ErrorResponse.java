// Stand-in for the cm.framework HTTP client library (not served by any registry): the error that ClientSession hands to an IErrorListener.
package cm.framework.protocol;

/**
 * 请求失败的结果: 错误类型和说明.
 */
public class ErrorResponse extends BaseHttpResponse {

	/** 请求没有地址(无网络时请求未建立), 没有发出 */
	public static final int ERROR_NO_REQUEST = 1;
	/** 连接或读写失败 */
	public static final int ERROR_TRANSPORT = 2;
	/** 服务器返回的 HTTP 状态不是 2xx */
	public static final int ERROR_HTTP_STATUS = 3;
	/** 应答正文无法解析 */
	public static final int ERROR_PARSE = 4;

	private final int errorType;
	private final String errorDesc;

	public ErrorResponse(int errorType, String errorDesc) {
		this.errorType = errorType;
		this.errorDesc = errorDesc;
	}

	public int getErrorType() {
		return errorType;
	}

	public String getErrorDesc() {
		return errorDesc;
	}
}
