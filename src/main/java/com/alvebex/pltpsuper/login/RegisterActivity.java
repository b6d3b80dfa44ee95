/*
 * Runs the phone-number registration page: it checks the number, password, SMS code and optional
 * promotion code, then registers the user and logs them in automatically. Network callbacks never
 * touch the UI directly; they post Messages to mhandler, which chains the steps. Getting an SMS
 * first checks the number through S100009, then requests a code through S100004. A successful
 * S100006 registration triggers an S100014 login, which saves credentials, starts CoreService and
 * closes the page. The phone and SMS send time are kept in sharedPrefs, so a reopened page can
 * refill the number and resume the 60-second resend countdown.
 */
package com.alvebex.pltpsuper.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.CoreService;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.home.MainPageFragment;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.LoginBeanReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.UserCheckRsp;
import com.alvebex.pltpsuper.net.protocol.bean.request.UserRegBeanReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VerificationCodeReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.UserCheckReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.UserRegisterRsp;
import com.alvebex.pltpsuper.user_info.service.GetUnreadCountPeriodService;
import com.alvebex.pltpsuper.utils.DES;
import com.alvebex.pltpsuper.utils.MD5Utils;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;

import java.util.LinkedHashMap;

/**
 * 注册页
 */
public class RegisterActivity extends SubPageActivity implements View.OnClickListener{
	/**
	 * Values for Message.what. Callbacks post them to mhandler, which was created on the main
	 * thread and so handles each case on that thread's looper.
	 */
	private static final int MSG_SMS_SUCCESS = 1;
	private static final int MSG_REGISTER_SUCCESS = 2;
	private static final int MSG_CHECKUSER = 3;
	private static final int MSG_LOGIN_SUCCESS = 4;
	private static final int MSG_CHECKUSER_SEND_SMS = 5;
	private static final int MSG_CODE_ERROR = 6;
	EditText et_register_phone;
	EditText et_register_pass;
	EditText et_register_sms;
	Button btn_register;
	Button btn_register_get_sms;
	/** 同意协议 */
	CheckBox cb_agree_protocol;
	TextView tv_protocol;
	/**
	 * Locks the get-SMS button for the rest of a 60-second window. It is created after an SMS
	 * succeeds or restored in initialView, and cancelled in onDestroy.
	 */
	MessageCountTimer mMessageTimer;
	TextView tv_sms_countdown;
	/**
	 * Extra parameters sent with each SMS request; LinkedHashMap keeps them in insertion order.
	 */
	LinkedHashMap<String, String> mParamsMap;
	/**请求id*/
	String requestId = ""+System.currentTimeMillis();
	ApplicationCache mApplication;
	/** 推广码布局 **/
	LinearLayout promotionLayout;
	/** 推广码输入框 **/
	EditText et_promotionCode;
	TextView tv_promotionCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mApplication = (ApplicationCache) getApplication();
		mParamsMap=new LinkedHashMap<String, String>();
		mParamsMap.put("signature", "");
		mParamsMap.put("name", "");
		mParamsMap.put("code", "code");
		mParamsMap.put("time", "time");
		setContentLayout(R.layout.activity_register, "用户注册",R.drawable.title_bar_next_bg);
		setLeftView(R.drawable.top_back_bg);
		initialView();
	}

	@Override
	protected void onDestroy() {
		if (mMessageTimer != null) {
			mMessageTimer.cancel();
		}
		super.onDestroy();
	}

	private void showTip(String text) {
		ShowAlertDialog.showDialogTip(this, text);
	}

	private void showFailTip(String text) {
		ShowAlertDialog.showDialogFail(this, text);
	}

	/**
	 * Binds the views and wires the listeners, then restores the saved phone number and any
	 * countdown still running.
	 */
	private void initialView() {
		et_register_phone = (EditText) findViewById(R.id.et_register_phone);
		et_register_pass = (EditText) findViewById(R.id.et_register_pass);
		et_register_sms = (EditText) findViewById(R.id.et_register_sms);
		// 推广码输入框
		et_promotionCode = (EditText) findViewById(R.id.promotionCodeEditText);
		tv_promotionCode = (TextView) findViewById(R.id.promotionCodeTextView);
		tv_promotionCode.setOnClickListener(this);
		btn_register_get_sms = (Button) findViewById(R.id.btn_register_get_sms);
		btn_register_get_sms.setOnClickListener(this);
		// 是否显示推广码布局
		promotionLayout =(LinearLayout) findViewById(R.id.promotion_layout);
		cb_agree_protocol = (CheckBox) findViewById(R.id.cb_agree_protocol);
		tv_protocol = (TextView) findViewById(R.id.tv_protocol);
		tv_protocol.setOnClickListener(this);
		btn_register = (Button) findViewById(R.id.btn_register);
		btn_register.setOnClickListener(this);
		tv_sms_countdown = (TextView) findViewById(R.id.tv_sms_countdown);
		// When the phone field loses focus holding a valid number, it stores the number as
		// REGISTER_PHONE for later prefill. It also asks S100009 whether the account exists, and
		// MSG_CHECKUSER handles the answer.
		et_register_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (!com.alvebex.pltpsuper.utils.StringUtil
							.isEmpty(et_register_phone)) {
						if (!com.alvebex.pltpsuper.utils.StringUtil
								.isMobile(et_register_phone.getText().toString()))
							showTip("请输入合法有效的手机号");
						else {
							mApplication
									.sharedPrefs
									.edit()
									.putString("REGISTER_PHONE",
											et_register_phone.getText()
													.toString()).commit();
							UserCheckReq req = new UserCheckReq();
							req.setLoginName(et_register_phone.getText()
									.toString());
							NetUtil.execute(mContext, req, "S100009",
									new InterfaceClass() {
										public void onSucceed(
												CommonResponseBean mCommonResponseBean) {
											Message msg = new Message();
											msg.what = MSG_CHECKUSER;
											msg.obj = JSON
													.parseObject(
															mCommonResponseBean
																	.getBody(),
															UserCheckRsp.class);
											mhandler.sendMessage(msg);
										}
									});
						}
					}
				}
			}
		});
		// Caps the password field at 14 characters while the user types.
		et_register_pass.addTextChangedListener(new TextWatcher() {
			private CharSequence temp;
			private int editStart;
			private int editEnd;

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				temp = s;
			}

			public void afterTextChanged(Editable s) {

				editStart = et_register_pass.getSelectionStart();
				editEnd = et_register_pass.getSelectionEnd();

				// When the text captured in beforeTextChanged is longer than 14, it removes the
				// character just before the cursor and moves the cursor back one place. For
				// example, a cursor at 15 deletes range 14–15 and leaves the selection at 14.
				if (temp.length() > 14) {
					showTip(getResources().getString(
							R.string.password_too_long));
					s.delete(editStart - 1, editEnd);
					int tempSelection = editStart - 1;
					et_register_pass.setText(s);
					et_register_pass.setSelection(tempSelection);
				}
			}
		});
		// Only warns about passwords shorter than 6 on focus loss; onClick is what blocks a short
		// password.
		et_register_pass.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (!com.alvebex.pltpsuper.utils.StringUtil.isEmpty(et_register_pass)) {
						String password = et_register_pass.getText().toString();
						if (password.length() < 6)
							showTip(getResources().getString(
									R.string.password_too_short));

					}
				}
			}
		});
		String phone = mApplication.sharedPrefs.getString(
				"REGISTER_PHONE", "");
		if (!phone.equals("")) {
			et_register_phone.setText(phone);
			et_register_phone.setSelection(et_register_phone.getText()
					.toString().length());			
			long sms_time = mApplication.sharedPrefs.getLong(
					"REGISTER_PHONE_TIME", 0);
			// Resumes the lock with the time left. For example, an SMS sent 20 s ago gives 60000 −
			// 20000 = 40000 ms. With no stored time, or after 60 s, the button stays visible.
			if (sms_time != 0
					&& System.currentTimeMillis() - sms_time < 60 * 1000) {
				btn_register_get_sms.setVisibility(View.INVISIBLE);
				tv_sms_countdown.setVisibility(View.VISIBLE);
				mMessageTimer = new MessageCountTimer(60 * 1000
						- System.currentTimeMillis() + sms_time, 1 * 1000);
				mMessageTimer.start();
			}	
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_register:
			// Checks run in a fixed order and only the first failure shows a tip. A register
			// request goes out only when every check passes.
			if (com.alvebex.pltpsuper.utils.StringUtil.isEmpty(et_register_phone))
				showTip("请输入手机号码");
			else if (!com.alvebex.pltpsuper.utils.StringUtil
					.isMobile(et_register_phone.getText().toString()))
				showTip("请输入合法有效的手机号");
			else if (com.alvebex.pltpsuper.utils.StringUtil.isEmpty(et_register_sms))
				showTip("请先获取手机验证码");
			else {
				String password = et_register_pass.getText().toString();
				if (com.alvebex.pltpsuper.utils.StringUtil.isEmpty(et_register_pass))
					showTip(getResources().getString(
							R.string.password_input_pwd));
				else if (password.length() < 6)
					showTip(getResources().getString(
							R.string.password_too_short));
				else if (password.length() > 14)
					showTip(getResources().getString(
							R.string.password_too_long));
				else if (Utils.isPasswordIncludeSpace(password))
					showTip(getResources().getString(
							R.string.password_include_space));
				else if (!cb_agree_protocol.isChecked())
					showTip("请阅读并同意"
							+ getResources().getString(
									R.string.register_protocol));
				else if(et_promotionCode == null)
					showTip(getResources().getString(R.string.input_promotion_code_error));
				else
				{
					String promotionCode = et_promotionCode.getText().toString();
					// A visible promotion layout makes the code mandatory. Hiding the layout does
					// not clear the field, so text left in it is still checked and sent.
					if(promotionLayout.getVisibility() == View.VISIBLE){
						//检查是否输入推广码
						if(StringUtil.isEmpty(promotionCode)) {
							showTip(getResources().getString(R.string.input_prmotion_code));
							// break leaves the whole switch, so no register request is sent.
							break;
						}
					}
					// A non-empty code must be exactly 7 digits. "1234567" passes; "123456" is
					// numeric but fails the length check.
					if(!StringUtil.isEmpty(promotionCode)){
						if(!StringUtil.isNumber(promotionCode)){     //判断输入的是否为数字
							showTip(getResources().getString(R.string.input_prmotion_code));
							break;
						}
						if(promotionCode.length() != 7){
							showTip(getResources().getString(R.string.input_promotion_code_error));
							break;
						}
					}
					UserRegBeanReq reqRegister = new UserRegBeanReq();
					reqRegister.setPhone(et_register_phone.getText().toString());
					reqRegister.setVerificationCode(et_register_sms.getText().toString());
					reqRegister.setUserPwd(et_register_pass.getText().toString());
					// Sends the strength level from Utils.checkStrong as a decimal string.
					reqRegister.setPwdStrength("" + Utils.checkStrong(et_register_pass.getText().toString()));
					// Holds the id of the latest SMS request from this page, refreshed in
					// MSG_CHECKUSER_SEND_SMS. If no SMS was requested, it holds the page's
					// creation time.
					reqRegister.setRequestId(requestId);
					reqRegister.setPromotionCode(promotionCode);
					NetUtil.execute(mContext, reqRegister, "S100006", new InterfaceClass() {
						public void onSucceed(CommonResponseBean mCommonResponseBean) {
							Message msg = new Message();
							UserRegisterRsp bean = JSON.parseObject(mCommonResponseBean.getBody(), UserRegisterRsp.class);
							msg.what = MSG_REGISTER_SUCCESS;
							msg.obj = bean;
							mhandler.sendMessage(msg);
						}
						
						@Override
						public void onError(String errorMsg) {
							Log.i("RegisterActivity", "errorMsg===================" + errorMsg);
							Message msg = new Message();
							msg.obj = errorMsg;
							msg.what = MSG_CODE_ERROR;
							mhandler.sendMessage(msg);
							
							super.onError(errorMsg);
						}
					});
				}
			}
			break;
		case R.id.tv_protocol:
			startActivity(new Intent(this, DealProtocolActivity.class));
			break;
		case R.id.promotionCodeTextView://推广码点击响应事件
			if(et_promotionCode != null && tv_promotionCode != null && promotionLayout != null){
				//根据布局的隐藏或显示重新设置提示文本
				promotionLayout.setVisibility(promotionLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				tv_promotionCode.setText(promotionLayout.getVisibility()==View.VISIBLE ?
						getResources().getString(R.string.hide_promotion_code_tips) 
						:getResources().getString(R.string.input_promotion_code_tips));	
				if(promotionLayout.getVisibility() == View.VISIBLE)//显示时清空内容
					et_promotionCode.setText("");
			}
			break;
		// First asks S100009 whether the number is registered. MSG_CHECKUSER_SEND_SMS sends the
		// code only for an unregistered number.
		case R.id.btn_register_get_sms:
			if (com.alvebex.pltpsuper.utils.StringUtil.isEmpty(et_register_phone))
				showTip("请输入手机号码");
			else if (!com.alvebex.pltpsuper.utils.StringUtil
					.isMobile(et_register_phone.getText().toString()))
				showTip("请输入合法有效的手机号");
			else {
				UserCheckReq req = new UserCheckReq();
				req.setLoginName(et_register_phone.getText().toString());
				NetUtil.execute(mContext, req, "S100009",
						new InterfaceClass() {
							public void onSucceed(
									CommonResponseBean mCommonResponseBean) {
								UserCheckRsp bean = JSON
										.parseObject(
												mCommonResponseBean.getBody(),
												UserCheckRsp.class);
								Message msg = new Message();
								msg.what = MSG_CHECKUSER_SEND_SMS;
								msg.obj = bean;
								mhandler.sendMessage(msg);
							}
						});
			}
			break;
		}
	}

	private void checkPasswordSecureLevel(String password) {
		if (Utils.checkStrong(password) < 2)
			showTip("能够保护您账号安全的密码应为由数字和字母组成大于等于8位的字符串");
	}

	/**
	 * Runs every UI step of the flow; each network callback reaches the UI only by posting a
	 * Message here.
	 */
	Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1: {
				showFailTip("操作失败，请稍后尝试");
			}
				break;
			case MSG_SMS_SUCCESS: {
				showTip("验证码已经发送至该手机");
				// Saves the send time so initialView can resume the countdown if the page is
				// reopened within 60 s.
				mApplication.sharedPrefs
						.edit()
						.putLong("REGISTER_PHONE_TIME",
								System.currentTimeMillis()).commit();
				btn_register_get_sms.setVisibility(View.INVISIBLE);
				tv_sms_countdown.setVisibility(View.VISIBLE);
				mMessageTimer = new MessageCountTimer(60 * 1000, 1 * 1000);
				mMessageTimer.start();
			}
				break;
			// Logs in right after registering. It sends an MD5 hash of the typed password with
			// user type "2".
			case MSG_REGISTER_SUCCESS: {
					showToast("注册完成");
					LoginBeanReq req = new LoginBeanReq();
					req.setUserName(et_register_phone.getText().toString());
					req.setUserPwd(MD5Utils.Md5(et_register_pass.getText().toString()));
					req.setUserType("2");
						req.setPnId("确认后可以登录不传pnid");

					NetUtil.execute(mContext, req, "S100014",
							new InterfaceClass() {
								@Override
								public void onSucceed(
										CommonResponseBean mCommonResponseBean) {
									LoginBeanRsp bean = JSON.parseObject(
											mCommonResponseBean.getBody(),
											LoginBeanRsp.class);
									// Before posting MSG_LOGIN_SUCCESS, it saves AUTO_LOGIN, the
									// raw login body and parsed bean, the user name and the
									// DES-encrypted password.
									ApplicationCache mApplication = (ApplicationCache) getApplication();
									mApplication.sharedPrefs
											.edit().putBoolean("AUTO_LOGIN", true).commit();
									mApplication
											.setLoginBeanRspData(mCommonResponseBean
													.getBody());
									mApplication.setmLoginBeanRsp(bean);
									mApplication
											.sharedPrefs
											.edit()
											.putString("USER_NAME",
													et_register_phone.getText()
															.toString())
											.commit();
									mApplication
											.sharedPrefs
											.edit()
											.putString("USER_PASSWORD",
													DES.encrypt(et_register_pass
															.getText()
															.toString()))
											.commit();
									Message msg = new Message();
									msg.what = MSG_LOGIN_SUCCESS;
									msg.obj = bean;
									mhandler.sendMessage(msg);
								}
								@Override
								public void onError(String errorMsg) {
									// Clears any cached login bean and shows the error; the page
									// stays open so the user can retry.
									mApplication.setmLoginBeanRsp(null);
									Message msg = new Message();
									msg.obj = errorMsg;
									msg.what = MSG_CODE_ERROR;
									mhandler.sendMessage(msg);
								}
							});
			}
				break;
			case MSG_CHECKUSER: {
			 UserCheckRsp bean = (UserCheckRsp) msg.obj;
			 // When isExist is "1", the server's remark is shown. A null bean or any other value
			 // leaves the page unchanged.
			 if (bean != null && "1".equals(bean.getIsExist()))
				showTip(bean.getRemark());
			}
			 break;
			case MSG_LOGIN_SUCCESS: {
				showToast("登录成功");
				// Resets the unread count before fetching a fresh one, then starts CoreService and
				// closes the page.
				MainPageFragment.resetUnreadCount(); 
				NetUtil.getUnreadMessageCount(getApplicationContext()); // 请求未读信息数据。
				// 登录后启动核心服务
				startCoreService();
				finish();
			}
				break;
			case MSG_CHECKUSER_SEND_SMS: {
				UserCheckRsp bean = (UserCheckRsp) msg.obj;
				if (bean != null && "1".equals(bean.getIsExist()))
					showTip(bean.getRemark());
				else {
					VerificationCodeReq req = new VerificationCodeReq();
					// Each SMS request gets a new id, which the following register request reuses.
					requestId = "" + System.currentTimeMillis();
					req.setId(requestId);
					req.setPhone(et_register_phone.getText().toString());
					req.setModeCode("10005");
					req.setParam(mParamsMap);
					NetUtil.execute(mContext, req, "S100004",
							new InterfaceClass() {
								@Override
								public void onSucceed(
										CommonResponseBean mCommonResponseBean) {
									Message msg = new Message();
									msg.what = MSG_SMS_SUCCESS;
									mhandler.sendMessage(msg);
								}
							});
				}
			}
			break;
			// An error with no message object shows nothing.
			case MSG_CODE_ERROR:
				if(msg.obj != null){
					String error = (String) msg.obj;
					showTip(error);
				}
				break;
			}
		};
	};


	/**
	 * Closes the page after the base handler for the back button runs.
	 */
	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}

	// 启动消息轮询服务
	private void startService() {
		startService(new Intent(this, GetUnreadCountPeriodService.class));
	}

	// 启动核心服务
	private void startCoreService() {
		// Called once login succeeds, just before finish().
		Intent intent = new Intent(RegisterActivity.this, CoreService.class);
		startService(intent);
	}

	/**
	 * Drives the resend lock. onTick shows whole seconds left, e.g. 39500 ms shows "39秒". onFinish
	 * shows the get-SMS button again and hides the countdown text.
	 */
	private class MessageCountTimer extends CountDownTimer {
		public MessageCountTimer(final long millisInFuture,
				final long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		public void onFinish() {
			btn_register_get_sms.setVisibility(View.VISIBLE);
			tv_sms_countdown.setVisibility(View.INVISIBLE);
		}

		public void onTick(final long millisUntilFinished) {
			tv_sms_countdown.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
