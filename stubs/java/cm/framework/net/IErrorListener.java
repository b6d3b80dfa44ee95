// Stand-in for the cm.framework HTTP client library (not served by any registry): the callback for a failed request.
package cm.framework.net;

import cm.framework.protocol.BaseHttpRequest;
import cm.framework.protocol.ErrorResponse;

/**
 * 请求失败时在主线程回调.
 */
public interface IErrorListener {
	void onError(ErrorResponse error, BaseHttpRequest request, ControlRunnable control);
}
