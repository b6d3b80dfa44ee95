/*
 * Opens OilWebViewActivity from the given activity, passing title, url, share flag and share data
 * as extras under that activity's own key constants. The intent stays inside this app and has no
 * flags added.
 */
package com.pelmelix.oil.oil_utils;

import android.app.Activity;
import android.content.Intent;

import com.pelmelix.core.net.model.user.response.BannerInfo;
import com.pelmelix.oil.oil_main.OilWebViewActivity;

/**
 * 界面工具
 */
public class UIUtil {

	/**
	 * 打开网页页面
	 *
	 * @param title     标题
	 * @param url       页面地址
	 * @param isShare   右上角是否可分享
	 * @param shareData 分享的数据
	 */
	public static void startSubPageActivity(Activity activity, String title, String url, boolean isShare,
			BannerInfo shareData) {
		Intent intent = new Intent(activity, OilWebViewActivity.class);
		intent.putExtra(OilWebViewActivity.INTENT_KEY_TITLE, title);
		intent.putExtra(OilWebViewActivity.INTENT_KEY_URL, url);
		intent.putExtra(OilWebViewActivity.INTENT_KEY_IS_SHARE, isShare);
		intent.putExtra(OilWebViewActivity.INTENT_KEY_SHARE_DATA, shareData);
		activity.startActivity(intent);
	}
}
