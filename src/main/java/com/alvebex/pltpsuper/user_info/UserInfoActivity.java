/*
 * Shows the logged-in member's display name and avatar and lets the user change them. initialView
 * fills the fields from the cached login bean. onResume fetches the full profile with code
 * "S100010" while mUserInfo is null, and delivers it through mhandler message 1. Taps on the
 * avatar, the name field and save are refused until that profile has arrived. An avatar picked on
 * the photo screen (request 11) is stored in pictureUri. Save then sends a UserInfoModifyReq with
 * code "S100011", either as an image upload on a background thread or as a plain request. Both
 * paths update the cached login bean and finish the activity.
 */
package com.alvebex.pltpsuper.user_info;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.ext_widget.CircleImageView;
import com.alvebex.pltpsuper.ext_widget.MontmorilloniteLayer;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.home.MeFragment;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.UserInfoModifyReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.UserInfoReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.UserInfoRsp;
import com.alvebex.pltpsuper.photo.util.UriUtil;
import com.alvebex.pltpsuper.utils.Constants;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.imageupload.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 会员资料
 * 
 */
@SuppressLint("HandlerLeak")
public class UserInfoActivity extends SubPageActivity implements View.OnClickListener {

    MontmorilloniteLayer layout_member_center;
    CircleImageView iv_userinfo_headpng;
    EditText et_userinfo_name;
    Button btn_userinfo_save;

    String SDpath;
    ApplicationCache mApplication;
    UserInfoRsp mUserInfo;

    /**
     * Only ever assigned true in this class, so save always writes the name and chooses between
     * the two paths by pictureUri alone.
     */
    private boolean mInfoModify;

    UserInfoModifyReq mReq;

    public int mId;
    /**
     * Holds the check status of the member's type; "1" locks the name field in onCreate and in
     * onClick.
     */
    private String userStatus;
    /**
     * Message 1 carries the parsed profile or null, message 2 signals that the image upload
     * succeeded, and -1 signals any failure.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 1:// 获取用户数据
                mUserInfo = (UserInfoRsp) msg.obj;
                System.out.println("mUserInfo=====" + mUserInfo);
                if (mUserInfo == null) {
                    showFailTip("获取用户数据失败，请稍后再尝试");
                    return;
                }

                et_userinfo_name.setText(mUserInfo.getName());
                if (!StringUtil.isEmpty(mUserInfo.getHeadPicId())) {
                    ImageLoader.getInstance().displayImage(mUserInfo.getHeadPicId(), iv_userinfo_headpng);
                }
                break;

            case 2:// 修改用户信息
                // Case 2 is reached only from the image upload path, which runs only when
                // pictureUri is non-null, so the cached picture becomes the local path or "".
                mApplication.getmLoginBeanRsp().setHeadPicId(pictureUri);
                mApplication.getmLoginBeanRsp().setMemberType(mReq.getMemberType());
                mApplication.getmLoginBeanRsp().setName(et_userinfo_name.getText().toString());

                showToast("资料修改成功");
                finish();
                break;

            case -1:// 失败提示
                showFailTip("操作失败，请稍后再尝试");
                break;

            default:
                break;
            }
        }
    };

    /** 获取相册图片uri */
    private String pictureUri = null;
    ArrayList<String> list_image = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        mInfoModify = true;
        mApplication = (ApplicationCache) getApplication();
        setContentLayout(R.layout.activity_user_info, "会员资料", null);
        setLeftView(R.drawable.top_back_bg);
        initialView();

        if (mApplication.getmLoginBeanRsp() != null) {
            String pertype = mApplication.getmLoginBeanRsp().getPerCheckStatus();
            String comtype = mApplication.getmLoginBeanRsp().getComCheckStatus();
            String status = MeFragment.getCheckType(pertype, comtype);
            System.out.println("当前状态----" + status);

            // 当前认证状态
            String userStatus = "";
            // Member type "2" takes the personal check status and "1" the company one; any other
            // type leaves the status empty and the name editable.
            if (mApplication.getmLoginBeanRsp().getMemberType().equals("2")) {
                userStatus = mApplication.getmLoginBeanRsp().getPerCheckStatus();
            } else if (mApplication.getmLoginBeanRsp().getMemberType().equals("1")) {
                userStatus = mApplication.getmLoginBeanRsp().getComCheckStatus();
            }

            this.userStatus = userStatus;

            if (userStatus != null && userStatus.length() > 0) {
                if (userStatus.equals("1")) {
                    // 认证通过状态，不可修改用户名
                    et_userinfo_name.setOnTouchListener(new View.OnTouchListener() {

                        // Returning true consumes every touch, so the locked name field never
                        // gains focus and never reaches the click listener; only ACTION_DOWN shows
                        // the toast.
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {

                            switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:

                                showToast("用户认证通过，不可以修改用户名");
                                break;

                            default:
                                break;
                            }
                            return true;
                        }
                    });
                }
            }
        }
    }

    /**
     * 控件初始化
     */
    private void initialView() {
        layout_member_center = (MontmorilloniteLayer) this.findViewById(R.id.layerR_member_center);

        iv_userinfo_headpng = (CircleImageView) findViewById(R.id.iv_userinfo_headpng);
        iv_userinfo_headpng.setOnClickListener(this);
        et_userinfo_name = (EditText) findViewById(R.id.et_userinfo_name);
        et_userinfo_name.setOnClickListener(this);
        btn_userinfo_save = (Button) findViewById(R.id.btn_userinfo_save);
        btn_userinfo_save.setOnClickListener(this);
        // The login bean is dereferenced without a null check, so this screen requires a logged-in
        // user.
        String picUrl = mApplication.getmLoginBeanRsp().getHeadPicId();

        System.out.println("picUrl=========" + picUrl);
        if (!StringUtil.isEmpty(picUrl)) {
            ImageLoader.getInstance().displayImage(picUrl, iv_userinfo_headpng);
        }

        System.out.println("name=========" + mApplication.getmLoginBeanRsp().getName());
        String name = mApplication.getmLoginBeanRsp().getName();
        // Falls back to the login name when the member has no display name.
        if (!StringUtil.isEmpty(name)) {
            et_userinfo_name.setText(name);
        } else {
            System.out.println("LoginName=========" + mApplication.getmLoginBeanRsp().getLoginName());
            et_userinfo_name.setText(mApplication.getmLoginBeanRsp().getLoginName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // 获取用户数据
        if (mUserInfo == null) {
            UserInfoReq req = new UserInfoReq();
            req.setUserId(mApplication.getmLoginBeanRsp().getId());
            req.setUserName(mApplication.getmLoginBeanRsp().getLoginName());

            NetUtil.execute(mContext, req, "S100010", new InterfaceClass() {
                @Override
                public void onSucceed(CommonResponseBean mCommonResponseBean) {
                    super.onSucceed(mCommonResponseBean);
                    Message msg = new Message();
                    msg.what = 1;
                    // If parsing fails, the message carries null and the handler shows the failure
                    // tip instead of filling the fields.
                    try {
                        // 得到返回的json串体
                        msg.obj = JSON.parseObject(mCommonResponseBean.getBody(), UserInfoRsp.class);
                        System.out.println("reqMessage" + msg.obj);
                    } catch (Exception ex) {
                        msg.obj = null;
                    }
                    mhandler.sendMessage(msg);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the last argument passed to startPhotoActivityForResult. The chosen
        // paths arrive as the serializable "IMAGE_DATA" extra, and only the first is used.
        if (requestCode == 11 && data != null && data.getSerializableExtra("IMAGE_DATA") != null) {
            list_image = (ArrayList<String>) data.getSerializableExtra("IMAGE_DATA");
            if (list_image != null && list_image.size() >= 1) {
                pictureUri = UriUtil.getUriPath(list_image.get(0));
            } else {
                pictureUri = "";
            }

            ImageLoader.getInstance().displayImage(pictureUri, iv_userinfo_headpng);
        }
    }

    /**
     * 按键的点击事件
     */
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        // 头像选择
        case R.id.iv_userinfo_headpng:
            if (mUserInfo == null) {
                showTip("请先获取用户数据");
                return;
            }

            // Seeds the picker with the current avatar, when the profile has one.
            list_image.clear();
            if (!StringUtil.isEmpty(mUserInfo.getHeadPicId())) {
                list_image.add(mUserInfo.getHeadPicId());
            }

            startPhotoActivityForResult(list_image, "我的头像", true, 1, 11);
            break;

        // 用户名修改
        case R.id.et_userinfo_name:
            if (mUserInfo == null) {
                showTip("请先获取用户数据");
                return;
            }

            // 认证通过的用户不可修改
            if (!TextUtils.isEmpty(userStatus) && userStatus.equals("1")) {
                showToast("用户认证通过，不可以修改信息");
                break;
            }
            et_userinfo_name.setFocusable(true);
            break;

        // 修改信息
        case R.id.btn_userinfo_save:
            if (mUserInfo == null) {
                showTip("请先获取用户数据");
                return;
            }

            if (StringUtil.isEmpty(et_userinfo_name)) {
                showTip("用户名不能为空");
                return;
            } else {
                mReq = new UserInfoModifyReq();

                mReq.setUserId(mUserInfo.getUserId());
                mReq.setMemberType(mUserInfo.getMemberType());

                if (mInfoModify) {
                    mReq.setName(et_userinfo_name.getText().toString());

                    // The wait dialog is shown only for the upload path, whose background thread
                    // cancels it when done.
                    if (pictureUri != null) {
                        // 有图片信息
                        mStateAlert.showWaitDialog("请稍等...");
                        modifyUserInfoWithImage(mReq);
                    } else {
                        modifyUserInfoWithoutImage(mReq);
                    }
                } else {
                    if (pictureUri == null) {
                        showTip("您没有修改任何信息");
                        return;
                    }

                    mStateAlert.showWaitDialog("请稍等...");
                    modifyUserInfoWithImage(mReq);
                }
            }
            break;

        default:
            break;
        }
    }

    /**
     * 修改用户信息（有图片）
     */
    private void modifyUserInfoWithImage(UserInfoModifyReq arq) {
        List<File> imageFileList = new ArrayList<File>();
        // A non-empty pictureUri attaches one file with "headPicId:1"; an empty one sends no file
        // with "headPicId:0".
        if (pictureUri != null && !"".equals(pictureUri)) {
            imageFileList.add(new File(Uri.parse(pictureUri).getPath()));
            arq.setImageClass("headPicId:1");
        } else {
            arq.setImageClass("headPicId:0");
        }

        // The request is serialized to a JSON string before the thread starts, so the thread sends
        // that snapshot.
        String strReq = NetUtil.addJsonreqSearchCenter(arq, "S100011");

        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // sendFormImage reports through the static Constants.uploadSuccsess flag. It
                    // is reset to false after success so a later upload does not read a stale
                    // true. The UI work is handed to mhandler because this runs off the main
                    // thread.
                    ImageUtils.sendFormImage(imageFileList, strReq);
                    if (Constants.uploadSuccsess) {
                        mStateAlert.cancel();
                        Constants.uploadSuccsess = false;
                        mhandler.sendEmptyMessage(2);
                    } else {
                        mStateAlert.cancel();
                        mhandler.sendEmptyMessage(-1);
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            mhandler.sendEmptyMessage(-1);
        }
    }

    /**
     * 修改用户信息（无图片）
     * 
     */
    private void modifyUserInfoWithoutImage(UserInfoModifyReq arq) {

        NetUtil.execute(mContext, arq, "S100011", new InterfaceClass() {
            public void onSucceed(CommonResponseBean mCommonResponseBean) {
                super.onSucceed(mCommonResponseBean);

                Log.i("dubo", "data========" + mCommonResponseBean.getBody());
                // Posts to the main looper so the cache update, the toast and finish run on the UI
                // thread. The head picture in the cache is left unchanged on this path.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        mApplication.getmLoginBeanRsp().setMemberType(mReq.getMemberType());
                        mApplication.getmLoginBeanRsp().setName(mReq.getName());

                        showToast("资料上传成功");
                        finish();
                    }
                });
            }
        });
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
     * Uses the failure-style dialog, while showTip uses the plain tip dialog.
     */
    private void showFailTip(String strMessage) {
        ShowAlertDialog.showDialogFail(this, strMessage);
    }
}
