/*
 * Asks the server whether a newer version exists and reacts on the handler's thread, either with
 * an update dialog or with a "latest version" toast. The constructor fills a fixed request bean.
 * checkCnetVersion sends it asynchronously, stores the returned URL and notes in the shared
 * mAppUpdateInfo, and posts a tag to the handler. The dialog's update button starts
 * VersionUpdateService, which reads that stored URL. The context must be an Activity, because
 * showUpdateDialog casts it.
 */
package com.alvebex.pltpsuper.user_info;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cm.framework.net.ClientSession;
import cm.framework.net.ControlRunnable;
import cm.framework.net.IErrorListener;
import cm.framework.net.IResponseListener;
import cm.framework.protocol.BaseHttpRequest;
import cm.framework.protocol.BaseHttpResponse;
import cm.framework.protocol.ErrorResponse;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.config.Version;
import com.alvebex.pltpsuper.net.protocol.UserCenterRequest;
import com.alvebex.pltpsuper.net.protocol.UserCenterResponse;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.HeadResultBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.VersionBeanReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.VersionBeanRsp;

/**
 * 版本升级工具类
 */
public class VersionUpdateUtils {
	private ApplicationCache mCommonApplication;
	private Context context;
	private VersionBeanReq mVersionBeanReq;
	private String updateVersionCode;
	/**
	 * These tags serve as Message.what values from the response callbacks to the handler.
	 */
	public static final int MUST_UPDATA_TAG = 1;       //必须升级
	public static final int SELF_UPDATA_TAG = 2;       //自由升级
	public static final int NO_UPDATA_TAG = 3;         //不需要升级
	
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			
			switch (msg.what) {
			// Falls through, so a required update shows the same dialog, with the same "暂不更新"
			// button, as an optional one.
			case MUST_UPDATA_TAG:
				
			case SELF_UPDATA_TAG:
				// Example: local version 3 and server version 4 give "当前版本v3升级到v4是否更新?" followed
				// by the server's notes.
				String comment = "当前版本v"+Version.getVersionCode()+"升级到v"+updateVersionCode+"是否更新?"
						+"\n[更新内容]\n"+mCommonApplication.mAppUpdateInfo.desc;
				  
				showUpdateDialog("版本检查",comment);
				break;
				
			case NO_UPDATA_TAG:
				Toast.makeText(context, "当前版本已是最新版本", 2000).show();
				break;

			default :
				break;
			} 
		}

	};

	/**
	 * The request carries fixed type "2", appType "1", an empty versionTime and the local version
	 * code.
	 */
	public VersionUpdateUtils(ApplicationCache mCommonApplication, Context context) {
		this.mCommonApplication = mCommonApplication;
		this.context = context;
		this.mVersionBeanReq = new VersionBeanReq();
		this.mVersionBeanReq.setType("2");
		this.mVersionBeanReq.setVersionCode(Version.getVersionCode());
		this.mVersionBeanReq.setVersionTime("");
		this.mVersionBeanReq.setAppType("1");
	}
	
	/**
	 * 检查版本更新
	 * 
	 * @param servCode
	 * @param requestMode
	 */
	public void checkCnetVersion(String servCode, boolean requestMode) {
		// Callbacks only post to the handler, so all UI work runs on the looper of the thread that
		// built this object.
		ClientSession.getInstance().asynGetResponse(new UserCenterRequest(context, mVersionBeanReq, servCode, requestMode), new IResponseListener() {
			@Override
			public void onResponse(BaseHttpResponse arg0, BaseHttpRequest arg1, ControlRunnable arg2) {
				
				UserCenterResponse re = (UserCenterResponse) arg0;
				CommonResponseBean mCommonResponseBean = JSON.parseObject(re.jsonstr, CommonResponseBean.class);
				 // 报文头
				HeadResultBean mHeadResultBean = mCommonResponseBean.getHead();
				mHeadResultBean.getResult();
				
				VersionBeanRsp mVersionBeanRsp = JSON.parseObject(mCommonResponseBean.getBody(), VersionBeanRsp.class);
				// With a null body, the URL and notes from any earlier check stay in
				// mAppUpdateInfo.
				if (mVersionBeanRsp != null) {
					mCommonApplication.mAppUpdateInfo.downloadUrl = mVersionBeanRsp.getVersionUrl();
					mCommonApplication.mAppUpdateInfo.desc = mVersionBeanRsp.getVersionNote();
					updateVersionCode = mVersionBeanRsp.getVersionCode();
				}
				// An update is offered only for a parsed body with a non-empty URL; isUpdate "1"
				// selects MUST_UPDATA_TAG, and any other value selects SELF_UPDATA_TAG.
				if (mVersionBeanRsp != null && mCommonApplication.mAppUpdateInfo.downloadUrl != null && !mCommonApplication.mAppUpdateInfo.downloadUrl.equals("")) {
					
					//更新
					if ("1".equals(mVersionBeanRsp.getIsUpdate())) {
						handler.sendEmptyMessage(MUST_UPDATA_TAG);
					} else { // 不是
						handler.sendEmptyMessage(SELF_UPDATA_TAG);
					}
				} else {
					handler.sendEmptyMessage(NO_UPDATA_TAG);
				}
			}
		},new IErrorListener() {

			@Override
			public void onError(ErrorResponse arg0, BaseHttpRequest arg1, ControlRunnable arg2) {
				// A null error response posts nothing, so the user gets no feedback in that case.
				if (arg0 != null) {
					handler.sendEmptyMessage(NO_UPDATA_TAG);
				}
			}
		});
	}
	
	/**
	 * 显示系统版本升级对话框
	 *
	 * @param title
	 * @param content
	 */
	private void showUpdateDialog(String title, String content) {
		// No dialog is shown once the Activity is finishing.
		if (!((Activity) context).isFinishing()) {
			WindowManager windowManager = ((Activity) context)
					.getWindowManager();
			@SuppressWarnings("deprecation")
			Display display = windowManager.getDefaultDisplay();
			final AlertDialog dialog = new AlertDialog.Builder(context).create();
			dialog.setCancelable(false);
			// The custom layout is set after show(), so it replaces the content AlertDialog puts
			// in place when it is shown.
			dialog.show();
			Window window = dialog.getWindow();
			window.setContentView(R.layout.dialog_update_version);
			WindowManager.LayoutParams lp = window.getAttributes();
			// On a 1080×1920 display this gives height 1152 and width 972.
			lp.height = (int) (display.getHeight() * 0.6);
			lp.width = (int) (display.getWidth() * 0.9);
			window.setAttributes(lp);
			window.setGravity(Gravity.CENTER_HORIZONTAL);
			TextView tv_title = (TextView) window.findViewById(R.id.tv_dialog_title);
			tv_title.setText(title);

			TextView tv_content = (TextView) window.findViewById(R.id.tv_vehile_status);
			tv_content.setText(content);
			tv_content.setGravity(Gravity.LEFT);

			Button rightBtn = (Button) window.findViewById(R.id.btn_dialog_ok);
			Button leftBtn = (Button) window.findViewById(R.id.btn_dialog_cancel);
			rightBtn.setText("立即更新");
			leftBtn.setText("暂不更新");
			rightBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.cancel();
					// Uses the application context, so the service start does not depend on the
					// dialog's Activity.
					context.startService(new Intent(context.getApplicationContext(), VersionUpdateService.class));	
				}
			});
			leftBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});
		}
	}
}
