/*
 * Base FragmentActivity with the same lazily made network waiting dialog and toast helpers as
 * BaseActivity, but without its onCreate template. It also sets mDataManager and pltpConfig in
 * onCreate and offers login helpers. BaseFragment routes its dialog calls to this class.
 */
package com.alvebex.pltpsuper.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.utils.UIUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.pelmelix.core.PLTPConfig;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.view.NetStateAlert;

/**
 * 功能描述 : 带 Fragment 的页面的基类(支持库 FragmentActivity, 供 FragmentTabHost/ViewPager 使用)
 */
public class BaseFragmentActivity extends FragmentActivity {

	/** 登录信息和本地设置 **/
	protected DataManager mDataManager;
	/** 接口地址 **/
	protected PLTPConfig pltpConfig;
	/** 网络请求等待框 **/
	private NetStateAlert mNetStateAlert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDataManager = DataManager.getInstance();
		pltpConfig = PLTPConfig.getInstance();
	}

	@Override
	protected void onDestroy() {
		// Dismisses a dialog that is still showing before the window goes away.
		hiddenNetStateAlert();
		super.onDestroy();
	}

	/**
	 * 显示网络请求等待框
	 */
	public void showNetStateAlert() {
		// Unlike BaseActivity, no cancel listener is attached, so cancelling only closes the
		// dialog.
		if (mNetStateAlert == null) {
			mNetStateAlert = new NetStateAlert(this);
			mNetStateAlert.setTitle(getString(R.string.hard_loading));
		}
		// Skips showing while finishing, for the same window reason as in BaseActivity.
		if (!isFinishing()) {
			mNetStateAlert.show();
		}
	}

	/**
	 * 关闭网络请求等待框
	 */
	public void hiddenNetStateAlert() {
		if (mNetStateAlert != null && mNetStateAlert.isShowing()) {
			mNetStateAlert.dismiss();
		}
	}

	public void showToast(String text) {
		UIUtil.showMessageText(this, text);
	}

	/**
	 * 在屏幕中间显示一条短提示
	 */
	public void showToastCen(Context context, String text) {
		Utils.toast(context, text);
	}

	/**
	 * 打开登录页
	 */
	public void loginIntent() {
		startActivity(new Intent(this, LoginActivity.class));
	}

	/**
	 * 打开登录页, 登录页关闭后回到 onActivityResult(requestCode)
	 */
	public void loginIntentForResult(int requestCode) {
		// The result returns to this Activity's onActivityResult with requestCode.
		startActivityForResult(new Intent(this, LoginActivity.class), requestCode);
	}
}
