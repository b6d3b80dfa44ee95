/*
 * Hosts the driver app's four-tab home screen, swapping Home, Message, Discovery and Me fragments
 * in one container as MyTabWidget or broadcasts choose an index. It also runs startup work: the
 * core service, push setup and binding, a version check, and a queue of in-app messages. The
 * current tab lives in mIndex, which broadcasts, login results and saved state change and which
 * onResume reapplies through onTabSelected. The version check opens a prompt from
 * SingleLoginStateUtils and gets the user's choice back through linkedStateListener, which starts
 * VersionUpdateService; broadcasts on VERSION_UPDATE_ACTION_NAME then feed download progress into
 * the dialog from showUpdateProgressDialog. In-app messages fetched by getCoupon are held in mList
 * and shown one at a time by CouponRunnable, and setRead drops the head once the server confirms.
 */
package com.pelmelix.pltpsuper.driver.home;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.pelmelix.core.ApplicationCache;
import com.pelmelix.core.BaseFragmentActivity;
import com.pelmelix.core.CoreService;
import com.pelmelix.core.VersionUpdateService;
import com.pelmelix.core.activity.LoginActivity;
import com.pelmelix.core.baidupush.UserFlushPnId;
import com.pelmelix.core.baidupush.Utils;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.business.LocationManager;
import com.pelmelix.core.business.LoginManager;
import com.pelmelix.core.db.provider.StatisticParentBean;
import com.pelmelix.core.db.provider.UserActivityStatisticsRequest;
import com.pelmelix.core.home.MyTabWidget;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.CallInterface;
import com.pelmelix.core.net.VolleyNetErrorHelper;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.message.request.MessageInsideInfoReq;
import com.pelmelix.core.net.model.message.response.MessageInsideInfoRsp;
import com.pelmelix.core.net.model.message.response.MessageInsideStatusInfoRsp;
import com.pelmelix.core.net.model.user.request.VersionBeanReq;
import com.pelmelix.core.net.model.user.response.BannerInfo;
import com.pelmelix.core.net.model.user.response.VersionBeanRsp;
import com.pelmelix.core.utils.PltpUtil;
import com.pelmelix.core.utils.SingleLoginStateUtils;
import com.pelmelix.core.utils.StringUtil;
import com.pelmelix.core.utils.logs.PltpLogs;
import com.pelmelix.core.view.ShowAlertDialog;
import com.pelmelix.oil.R;
import com.pelmelix.oil.base.OilBaseApplication;
import com.pelmelix.oil.base.ProtocolDef;
import com.pelmelix.oil.coupon.NewCouponWindowActivity;
import com.pelmelix.oil.oil_net.CommonResponseBean;
import com.pelmelix.oil.oil_net.FastJsonForGzipRequest;
import com.pelmelix.oil.oil_net.HeadResultBean;
import com.pelmelix.oil.oil_utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * Implements the tab-selection callback for MyTabWidget and the login callback interface.
 * mDataManager, pltpConfig, loginIntentForResult and showToast are not declared here, so they are
 * inherited from BaseFragmentActivity.
 */
public class MainActivity extends BaseFragmentActivity implements
        MyTabWidget.OnTabSelectedListener, LoginActivity.IIntentLoginCallBack {

    private MyTabWidget mTabWidget;

    private FragmentManager mFragmentManager;

    /**
     * Each tab fragment is created the first time its tab is selected, and after that it is only
     * hidden or shown, so each keeps its state across tab switches.
     */
    private MessageFragment mMessageFragment;
    private HomeFragment mHomeFragment;
    private DiscoveryFragment mFindFragment;
    private MeFragment mMeFragment;

    // 当前显示Fragment的索引
    private int mIndex = 0;

    /**
     * Start time of the version request. Its success callback compares against this to decide
     * whether to wait one more second before ending the check.
     */
    private long mStartTime;

    private static final int SHOUDONGGENGXIN = 0x0;// 表示用户手动更新，而不是强制更新
    private static final int QIANGZHIGENGXIN = 0x1;// 表示强制更新
    /**
     * Layout handed to SingleLoginStateUtils for both the forced and the normal version prompt.
     */
    private int layout = R.layout.dialog_update_version;

    /**
     * Layout for the forced-update progress dialog built in showUpdateProgressDialog.
     */
    private int layout_progress = R.layout.dialog_updata_version_progress;

    /**
     * Both stay null until showUpdateProgressDialog builds the forced-update dialog.
     * versionUpdateBroadcast checks them for null, so progress broadcasts that arrive before then
     * are ignored.
     */
    private TextView progeressSizeTv;
    private ProgressBar progressBar = null;

    /**
     * Maps home-level broadcasts to a tab index, refreshing the target fragment if it already
     * exists.
     */
    private BroadcastReceiver mStateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.e(TAG, "onReceive: " + action);
            // The quit action selects the Me tab (index 3). The message-page and message-notify
            // actions select the Message tab (index 1).
            if ("com.alvebex.pltpsuper.home.quited".equalsIgnoreCase(action)) {
                Intent mIntent = new Intent(MainActivity.this, MainActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIndex = 3;
                if (mMeFragment != null) {
                    mMeFragment.onResume();
                }
            } else if ("com.pelmelix.core.home.main.selectedMessagePage".equalsIgnoreCase(action)) {
                mIndex = 1;
            } else if ("com.sinoivo.login.success".equals(action)) {
                Log.e(TAG, "接收到推送成功.");
                // After a login succeeds, the push id is bound again so the server ties it to the
                // new session.
                sendUserFlushPnId();
            } else if ("com.sinvoiv.core.amin.upload".equals(action)) {
                Log.e(TAG, "接收到上传信息..");
                uploadStatisInfo();
            } else if ("NOTIFY_MESSAGE_DRIVER".equalsIgnoreCase(action)) {
                Intent mIntent = new Intent(MainActivity.this, MainActivity.class);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIndex = 1;
                if (mMessageFragment != null) {
                    mMessageFragment.onResume();
                }
            }
            // Every action ends by reselecting mIndex. Actions that don't change the index, such
            // as the push, upload and integration-quit actions, simply reapply the current tab.
            onTabSelected(mIndex);
            mTabWidget.setTabsDisplay(MainActivity.this, mIndex);
        }
    };

    private static final String TAG = "MainActivity";


    /**
     * True makes the next back press ask for confirmation first. The dialog's leave button sets it
     * to false and re-enters onBackPressed.
     */
    private boolean isShowDialog = true;

    /* 优惠券start */
    private static final int FLAG_COUPON = 1012;
    /**
     * When offline at startup, the version check ends after three seconds, with a tick logged each
     * second.
     */
    private static final long TIME_STAY_MILLIS = 3000;
    private static final long TIME_COUNT_DOWN_INTERVAL = 1000;
    private CountDownTimer mCountDownTimer;
    /**
     * Queue of in-app messages in server order; index 0 is the one being shown. It is written by
     * getCoupon's and setRead's network callbacks and read by CouponRunnable, hence volatile.
     */
    private volatile List<MessageInsideInfoRsp> mList = new ArrayList<MessageInsideInfoRsp>();

    /**
     * The handler is created on the main thread during construction, so CouponRunnable runs on the
     * main looper. The same CouponRunnable instance is reposted for every delayed display.
     */
    private Handler splashHandler = new Handler();
    private CouponRunnable mCouponRunnable = new CouponRunnable();

    /**
     * The fragment manager and tab widget must be bound in init before initEvents attaches the
     * listener. The state receiver is registered before the first push binding, so a later
     * login-success broadcast can retry it. The download flag is set to true before the version
     * check; the check runs only when a network is available, otherwise a three-second timer ends
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.alvebex.pltpsuper.R.layout.activity_main);

        startCoreService();
        init();
        initEvents();

        registerMStateBroadcastReceiver();
        initBaiduPush();
        sendUserFlushPnId();
        PushSettings.enableDebugMode(this, true);
        //初始化为下载成功
        DataManager.getInstance().getUserSharedPreferences().edit().putBoolean("NOTIFY_DOWNLOAD_SUCCESS", true).commit();
        registerBoradcastReceiver();
        if (PltpUtil.isNetworkAvailable(this)) {
            mStartTime = SystemClock.currentThreadTimeMillis();
            reqCheckVersion();
        } else {
            startCountDownTimer(TIME_STAY_MILLIS, TIME_COUNT_DOWN_INTERVAL);
        }
    }

    private void startCoreService() {
        Intent intent = new Intent(this, CoreService.class);
        startService(intent);
    }

    /**
     * Parses a fixed response JSON into CommonResponseBean and logs whether the bean and its head
     * were filled.
     */
    private void test() {

        String message = "{\"head\":{\"callSource\":\"\",\"callTime\":\"1432621762187\",\"result\":\"0\",\"sequenceNum\":\"1432621762950\"},\"sign\":\"6bf55b34007e9bcec1e81a7ce6bc2fb0\"}";

        CommonResponseBean bean=JSON.parseObject(message,CommonResponseBean.class);
        if(bean!=null){
            if(bean.getHead()!=null){
                Log.e(TAG,"result的值 ---"+bean.getHead().getResult());
            }else{
                Log.e(TAG,"又为空.");
            }
        }else{
            Log.e(TAG,"解析为空..");
        }
    }


    /**
     * Starts the push service and registers a custom notification layout for it.
     */
    private void initBaiduPush() {
        Resources resource = this.getResources();
        String pkgName = this.getPackageName();


        // Starts push work with the key that Utils.getMetaValue returns for "api_key".
        PushManager.startWork(getApplicationContext(), 0, Utils.getMetaValue(this, "api_key"));

        // Layout and view ids are looked up by name at run time; getIdentifier returns 0 for any
        // name the package lacks.
        CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(this.getApplicationContext(),
                resource.getIdentifier("notification_custom_builder", "layout", pkgName),
                resource.getIdentifier("notification_icon", "id", pkgName),
                resource.getIdentifier("notification_title", "id", pkgName),
                resource.getIdentifier("notification_text", "id", pkgName));
        // Notifications are removed when tapped and use the default sound and vibration.
        cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
        cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
        cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkgName));
        // The builder is registered under builder id 1.
        PushManager.setNotificationBuilder(this, 1, cBuilder);
    }

    /**
     * Measures the tab widget right after inflation, so its height is in ApplicationCache before
     * any fragment is added.
     */
    private void init() {
        mFragmentManager = getSupportFragmentManager();
        mTabWidget = (MyTabWidget) findViewById(com.alvebex.pltpsuper.R.id.tab_widget);
        getMyTabWidgetHeight();
    }

    private void initEvents() {
        mTabWidget.setOnTabSelectedListener(this);
    }

    /**
     * Reapplies the current tab, which may have been changed by a broadcast or restored state, and
     * rebinds push.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onTabSelected(mIndex);
        mTabWidget.setTabsDisplay(this, mIndex);
        sendUserFlushPnId();
        // Messages are fetched only once the home fragment has its banner list, because type "3"
        // messages look up their share data in mHomeFragment.infos.
        if (mHomeFragment != null && mHomeFragment.infos != null) {
            getCoupon();
        }
    }

    /**
     * Builds one transaction that hides every existing fragment, then adds or shows the fragment
     * for index and records index in mIndex. For example, selecting 2 the first time hides Home,
     * adds a new DiscoveryFragment to center_layout and sets mIndex to 2; selecting it again only
     * shows it. commitAllowingStateLoss lets broadcasts switch tabs even after state has been
     * saved.
     */
    @Override
    public void onTabSelected(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment();
                    transaction
                            .add(com.alvebex.pltpsuper.R.id.center_layout, mHomeFragment);
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                // The Message tab needs a login. When logged out and no login screen exists yet,
                // login starts with request code 20 and the transaction commits with every tab
                // hidden; onActivityResult then picks tab 1 or 0. If a login screen already
                // exists, the method returns before the commit, so nothing is hidden and mIndex is
                // unchanged.
                if (mDataManager.isLogin()) {
                    if (mMessageFragment == null) {
                        mMessageFragment = new MessageFragment();
                        transaction.add(com.alvebex.pltpsuper.R.id.center_layout,
                                mMessageFragment);
                    } else {
                        transaction.show(mMessageFragment);
                        // An already-added message fragment reloads through initDate(2) each time
                        // it is shown again.
                        mMessageFragment
                                .initDate(2);
                    }
                } else {
                    if (!LoginManager.getInstance().isLoginIsCreate()) {
                        loginIntentForResult(20);
                    } else {
                        return;
                    }
                }
                break;
            case 2:
                if (mFindFragment == null) {
                    mFindFragment = new DiscoveryFragment();
                    transaction.add(com.alvebex.pltpsuper.R.id.center_layout, mFindFragment);
                } else {
                    transaction.show(mFindFragment);

                }
                break;
            case 3:
                if (mMeFragment == null) {
                    mMeFragment = new MeFragment();
                    transaction.add(com.alvebex.pltpsuper.R.id.center_layout, mMeFragment);
                } else {
                    transaction.show(mMeFragment);
                }
                break;
        }
        mIndex = index;
        transaction.commitAllowingStateLoss();
    }

    /**
     * Code 20 is the login started from the Message tab: success opens Message, otherwise Home.
     * FLAG_COUPON is the return from NewCouponWindowActivity and schedules the next queued message
     * five seconds later.
     */
    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        super.onActivityResult(arg0, arg1, arg2);
        switch (arg0) {
            case 20:
                if (mDataManager.isLogin()) {
                    onTabSelected(1);
                } else {
                    onTabSelected(0);
                }
                break;
            case FLAG_COUPON:
                delayShowCoupon(5000);
                break;
            default:
                break;
        }

    }

    /**
     * Only fragments already created are hidden; null ones were never added to the container.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);
        }
        if (mMeFragment != null) {
            transaction.hide(mMeFragment);
        }
        if (mFindFragment != null) {
            transaction.hide(mFindFragment);
        }
    }


    /**
     * Only the tab index is saved. onRestoreInstanceState puts it back into mIndex, and onResume
     * then reselects that tab.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("index", mIndex);

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        mIndex = savedInstanceState.getInt("index");
    }

    /**
     * UNSPECIFIED specs on both axes let the widget report its natural size before layout. The
     * measured height is published as ApplicationCache.tabHeight for other screens.
     */
    private void getMyTabWidgetHeight() {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTabWidget.measure(w, h);
        int tabHostHeight = mTabWidget.getMeasuredHeight();
        ApplicationCache.tabHeight = tabHostHeight;

    }

    /**
     * Undoes what onCreate and the version check set up: both receivers, the login-state listener,
     * any pending countdown and the update service.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(versionUpdateBroadcast);
        super.onDestroy();
        unRegisterMStateBroadcastReceiver();
        SingleLoginStateUtils.getInstance().unRegisterLinkedStateListener(linkedStateListener);
        cancelCountDownTimer();
        stopService(new Intent(MainActivity.this, VersionUpdateService.class));
    }

    /**
     * 绑定推送信息
     */
    private void sendUserFlushPnId() {
        // Binds the push channel id to the user; it is called from onCreate, onResume and the
        // login-success broadcast. It posts only when LocationManager has a UserFlushPnId with a
        // non-empty pnId and the user is logged in. A non-null response marks the binding done in
        // LocationManager, and errors are only logged.
        UserFlushPnId req = LocationManager.getInstance().getUserFlushPnId();
        if (req != null && mDataManager.isLogin() && !StringUtil.isEmpty(req.getPnId())) {
            Log.e(TAG, "上传绑定信息...");
            req.OPERATION_CODE = pltpConfig
                    .loadPLTPUserURL("/appweb/member/member/userFlushPnId.json");
            BuildRequestFactory.getInstance().createRequestSessionPOST(req,
                    new BuildRequestFactory.IPLTPResponse() {
                        @Override
                        public void onSuccess(PLTPResponse response) {
                            if (response != null) {
                                Log.e(TAG, "绑定成功");
                                LocationManager.getInstance().setBindBaiduPush(true);
                            }
                        }

                        @Override
                        public void onError(String response) {
                            Log.e(TAG, "绑定失败的原因 -- " + response);
                        }
                    }, PLTPResponse.class);
        }
    }

    /**
     * Each action added here is handled by mStateBroadcastReceiver, which ends by reselecting a
     * tab.
     */
    private void registerMStateBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.pelmelix.pltpsuper.integration.home.quited");
        filter.addAction("com.alvebex.pltpsuper.home.quited");
        filter.addAction("com.pelmelix.core.home.main.selectedMessagePage");
        filter.addAction("com.sinoivo.login.success");
        filter.addAction("com.sinvoiv.core.amin.upload");
        filter.addAction("NOTIFY_MESSAGE_DRIVER");
        registerReceiver(mStateBroadcastReceiver, filter);
    }

    private void unRegisterMStateBroadcastReceiver() {
        if (mStateBroadcastReceiver != null) {
            unregisterReceiver(mStateBroadcastReceiver);
        }
    }


    /**
     * The first back press shows the leave prompt. Back presses never finish the activity; leaving
     * sends it to the background.
     */
    @Override
    public void onBackPressed() {
        if (isShowDialog) {
            showLeftTipDailog();
        } else {
            // Opens the launcher instead of finishing, so the activity and its fragments stay
            // alive. The flag is reset so the next back press asks again, and an "exit" statistic
            // is saved.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            isShowDialog = true;
            saveStatisInfo("exit");
        }
    }


    /**
     * The first callback does nothing, so the user stays. The second clears isShowDialog and calls
     * onBackPressed again to take the leave branch.
     */
    private void showLeftTipDailog() {
        ShowAlertDialog.showPromptAlertDialog(this, "真的要走？", "再看看", "暂时离开", new CallInterface() {
            @Override
            public void initViewData(TextView tvTitle, TextView tvContent, View okBtn, View cancelBtn, ImageView imgId) {

            }

            @Override
            public void execute() {
            }
        }, new CallInterface() {
            @Override
            public void initViewData(TextView tvTitle, TextView tvContent, View okBtn, View cancelBtn, ImageView imgId) {

            }

            @Override
            public void execute() {
                isShowDialog = false;
                onBackPressed();
            }
        });
    }

    /**
     * Sends every locally stored statistics row in one gzip request with code Y300035 to the oil
     * base URI; an empty or missing table sends nothing. Rows are deleted only when the result is
     * "0", so after any failure they remain for the next upload broadcast.
     */
    private void uploadStatisInfo() {
        List<StatisticParentBean> list = FinalDb.create(MainActivity.this).findAll(StatisticParentBean.class);
        if (list == null || list.size() == 0) {
            return;
        }
        String url = ProtocolDef.getOilAbsoluteUri();
        UserActivityStatisticsRequest bean = new UserActivityStatisticsRequest();
        bean.setUserStatisticsList(list);
        FastJsonForGzipRequest<HeadResultBean> mainPageRequest = new FastJsonForGzipRequest<HeadResultBean>(Request.Method.POST, url,
                bean, "Y300035",
                HeadResultBean.class, new Response.Listener<HeadResultBean>() {
            @Override
            public void onResponse(HeadResultBean resultBean) {
                //如果该值为"0",则表示后台存储服务器收集成功,同时需要将之前的日志删除
                if (resultBean != null && "0".equals(resultBean.getResult())) {
                    FinalDb.create(MainActivity.this).deleteAll(StatisticParentBean.class);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null message counts as a non-token error and is logged through
                // VolleyNetErrorHelper; token errors are dropped silently.
                if (null == error.getMessage() || !error.getMessage().equalsIgnoreCase("E0000002")) {//E0000002为token相关错误
                    String message = VolleyNetErrorHelper.getMessage(error, MainActivity.this);
                    Log.e(TAG, "错误的message---" + message);
                }
            }
        }, getApplicationContext());

        // 添加到请求队列中
        OilBaseApplication.getInstance().addToRequestQueue(
                mainPageRequest, TAG, null, true);

    }


    /*
     * 获取站内消息（优惠券、TopBar、Dialog），按返回顺序逐条显示
     */
    public void getCoupon() {
        // Skips the request while messages are still queued, so resuming during display doesn't
        // refill the queue. A non-empty parsed list replaces mList and display starts at once; an
        // empty list or an error leaves everything as it is. When logged out, the queue is
        // cleared.
        Log.e("test", "getCoupon()");
        if (DataManager.getInstance().isLogin()) {
            if (mList != null && mList.size() > 0) {
                Log.e("test", "return request");
                return;
            }

            MessageInsideInfoReq req = new MessageInsideInfoReq();
            req.OPERATION_CODE = pltpConfig.loadPLTPUserURL("/appweb/member/message/messageInsideList4Yyzc.json");
            BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
                @Override
                public void onSuccess(PLTPResponse response) {
                    String data = response.returnData;
                    List<MessageInsideInfoRsp> result = JSON.parseArray(data,
                            MessageInsideInfoRsp.class);
                    if (result != null && result.size() > 0) {
                        mList.clear();
                        mList.addAll(result);
                        showCoupon();
                    }
                }

                @Override
                public void onError(String response) {

                }
            }, PLTPResponse.class);

        } else {
            mList.clear();
        }
    }

    private void showCoupon() {
        delayShowCoupon(0);
    }

    /**
     * Synchronized so calls from callbacks and from the runnable don't interleave with the size
     * check. Nothing is posted when the queue is empty, which ends the display chain.
     */
    private synchronized void delayShowCoupon(long delayMillis) {
        if (mList.size() >= 1) {
            splashHandler.postDelayed(mCouponRunnable, delayMillis);
        }
    }

    /**
     * Shows the head of mList according to alertType. "3" opens NewCouponWindowActivity for a
     * result, and that return schedules the next message. "1" shows a text message and "2" a
     * dialog, and each schedules the next run in 5000 ms. Any other type shows and schedules
     * nothing. setRead is sent for the head in every case except a failed launch.
     */
    private class CouponRunnable implements Runnable {
        @Override
        public void run() {
            if (mList.size() >= 1) {
                MessageInsideInfoRsp rsp = mList.get(0);


                if ("3".equals(rsp.getAlertType())) {//跳转  消息model
                    // The coupon window prefers the short text and falls back to the full message
                    // when the short text is empty.
                    String message = rsp.getShortMsg();
                    if (TextUtils.isEmpty(message))
                        message = rsp.getMessage();
                    // getShareData throws when the home fragment, its banner list or keyId is
                    // null. The catch returns before setRead, so the message stays at the head and
                    // no next run is scheduled.
                    try {
                        Intent intent = new Intent(MainActivity.this, NewCouponWindowActivity.class);
                        intent.putExtra("new_coupon_data", getShareData(rsp.getKeyId()));
                        intent.putExtra("new_coupon_detail", message);
                        startActivityForResult(intent, FLAG_COUPON);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else if ("1".equals(rsp.getAlertType())) {//TOP_BAR
                    UIUtil.showMessageTextOnUIThread(MainActivity.this, rsp.getMessage());
                    // The next run five seconds later shows whatever is at index 0 by then, which
                    // depends on whether setRead has already removed this one.
                    delayShowCoupon(5000);
                } else if ("2".equals(rsp.getAlertType())) {//Dialog
                    ShowAlertDialog.showDialogTip(MainActivity.this, rsp.getMessage());
                    delayShowCoupon(5000);
                }
                setRead(rsp.getInsideId());
            }
        }
    }

    /**
     * Marks one message read on the server. Only when the first status entry is "1" is an entry
     * removed from mList, and that entry is always index 0, not the one matching id. An empty or
     * null response leaves the queue as it is.
     */
    private void setRead(String id) {
        MessageInsideInfoReq request = new MessageInsideInfoReq();
        request.setId(id);
        request.OPERATION_CODE = pltpConfig.loadPLTPUserURL("/appweb/member/message/messageInsideUpdateStatus.json");
        BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                if (response == null || response.returnData == null) {
                    return;
                }
                List<MessageInsideStatusInfoRsp> messageInsideNumResponse = JSON.parseArray(response.returnData,
                        MessageInsideStatusInfoRsp.class);
                if (messageInsideNumResponse != null && !messageInsideNumResponse.isEmpty()) {
                    String status = messageInsideNumResponse.get(0).getUpdateStatus();
                    if ("1".equals(status) && mList != null && mList.size() > 0) {
                        mList.remove(0);
                    }
                }
            }

            @Override
            public void onError(String response) {

            }
        }, PLTPResponse.class);
    }


    /**
     * Scans the home banners in order for the one whose share URL equals keyId. If none matches,
     * the loop ends on the last banner and returns it; an empty list returns null.
     */
    private BannerInfo getShareData(String keyId) throws Exception {
        BannerInfo bean = null;
        List<BannerInfo> infos = mHomeFragment.infos;
        for (int i = 0; i < infos.size(); i++) {
            bean = infos.get(i);
            if (keyId.equals(bean.getShareUrl())) {
                break;
            }
        }
        return bean;
    }


    /**
     * Receives the choice from the version prompt. A forced accept opens the progress dialog and
     * starts the forced download. A forced cancel ends the process. A normal accept starts a
     * background download, and a normal cancel does nothing.
     */
    SingleLoginStateUtils.LinkedStateListener linkedStateListener = new SingleLoginStateUtils.LinkedStateListener() {
        @Override
        public void onQuited(SingleLoginStateUtils.QuitState quitState) {
            Log.e("pltp_log", "quitState: " + quitState);
            if (SingleLoginStateUtils.QuitState.FOURCE_OK == quitState) {
                showUpdateProgressDialog();
                startDownLoadDialog(QIANGZHIGENGXIN);

            } else if (SingleLoginStateUtils.QuitState.FOURCE_CANCEL == quitState) {
                System.exit(0);
            } else if (SingleLoginStateUtils.QuitState.NORMAL_OK == quitState) {
                startDownLoadDialog(SHOUDONGGENGXIN);
            } else if (SingleLoginStateUtils.QuitState.NORMAL_CANCEL == quitState) {

            }
        }


        @Override
        public void hasNetWorkAvilable(boolean b) {

        }

        @Override
        public void onLogined(boolean b) {

        }

        @Override
        public String getName() {
            return null;
        }
    };

    /**
     * 开始下载
     *
     * @param tag 为QIANGZHIGENGXIN时表示强制更新，否则为手动更新
     */

    private void startDownLoadDialog(int tag) {
        // Both paths need the version info stored by reqCheckVersion; without it, the service is
        // stopped instead of started. The forced path tags its intent with
        // VERSION_UPDATE_ACTION_NAME and leaves the progress dialog up. The manual path starts a
        // plain intent, tells the user to watch the notification bar, and ends the check.
        VersionBeanRsp mVersionBeanRsp = DataManager.getInstance().getVersionBeanRsp();
        if (tag == QIANGZHIGENGXIN) {
            Intent mIntent = new Intent(MainActivity.this, VersionUpdateService.class);
            mIntent.setAction(VERSION_UPDATE_ACTION_NAME);
            if (mVersionBeanRsp != null) {
                startService(mIntent);
            } else {
                stopService(mIntent);
            }
        } else {
            if (mVersionBeanRsp != null) {
                startService(new Intent(this, VersionUpdateService.class));
            } else {
                stopService(new Intent(this, VersionUpdateService.class));
            }
            showToast("请在通知栏中查看更新！");
            doFinishUpdateVersion();
        }

    }


    /**
     * Asks the version API about the running version, and only the first list entry counts. An
     * entry with a non-empty URL is stored in DataManager and shown as a forced prompt when
     * isUpdate is "1", otherwise as a normal prompt, with linkedStateListener registered for the
     * answer. With no usable entry, the check ends at once if 2000 ms or more have passed since
     * mStartTime, otherwise after a one-second timer; for example, 800 ms elapsed means one more
     * second of waiting. An error ends the check at once.
     */
    private void reqCheckVersion() {
        VersionBeanReq req = buildVersionBeanReq();
        req.OPERATION_CODE = pltpConfig
                .loadOtherAPIURL("/version/versionApi/queryUpdateInfoByVersion");
        BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                long endTime = SystemClock.currentThreadTimeMillis();
                String data = response.returnData;
                List<VersionBeanRsp> list = JSON.parseArray(data, VersionBeanRsp.class);
                if (list != null && list.size() > 0) {
                    VersionBeanRsp versionBeanRsp = list.get(0);
                    if (versionBeanRsp != null && !"".equals(versionBeanRsp.getVersionUrl())) {
                        mDataManager.setVersionBeanRsp(versionBeanRsp);
                        if (ifDownloadSuccess()) {
                            DataManager.getInstance().getUserSharedPreferences().edit().putBoolean("NOTIFY_DOWNLOAD_SUCCESS", true).commit();
                        }
                        if ("1".equals(versionBeanRsp.getIsUpdate())) {
                            SingleLoginStateUtils.getInstance()
                                    .checkVersionUI(layout, MainActivity.this, versionBeanRsp
                                                    .getVersionNote(), getString(R.string.update_now),
                                            getString(R.string.update_later),
                                            SingleLoginStateUtils.VersionUpdate.FOURCE);
                            SingleLoginStateUtils.getInstance().registerLinkedStateListener(
                                    linkedStateListener);

                        } else {

                            SingleLoginStateUtils.getInstance()
                                    .checkVersionUI(layout, MainActivity.this, versionBeanRsp
                                                    .getVersionNote(), getString(R.string.update_now),
                                            getString(R.string.update_later),
                                            SingleLoginStateUtils.VersionUpdate.NORMAL);
                            SingleLoginStateUtils.getInstance().registerLinkedStateListener(
                                    linkedStateListener);
                        }
                    } else {
                        if (endTime - mStartTime < 2000) {
                            countDownTimeForOnSecond();
                        } else {
                            doFinishUpdateVersion();
                        }
                    }
                } else {
                    if (endTime - mStartTime < 2000) {
                        countDownTimeForOnSecond();
                    } else {
                        doFinishUpdateVersion();
                    }
                }
            }

            @Override
            public void onError(String response) {
                doFinishUpdateVersion();
            }
        }, PLTPResponse.class);
    }

    /**
     * Fixed fields for this app's version query. The version code is whatever
     * extractPltpVersionName returns, turned into a string.
     */
    private VersionBeanReq buildVersionBeanReq() {
        VersionBeanReq mVersionBeanReq = new VersionBeanReq();
        mVersionBeanReq.setType("2");
        mVersionBeanReq.setVersionCode("" + com.pelmelix.core.utils.Utils.extractPltpVersionName(this));
        mVersionBeanReq.setVersionTime("");
        mVersionBeanReq.setAppType("1");
        mVersionBeanReq.setUserType("司机");
        return mVersionBeanReq;
    }

    /**
     * 一秒后结束版本检查.
     */
    private void countDownTimeForOnSecond() {
        // Used when the version answer came back fast, so the check still ends one second later
        // instead of at once.
        PltpLogs.d("MainActivity", "enter home after one second.");
        startCountDownTimer(1000L, 1000L);
    }

    /**
     * Cancels any earlier timer first, so only one countdown runs at a time. Ticks only log, and
     * the finish ends the version check.
     */
    private void startCountDownTimer(long millisInFuture, long countDownInterval) {
        cancelCountDownTimer();
        mCountDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {

            @Override
            public void onTick(long millisUntilFinished) {
                PltpLogs.d("MainActivity", "onTick(), current time = " + SystemClock.elapsedRealtime()
                        + ", millisUntilFinished = " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                PltpLogs.d("MainActivity", "count down timer finished.");
                doFinishUpdateVersion();
            }
        }.start();
    }

    /**
     * Common end point of the version check, reached from the timers, request errors and the
     * manual download path.
     */
    private void doFinishUpdateVersion() {
    }

    private void cancelCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    /**
     * 弹出进度
     */
    private void showUpdateProgressDialog() {
        // Shows a non-cancelable dialog for the forced download and keeps its bar and text views
        // for versionUpdateBroadcast. The confirm button is hidden, so the only button left is
        // cancel, which ends the process. It returns without a dialog when the activity is
        // finishing.
        if (this.isFinishing())// 检测当前Activity是否还有效
            return;

        WindowManager win = this.getWindowManager();
        Display display = win.getDefaultDisplay();

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(layout_progress);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The size is a share of the display; for example, a 1080×1920 screen gives 1152 tall and
        // 972 wide.
        lp.height = (int) (display.getHeight() * 0.6);// 高度的设定
        lp.width = (int) (display.getWidth() * .9); // 宽度设定
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView message = (TextView) window
                .findViewById(com.alvebex.pltpsuper.R.id.tv_dialog_title);
        message.setText("应用更新");

        progressBar = (ProgressBar) window.findViewById(R.id.progressbar_updown);
        progeressSizeTv = (TextView) window.findViewById(com.alvebex.pltpsuper.R.id.tv_vehile_status);
        progeressSizeTv.setText("已经下载：0.00%");
        progeressSizeTv.setGravity(Gravity.LEFT);

        Button rightBtn = (Button) window.findViewById(com.alvebex.pltpsuper.R.id.btn_dialog_ok);
        Button leftButton = (Button) window.findViewById(com.alvebex.pltpsuper.R.id.btn_dialog_cancel);
        rightBtn.setText(getString(R.string.update_now));
        rightBtn.setVisibility(View.GONE);
        leftButton.setText("取消下载");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                System.exit(0);
            }
        });
    }

    /**
     * Reads the download flag, with true as the default when it was never written.
     */
    protected boolean ifDownloadSuccess() {
        SharedPreferences preferences = DataManager.getInstance().getUserSharedPreferences();
        return preferences.getBoolean("NOTIFY_DOWNLOAD_SUCCESS", true);
    }

    /**
     * Used both as the action of the forced-download service intent and as the broadcast action
     * whose extras feed the progress dialog.
     */
    public static final String VERSION_UPDATE_ACTION_NAME = "version_update_action_name";

    /**
     * 注册更新通知的广播
     */
    private void registerBoradcastReceiver() {
        // Registered in onCreate and unregistered first thing in onDestroy.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(VERSION_UPDATE_ACTION_NAME);
        //注册广播
        registerReceiver(versionUpdateBroadcast, myIntentFilter);
    }

    /**
     * Applies download updates to the progress dialog only when its views exist. A "progress"
     * string sets the percentage text. A "size" int sets the bar, and an absent size reads -1 and
     * is skipped. Any "status" string replaces the text with the failure message, and since it is
     * checked last it wins. For example, progress "35.20" with size 35 shows 35.20% and moves the
     * bar to 35.
     */
    private BroadcastReceiver versionUpdateBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(VERSION_UPDATE_ACTION_NAME)) {
                if (progeressSizeTv != null && intent.getStringExtra("progress") != null) {
                    String progress = intent.getStringExtra("progress");
                    progeressSizeTv.setText("已经下载:" + progress + "%");
                }
                if (progressBar != null && -1 != intent.getIntExtra("size", -1)) {
                    int size = intent.getIntExtra("size", 0);
                    progressBar.setProgress(size);
                }

                if (progeressSizeTv != null && intent.getStringExtra("status") != null) {
                    progeressSizeTv.setText("下载失败");
                }

            }
        }
    };

}
