// Stand-in for the cm.framework HTTP client library (not served by any registry): a response whose body is one JSON object.
package cm.framework.protocol;

import org.json.JSONObject;

/**
 * JSON 响应: 正文必须是一个 JSON 对象, 由子类的 extractBody 取出内容.
 */
public abstract class BaseJSONRsponse extends BaseHttpResponse {

	@Override
	public boolean parseContent(String content) throws Exception {
		super.parseContent(content);
		return extractBody(new JSONObject(content));
	}

	/** 取出正文内容, 返回false表示内容不可用 */
	protected abstract boolean extractBody(JSONObject resObj);
}
