package com.pelmelix.core.baidupush;

/**
 * 从推送通知打开页面时 Intent 里的键
 */
public class NotificationUtil {

	/** boolean：页面是从推送通知打开的 */
	public static final String FROM_NOTIFICATION = "from_notification";

	/** String：通知对应的业务ID（运单ID、货源ID） */
	public static final String KID = "kid";
}
