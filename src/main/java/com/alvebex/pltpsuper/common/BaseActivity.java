package com.alvebex.pltpsuper.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.alvebex.pltpsuper.ext_widget.StateAlert;

/**
 * 功能描述 : Activity 基类<p>
 * 在 onCreate 中准备子类共用的上下文、应用缓存和等待/提示框.
 */
public class BaseActivity extends Activity {

	/** 当前 Activity **/
	protected Context mContext;
	/** 应用缓存(登录信息等) **/
	protected ApplicationCache mCommonApplication;
	/** 等待框和提示框 **/
	protected StateAlert mStateAlert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mCommonApplication = ApplicationCache.instance();
		if (mCommonApplication == null) {
			Application app = getApplication();
			if (app instanceof ApplicationCache) {
				mCommonApplication = (ApplicationCache) app;
			}
		}
		mStateAlert = new StateAlert(this);
	}

	@Override
	protected void onDestroy() {
		// 关闭仍在显示的对话框, 以免窗口泄漏
		mStateAlert.cancel();
		super.onDestroy();
	}

	/**
	 * 显示一条短提示
	 */
	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 取资源字符串
	 */
	public String getResString(int resId) {
		return getResources().getString(resId);
	}
}
