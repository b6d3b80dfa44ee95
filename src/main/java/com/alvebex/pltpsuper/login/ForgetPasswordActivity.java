/*
 * Resets a forgotten password with an SMS code. The get-code button saves the phone number and
 * asks the server whether the account exists (S100009); only if it does is a code requested
 * (S100004). A 60-second countdown then starts, and its start time is saved so a reopened screen
 * resumes it. The confirm button validates phone, code and new password, verifies the code
 * (S100005) and, on success, sends the new password through MD5Utils.Md5 (S100008). Network
 * callbacks only post messages to mhandler, which does the UI work and starts the next request;
 * mUserInfo and requestId carry state between these steps.
 */
package com.alvebex.pltpsuper.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.UserCheckRsp;
import com.alvebex.pltpsuper.net.protocol.bean.request.UserResetPwdReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VerificationCodeReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.UserCheckReq;
import com.alvebex.pltpsuper.utils.MD5Utils;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;

import java.util.LinkedHashMap;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends SubPageActivity implements View.OnClickListener {

	EditText et_forgetpass_phone;
	EditText et_register_sms;
	Button btn_register_get_sms;
	EditText et_forgetpass_pass;
	Button btn_forgetpass_confirm;
	TextView tv_sms_countdown;
	/**
	 * Message codes for mhandler; each network callback posts one of these, and the handler's
	 * switch maps it to a UI update or the next request.
	 */
	private static final int MSG_CHECK_USER = 0x01;
	private static final int MSG_SEND_MSG = 0x02;
	private static final int MSG_RESET_SUCCESS = 0x03;
	private static final int MSG_RESET = 0x04;
	private static final int MSG_CHECKUSER_A_SEND_SMS = 0x05;
	private static final int MSG_CODE_ERROR = 0x06;
	/**
	 * Account from the latest existence check; confirm refuses to proceed while it is null, and
	 * its phone and id feed code verification and the reset request.
	 */
	UserCheckRsp mUserInfo;
	/**
	 * Sent with the code request and again with verification, so both carry the same value; it
	 * starts as the creation time and is replaced on each code request.
	 */
	String requestId = System.currentTimeMillis() + "";
	ApplicationCache mApplication;
	LinkedHashMap<String, String> mParamsMap;
	/**
	 * Built with the no-argument constructor, so it runs on the thread that creates the activity;
	 * callbacks hand their results here rather than touching views themselves.
	 */
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_CHECK_USER:
				mUserInfo = (UserCheckRsp) msg.obj;
				if (mUserInfo != null) {
					// A parsed response whose isExist is anything but "1" counts as a missing
					// account; a null body shows nothing.
					if (!"1".equals(mUserInfo.getIsExist())) {
						showTip("您输入的账号不存在，请检查");
					}
				}
				break;
			case MSG_CHECKUSER_A_SEND_SMS:
				mUserInfo = (UserCheckRsp) msg.obj;
				if (mUserInfo != null && "1".equals(mUserInfo.getIsExist())) {
					sendSms();
				} else {
					showTip("您输入的账号不存在，请检查");
				}
				break;
			case MSG_SEND_MSG:
				showTip("验证码已经发送至该手机");
				// Saves the send time so initialView can resume the countdown if the screen is
				// reopened within a minute.
				mApplication.sharedPrefs.edit().putLong("FORGETPWD_PHONE_TIME", System.currentTimeMillis()).commit();
				btn_register_get_sms.setVisibility(View.INVISIBLE);
				tv_sms_countdown.setVisibility(View.VISIBLE);
				// 60 000 ms in total with a tick each second; the button stays hidden until
				// onFinish.
				mMessageTimer = new MessageCountTimer(60 * 1000, 1000);
				mMessageTimer.start();
				break;
			case MSG_RESET_SUCCESS:
				showToast("修改密码成功");
				finish();
				break;
			case MSG_RESET:
				resetPwd();
				break;
			case MSG_CODE_ERROR:
				if (msg.obj != null) {
					String error = (String) msg.obj;
					showTip(error);
				}
				break;
			default:
				break;
			}
		};
	};
	MessageCountTimer mMessageTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (ApplicationCache) getApplication();
		mParamsMap = new LinkedHashMap<String, String>();
		// Fixed parameter map attached to each code request; LinkedHashMap keeps the keys in
		// insertion order.
		mParamsMap.put("signature", "");
		mParamsMap.put("name", "");
		mParamsMap.put("code", "code");
		mParamsMap.put("time", "time");
		setContentLayout(R.layout.activity_forget_password, "找回密码", null);
		setLeftView(R.drawable.top_back_bg);
		initialView();
	}

	private void initialView() {
		et_forgetpass_phone = (EditText) findViewById(R.id.et_forgetpass_phone);
		et_register_sms = (EditText) findViewById(R.id.et_register_sms);
		btn_register_get_sms = (Button) findViewById(R.id.btn_register_get_sms);
		btn_register_get_sms.setOnClickListener(this);
		et_forgetpass_pass = (EditText) findViewById(R.id.et_forgetpass_pass);
		btn_forgetpass_confirm = (Button) findViewById(R.id.btn_forgetpass_confirm);
		btn_forgetpass_confirm.setOnClickListener(this);
		tv_sms_countdown = (TextView) findViewById(R.id.tv_sms_countdown);
		et_forgetpass_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Leaving a non-empty phone field triggers only the existence check and a possible
				// warning, never a code request.
				if (!hasFocus && !StringUtil.isEmpty(et_forgetpass_phone)) {
					if (StringUtil.isMobile(et_forgetpass_phone.getText().toString())) {
						mApplication.sharedPrefs.edit().putString("REGISTER_PHONE", et_forgetpass_phone.getText().toString()).commit();
						checkUser();
					} else {
						showTip("请输入合法的手机号码");
					}
				}
			}
		});
		// Restores the number saved when a code was last requested.
		String strPhone = mApplication.sharedPrefs.getString("FORGETPWD_PHONE", "");
		if (!strPhone.equals("")) {
			et_forgetpass_phone.setText(strPhone);
			et_forgetpass_phone.setSelection(et_forgetpass_phone.getText().length());

			long smsTime = mApplication.sharedPrefs.getLong("FORGETPWD_PHONE_TIME", 0);
			// 小于一分钟
			if (smsTime != 0 && System.currentTimeMillis() - smsTime < 60 * 1000) {
				btn_register_get_sms.setVisibility(View.INVISIBLE);
				tv_sms_countdown.setVisibility(View.VISIBLE);
				// Resumes with the time left: a code sent 20 000 ms ago gives 60 000 - 20 000 = 40
				// 000 ms, so the label counts down from about 40 seconds.
				mMessageTimer = new MessageCountTimer(60 * 1000 - System.currentTimeMillis() + smsTime, 1000);
				mMessageTimer.start();
			}
		}
	}

	private void sendSms() {
		VerificationCodeReq req = new VerificationCodeReq();
		req.setModeCode("10001");
		req.setPhone(et_forgetpass_phone.getText().toString());
		// A fresh id per code request, so a later verification uses the id of the most recent code
		// sent.
		requestId = System.currentTimeMillis() + "";
		req.setId(requestId);
		req.setParam(mParamsMap);
		NetUtil.execute(mContext, req, "S100004", new InterfaceClass() {

			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				mhandler.sendEmptyMessage(MSG_SEND_MSG);
			}
		});
	}

	/**
	 * Verifies the entered code against the checked account's phone and the latest requestId;
	 * success posts MSG_RESET so resetPwd runs on the handler.
	 */
	private void checkSms() {
		VerificationCodeReq req = new VerificationCodeReq();
		req.setId(requestId);
		req.setPhone(mUserInfo.getPhone());
		req.setCode(et_register_sms.getText().toString());
		NetUtil.execute(mContext, req, "S100005", new InterfaceClass() {

			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				mhandler.sendEmptyMessage(MSG_RESET);
			}
		});
	}

	private void checkUser() {
		UserCheckReq req = new UserCheckReq();
		req.setLoginName(et_forgetpass_phone.getText().toString());
		NetUtil.execute(mContext, req, "S100009", new InterfaceClass() {

			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				Message msg = new Message();
				msg.what = MSG_CHECK_USER;
				// The body is parsed into UserCheckRsp here and handed to the handler as msg.obj.
				msg.obj = JSON.parseObject(mCommonResponseBean.getBody(), UserCheckRsp.class);
				mhandler.sendMessage(msg);
			}
		});
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_forgetpass_confirm:
			if (StringUtil.isEmpty(et_forgetpass_phone)) {
				showTip("请先输入手机号");
				return;
			}
			if (!StringUtil.isMobile(et_forgetpass_phone.getText().toString())) {
				showTip("请输入合法的手机号码");
				return;
			}
			// Non-null only after an existence check has answered, which is why the tip asks for a
			// code first.
			if (mUserInfo == null) {
				showTip("请先获取手机验证码");
				return;
			}
			if (StringUtil.isEmpty(et_register_sms)) {
				showTip("请输入验证码");
				return;
			}
			// Accepted passwords are 6 to 14 characters inclusive with no space as judged by
			// Utils.isPasswordIncludeSpace; 5 characters fails, 14 passes.
			String password = et_forgetpass_pass.getText().toString();
			if (StringUtil.isEmpty(et_forgetpass_pass)) {
				showTip("请输入新密码");
				return;
			} else if (password.length() < 6) {
				showTip(getResources().getString(R.string.password_too_short));
				return;
			} else if (password.length() > 14) {
				showTip(getResources().getString(R.string.password_too_long));
				return;
			} else if (Utils.isPasswordIncludeSpace(password)) {
				showTip(getResources().getString(R.string.password_include_space));
				return;
			} else {
				VerificationCodeReq req = new VerificationCodeReq();
				req.setId(requestId);
				req.setPhone(mUserInfo.getPhone());
				req.setCode(et_register_sms.getText().toString());
				// Success posts MSG_RESET so the reset request is sent from the handler; failure
				// posts the error text as MSG_CODE_ERROR for a tip before the base error handling
				// runs.
				NetUtil.execute(mContext, req, "S100005", new InterfaceClass() {
					
					@Override
					public void onSucceed(CommonResponseBean mCommonResponseBean) {
						super.onSucceed(mCommonResponseBean);
						mhandler.sendEmptyMessage(MSG_RESET);
					}
					
					@Override
					public void onError(String errorMsg) {
						Message msg = new Message();
						msg.obj = errorMsg;
						msg.what = MSG_CODE_ERROR;
						mhandler.sendMessage(msg);
						super.onError(errorMsg);
					}
				});
			}
			break;
		case R.id.btn_register_get_sms:
			if (StringUtil.isEmpty(et_forgetpass_phone)) {
				showTip("请输入手机号码");
				return;
			}
			if (!StringUtil.isMobile(et_forgetpass_phone.getText().toString())) {
				showTip("请输入合法的手机号码");
				return;
			}
			// Stored before the check so initialView can refill the field next time.
			mApplication.sharedPrefs.edit().putString("FORGETPWD_PHONE", et_forgetpass_phone.getText().toString()).commit();
			UserCheckReq req = new UserCheckReq();
			req.setLoginName(et_forgetpass_phone.getText().toString());
			NetUtil.execute(mContext, req, "S100009", new InterfaceClass() {

				@Override
				public void onSucceed(CommonResponseBean mCommonResponseBean) {
					super.onSucceed(mCommonResponseBean);
					Message msg = new Message();
					msg.what = MSG_CHECKUSER_A_SEND_SMS;
					msg.obj = JSON.parseObject(mCommonResponseBean.getBody(), UserCheckRsp.class);
					mhandler.sendMessage(msg);
				}
			});
			break;
		default:
			break;
		}
	}

	/**
	 * Drives the resend lockout: ticks update the seconds label, and onFinish swaps the label back
	 * for the button.
	 */
	private class MessageCountTimer extends CountDownTimer {

		public MessageCountTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			btn_register_get_sms.setVisibility(View.VISIBLE);
			tv_sms_countdown.setVisibility(View.INVISIBLE);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so 39 999 ms remaining shows as 39秒.
			tv_sms_countdown.setText(millisUntilFinished / 1000 + "秒");
		}

	}

	/**
	 * 根据输入框密码判断密码的安全级别
	 */
	private void checkPasswordSecureLevel() {
		String pass = et_forgetpass_pass.getText().toString();
		// Scores below 2 only get an advisory tip; nothing is blocked.
		int array = Utils.checkStrong(pass);
		if (array < 2) {
			showTip("能够保护您账号安全的密码应为由数字和字母组成大于等于8位的字符串");
		}
	}

	/**
	 * Needs mUserInfo set, which the confirm checks ensure; the strength score is computed from
	 * the plain text and sent as a string.
	 */
	private void resetPwd() {
		UserResetPwdReq reqPass = new UserResetPwdReq();
		reqPass.setUserId(mUserInfo.getId());
		reqPass.setNewPwd(MD5Utils.Md5(et_forgetpass_pass.getText().toString()));
		reqPass.setPwdStrength("" + Utils.checkStrong(et_forgetpass_pass.getText().toString()));
		NetUtil.execute(mContext, reqPass, "S100008", new InterfaceClass() {

			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				mhandler.sendEmptyMessage(MSG_RESET_SUCCESS);
			}
		});
	}
	
	@Override
	public void setLeftViewOnClick(View view) {
		// The back icon closes the screen after the base handling.
		super.setLeftViewOnClick(view);
		finish();
	}
	
	/**
	 * Validation and error messages go through this dialog; only reset success uses a toast.
	 */
	private void showTip(String string) {
		ShowAlertDialog.showDialogTip(this, string);
	}
}
