package com.alvebex.pltpsuper.net.xmpp.models;

/**
 * 推送消息：notify 为 "n" 时不弹出通知；mmsi 是动作映射的键，也作通知ID
 */
public class NotifyBean {

	/** "y" 弹出通知、"n" 不弹出 */
	private String notify;
	/** 动作编号 */
	private long mmsi;

	public String getNotify() {
		return notify;
	}

	public void setNotify(String notify) {
		this.notify = notify;
	}

	public long getMmsi() {
		return mmsi;
	}

	public void setMmsi(long mmsi) {
		this.mmsi = mmsi;
	}
}
