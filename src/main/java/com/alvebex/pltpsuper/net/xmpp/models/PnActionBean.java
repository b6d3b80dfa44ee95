package com.alvebex.pltpsuper.net.xmpp.models;

/**
 * 推送动作映射的一项（DOMManager 从 assets 读取）：点击通知打开的页面、显示的文字和传给页面的 type、page
 */
public class PnActionBean {

	/** 要打开的 Activity 类名 */
	private String classname;
	/** 通知显示的文字 */
	private String message;
	/** 传给页面的 type */
	private String type;
	/** 传给页面的 page */
	private String page;

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}
}
