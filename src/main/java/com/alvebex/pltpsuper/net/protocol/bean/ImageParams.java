/*
 * Keeps image name prefixes and builds the image server URL prefix once from the mongodb bundle,
 * caching it in a static field.
 */
package com.alvebex.pltpsuper.net.protocol.bean;

import java.util.ResourceBundle;

/**
 * 一些图片文件的参数
 * 
 */
public class ImageParams {

	public static final String PLTP = "PLTP_";

	public static final String WEBSITE = "webSite_";

	/**
	 * 订单货物相关的图片，当单独调用这个图片时，需要自己拼接
	 */
	public static final String ORDER_CARGO = "order_cargo";

	/**
	 * P-Web 订单货物图片,当单独调用这个图片时，需要自己拼接
	 */
	public static final String P_WEB_O_CGO = PLTP + WEBSITE + ORDER_CARGO;

	public static final String OPERATIONS = "operations_";

	public static String PIC_URL_PREFIX = null;

	/**
	 * 获取图片服务器地址前缀, 首次调用时从 mongodb 配置中读取并缓存
	 */
	public static String getPicUrlPrefix() {
		if (ImageParams.PIC_URL_PREFIX == null) {
			ResourceBundle bundle = ResourceBundle.getBundle("mongodb");
			String mongo_url = bundle.getString("BUSINESS.DOMAIN_NAME");
			String pic_add = bundle.getString("BUSINESS.MONGO_DB_PIC_ADDRESS");
			ImageParams.PIC_URL_PREFIX = "http://" + mongo_url + "/"
					+ pic_add + "/";
		}
		return ImageParams.PIC_URL_PREFIX;
	}

}
