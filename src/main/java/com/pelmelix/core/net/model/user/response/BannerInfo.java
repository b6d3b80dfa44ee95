/*
 * One home-page banner: where its image is, the page opened on tap, its display order, and the
 * text and image used when it is shared. It is Serializable with a fixed version ID and has no
 * logic beyond getters and setters.
 */
package com.pelmelix.core.net.model.user.response;

import java.io.Serializable;

/**
 * 首页广告图及其分享内容
 */
public class BannerInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 图片地址，不以 http: 开头时接在 imageUrl 之后 */
	private String url;
	/** 图片地址前缀 */
	private String imageUrl;
	/** 显示顺序 */
	private String showOrder;
	/** 点击打开的网页 */
	private String forwardUrl;
	/** 说明，作网页标题 */
	private String description;
	/** 分享链接 */
	private String shareUrl;
	/** 分享短链接 */
	private String shortShareUrl;
	/** 分享图片 */
	private String shareImgWx;
	/** 分享标题 */
	private String shareTitleWx;
	/** 分享描述 */
	private String shareDescWx;
	/** 来源，"Message" 为消息 */
	private String fromKey;

	/**
	 * Worked case: url "img/a.png" with imageUrl "/banner/" gives "/banner/img/a.png", while a url
	 * starting with http: is taken as it stands.
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * Held as text, not a number: a plain string sort puts "10" before "9", so parse it before
	 * ordering banners.
	 */
	public String getShowOrder() {
		return showOrder;
	}

	public void setShowOrder(String showOrder) {
		this.showOrder = showOrder;
	}

	public String getForwardUrl() {
		return forwardUrl;
	}

	public void setForwardUrl(String forwardUrl) {
		this.forwardUrl = forwardUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Link sent when sharing; shareImgWx, shareTitleWx and shareDescWx supply the picture, title
	 * and text that go with it.
	 */
	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getShortShareUrl() {
		return shortShareUrl;
	}

	public void setShortShareUrl(String shortShareUrl) {
		this.shortShareUrl = shortShareUrl;
	}

	public String getShareImgWx() {
		return shareImgWx;
	}

	public void setShareImgWx(String shareImgWx) {
		this.shareImgWx = shareImgWx;
	}

	public String getShareTitleWx() {
		return shareTitleWx;
	}

	public void setShareTitleWx(String shareTitleWx) {
		this.shareTitleWx = shareTitleWx;
	}

	public String getShareDescWx() {
		return shareDescWx;
	}

	public void setShareDescWx(String shareDescWx) {
		this.shareDescWx = shareDescWx;
	}

	/**
	 * Compare with "Message".equals(fromKey) so a null key does not throw.
	 */
	public String getFromKey() {
		return fromKey;
	}

	public void setFromKey(String fromKey) {
		this.fromKey = fromKey;
	}
}
