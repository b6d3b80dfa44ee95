/*
 * Handles phone-and-password sign-in. The screen prefills the saved phone number and, when the
 * remember flag is set, the decrypted saved password from shared preferences, then checks the
 * input before sending a request under code "S100014" through NetUtil. The network callbacks do
 * not touch the UI; they update the ApplicationCache and preferences, then post a message to
 * mhandler. On success mhandler starts the background services, may open the score page, returns
 * RESULT_OK and closes the screen. The remember-password flag is read with a default of true, so
 * it counts as checked until the user clears it.
 */
package com.alvebex.pltpsuper.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.user_info.UserMyscoreActivity;
import com.alvebex.pltpsuper.user_info.service.GetUnreadCountPeriodService;
import com.alvebex.pltpsuper.utils.DES;
import com.alvebex.pltpsuper.utils.MD5Utils;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;

public class LoginActivity extends SubPageActivity implements View.OnClickListener {
	EditText et_login_pass, et_login_phone;
	CheckBox cb_pwdmod_change, cb_rember_pass;
	TextView tv_forget_pass;
	Button btn_register, btn_login;
	ApplicationCache mApplication;
	/**
	 * Set from the launching intent's "atuo_score" extra; it is null when the extra is absent. A
	 * non-empty value makes a successful login also open UserMyscoreActivity.
	 */
	private String autoScore="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be assigned before initialView runs, because initialView reads sharedPrefs through
		// this field.
		mApplication = (ApplicationCache) getApplication();
		setContentLayout(R.layout.activity_login, "用户登录", null);
		setLeftView(R.drawable.top_back_bg);
		initialView();
		autoScore=getIntent().getStringExtra("atuo_score");
	}

	private void initialView() {
		et_login_pass = (EditText) findViewById(R.id.et_login_pass);
		et_login_phone = (EditText) findViewById(R.id.et_login_phone);
		// 从配置文件里读取用户账号和密码
		String username = mApplication.sharedPrefs.getString(
				"USER_NAME", "");
		et_login_phone.setText(username);
		// Places the cursor after the restored number so that typing appends to it.
		et_login_phone.setSelection(et_login_phone.getText().toString()
				.length());

		String pass = mApplication.sharedPrefs.getString(
				"USER_PASSWORD", "");
		// The password is restored only when the flag is set and a stored value exists. If
		// decryption throws, the trace is printed and the field stays empty.
		if (mApplication.sharedPrefs.getBoolean(IS_REMBER_PASSWORD, true)
				&& !pass.equals("")) {
			try {
				et_login_pass.setText(DES.decrypt(pass));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		cb_rember_pass = (CheckBox) findViewById(R.id.cb_rember_pass);
		tv_forget_pass = (TextView) findViewById(R.id.tv_forget_pass);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_register = (Button) findViewById(R.id.btn_register);
		et_login_pass.setOnClickListener(this);
		cb_rember_pass.setOnClickListener(this);
		cb_rember_pass.setChecked(mApplication.sharedPrefs.getBoolean(
				IS_REMBER_PASSWORD, true));
		cb_rember_pass
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Each toggle saves the flag at once with commit, so the choice holds even
						// if no login follows.
						if (isChecked) {
							mApplication.sharedPrefs.edit()
									.putBoolean(IS_REMBER_PASSWORD, true)
									.commit();

						} else {
							mApplication.sharedPrefs.edit()
									.putBoolean(IS_REMBER_PASSWORD, false)
									.commit();
						}
					}
				});
		tv_forget_pass.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		btn_register.setOnClickListener(this);
		cb_pwdmod_change = (CheckBox) findViewById(R.id.cb_pwdmod_change);
		cb_pwdmod_change
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Switches between shown and hidden password input, then puts the cursor
						// back at the end of the current text.
						if (isChecked) {
							et_login_pass
									.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
						} else {
							et_login_pass
									.setInputType(InputType.TYPE_CLASS_TEXT
											| InputType.TYPE_TEXT_VARIATION_PASSWORD);
						}
						et_login_pass.setSelection(et_login_pass.getText()
								.toString().length());
					}

				});

	}

	private void showTip(String text) {
		ShowAlertDialog.showDialogTip(this, text);
	}

	private void showFailTip(String text) {
		ShowAlertDialog.showDialogFail(this, text);
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		LoginActivity.this.finish();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.tv_forget_pass://忘记密码
			Intent intent = new Intent(this, ForgetPasswordActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_login:// 登录
			// The checks run in order: phone empty, phone format, password empty, password shorter
			// than 6 characters, password containing spaces. The first one that fails shows a tip
			// and nothing is sent. For example, "abc12" has length 5 and stops at the length
			// check.
			if (StringUtil.isEmpty(et_login_phone)) {
				showTip("请输入手机号");
			} else if (!StringUtil.isMobile(et_login_phone.getText().toString())) {
				showTip("请输入合法有效的手机号");
			} else {
				String password = et_login_pass.getText().toString();
				if (StringUtil.isEmpty(et_login_pass)) {
					showTip(getResources().getString(
							R.string.password_input_pwd));
					return;
				} else if (password.length() < 6) {
					showTip(getResources().getString(
							R.string.password_too_short));
					return;
				} else if (Utils.isPasswordIncludeSpace(password)) {
					showTip(getResources().getString(
							R.string.password_include_space));
					return;
				}
				LoginBeanReq req = new LoginBeanReq();
				req.setUserName(et_login_phone.getText().toString());
				// Only the MD5 hash of the typed password goes into the request, and the user type
				// is fixed at "2".
				req.setUserPwd(MD5Utils.Md5(et_login_pass.getText().toString()));
				req.setUserType("2");
				req.setPnId("确认后可以登录不传pnid");

				NetUtil.execute(mContext, req, "S100014",
						new InterfaceClass() {

							@Override
							public void onSucceed(
									CommonResponseBean mCommonResponseBean) {
								// A parse exception leaves bean null, which sends message -1 for
								// the generic failure tip. In that case nothing is cached or
								// saved.
								LoginBeanRsp bean = null;
								try {
									bean = JSON.parseObject(
											mCommonResponseBean.getBody(),
											LoginBeanRsp.class);
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (bean == null) {
									mhandler.sendEmptyMessage(-1);
									return;
								}
								Log.i("dubo", bean.toString());
								// Both the parsed bean and the raw body are cached. The
								// DES-encrypted password is written on every success; the remember
								// flag only decides whether initialView restores it later.
								mApplication.setmLoginBeanRsp(bean);
								mApplication.setLoginBeanRspData(mCommonResponseBean
										.getBody());
								mApplication.sharedPrefs.edit()
										.putBoolean("AUTO_LOGIN",
												true).commit();
								mApplication.sharedPrefs
										.edit()
										.putString(
												"USER_NAME",
												et_login_phone.getText()
														.toString()).commit();
								mApplication.sharedPrefs
										.edit()
										.putString(
												"USER_PASSWORD",
												DES.encrypt(et_login_pass
														.getText().toString()))
										.commit();

								// The UI steps run in mhandler rather than in this callback.
								// msg.obj carries the parsed response.
								Message msg = new Message();
								msg.what = 1;
								msg.obj = bean;
								mhandler.sendMessage(msg);

							}

							@Override
							public void onError(String errorMsg) {
								super.onError(errorMsg);
								// Clears the cached login response. Message -2 passes the error
								// text on, and mhandler shows it as a toast.
								mApplication.setmLoginBeanRsp(null);
								Message msg = new Message();
								msg.what = -2;
								msg.obj = errorMsg;
								mhandler.sendMessage(msg);
							}

						});
			}
			break;
		case R.id.btn_register:// 注册
			Intent intent2 = new Intent(this, RegisterActivity.class);
			startActivity(intent2);
			break;
		default:
			break;
		}

	}

	/**
	 * Shows a tip when the score from Utils.checkStrong is below 2. The tip text asks for letters
	 * and digits, at least 8 characters long.
	 */
	private void checkPasswordSecureLevel(String password) {
		if (Utils.checkStrong(password) < 2) {
			showTip("能够保护您账号安全的密码应为由数字和字母组成大于等于8位的字符串");
		}
	}

	/** 启动定时获取未读数量service */
	private void startService() {
		startService(new Intent(this, GetUnreadCountPeriodService.class));
	}

	/** 启动获取未读数量的服务 */
	private void startCoreService() {
		Intent intent = new Intent(LoginActivity.this, CoreService.class);
		startService(intent);
	}

	private static final String IS_REMBER_PASSWORD = "IS_REMBER_PASSWORD";

	/**
	 * Created during construction on the main thread, so handleMessage runs there. Code 1 means
	 * success, -1 means an unparsable response, and -2 means a network error whose text is in
	 * msg.obj.
	 */
	Handler mhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The cached unread count is reset before it is fetched again and before
				// CoreService is started.
				mApplication.startXmappService();
				// 置空未读数量
				MainPageFragment.resetUnreadCount();
				NetUtil.getUnreadMessageCount(getApplicationContext());
				// 启动未读数量获取服务
				startCoreService();
				// The score page opens only for a non-empty autoScore; the null check covers a
				// launch without the extra.
				if (autoScore != null && autoScore.length() > 0) {
					Intent i = new Intent(LoginActivity.this,
							UserMyscoreActivity.class);
					startActivity(i);
				}
				// Tells a caller that started this screen for a result that login succeeded.
				// finish then closes the screen.
				setResult(RESULT_OK);
				LoginActivity.this.finish();
				break;
			case -1:
				showFailTip("登录失败，请稍后尝试");
				break;
			case -2:
				String str = msg.obj.toString();
				Utils.toast(mContext, str);
				break;
			default:
				break;
			}
		}
	};

}
