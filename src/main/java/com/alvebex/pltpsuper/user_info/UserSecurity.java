/*
 * Account security screen with a change-password link and a logout button. Logout sends a
 * LogoutBeanReq through NetUtil; on success the callback turns off auto login in shared
 * preferences and posts message 1 to mhandler. mhandler shows a toast, clears the cached login
 * bean, stops the service, resets the unread count and finishes the screen. onResume finishes the
 * screen whenever the application no longer reports a login.
 */
package com.alvebex.pltpsuper.user_info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.home.MainPageFragment;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.LogoutBeanReq;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

public class UserSecurity extends SubPageActivity implements View.OnClickListener{

	TextView tv_security_modifypwd;
	Button btn_logout;
	ApplicationCache mApplication ;
	public void onResume() {
		super.onResume();
		// onResume follows onCreate, so mApplication is already set here.
		if (!mApplication.isLogin()) {
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication= (ApplicationCache) this.getApplication();
		this.setContentLayout(R.layout.activity_security, "账户安全",null);
		this.setLeftView(R.drawable.top_back_bg);
		this.initialView();
		
	}
    private void initialView(){
    	tv_security_modifypwd=(TextView) findViewById(R.id.tv_security_modifypwd);
    	tv_security_modifypwd.setOnClickListener(this);
    	btn_logout= (Button) findViewById(R.id.btn_logout);
    	btn_logout.setOnClickListener(this);
    }
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_security_modifypwd:
			Intent intent=new Intent(this,ModifyPasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_logout:
			LogoutBeanReq bean = new LogoutBeanReq();
			// The pn id is the current time in milliseconds as text.
			bean.setPnId(System.currentTimeMillis() + "");
			// Requires a cached login bean; the user id comes from it.
			bean.setUserId(mApplication.getmLoginBeanRsp().getId());
			// Uses the application's stored pn id as the token when it is not empty; otherwise the
			// current time in milliseconds is used.
			if (!StringUtil.isEmpty(mApplication.getAppPnId())) {
				bean.setTokenId(mApplication.getAppPnId());
			}else{
				bean.setTokenId(System.currentTimeMillis() + "");
			}
			NetUtil.execute(mContext, bean, "S100015",
					new InterfaceClass() {
						@Override
						public void onSucceed(
								CommonResponseBean mCommonResponseBean) {
							super.onSucceed(mCommonResponseBean);
							// Screen changes are passed to mhandler instead of being made here;
							// the auto-login flag is written in the callback itself.
							mhandler.sendEmptyMessage(1);
							((ApplicationCache) getApplication()).sharedPrefs
							.edit().putBoolean("AUTO_LOGIN", false).commit();
								
						}
					});
			break;


		default:
			break;
		}

	}
	
	/**
	 * Created with the activity, so it handles messages on that thread's looper; message 1 is the
	 * only case that does anything.
	 */
	Handler mhandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				showToast("您已成功退出登录");
				mApplication.setmLoginBeanRsp(null);
				mApplication.stopXmappService();
				// 重置unreadCount
				MainPageFragment.resetUnreadCount();
				finish();
				break;

			default:
				break;
			}
		}
		
		
	};
	@Override 
	public void setLeftViewOnClick(View v) {
		super.setLeftViewOnClick(v);
		// 点击左上角的 "back"箭头
		finish(); 
	}
}
