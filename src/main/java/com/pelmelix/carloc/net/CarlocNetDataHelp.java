/*
 * Single entry to the vehicle-location feature, which picks between the login screen and the main
 * page's vehicle tab based on the cached login state.
 */
package com.pelmelix.carloc.net;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.home.MainPageFragment;
import com.alvebex.pltpsuper.login.LoginActivity;

/**
 * 车辆定位入口
 */
public class CarlocNetDataHelp {

	/** 登录页的请求码，登录成功后由调用的 Fragment 再次进入 */
	public static final int REQUEST_CODE_LOGIN = 24;

	/**
	 * 未登录时先登录（结果回到 fragment）；已登录时切到主页的“车辆”页签：我的车辆，可切换地图模式查看车辆位置
	 */
	public static void carlocLogin(Activity activity, Fragment fragment) {
		if (!ApplicationCache.instance().isLogin()) {
			// Started through the fragment, so the result with REQUEST_CODE_LOGIN arrives in that
			// fragment's onActivityResult; when logged in, an activity that does not implement
			// ChangeTipBarListener gets no action.
			fragment.startActivityForResult(new Intent(activity, LoginActivity.class), REQUEST_CODE_LOGIN);
		} else if (activity instanceof MainPageFragment.ChangeTipBarListener) {
			((MainPageFragment.ChangeTipBarListener) activity).changeTipBar(MainActivity.TAB_CAR);
		}
	}
}
