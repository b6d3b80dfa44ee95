// Stand-in for the cm.framework HTTP client library (not served by any registry): the callback for a successful request.
package cm.framework.net;

import cm.framework.protocol.BaseHttpRequest;
import cm.framework.protocol.BaseHttpResponse;

/**
 * 请求成功时在主线程回调.
 */
public interface IResponseListener {
	void onResponse(BaseHttpResponse response, BaseHttpRequest request, ControlRunnable control);
}
