/*
 * Retries the XMPP connection every three minutes while the thread is not interrupted and the
 * manager still reports reconnection as wanted. An interrupt during the wait reports
 * reconnectionFailed through the manager's handler.
 */
package com.alvebex.pltpsuper.net.xmpp;

public class ReconnectionThread extends Thread {
	private static final String LOGTAG = "ReconnectionThread.class------------";
	private final XmppManager xmppManager;

	ReconnectionThread(XmppManager xmppManager) {
		this.xmppManager = xmppManager;
	}

	@Override
	public void run() {
		try {
			while (!isInterrupted() && xmppManager.isReconnection()) {
				// 180000 ms is three minutes. The sleep comes before each connect, so even the
				// first attempt waits.
				Thread.sleep(180000L);
				xmppManager.connect();
			}
		} catch (final InterruptedException e) {
			xmppManager.getHandler().post(new Runnable() {
				public void run() {
					xmppManager.getConnectionListener().reconnectionFailed(e);
				}
			});
		}
	}
}
