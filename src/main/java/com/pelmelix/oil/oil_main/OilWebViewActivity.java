/*
 * Shows a web page in a ProgressWebView, taking the address either from the launching intent or,
 * when none is given, from a POST request that exchanges a key and service code for a URL. Links
 * using the native: scheme are not loaded. They are turned into local actions (a broadcast, a
 * share, or starting an activity named in the link), and only when the current page is on the same
 * host as the last address passed to loadUrl. Starting an activity for a logged-out user first
 * goes through LoginActivity with request code 25. The class name waits in a field until
 * onActivityResult launches it. The share button and native share links both use the intent's
 * BannerInfo.
 */
package com.pelmelix.oil.oil_main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.net.model.user.response.BannerInfo;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.alvebex.pltpsuper.R;
import com.pelmelix.oil.base.OilBaseApplication;
import com.pelmelix.oil.base.ProtocolDef;
import com.pelmelix.oil.base.SubPageActivity;
import com.pelmelix.oil.oil_data.bean.OilGetUrlRsp;
import com.pelmelix.oil.oil_data.bean.OilInstrucationUrlReq;
import com.pelmelix.oil.oil_ext_widget.ProgressWebView;
import com.pelmelix.oil.oil_net.FastJsonRequest;
import com.pelmelix.oil.oil_utils.UrlUtils;

import java.util.HashMap;
import java.util.Map;

public class OilWebViewActivity extends SubPageActivity {
    /**
     * activity启动器常量：web页面加载url
     */
    public static final String INTENT_KEY_URL = "url";
    /**
     * activity启动器常量：web页面标题
     */
    public static final String INTENT_KEY_TITLE = "title";
    /**
     * 页面是否右上角分享
     */
    public static final String INTENT_KEY_IS_SHARE = "is_share";
    /**
     * 页面分享的数据
     */
    public static final String INTENT_KEY_SHARE_DATA = "share_data";

    /**
     * Created in initWebView, which must run before any loadUrl call.
     */
    private ProgressWebView webview;

    private String url;
    private String title;
    /**
     * Filled only when the intent carries no URL. It later decides whether the query is extended
     * and whether page titles replace the header title.
     */
    private String key;
    private String servCode;
    private boolean is_share = false;
    private BannerInfo shareData;
    /**
     * Class name held while the login screen is open, so onActivityResult can start it afterwards.
     */
    private String className;
    /**
     * 本页面打开的地址的主机：只有该主机的页面可以跳转本地页面
     */
    private String host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.oil_activity_webview);
        // Order matters here: the web view must exist before the intent handling calls loadUrl,
        // and initTitle needs the title and share fields that the intent handling reads.
        initWebView();
        initInetenData();
        initTitle();
    }
    private void initTitle(){
        setTitle(title);
        // The right-hand share text appears only when sharing was requested and the share data is
        // complete.
        if (is_share && !isShareNull()) {
            setRightText("分享");
        }
    }

    private boolean isShareNull() {
        // True when the data is absent or any of the four fields that toShare passes on is empty.
        if (shareData == null || TextUtils.isEmpty(shareData.getShareUrl())
                || TextUtils.isEmpty(shareData.getShareImgWx())
                || TextUtils.isEmpty(shareData.getShareTitleWx())
                || TextUtils.isEmpty(shareData.getShareDescWx())
                )
            return true;
        return false;
    }

    private void initWebView() {
        webview = (ProgressWebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.setWebViewClient(new OilWebViewClient());
        webview.setWebChromeClient(wvcc);
    }

    /**
     * 加载URL
     */
    private void loadUrl(String url){
        // The extra header goes only with loads made here. Links followed inside OilWebViewClient
        // are loaded without it.
        Map<String,String> extraHeaders = new HashMap<>();
        extraHeaders.put("agent","app");
        // Updated on every call, so a URL fetched from the server replaces the host used for the
        // native: link check.
        host = Uri.parse(url).getHost();
        webview.loadUrl(url,extraHeaders);
    }

    private void initInetenData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(INTENT_KEY_URL);
            title = intent.getStringExtra(INTENT_KEY_TITLE);
            is_share = intent.getBooleanExtra(INTENT_KEY_IS_SHARE, false);
            shareData = (BannerInfo) intent.getSerializableExtra(INTENT_KEY_SHARE_DATA);
            if (!StringUtil.isEmpty(url)) {
                loadUrl(url);
            } else {
                key = intent.getStringExtra("key");
                servCode = intent.getStringExtra("servCode");
                getLoadUrl(key, servCode);
            }
        }
    }

    /**
     * 获取加载页面的url
     */
    private void getLoadUrl(String key, String servCode) {
        OilInstrucationUrlReq cardListRequest = new OilInstrucationUrlReq();
        cardListRequest.setKey(key);
        // The endpoint comes from ProtocolDef. servCode is handed to FastJsonRequest along with
        // the key-bearing body.
        String url = ProtocolDef.getOilAbsoluteUri();
        showNetStateAlert();
        FastJsonRequest<OilGetUrlRsp> mOilCardListRequest = new FastJsonRequest<OilGetUrlRsp>(Request.Method.POST, url, cardListRequest, servCode,
                OilGetUrlRsp.class, new Response.Listener<OilGetUrlRsp>() {
            @Override
            public void onResponse(OilGetUrlRsp response) {
                hiddenNetStateAlert();
                // A null response or empty URL hides the alert and loads nothing, with no message
                // to the user.
                if (null != response && !StringUtil.isEmpty(response.getUrl())) {
                    String url = response.getUrl();
                    if("POINTS_MALL_URL".equals(key)){
                        String uaaId = DataManager.getInstance().getmLoginBeanRsp().getUaaId();
                        String tokenId = DataManager.getInstance().getmLoginBeanRsp().getTokenId();
                        url = url+"?uaaId="+uaaId+"&tokenId="+tokenId;
                    }
                    loadUrl(url);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hiddenNetStateAlert();
                showToast("页面加载失败，请稍后重试");
            }
        }, getApplicationContext());
        OilBaseApplication.getInstance().addToRequestQueue(mOilCardListRequest, "TAG", null, true);

    }

    @Override
    public void setLeftViewOnClick(View view) {
        super.setLeftViewOnClick(view);
        // The left header button uses the same history-then-close logic as the back key.
        goBack();
    }
    @Override
    public void setRightViewOnClick(View view) {
        super.setRightViewOnClick(view);
        toShare();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by goBack. The method returns false for every key, including back.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            goBack();
        }
        return false;
    }

    /**
     * 返回wewview的浏览记录或者退出界面
     */
    private boolean goBack() {
        // Steps back through the web view's history first. Only when no history is left does it
        // close the activity.
        if (webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            finish();
        }
        return false;
    }

    WebChromeClient wvcc = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.d("ANDROID_LAB", "TITLE=" + title);
            /**
             * 仅【积分商城】适用
             */
            if("POINTS_MALL_URL".equals(key)){
                // Outside the points-mall key, the title from the intent stays in place.
                setTitle(title);
            }
        }
    };

    /**
     * 自定义webVeiwClient
     */
    private class OilWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The "android" parameter of a native: link names the action or activity. The link is
            // dropped if that parameter is empty or the current page's host differs from the
            // recorded host.
            if (url.startsWith("native:")) {
                String className = UrlUtils.getParameterByKey(url, "android");
                if (!TextUtils.isEmpty(className) && view.getUrl() != null
                        && TextUtils.equals(host, Uri.parse(view.getUrl()).getHost())) {
                    toActivity(className);
                }
            } else {
                // Other URLs load in this same view. Returning true keeps them out of an external
                // browser.
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * 跳转到指定的Activity
     */
    private void toActivity(String className) {
        try {
            Intent intent = new Intent();
            // This name is not treated as a class. It is sent as a broadcast action.
            if ("com.pelmelix.pltpsuper.integration.home.quited".equalsIgnoreCase(className)) {

                Intent intentBroad = new Intent();
                intentBroad.setAction("com.pelmelix.pltpsuper.integration.home.quited");
                sendBroadcast(intentBroad);
            } else if ("com.pelmelix.share".equals(className)) {

                toShare();
            } else {
                if (DataManager.getInstance().isLogin()) {//已登录
                    // Logged-in users are never taken to the register screen through a link; that
                    // name is silently ignored.
                    if(!"com.pelmelix.core.activity.RegisterActivity".equals(className)){
                        intent.setClassName(this, className);
                        startActivity(intent);
                    }
                } else {//未登录
                    // The name is saved before the login screen opens, and onActivityResult uses
                    // it when login returns RESULT_OK.
                    this.className = className;
                    intent.setClass(this, LoginActivity.class);
                    startActivityForResult(intent, 25);
                }
            }
        } catch (Exception e) {
            // Reached, for example, when the named class cannot be started, which leaves the user
            // on the page with a toast.
            showToast("调用本地应用失败!");
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login with request code 25 continues to the saved activity.
        if(requestCode == 25 && resultCode == RESULT_OK){
            Intent intent = new Intent();
            intent.setClassName(this, className);
            startActivity(intent);
        }
    }

    /**
     * 分享按钮
     */
    private void toShare() {
        // The share package is 0 by default and for the "full" app version, and 1 for "driver".
        int package_share = 0;

        String appVersion = Utils.getAppVersion(this);

        if (!StringUtil.isEmpty(appVersion)) {
            if ("full".equals(appVersion)) {
                package_share = 0;
            } else if ("driver".equals(appVersion)) {
                package_share = 1;
            }
        }
        // By default the message combines the share title and short link through a string
        // resource. When fromKey is "Message", the message is only the short link.
        String msgContent = getResources().getString(R.string.oil_coupon_share_message, shareData.getShareTitleWx(), shareData.getShortShareUrl());
        if (!StringUtil.isEmpty(shareData.getFromKey()) && "Message".equals(shareData.getFromKey())) {
            msgContent = shareData.getShortShareUrl();
        }
        postShare(package_share, shareData.getShareTitleWx(), shareData.getShareDescWx(),
                msgContent, shareData.getShareImgWx(), shareData.getShareUrl(), shareData.getShortShareUrl(), null);
    }
}
