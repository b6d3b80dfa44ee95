// Stand-in for the cm.framework HTTP client library (not served by any registry): the receiver of a request's start and finish.
package cm.framework.net;

import cm.framework.protocol.BaseHttpRequest;

/**
 * 请求状态: 开始前和结束后在主线程回调.
 */
public interface IStateListener {
	int STATE_START = 1;
	int STATE_FINISH = 2;

	void onStateChanged(BaseHttpRequest request, int state);
}
