// Stand-in for the cm.framework HTTP client library (not served by any registry): the base of the responses that ClientSession hands to the listeners.
package cm.framework.protocol;

/**
 * 响应基类: 保存应答正文的原文.
 */
public abstract class BaseHttpResponse {

	private String responseContent;

	/**
	 * ClientSession 把应答正文交给响应对象. 返回false或抛出异常表示正文不可用.
	 */
	public boolean parseContent(String content) throws Exception {
		this.responseContent = content;
		return true;
	}

	/** 应答正文原文 */
	public String getResponseContent() {
		return responseContent;
	}
}
