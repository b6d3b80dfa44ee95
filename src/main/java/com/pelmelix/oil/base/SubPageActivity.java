package com.pelmelix.oil.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alvebex.pltpsuper.R;

/**
 * 功能描述 : 油卡模块的单页面<p>
 * 在程序的 SubPageActivity 上加：返回按钮、标题条标题、右上角文字按钮和分享（等待框是 BaseActivity 的）。
 */
public class SubPageActivity extends com.alvebex.pltpsuper.common.SubPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLeftView(R.drawable.top_back_bg);
	}

	/**
	 * setTitle 的标题显示在标题条上
	 */
	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		setTitles(title == null ? "" : title.toString());
	}

	/**
	 * 设置右上角文字按钮
	 */
	public void setRightText(String text) {
		setRightView(R.drawable.bg_button_active, text);
	}

	/**
	 * 分享：交给系统的分享面板（分享平台的 SDK 不在本程序中）
	 *
	 * @param packageShare  0 完整版 1 司机版
	 * @param title         分享标题
	 * @param desc          分享描述
	 * @param msgContent    分享正文（含短链接）
	 * @param imgUrl        分享图片
	 * @param shareUrl      分享链接
	 * @param shortShareUrl 分享短链接
	 * @param platform      指定分享应用的包名，为 null 时由用户选择
	 */
	public void postShare(int packageShare, String title, String desc, String msgContent, String imgUrl,
			String shareUrl, String shortShareUrl, String platform) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(msgContent) ? shareUrl : msgContent);
		if (TextUtils.isEmpty(platform)) {
			startActivity(Intent.createChooser(intent, "分享"));
		} else {
			intent.setPackage(platform);
			startActivity(intent);
		}
	}
}
