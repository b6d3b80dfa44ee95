// Stand-in for the cm.framework HTTP client library (not served by any registry): the session that sends requests in the background and calls their listeners on the main thread.
package cm.framework.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import cm.framework.protocol.BaseHttpRequest;

/**
 * 请求会话(单例): 请求在后台线程执行, 结果在主线程回调.
 * 请求没有自己的错误监听时, 错误交给默认错误接收者; 默认状态接收者得到每个请求的开始和结束.
 */
public class ClientSession {

	private static ClientSession instance;

	private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "ClientSession");
			thread.setDaemon(true);
			return thread;
		}
	});

	private IErrorListener defErrorReceiver;
	private IStateListener defStateReceiver;

	private ClientSession() {
	}

	public static synchronized ClientSession getInstance() {
		if (instance == null) {
			instance = new ClientSession();
		}
		return instance;
	}

	/** 设置默认错误接收者, null 表示清除 */
	public synchronized void setDefErrorReceiver(IErrorListener receiver) {
		this.defErrorReceiver = receiver;
	}

	/** 设置默认状态接收者, null 表示清除 */
	public synchronized void setDefStateReceiver(IStateListener receiver) {
		this.defStateReceiver = receiver;
	}

	public void asynGetResponse(BaseHttpRequest request, IResponseListener responseListener) {
		asynGetResponse(request, responseListener, null);
	}

	public void asynGetResponse(final BaseHttpRequest request, IResponseListener responseListener,
			IErrorListener errorListener) {
		final IStateListener stateListener;
		synchronized (this) {
			if (errorListener == null) {
				errorListener = defErrorReceiver;
			}
			stateListener = defStateReceiver;
		}
		if (stateListener != null) {
			postToMain(new Runnable() {
				@Override
				public void run() {
					stateListener.onStateChanged(request, IStateListener.STATE_START);
				}
			});
		}
		executor.execute(new ControlRunnable(request, responseListener, errorListener, stateListener));
	}

	static void postToMain(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}
}
