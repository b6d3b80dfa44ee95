/*
 * Shows two login dialogs. The home-page dialog either shows the current account or offers to open
 * LoginActivity. The other appears after the account signed in elsewhere; it wipes the local login
 * and sends the user to LoginActivity. Login state is read from and written to ApplicationCache.
 */
package com.pelmelix.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;

/**
 * 登录状态提示：首页“登录”的确认框，以及账号在别处登录后被退出的提示
 */
public class SingleLoginStateUtils {

	private static SingleLoginStateUtils instance;

	/**
	 * Synchronized so two threads cannot both create the lazily built instance; showQuitedDialog
	 * is the one instance method, while showCarResure is static.
	 */
	public static synchronized SingleLoginStateUtils getInstance() {
		if (instance == null) {
			instance = new SingleLoginStateUtils();
		}
		return instance;
	}

	/**
	 * 未登录时询问是否去登录；已登录时显示当前账号
	 */
	public static void showCarResure(final Activity activity) {
		LoginBeanRsp login = ApplicationCache.instance().getmLoginBeanRsp();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("登录");
		// Any cached login object counts as logged in; the login button is offered only when it is
		// null.
		if (login != null) {
			builder.setMessage("当前登录账号：" + login.getLoginName()).setPositiveButton("确定", null);
		} else {
			builder.setMessage("您还没有登录，登录后可以接活、抢货")
					.setNegativeButton("取消", null)
					.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							activity.startActivity(new Intent(activity, LoginActivity.class));
						}
					});
		}
		builder.show();
	}

	/**
	 * 账号已在别处登录：清除本机登录，确认后去登录页
	 */
	public void showQuitedDialog(final Activity activity) {
		// Not cancelable, so the user can only leave through the re-login button.
		new AlertDialog.Builder(activity).setTitle("提示")
				.setMessage("您的账号已在其他设备登录，请重新登录")
				.setCancelable(false)
				.setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ApplicationCache app = ApplicationCache.instance();
						// Clears the cached login and stops the service first. It then writes
						// AUTO_LOGIN false with commit, which saves synchronously before
						// LoginActivity starts.
						app.setmLoginBeanRsp(null);
						app.stopXmappService();
						app.sharedPrefs.edit().putBoolean("AUTO_LOGIN", false).commit();
						activity.startActivity(new Intent(activity, LoginActivity.class));
					}
				}).show();
	}
}
