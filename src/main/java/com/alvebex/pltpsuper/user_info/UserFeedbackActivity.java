/*
 * Collects a free-text opinion, a contact string and a feedback category, packs them into an
 * AppFeedbackReq and sends it over the network under code "S100003A". The category label is chosen
 * on a separate screen started with request code 111; onActivityResult writes the returned label
 * into feedback_sel_tv. addFeedBack maps that label back to a type key by its position in the
 * R.array.advance resource. On success, mhandler shows a toast and closes the screen, first
 * starting LogService when the category is "系统出错" and a network is available. The LogManager
 * registration in onCreate is paired with the unregistration in onDestroy.
 */
package com.alvebex.pltpsuper.user_info;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.Log.log.manager.LogManager;
import com.alvebex.pltpsuper.Log.utils.LogService;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.my_car.VehicleSelectActivity;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.AppFeedbackReq;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

/**
 * 意见反馈
 * 
 */
public class UserFeedbackActivity extends SubPageActivity {

    // 控件对象
    EditText et_feedback_content, et_feedback_contact;
    Button btn_feedback_confirm;
    // 反馈选择
    RelativeLayout feedback_sel_layout;
    TextView feedback_sel_tv;

    /**
     * 选择反馈类型
     */
    private String[] feedbackType = { "systemError", "FeatureSuggestions", "processSuggestions", "others" };

    ApplicationCache mApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加入activity统计
        LogManager.getManager(getApplicationContext()).registerActivity(this);
        mApplication = (ApplicationCache) getApplication();

        setContentLayout(R.layout.activity_feedback, "意见反馈", null);
        setLeftView(R.drawable.top_back_bg);
        initialView();

        // Runs after initialView, so a non-empty phone number replaces the login name written into
        // the contact field there.
        if (mApplication.getmLoginBeanRsp() != null) {
            String phone = mApplication.getmLoginBeanRsp().getPhone();
            if (phone != null && phone.length() > 0) {
                et_feedback_contact.setText(phone);
            }
        }

    }

    /**
     * 控件初始化
     */
    private void initialView() {
        et_feedback_content = (EditText) findViewById(R.id.et_feedback_content);
        et_feedback_contact = (EditText) findViewById(R.id.et_feedback_contact);

        if (mApplication.isLogin()) {
            et_feedback_contact.setText(mApplication.getmLoginBeanRsp().getLoginName());
        }

        btn_feedback_confirm = (Button) findViewById(R.id.btn_feedback_confirm);
        btn_feedback_confirm.setOnClickListener(this);

        feedback_sel_layout = (RelativeLayout) findViewById(R.id.feedback_sel_layout);
        feedback_sel_tv = (TextView) findViewById(R.id.feedback_sel_tv);
        // Default category; it must equal an entry of R.array.advance for addFeedBack to set a
        // type, and mhandler compares against the same text.
        feedback_sel_tv.setText("系统出错");
        feedback_sel_layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                // The current label goes to the selection screen, and request code 111 is the code
                // onActivityResult checks for.
                intent.putExtra("data", feedback_sel_tv.getText().toString().trim());
                intent.putExtra("id", 13);
                intent.setClass(UserFeedbackActivity.this, VehicleSelectActivity.class);
                startActivityForResult(intent, 111);
            }
        });

    }

    /**
     * 按键的点击事件
     */
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        // 发布的按钮
        case R.id.btn_feedback_confirm:
            if (StringUtil.isEmpty(et_feedback_content)) {
                showTip("请填写您的意见与建议");

                return;
            } else if (StringUtil.isEmpty(et_feedback_contact)) {
                showTip("请填写您的联系方式");

                return;
            }

            AppFeedbackReq req = new AppFeedbackReq();
            if (StringUtil.isEmpty(et_feedback_contact)) {
                req.setContanctNum("");
            } else {
                req.setContanctNum(et_feedback_contact.getText().toString());
            }

            // The device id is read from shared preferences under "DEVICE_ID" and set on the
            // request only when it is present.
            String imei = mApplication.sharedPrefs.getString("DEVICE_ID", null);

            System.out.println("imei" + imei);
            if (imei != null) {
                req.setImei(imei);
            }
            if (mApplication.isLogin()) {
                req.setUserId(mApplication.getmLoginBeanRsp().getId());
                req.setUserName(mApplication.getmLoginBeanRsp().getLoginName());
            }
            req.setDescri(et_feedback_content.getText().toString());
            // Feedback time is sent as epoch milliseconds in decimal string form.
            req.setFeedbackTime(System.currentTimeMillis() + "");

            req.setType("2");
            req.setSystemType("Android");
            if (et_feedback_contact.getText() != null) {
                req.setContanctNum(et_feedback_contact.getText().toString());
            }

            // Fills the type fields before the request is handed to NetUtil, so they are part of
            // what is sent.
            addFeedBack(req);

            // On success, the callback does not touch the UI itself; it sends message 1, and
            // mhandler shows the toast and finishes.
            NetUtil.execute(mContext, req, "S100003A", new InterfaceClass() {
                @Override
                public void onSucceed(CommonResponseBean mCommonResponseBean) {
                    super.onSucceed(mCommonResponseBean);
                    mhandler.sendEmptyMessage(1);
                }
            });

            break;

        default:
            break;
        }

    }

    /**
     * 左标题栏的点击事件
     */
    public void setLeftViewOnClick(View v) {
        super.setLeftViewOnClick(v);

        finish();
    }

    private void showTip(String strMessage) {
        ShowAlertDialog.showDialogTip(this, strMessage);
    }

    /**
     * Only results for request 111 with result code 777 change the label; the "resault" extra is
     * passed through StringUtil.isEmptyByStr with "" as the fallback.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 111) {
                Bundle mbundle = data.getExtras();
                if (mbundle != null) {
                    String resault = StringUtil.isEmptyByStr(mbundle.getString("resault"), "");
                    switch (resultCode) {
                    case 777:
                        feedback_sel_tv.setText(resault);

                        break;
                    default:
                        break;
                    }
                }
            }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs on that thread.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 1:
                // The log upload service is started only for the system-error category and only
                // when NetUtil reports a network.
                if (feedback_sel_tv.getText().toString().equals("系统出错")) {
                    if (NetUtil.isNetworkAvailable(mContext)) {
                        Intent it = new Intent(getApplicationContext(), LogService.class);
                        startService(it);
                    }
                }
                showToast("反馈成功");
                finish();

                break;
            default:
                break;
            }
        }
    };

    /**
     * 添加反馈信息
     */
    private void addFeedBack(AppFeedbackReq appFeedbackReq) {
        // The labels are compared one by one with the shown text. With no match, the type fields
        // stay unset. With duplicate labels, the last match wins. For example, a label at index 2
        // sets the type "processSuggestions".
        String[] feedbackArray = mContext.getResources().getStringArray(R.array.advance);
        String feedbackText = feedback_sel_tv.getText().toString().trim();
        for (int i = 0; i < feedbackArray.length; i++) {
            if (feedbackText.equals(feedbackArray[i])) {
                appFeedbackReq.setFeedbackType(feedbackType[i]);
                appFeedbackReq.setFeedbackTypeName(feedbackArray[i]);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 加入activity统计
        LogManager.getManager(getApplicationContext()).unregisterActivity(this);
    }

}
