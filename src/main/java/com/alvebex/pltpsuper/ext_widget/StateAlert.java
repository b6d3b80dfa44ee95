/*
 * Shows a wait dialog and an alert dialog for one Activity, and also serves as a network state and
 * error listener. Start events raise a running-request counter and show the wait dialog. Finish
 * events lower it and close the wait dialog at zero. An error resets the counter and replaces the
 * wait dialog with an alert showing the error text. Both dialogs are created on first use and
 * reused afterwards.
 */
package com.alvebex.pltpsuper.ext_widget;

import android.app.Activity;
import android.app.AlertDialog;

import cm.framework.net.ControlRunnable;
import cm.framework.net.IErrorListener;
import cm.framework.net.IStateListener;
import cm.framework.protocol.BaseHttpRequest;
import cm.framework.protocol.ErrorResponse;

import com.alvebex.pltpsuper.R;
import com.pelmelix.core.view.NetStateAlert;

/**
 * 页面的等待框和提示框.
 * <p>
 * 也可交给 ClientSession 作为默认的状态和错误接收者: 请求开始时显示等待框, 所有请求结束后关闭;
 * 请求失败时显示错误说明. 对话框在第一次显示时才创建, 所以可以在 setContentView 之前构造.
 */
public class StateAlert implements IStateListener, IErrorListener {

	private final Activity mActivity;
	private String mTitle;
	private NetStateAlert mWaitDialog;
	private AlertDialog mAlertDialog;
	/** 正在进行的请求数 */
	private int mRunning;

	public StateAlert(Activity activity) {
		mActivity = activity;
		// The default alert title is read once here; setTitle replaces it.
		mTitle = activity.getString(R.string.app_name);
	}

	/**
	 * 提示框标题
	 */
	public void setTitle(String title) {
		mTitle = title;
		if (mAlertDialog != null) {
			mAlertDialog.setTitle(title);
		}
	}

	/**
	 * 显示等待框
	 */
	public void showWaitDialog(String text) {
		// Nothing is opened for an activity that is finishing.
		if (mActivity.isFinishing()) {
			return;
		}
		if (mWaitDialog == null) {
			mWaitDialog = new NetStateAlert(mActivity);
		}
		mWaitDialog.setTitle(text);
		if (!mWaitDialog.isShowing()) {
			mWaitDialog.show();
		}
	}

	/**
	 * 显示提示信息(先关闭等待框)
	 */
	public void showAlert(String text) {
		// The wait dialog is closed even when the activity is finishing; only the new alert is
		// skipped.
		dismissWait();
		if (mActivity.isFinishing()) {
			return;
		}
		if (mAlertDialog == null) {
			mAlertDialog = new AlertDialog.Builder(mActivity)
					.setPositiveButton(R.string.confirm, null)
					.create();
		}
		// Title and message are set on every call, so an alert that is already showing just
		// updates its text.
		mAlertDialog.setTitle(mTitle);
		mAlertDialog.setMessage(text);
		if (!mAlertDialog.isShowing()) {
			mAlertDialog.show();
		}
	}

	/**
	 * 关闭等待框和提示框
	 */
	public void cancel() {
		mRunning = 0;
		dismissWait();
		if (mAlertDialog != null && mAlertDialog.isShowing()) {
			mAlertDialog.dismiss();
		}
	}

	private void dismissWait() {
		if (mWaitDialog != null && mWaitDialog.isShowing()) {
			mWaitDialog.dismiss();
		}
	}

	@Override
	public void onStateChanged(BaseHttpRequest request, int state) {
		if (state == STATE_START) {
			mRunning++;
			showWaitDialog(mActivity.getString(R.string.hard_loading));
		} else if (state == STATE_FINISH) {
			// The guard keeps the counter at 0 or above. Example: two starts give 2, an error
			// resets it to 0, and the two later finishes leave it at 0.
			if (mRunning > 0) {
				mRunning--;
			}
			if (mRunning == 0) {
				dismissWait();
			}
		}
	}

	@Override
	public void onError(ErrorResponse error, BaseHttpRequest request, ControlRunnable control) {
		// Reset so that finish events of other pending requests leave the counter at 0.
		mRunning = 0;
		showAlert(error.getErrorDesc());
	}
}
