/*
 * Lets the logged-in user change the password. onClick checks the fields in a fixed order and
 * shows the first failing rule in a dialog. The typed old password is compared locally against the
 * DES-decrypted value in the application's shared preferences before anything is sent. The request
 * carries both passwords as MD5 hashes, and its success callback only posts message 1 to mhandler,
 * which shows a toast, clears the cached login response and finishes the activity.
 */
package com.alvebex.pltpsuper.user_info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.ModifyPasswordBeanReq;
import com.alvebex.pltpsuper.utils.DES;
import com.alvebex.pltpsuper.utils.MD5Utils;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;

/**
 * 司机端密码修改
 */
public class ModifyPasswordActivity extends SubPageActivity implements View.OnClickListener {

    EditText et_modifypass_newpass, et_modifypass_oldpass;
    Button btn_modifypass_confirm;
    /**
     * The application object, cast once in onCreate, supplies the stored password and the
     * logged-in user's name and id.
     */
    ApplicationCache mApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApplication = (ApplicationCache) getApplication();
        this.setContentLayout(R.layout.activity_modify_password, "修改密码", null);
        setLeftView(R.drawable.top_back_bg);
        initialView();
    }

    private void initialView() {
        et_modifypass_newpass = (EditText) this.findViewById(R.id.et_modifypass_newpass);
        et_modifypass_oldpass = (EditText) this.findViewById(R.id.et_modifypass_oldpass);
        btn_modifypass_confirm = (Button) this.findViewById(R.id.btn_modifypass_confirm);
        btn_modifypass_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_modifypass_confirm:
                // Each check ends with break on failure, so the user sees one message at a time
                // and no request is sent.
                if (StringUtil.isEmpty(et_modifypass_oldpass)) {
                    showTip("请先输入旧密码");
                    break;
                }
                // Runs only after the empty check above, so the helper never sees an empty input
                // on this path.
                if (isOldPasswordEquals()) {
                    showTip("旧密码输入错误，请重新输入");
                    break;
                }
                String password = et_modifypass_newpass.getText().toString();
                if (StringUtil.isEmpty(et_modifypass_newpass)) {
                    showTip("请先输入新密码");
                    break;
                }
                // Length must be 6 to 14 inclusive: 5 characters hit this tip, 15 hit the next
                // one, and 6 or 14 pass.
                if(password.length()<6){
                    showTip(getResources().getString(R.string.password_too_short));
                    break;
                }
                if (password.length()>14) {
                    showTip(getResources().getString(R.string.password_too_long));
                    break;
                }
                if (Utils.isPasswordIncludeSpace(password)) {
                    showTip(getResources().getString(R.string.password_include_space));
                    break;
                }
                ModifyPasswordBeanReq req = new ModifyPasswordBeanReq();
                // The fields are read again here, and both passwords go into the request only as
                // MD5 hashes.
                req.setOldPassword(MD5Utils.Md5(et_modifypass_oldpass.getText().toString()));
                req.setNewPassword(MD5Utils.Md5(et_modifypass_newpass.getText().toString()));
                // The strength score from Utils.checkStrong is sent as its decimal string.
                req.setPwdStrength(Utils.checkStrong(et_modifypass_newpass.getText().toString()) + "");
                // Requires a cached login response; a null getmLoginBeanRsp() here would throw a
                // NullPointerException.
                req.setUserName(mApplication.getmLoginBeanRsp().getLoginName());
                req.setUserId(mApplication.getmLoginBeanRsp().getId());
                NetUtil.execute(mContext, req, "S100007", new InterfaceClass() {
                    @Override
                    public void onSucceed(CommonResponseBean mCommonResponseBean) {
                        super.onSucceed(mCommonResponseBean);
                        // The UI work is handed to mhandler rather than done inside the callback.
                        mhandler.sendEmptyMessage(1);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 输入的旧密码与保存的密码不一致时返回 true
     */
    private boolean isOldPasswordEquals() {
        boolean isEquals = false;
        try {
            // Any exception here, including one from DES.decrypt, is only logged and leaves the
            // result false, so onClick goes on as if the passwords matched.
            String oldPwd = DES.decrypt(mApplication.sharedPrefs.getString("USER_PASSWORD", ""));
            String inputOldPwd = et_modifypass_oldpass.getText().toString();
            if (!TextUtils.isEmpty(inputOldPwd)) {
                if (!inputOldPwd.equals(oldPwd)) {
                    isEquals = true;
                }
            }
        } catch (Exception e) {
            Log.e("ModifyPasswordActivity", "Equals old password error, " + e.getMessage());
        }

        return isEquals;
    }

    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity.
     */
    Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ModifyPasswordActivity.this.showToast("密码修改成功,请重新登录");
                    // Drops the cached login data that supplied the user name and id, matching the
                    // prompt to log in again.
                    mApplication.setmLoginBeanRsp(null);
                    finish();// 返回注销
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Shows a tip when Utils.checkStrong rates the password below 2.
     */
    private void checkPasswordSecureLevel(String newPwd) {
        int level = Utils.checkStrong(newPwd);
        if (level < 2) {
            showTip("能够保护您账号安全的密码应为由数字和字母组成大于等于8位的字符串");
        }
    }

    @Override
    public void setLeftViewOnClick(View v) {
        super.setLeftViewOnClick(v);
        this.finish();
    }

    private void showTip(String msg) {
        ShowAlertDialog.showDialogTip(this, msg);
    }

}
