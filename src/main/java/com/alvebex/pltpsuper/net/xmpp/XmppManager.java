/*
 * Keeps one push-server connection alive and turns incoming notification IQs into local
 * notifications. Connect and disconnect work runs as tasks on one single-thread executor, so the
 * tasks never overlap and run in call order. The connection field is shared with the listener and
 * with whoever calls isReconnection, hence volatile. The running flag, cleared only by
 * disconnect(), stops new connect and reconnection attempts. Work that touches the app, showing a
 * notification or reporting the account, is posted to the main-thread handler.
 */
package com.alvebex.pltpsuper.net.xmpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alvebex.pltpsuper.common.ApplicationCache;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.sasl.SASLErrorException;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.xmlpull.v1.XmlPullParser;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 推送连接：按 client_preferences 中的 XMPP_HOST、XMPP_PORT 连接推送服务器，没有账号时先带内注册
 * （账号存为 XMPP_USERNAME、XMPP_PASSWORD），再登录并接收 androidpn:iq:notification 通知交给 Notifier。
 * 连接、登录在后台线程执行；断线后由 ReconnectionThread 重连。
 */
public class XmppManager {

	private static final String LOGTAG = "XmppManager";
	private static final String NOTIFICATION_ELEMENT = "notification";
	private static final String NOTIFICATION_NAMESPACE = "androidpn:iq:notification";

	private final Context context;
	private final SharedPreferences sharedPrefs;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Notifier notifier;
	/**
	 * A single daemon worker thread, so it never keeps the JVM from exiting. Queued tasks run
	 * strictly one after another.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "XmppManager");
			thread.setDaemon(true);
			return thread;
		}
	});
	private final String xmppHost;
	private final int xmppPort;
	private volatile XMPPTCPConnection connection;
	private volatile boolean running = true;
	private ReconnectionThread reconnection;

	static {
		// Registered once at class load, before any connection exists, so each notification
		// element in that namespace is parsed into a NotificationIQ. The cast in
		// notificationHandler depends on this.
		ProviderManager.addIQProvider(NOTIFICATION_ELEMENT, NOTIFICATION_NAMESPACE, new NotificationIQProvider());
	}

	public XmppManager(NotificationService service) {
		this.context = service;
		this.notifier = new Notifier(service);
		this.sharedPrefs = service.getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
		// Host and port are read once here, defaulting to "localhost" and 5222. A changed
		// preference takes effect only with a new manager.
		this.xmppHost = sharedPrefs.getString("XMPP_HOST", "localhost");
		this.xmppPort = sharedPrefs.getInt("XMPP_PORT", 5222);
	}

	/** 在后台连接、注册（如需要）并登录；已登录时什么也不做。 */
	public void connect() {
		// After disconnect() the executor is shut down, and execute() would throw
		// RejectedExecutionException, so a late call returns quietly instead.
		if (!running || executor.isShutdown()) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				connectAndLogin();
			}
		});
	}

	/** 停止重连并断开连接。 */
	public void disconnect() {
		// Cleared first so that a connect task still queued, or a later startReconnectionThread
		// call, sees running as false and does nothing.
		running = false;
		if (reconnection != null) {
			reconnection.interrupt();
		}
		// Queued rather than run here so it happens after any connect task already waiting, on the
		// thread that owns the connection. shutdown() still runs it but refuses new tasks.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (connection != null) {
					connection.disconnect();
					connection = null;
				}
			}
		});
		executor.shutdown();
	}

	/** 服务仍在运行且尚未登录时需要重连。 */
	public boolean isReconnection() {
		// For example, after disconnect() this is false even with no connection. While running, a
		// connected but unauthenticated session counts as needing a reconnect.
		return running && (connection == null || !connection.isAuthenticated());
	}

	public Handler getHandler() {
		return handler;
	}

	public ConnectionListener getConnectionListener() {
		return connectionListener;
	}

	/**
	 * Synchronized because both the executor thread and the connection listener call it. The
	 * isAlive check keeps at most one reconnection thread running.
	 */
	public synchronized void startReconnectionThread() {
		if (running && (reconnection == null || !reconnection.isAlive())) {
			reconnection = new ReconnectionThread(this);
			reconnection.setName("Xmpp Reconnection Thread");
			reconnection.setDaemon(true);
			reconnection.start();
		}
	}

	private void connectAndLogin() {
		if (!running) {
			return;
		}
		try {
			// 服务器不认识保存的账号时（如服务器数据被清空），清掉账号重新注册一次
			for (int attempt = 0; attempt < 2; attempt++) {
				// Reuses a live connection. Otherwise it opens a new one, including on the second
				// pass after a refused login closed the first.
				if (connection == null || !connection.isConnected()) {
					openConnection();
				}
				if (connection.isAuthenticated()) {
					return;
				}
				// Registers only when no account is stored. A failed registration throws into the
				// outer catch before anything is saved, so the next attempt registers again.
				if (sharedPrefs.getString("XMPP_USERNAME", null) == null) {
					registerAccount();
				}
				String username = sharedPrefs.getString("XMPP_USERNAME", null);
				try {
					connection.login(username, sharedPrefs.getString("XMPP_PASSWORD", null));
				} catch (SASLErrorException e) {
					Log.w(LOGTAG, "login refused, registering a new account: " + e.getMessage());
					// commit() writes synchronously, so the account is gone before the next pass
					// tests for it. Trace: pass 0 login refused, account removed, connection
					// closed; pass 1 opens a fresh connection, registers and logs in. A second
					// refusal ends the loop after two passes.
					sharedPrefs.edit().remove("XMPP_USERNAME").remove("XMPP_PASSWORD").commit();
					// A normal close, so connectionClosed only logs and no reconnection thread
					// starts; the loop itself retries.
					connection.disconnect();
					continue;
				}
				Log.i(LOGTAG, "logged in as " + username);
				refreshPnId(username);
				return;
			}
		} catch (Exception e) {
			Log.e(LOGTAG, "connect/login failed: " + e);
			// Drops a connection that is open but not logged in, so the next attempt opens a fresh
			// one instead of reusing it.
			if (connection != null && connection.isConnected() && !connection.isAuthenticated()) {
				connection.disconnect();
			}
			startReconnectionThread();
		}
	}

	private void openConnection() throws Exception {
		XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration.builder()
				.setHost(xmppHost)
				.setPort(xmppPort)
				.setXmppDomain(xmppHost)
				.setResource("AndroidpnClient")
				.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
				.setSendPresence(true)
				.build();
		XMPPTCPConnection conn = new XMPPTCPConnection(config);
		// Smack's automatic reconnection is switched off, so reconnection is driven only by
		// connectionClosedOnError starting this class's reconnection thread.
		ReconnectionManager.getInstanceFor(conn).disableAutomaticReconnection();
		conn.addConnectionListener(connectionListener);
		conn.registerIQRequestHandler(notificationHandler);
		// Assigned before connect() so that, if connect throws, the field already points at this
		// unconnected instance and the next pass replaces it.
		connection = conn;
		conn.connect();
	}

	/** 带内注册（jabber:iq:register），成功后保存账号。 */
	private void registerAccount() throws Exception {
		// A random UUID with its four dashes removed goes from 36 to 32 hex characters. The same
		// is done for the password.
		String username = UUID.randomUUID().toString().replace("-", "");
		String password = UUID.randomUUID().toString().replace("-", "");
		RegistrationIQ registration = new RegistrationIQ(username, password);
		// The domain is the configured host, since openConnection sets the XMPP domain to
		// xmppHost.
		registration.setTo(connection.getXMPPServiceDomain());
		// 登录前没有本地 JID，只按 id 匹配回复
		connection.createStanzaCollectorAndSend(new StanzaIdFilter(registration.getStanzaId()), registration)
				.nextResultOrThrow();
		// Saved only after the server's result arrives. nextResultOrThrow throws on an error reply
		// or a timeout, so a rejected registration stores nothing.
		sharedPrefs.edit().putString("XMPP_USERNAME", username).putString("XMPP_PASSWORD", password).commit();
		Log.i(LOGTAG, "registered " + username);
	}

	/** 已登录业务系统时，把推送账号作为 pnId 报给业务服务器（S100012）。 */
	private void refreshPnId(final String pnId) {
		// Posted to the main thread and checked there, so nothing is reported while the user is
		// logged out of the business system.
		handler.post(new Runnable() {
			@Override
			public void run() {
				ApplicationCache app = ApplicationCache.instance();
				if (app != null && app.isLogin()) {
					app.refreshPnId(context, pnId);
				}
			}
		});
	}

	private final ConnectionListener connectionListener = new ConnectionListener() {
		@Override
		public void connected(XMPPConnection connection) {
		}

		@Override
		public void authenticated(XMPPConnection connection, boolean resumed) {
		}

		@Override
		public void connectionClosed() {
			Log.d(LOGTAG, "connectionClosed()");
		}

		@Override
		public void connectionClosedOnError(Exception e) {
			Log.d(LOGTAG, "connectionClosedOnError(): " + e);
			// Only an error close reconnects. The closes made by disconnect() and by a refused
			// login go through connectionClosed and do not.
			startReconnectionThread();
		}

		@Override
		public void reconnectionSuccessful() {
		}

		@Override
		public void reconnectingIn(int seconds) {
		}

		@Override
		public void reconnectionFailed(Exception e) {
			Log.d(LOGTAG, "reconnectionFailed(): " + e);
		}
	};

	/** 收到通知 IQ：在主线程交给 Notifier，并回复 result。 */
	private final IQRequestHandler notificationHandler = new AbstractIqRequestHandler(NOTIFICATION_ELEMENT,
			NOTIFICATION_NAMESPACE, IQ.Type.set, IQRequestHandler.Mode.async) {
		@Override
		public IQ handleIQRequest(IQ iqRequest) {
			// The cast holds because the static block registered NotificationIQProvider for
			// exactly this element and namespace.
			final NotificationIQ notification = (NotificationIQ) iqRequest;
			handler.post(new Runnable() {
				@Override
				public void run() {
					notifier.notify(notification.id, notification.apiKey, notification.title, notification.message,
							notification.uri);
				}
			});
			// The acknowledgment goes back immediately, before the posted notify call has run on
			// the main thread.
			return IQ.createResultIQ(iqRequest);
		}
	};

	/** &lt;notification xmlns="androidpn:iq:notification"&gt;&lt;id/&gt;&lt;apiKey/&gt;&lt;title/&gt;&lt;message/&gt;&lt;uri/&gt;&lt;/notification&gt; */
	static class NotificationIQ extends IQ {
		String id;
		String apiKey;
		String title;
		String message;
		String uri;

		NotificationIQ() {
			super(NOTIFICATION_ELEMENT, NOTIFICATION_NAMESPACE);
		}

		@Override
		protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
			// Closes the opening tag before the children. optElement writes nothing for a null
			// field, so unset parts are simply absent.
			xml.rightAngleBracket();
			xml.optElement("id", id).optElement("apiKey", apiKey).optElement("title", title)
					.optElement("message", message).optElement("uri", uri);
			return xml;
		}
	}

	static class NotificationIQProvider extends IQProvider<NotificationIQ> {
		@Override
		public NotificationIQ parse(XmlPullParser parser, int initialDepth) throws Exception {
			NotificationIQ iq = new NotificationIQ();
			while (true) {
				int event = parser.next();
				// Unknown child elements are skipped. A known child missing from the stanza leaves
				// its field null.
				if (event == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("id".equals(name)) {
						iq.id = parser.nextText();
					} else if ("apiKey".equals(name)) {
						iq.apiKey = parser.nextText();
					} else if ("title".equals(name)) {
						iq.title = parser.nextText();
					} else if ("message".equals(name)) {
						iq.message = parser.nextText();
					} else if ("uri".equals(name)) {
						iq.uri = parser.nextText();
					}
				} else if (event == XmlPullParser.END_TAG && parser.getDepth() == initialDepth) {
					return iq;
				}
			}
		}
	}

	/** &lt;query xmlns="jabber:iq:register"&gt;&lt;username/&gt;&lt;password/&gt;&lt;/query&gt; */
	static class RegistrationIQ extends IQ {
		private final String username;
		private final String password;

		RegistrationIQ(String username, String password) {
			super("query", "jabber:iq:register");
			this.username = username;
			this.password = password;
			// Marked as a set request, the type used for submitting the new account.
			setType(IQ.Type.set);
		}

		@Override
		protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
			xml.rightAngleBracket();
			xml.element("username", username).element("password", password);
			return xml;
		}
	}
}
