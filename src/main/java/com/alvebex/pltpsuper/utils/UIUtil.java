/*
 * Shows toasts and one app-wide loading dialog held in static fields. showLoadingState dismisses
 * any previous dialog before making a new one, so at most one is referenced, and hideLoadingState
 * clears that reference.
 */
package com.alvebex.pltpsuper.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * 界面提示：Toast 与全局的加载框（须在主线程调用）
 */
public class UIUtil {

	/** showMessageTextSingle 共用的一个 Toast，连续调用时只刷新文字 */
	private static Toast singleToast;

	/** 全局加载框 */
	private static ProgressDialog loadingDialog;

	public static void showMessageText(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 同一时间只显示一个提示
	 */
	public static void showMessageTextSingle(Context context, String message) {
		if (singleToast == null) {
			// The application context keeps the shared toast from holding on to the first activity
			// that showed it.
			singleToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
		} else {
			singleToast.setText(message);
		}
		singleToast.show();
	}

	/**
	 * 显示约两秒的提示
	 */
	public static void showToastForTwoSecond(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 在 activity 上显示加载框，已显示时先关闭旧的
	 */
	public static void showLoadingState(Activity activity) {
		hideLoadingState();
		// A finishing activity gets no new dialog, so the field stays null after the hide above.
		if (activity == null || activity.isFinishing()) return;
		loadingDialog = new ProgressDialog(activity);
		loadingDialog.setMessage("加载中...");
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}

	public static void hideLoadingState() {
		if (loadingDialog != null) {
			try {
				loadingDialog.dismiss();
			} catch (Exception e) {
				// 所属 activity 已销毁
				e.printStackTrace();
			}
			// Cleared even when dismiss failed, so isLoadingStateShow reports false and the next
			// show starts fresh.
			loadingDialog = null;
		}
	}

	public static boolean isLoadingStateShow() {
		return loadingDialog != null && loadingDialog.isShowing();
	}
}
