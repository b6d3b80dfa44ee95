/*
 * Pairs an int icon resource id with a title. Unlike the other beans here it has no base type, and
 * the icon id reads 0 until set.
 */
package com.alvebex.pltpsuper.net.protocol.bean.response;

/**
 * 选择列表的一项：标题和图标
 */
public class VehicleSelectBean {

	/** 图标资源ID */
	private int mImgSrc;
	/** 标题 */
	private String mTitle;

	public int getmImgSrc() {
		return mImgSrc;
	}

	public void setmImgSrc(int mImgSrc) {
		this.mImgSrc = mImgSrc;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}
}
