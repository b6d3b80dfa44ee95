/*
 * Base Activity that runs a fixed template inside onCreate: common fields are set first, then the
 * hooks setContentView, init, findViews, setListeners and handleMessage run in that order.
 * Subclasses override only the hooks they need; each is empty here. onDestroy closes both dialogs
 * before release and the platform teardown. The network waiting dialog is made lazily and reused,
 * and cancelling it calls onDialogKeyClick.
 */
package com.alvebex.pltpsuper.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Context;
import android.os.Bundle;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.ext_widget.StateAlert;
import com.alvebex.pltpsuper.utils.UIUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.pelmelix.core.PLTPConfig;
import com.pelmelix.core.view.NetStateAlert;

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
	/** 接口地址 **/
	protected PLTPConfig pltpConfig;
	/** 网络请求等待框 **/
	private NetStateAlert mNetStateAlert;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fields are set before any hook runs, so subclasses can use them from setContentView
		// onward.
		mContext = this;
		mCommonApplication = ApplicationCache.instance();
		mStateAlert = new StateAlert(this);
		pltpConfig = PLTPConfig.getInstance();
		// 模板: 布局, 数据, 控件, 监听, 消息
		setContentView();
		init();
		findViews();
		setListeners();
		handleMessage();
	}

	@Override
	protected void onDestroy() {
		// 关闭仍在显示的对话框, 以免窗口泄漏
		mStateAlert.cancel();
		// Runs before release, so a subclass still has its resources while the dialogs close.
		hiddenNetStateAlert();
		release();
		super.onDestroy();
	}

	/** 设置布局 */
	protected void setContentView() {
	}

	/** 读取传入的数据 */
	protected void init() {
	}

	/** 查找控件 */
	protected void findViews() {
	}

	/** 设置监听 */
	protected void setListeners() {
	}

	/** 处理初始消息 */
	protected void handleMessage() {
	}

	/** 释放资源 */
	protected void release() {
	}

	/** 等待框被返回键关闭 */
	protected void onDialogKeyClick() {
	}

	/**
	 * 显示网络请求等待框
	 */
	public void showNetStateAlert() {
		// Made once per Activity; later calls show the same instance again.
		if (mNetStateAlert == null) {
			mNetStateAlert = new NetStateAlert(this);
			mNetStateAlert.setTitle(getString(R.string.hard_loading));
			mNetStateAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Back-key or outside-touch cancel goes to a hook, so subclasses can abort the
					// pending request.
					onDialogKeyClick();
				}
			});
		}
		// Skips showing while the Activity is finishing, because a dialog cannot be added to a
		// window that is going away.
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

	/**
	 * 在屏幕中间显示一条短提示
	 */
	public void showToastCen(Context context, String text) {
		Utils.toast(context, text);
	}

	/**
	 * 显示一条短提示
	 */
	public void showToast(String text) {
		UIUtil.showMessageText(this, text);
	}

	/**
	 * 取资源字符串
	 */
	public String getResString(int resId) {
		return getResources().getString(resId);
	}
}
