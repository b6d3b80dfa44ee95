/*
 * Launch screen that shows the loading background, then sends the user on and closes itself.
 * onCreate reads the stored guide tag into disclaimertag and calls initIntent, which picks one of
 * three routes. A tag that differs from the current version code opens GuideActivity. Otherwise,
 * if auto login is on and both credentials are non-empty, MainActivity opens after a one-second
 * delay. In every other case MainActivity opens at once. The static isFirst flag is set as a side
 * effect of the guide check so other code can read it.
 */
package com.alvebex.pltpsuper.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.alvebex.pltpsuper.net.protocol.bean.request.VersionBeanReq;
import com.alvebex.pltpsuper.config.Version;
import com.alvebex.pltpsuper.utils.Utils;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MainActivity;

public class InitActivity extends BaseFragmentActivity {

	private static final String TAG = InitActivity.class.getSimpleName();

	public static boolean isFirst = true;
	private String disclaimertag = new String();

	private String username;
	private String password;
	private boolean isAutoLogin;
	boolean isSend = true;
	long resultSize;
	long totalfileSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去掉界面标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//隐藏状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The title feature and fullscreen flag are set above this line because
		// requestWindowFeature must be called before content is added to the window.
		setContentView(R.layout.activity_init);
		RelativeLayout init_bg_rl = (RelativeLayout) findViewById(R.id.init_bg_rl);
		init_bg_rl.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.bg_loading);
		disclaimertag = mDataManager.getFirstStartGuide();
		initIntent();
	}

	private void intentGuide() {
		Intent intent = new Intent();
		intent.setClass(this, GuideActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivity(intent);
		finish();
	}

	/**
	 * Returns true when the stored tag does not equal the current version code, and also records
	 * the same answer in the static isFirst.
	 */
	private boolean checkGuide(){
		boolean flag = true;
		if (!disclaimertag.equals(Version.getVersionCode())) {
			isFirst = true;
			flag = true;
		} else {
			isFirst = false;
			flag = false;
		}
		return flag;
	}

	/**
	 * Fills a version request with fixed field values. The version code is turned into a string by
	 * concatenating it with an empty string, and the version time is left empty.
	 */
	private VersionBeanReq buildVersionBeanReq(){
		VersionBeanReq mVersionBeanReq = new VersionBeanReq();
		mVersionBeanReq.setType("2");
		mVersionBeanReq.setVersionCode("" + Version.getVersionCode());
		mVersionBeanReq.setVersionTime("");
		mVersionBeanReq.setAppType("1");
		mVersionBeanReq.setUserType("司机");
		return mVersionBeanReq;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Returns false if either username or password is null or the empty string.
	 */
	private boolean isNotNull() {
		if (username == null || "".equals(username) || password == null || "".equals(password)) {
			return false;
		}
		return true;
	}

	private void initLoginUser() {
		// The no-argument Handler binds to the calling thread's Looper, so this must run on a
		// thread that has one, as onCreate's main thread does.
		Handler handler = new Handler();
		handler.postDelayed(runnable, 1000);

	}

	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			//跳转主界面
			Intent intent = new Intent();
			intent.setClass(InitActivity.this, MainActivity.class);
			startActivity(intent);
			finish();
		}
	};

	/**
	 * The branches are checked in order: the guide wins over auto login, and auto login wins over
	 * the direct route.
	 */
	private void initIntent() {
		if (this.checkGuide()) { // 显示引导页
			intentGuide();
		} else if (isAutoLogin && isNotNull()) { // 自动登录
			initLoginUser();
		} else {
			//跳转主界面
			startActivity(new Intent(InitActivity.this, MainActivity.class));
			finish();
		}
	}
}
