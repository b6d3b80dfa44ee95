package com.alvebex.pltpsuper.utils.imageupload;

import android.net.Uri;

/**
 * 图片路径判断
 */
public class FileUtil {

	/**
	 * 本机文件（无 scheme 的路径或 file://）为 true；http 等网络地址与空串为 false
	 */
	public static boolean isLocalFile(String path) {
		if (path == null || path.trim().length() == 0) return false;
		String scheme = Uri.parse(path).getScheme();
		return scheme == null || "file".equalsIgnoreCase(scheme);
	}
}
