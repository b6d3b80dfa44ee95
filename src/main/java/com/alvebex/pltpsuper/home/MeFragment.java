/*
 * Builds the "me" tab. It inflates a layout and routes most rows to one click handler. On each
 * resume it either fills the header from the cached login record and sends four requests (member
 * detail, wallet balance, points, coupon count), or resets the screen to its signed-out look. The
 * request callbacks write into views looked up in init, so onCreateView and onActivityCreated must
 * run before any request. While signed out, protected rows pass a request code to
 * loginIntentForResult, and onActivityResult maps that code back to the page that was tapped.
 */
package com.alvebex.pltpsuper.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.alvebex.pltpsuper.user_info.UserSecurity;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.user_info.UserInfoActivity;
import com.pelmelix.core.activity.MoreActivity;
import com.alvebex.pltpsuper.login.RegisterActivity;
import com.pelmelix.core.activity.UserInfoAuthenticationActivity;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.user.request.MemberInfoReq;
import com.alvebex.pltpsuper.user_info.bean.PointServiceReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.pelmelix.core.net.model.user.response.MemberInfoRsp;
import com.alvebex.pltpsuper.user_info.bean.PointServiceRsp;
import com.pelmelix.core.net.model.user.response.VehicleResponse;
import com.pelmelix.core.utils.NumberUtils;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.alvebex.pltpsuper.ext_widget.CircleImageView;
import com.alvebex.pltpsuper.R;
import com.pelmelix.oil.base.OilBaseApplication;
import com.pelmelix.oil.base.ProtocolDef;
import com.pelmelix.oil.coupon.CouponListActivity;
import com.pelmelix.oil.coupon.bean.OilTicketListBeanRsp;
import com.pelmelix.oil.coupon.bean.QueryOilTicketReq;
import com.pelmelix.oil.oil_data.pay.req.QueryAccountInfoByUserIdReq;
import com.pelmelix.oil.oil_data.pay.rsp.QueryAccountInfoByUserIdRsp;
import com.pelmelix.oil.oil_main.HistoryRebetaActivity;
import com.pelmelix.oil.oil_main.OilMainPageActivity;
import com.pelmelix.oil.oil_main.OilMyAccountActivity;
import com.pelmelix.oil.oil_main.OilWebViewActivity;
import com.pelmelix.oil.oil_net.FastJsonRequest;
import com.pelmelix.pltpsuper.getjob.MyDrivedVehicleFragmentActivity;
import com.pelmelix.pltpsuper.order.OrderActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 我的界面
 *
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    VehicleResponse vehicleResponse = new VehicleResponse();

    private View mView;
    private Button mBtnToLogin, mBtnToRegist;
    /**
     * layout holds the login and register buttons shown while signed out, and mRelativeLayout is
     * the member header shown while signed in. mMemberLayout is looked up from the same id as
     * mRelativeLayout, so both fields name one view.
     */
    private RelativeLayout layout, mRelativeLayout;
    private RelativeLayout mMemberLayout, mAccountSafeLayout, mAproveLayout, mMyWaybillRl,
            mMyVehicleLayout;
    private RelativeLayout mMyAccountLayout, mMyGoldenCoinLayout, mMySilverCoinLayout;
    private TextView mTitle, mMore;
    private TextView mLoginInfo, mApprovType, mMyscore, mUserStatus;
    private TextView tv_my_coast_account = null;
    private TextView tv_my_golden_coin = null;

    private CircleImageView mHeadView;
    /**
     * name and phone hold the last shown member values. onResume treats an empty phone as the sign
     * that the header still needs filling from the login record, and loginExit clears both.
     */
    private String name, phone,picUrl;
    private String approveType, userStatus;

    private RelativeLayout mMyWayBillLayout;

    private RelativeLayout rl_me_my_coupon;
    private TextView tv_my_coupon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. mView is kept so init can look up children after the activity is
        // created.
        mView = inflater.inflate(R.layout.fragment_me, container, false);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init runs only after onCreateView has returned mView, so every findViewById has a view
        // tree to search. onResume and all callbacks rely on the fields it sets.
        init();
    }

    private void init() {
        mBtnToLogin = (Button) mView.findViewById(R.id.btn_user_center_login);
        mBtnToRegist = (Button) mView.findViewById(R.id.btn_user_center_register);
        layout = (RelativeLayout) mView.findViewById(R.id.rl_login_contain_buttons);
        mRelativeLayout = (RelativeLayout) mView.findViewById(R.id.rl_login_register);

        mMyscore = (TextView) mView.findViewById(R.id.center_myscore);
        mUserStatus = (TextView) mView.findViewById(R.id.tv_user_status);
        mApprovType = (TextView) mView.findViewById(R.id.tv_approve_type);
        mHeadView = (CircleImageView) mView.findViewById(R.id.iv_head_portrait);
        mLoginInfo = (TextView) mView.findViewById(R.id.tv_me_login_hint);
        mMemberLayout = (RelativeLayout) mView.findViewById(R.id.rl_login_register);
        mAccountSafeLayout = (RelativeLayout) mView.findViewById(R.id.rl_me_my_account);
        mAproveLayout = (RelativeLayout) mView.findViewById(R.id.rl_me_authentication);
        mMyAccountLayout = (RelativeLayout) mView.findViewById(R.id.rl_me_my_coast_account);
        mMyGoldenCoinLayout = (RelativeLayout) mView.findViewById(R.id.rl_me_golden_coin);
        mMySilverCoinLayout = (RelativeLayout) mView.findViewById(R.id.rl_me_silver_coin);
        mMyVehicleLayout = (RelativeLayout) mView.findViewById(R.id.rl_me_my_vehicle);

        // The title and "more" views are referenced through the fully qualified R class.
        mTitle = (TextView) mView.findViewById(com.alvebex.pltpsuper.R.id.middleContent);
        mMore = (TextView) mView.findViewById(com.alvebex.pltpsuper.R.id.rightContent);


        tv_my_coast_account = (TextView) mView.findViewById(R.id.tv_my_coast_account);
        tv_my_golden_coin = (TextView) mView.findViewById(R.id.tv_my_golden_coin);


        mView.findViewById(R.id.view_oilcard_lin).setVisibility(View.GONE);
        mView.findViewById(R.id.margin_left_view_oilcard_lin).setVisibility(View.VISIBLE);

        initMyWaybill();
        mTitle.setText(R.string.me_title);
        mMore.setText(R.string.me_title_more);

        // Every row wired here goes to this fragment's onClick, which branches on view id and
        // login state. The waybill row is the exception, because initMyWaybill gives it its own
        // listener.
        mMore.setOnClickListener(this);
        mMyVehicleLayout.setVisibility(View.VISIBLE);
        mMyVehicleLayout.setOnClickListener(this);

        mMemberLayout.setOnClickListener(this);
        mAccountSafeLayout.setOnClickListener(this);
        mAproveLayout.setOnClickListener(this);
        mMyAccountLayout.setOnClickListener(this);
        mMyGoldenCoinLayout.setOnClickListener(this);
        mMySilverCoinLayout.setOnClickListener(this);
        mBtnToLogin.setOnClickListener(this);
        mBtnToRegist.setOnClickListener(this);


        // The oil card row needs no field, because onClick identifies it only by id.
        mView.findViewById(R.id.rl_me_my_oilcard).setOnClickListener(this);


        rl_me_my_coupon = (RelativeLayout) mView.findViewById(R.id.rl_me_my_coupon);
        rl_me_my_coupon.setOnClickListener(this);
        tv_my_coupon = (TextView) mView.findViewById(R.id.tv_my_coupon);
    }

    /**
     * 我的运单初始化
     */
    private void initMyWaybill() {

        mMyWayBillLayout = (RelativeLayout) mView.findViewById(R.id.rl_me_my_waybill_layout);

        mMyWayBillLayout.setVisibility(View.VISIBLE);
        mMyWaybillRl = (RelativeLayout) mView.findViewById(R.id.rl_me_my_waybill);
        mMyWaybillRl.setVisibility(View.VISIBLE);
        // This listener checks login itself because it bypasses onClick. A signed-out tap starts
        // login with plain startActivity, so onActivityResult gets no code for it and no waybill
        // page follows the login.
        mMyWaybillRl.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!DataManager.getInstance().isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), OrderActivity.class);
                    startActivity(intent);
                }
                // The slide transition applies to whichever of the two activities was just
                // started.
                getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        });
    }

    /**
     * Renders a member-detail record into the header: avatar, registered phone, display name and
     * certification badge. Only checkUserInfo calls it, with the first record of the response. A
     * passed or in-progress status gets the red badge style, and every other label gets gray.
     */
    private void setdata(MemberInfoRsp userInfoRsp) {
        String perType = userInfoRsp.getPerCheckStatus();
        String comType = userInfoRsp.getComCheckStatus();
        name = userInfoRsp.getName();
        phone = userInfoRsp.getLoginName();
        picUrl = userInfoRsp.getHeadImgUrl();
        if (!StringUtil.isEmpty(picUrl)) {
            // 去掉缩略图标记，显示原图
            String[] arr = picUrl.split("min_");
            if(arr != null && arr.length == 2){
                picUrl = arr[0] + arr[1];
            }

            ImageLoader.getInstance().displayImage(picUrl, mHeadView);
        } else {
            // With no URL, the bundled default head image is decoded from its raw resource stream.
            // The finally block closes the stream even if decoding throws, and a failure to close
            // is ignored.
            InputStream is = mHeadView.getResources().openRawResource(R.drawable.icon_user_head);
            try {
                BitmapDrawable drawable = new BitmapDrawable(is);
                Bitmap bitmap = drawable.getBitmap();
                mHeadView.setImageBitmap(bitmap);
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
        mApprovType.setVisibility(View.VISIBLE);
        // The phone is inserted into HTML markup, so the number shows in the given color after the
        // "registered phone" label.
        mApprovType.setText(Html.fromHtml("注册手机: <font color='#4e71ac'>" + phone + "</font>"));
        mLoginInfo.setTextColor(0xFF333333);
        if (!StringUtil.isEmpty(name)) {
            // Line breaks in the name are removed so it renders on one line. A null or empty name
            // shows as blank text.
            mLoginInfo.setText(name.replace("\n", ""));
        } else {
            mLoginInfo.setText("");
        }
        mUserStatus.setVisibility(View.VISIBLE);
        // Worked example: a company code of "0" with a personal code of "1" gives "认证通过" (passed)
        // and the red style. A company code of "3" gives "认证失败" (failed) and the gray style.
        mUserStatus.setText(getCheckType(perType, comType));
        if(getCheckType(perType, comType).equals("认证通过") || getCheckType(perType, comType).equals("认证中")){
            mUserStatus.setBackgroundResource(R.drawable.getjob_setting_message_red);
            mUserStatus.setTextColor(0xFFFF5122);
        }else {
            mUserStatus.setBackgroundResource(R.drawable.getjob_setting_message_gray);
            mUserStatus.setTextColor(0xFFAAAAAA);
        }
        // This only reveals the score view, and getScoreData fills in its text separately.
        mMyscore.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (DataManager.getInstance().isLogin()) {
            if (id==R.id.rl_login_register) {
                openActivity(UserInfoActivity.class);
            } else if (id==R.id.rl_me_authentication) {
                openActivity(UserInfoAuthenticationActivity.class);
            } else if (id==R.id.rl_me_my_account) {
                openActivity(UserSecurity.class);
            } else if (id== R.id.rl_me_my_coast_account) {
                Intent intent = new Intent(getActivity(), OilMyAccountActivity.class);
                // mBalance and insideAccountNo stay empty until the first balance response has
                // arrived.
                intent.putExtra(MYACCOUNT_BALANCE,mBalance);
                intent.putExtra(MYACCOUNT_INSIDEACCOUNTNO,insideAccountNo);
                startActivity(intent);
            } else if (id==R.id.rl_me_golden_coin) {
                openActivity(HistoryRebetaActivity.class);
            } else if (id==R.id.rl_me_silver_coin) {
                openSilver();
            }
            else if (id== com.alvebex.pltpsuper.R.id.rightContent) {
                openActivity(MoreActivity.class);
            } else if (id ==R.id.rl_me_my_vehicle) {
                // A rapid second tap returns here, so it also skips the transition at the end of
                // this method.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // A haveMyCar value of "0" or "" opens the vehicle page with the no-car bundle
                // (total 0, start 1, enter_module 1). Any other value, null included, opens it
                // with no extras.
                if (!"0".equals(mDataManager.getmLoginBeanRsp().getHaveMyCar()) && !"".equals(mDataManager.getmLoginBeanRsp().getHaveMyCar())) {
                    openActivity(MyDrivedVehicleFragmentActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("total", 0);
                    bundle.putInt("start", 1);
                    bundle.putInt("enter_module", 1);
                    openActivity(MyDrivedVehicleFragmentActivity.class, bundle);
                }
            } else if (id==R.id.rl_me_my_oilcard) {
                openActivity(OilMainPageActivity.class);
            } else if (id==R.id.rl_me_my_coupon) {
                openActivity(CouponListActivity.class);
            }
        } else {
            if (id== com.alvebex.pltpsuper.R.id.rightContent) {
                openActivity(MoreActivity.class);
            } else if (id==R.id.btn_user_center_login) {
                openActivity(LoginActivity.class);
            } else if (id==R.id.btn_user_center_register) {
                openActivity(RegisterActivity.class);
            } else if (id==R.id.rl_me_my_vehicle) {
                loginIntentForResult(3);
            } else if (id==R.id.rl_login_register) {
                loginIntentForResult(5);
            } else if (id==R.id.rl_me_authentication) {
                loginIntentForResult(6);
            } else if (id==R.id.rl_me_my_account) {
                loginIntentForResult(7);
            } else if (id==R.id.rl_me_my_coast_account) {
                loginIntentForResult(16);
            } else if (id==R.id.rl_me_silver_coin) {
                loginIntentForResult(19);
            } else {
                openActivity(LoginActivity.class);
            }
        }


        // This runs after both branches, so signed-in and signed-out navigation use the same
        // animation.
        getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Maps a status code to its label: "0" is not certified, "1" passed, "2" in progress and "3"
     * failed. Null or any other value keeps the initial "未认证" (not certified).
     */
    public static String getStatus(String status) {
        String _status = "未认证";
        if ("0".equals(status)) {
            _status = "未认证";
        } else if ("1".equals(status)) {
            _status = "认证通过";
        } else if ("2".equals(status)) {
            _status = "认证中";
        } else if ("3".equals(status)) {
            _status = "认证失败";
        }
        return _status;
    }

    /**
     * Chooses which code to label. The personal code is used when the company code is "0", and the
     * company code otherwise. For example, ("1","0") gives "认证通过", and ("1","2") gives "认证中".
     */
    public static String getCheckType(String pertype, String comtype) {
        String str = "";
        if (isPersonalType(pertype, comtype)) {
            str = getStatus(pertype);
        } else {
            str = getStatus(comtype);
        }
        return str;
    }

    /**
     * Only the company code decides the result, and pertype is not read. A company code of "0"
     * means personal, and null or any other value gives false.
     */
    public static boolean isPersonalType(String pertype, String comtype) {
        boolean flag = false;
        if ("0".equals(comtype)) {
            flag = true;
        }
        return flag;
    }

    /**
     * Because this runs on every return to the foreground, the header and counters refresh after
     * any page launched from here closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mDataManager.isLogin()) {
            // The header is filled from the cached login record only while phone is still empty.
            // That happens on the first resume, or after loginExit has cleared it. setdata later
            // overwrites these values with member detail.
            if (DataManager.getInstance().getmLoginBeanRsp() != null && StringUtil.isEmpty(phone)) {
                LoginBeanRsp userInfoRsp = DataManager.getInstance().getmLoginBeanRsp();
                name = userInfoRsp.getName();
                phone = userInfoRsp.getLoginName();

                mApprovType.setVisibility(View.VISIBLE);
                mApprovType.setText(Html.fromHtml("注册手机: <font color='#4e71ac'>" + phone + "</font>"));
                mLoginInfo.setTextColor(0xFF333333);
                if (!StringUtil.isEmpty(name)) {
                    mLoginInfo.setText(name.replace("\n", ""));
                } else {
                    mLoginInfo.setText("");
                }
            }
            // Each request's callback writes its own views, so no order between the four responses
            // is relied on.
            checkUserInfo();
            requestMyaccountBalance();
            getScoreData();

            requsetCouponNum();

            // Swaps the login button panel for the member header.
            layout.setVisibility(View.GONE);
            mRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            loginExit();
        }
    }
    /**
     * Shows the wallet balance. A null or empty balance hides the label and leaves mBalance
     * unchanged. Otherwise "12.5" is parsed to 12.5, formatted with NumberUtils.showDouble2 plus
     * "元", and mBalance becomes "12.5". Unparsable text falls back to 0, so mBalance becomes
     * "0.0".
     */
    public void refreshMyAccountUi(String balance) {

        if (TextUtils.isEmpty(balance)) {
            tv_my_coast_account.setVisibility(View.GONE);
        } else {
            double bbalance = 0;
            try {
                bbalance = Double.parseDouble(balance);
            } catch (NumberFormatException e) {
            }
            tv_my_coast_account.setVisibility(View.VISIBLE);
            tv_my_coast_account.setText(NumberUtils.showDouble2(bbalance)
                    + "元");
            mBalance = String.valueOf(bbalance);
        }
    }
    /**
     * An empty balance hides the label. Otherwise the balance is parsed as a whole number: "120"
     * shows as "120", while "12.5" fails Long.parseLong and shows as "0".
     */
    public void refreshGoldenCoinUi(String balance,String rate ) {

        if (TextUtils.isEmpty(balance)) {
            tv_my_golden_coin.setVisibility(View.GONE);
        } else {
            long bbalance = 0;
            try {
                bbalance = Long.parseLong(balance);
            } catch (NumberFormatException e) {
            }

            tv_my_golden_coin.setVisibility(View.VISIBLE);
            tv_my_golden_coin.setText(bbalance+"");

        }
    }
    /**
     * These are the extra keys for the balance and account number passed to OilMyAccountActivity,
     * both from onClick and from onActivityResult.
     */
    public static final String MYACCOUNT_BALANCE = "balance";
    public static final String MYACCOUNT_INSIDEACCOUNTNO = "insideAccountNo";
    /**
     * These are filled by the balance response and stay empty until the first one arrives.
     */
    private String mBalance = "";
    private String insideAccountNo = "";
    private int requstCode = 0;

    /**
     * 我的钱包页面
     */

    private void requestMyaccountBalance() {

        // The method checks login itself, even though onResume calls it only while signed in.
        if (DataManager.getInstance().isLogin())
        {
            String url = ProtocolDef.getOilPayAbsoluteUri();
            FastJsonRequest<QueryAccountInfoByUserIdRsp> mQueryAccountInfoRequest = new FastJsonRequest<>(
                    Request.Method.POST, url,
                    new QueryAccountInfoByUserIdReq(), "Z000006",
                    QueryAccountInfoByUserIdRsp.class,
                    new Response.Listener<QueryAccountInfoByUserIdRsp>() {
                        @Override
                        public void onResponse(QueryAccountInfoByUserIdRsp response) {
                            // A null response leaves the label and account number as they were.
                            // The error listener below does nothing, so a failed request also
                            // keeps the last shown balance.
                            if (response != null) {
                                String balance = response.getUsableBalance();
                                refreshMyAccountUi(balance);
                                insideAccountNo = response.getAccountNo();

                            }
                        }},
                    new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }, getActivity());
            OilBaseApplication.getInstance().addToRequestQueue(
                    mQueryAccountInfoRequest, "TAG", null, true);
        }
    }

    /**
     * Asks for page 1 with a page size of 1, because only totalNum is read from the response. For
     * example, a total of 3 shows as "3张". A null response or a request error clears and hides the
     * label.
     */
    private void requsetCouponNum() {

        String url = ProtocolDef.getOilAbsoluteUri();
        FastJsonRequest<OilTicketListBeanRsp> mOilDataRequest = new FastJsonRequest<>(Request.Method.POST, url, getRequestBodyObject(),
                "Y900007", OilTicketListBeanRsp.class, new Response.Listener<OilTicketListBeanRsp>() {
            @Override
            public void onResponse(OilTicketListBeanRsp response) {

                if (response != null) {

                    tv_my_coupon.setText(response.getTotalNum() + "张");
                    tv_my_coupon.setVisibility(View.VISIBLE);
                } else {

                    tv_my_coupon.setText("");
                    tv_my_coupon.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                tv_my_coupon.setText("");
                tv_my_coupon.setVisibility(View.GONE);
            }
        }, getActivity());
        OilBaseApplication.getInstance().addToRequestQueue(mOilDataRequest, "TAG", null, true);
    }

    private QueryOilTicketReq getRequestBodyObject() {

        QueryOilTicketReq req = new QueryOilTicketReq();
        req.setPage(1);
        req.setPageSize(1);
        req.setRechargeMoney(null);
        // The list is filtered by status "1", and rechargeMoney is sent as null.
        req.setStatus("1");

        return req;
    }

    /**
     * Clears name and phone first, so the next signed-in resume refills the header from the login
     * record. The early return covers a call made before init has looked up the views.
     */
    private void loginExit() {
        name = "";
        phone = "";
        if (mLoginInfo == null || mApprovType == null || mHeadView == null || mMyscore == null){
            return;
        }
        mLoginInfo.setVisibility(View.VISIBLE);
        mLoginInfo.setText(R.string.me_login_or_register);
        mLoginInfo.setTextColor(0xffff0000);
        mApprovType.setVisibility(View.GONE);
        mUserStatus.setVisibility(View.INVISIBLE);

        mHeadView.setImageResource(R.drawable.icon_user_head);
        mMyscore.setVisibility(View.INVISIBLE);

        tv_my_coast_account.setVisibility(View.GONE);
        tv_my_golden_coin.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        mRelativeLayout.setVisibility(View.GONE);

        tv_my_coupon.setVisibility(View.GONE);
    }

    /**
     * Completes the navigation deferred by onClick's signed-out branch, but only if the user is
     * now logged in. If login is left unfinished, isLogin stays false and nothing opens. Codes not
     * listed here are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mDataManager.isLogin()) {
            switch (requestCode) {
                case 5:
                    openActivity(UserInfoActivity.class);
                    break;
                case 6:
                    openActivity(UserInfoAuthenticationActivity.class);
                    break;
                case 7:
                    openActivity(UserSecurity.class);
                    break;
                case 16:
                    // mBalance holds whatever the last balance response left, or is empty if none
                    // has arrived yet.
                    Intent intent = new Intent(getActivity(), OilMyAccountActivity.class);
                    intent.putExtra(MYACCOUNT_BALANCE,mBalance);
                    intent.putExtra(MYACCOUNT_INSIDEACCOUNTNO,insideAccountNo);
                    startActivity(intent);
                    break;
                case 19:
                    openSilver();
                    break;
                // After login, the vehicle page opens as in onClick: with the no-car bundle for "0"
                // or empty, and without a bundle for any other haveMyCar value.
                case 3:
                String isHaveMyCar = mDataManager.getmLoginBeanRsp().getHaveMyCar();
                if ("0".equals(isHaveMyCar) || "".equals(isHaveMyCar)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("total", 0);
                    bundle.putInt("start", 1);
                    bundle.putInt("enter_module", 1);
                    openActivity(MyDrivedVehicleFragmentActivity.class, bundle);
                } else {
                    openActivity(MyDrivedVehicleFragmentActivity.class);
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * 打开积分商城
     */
    private void openSilver() {
        // Both the signed-in silver coin tap and request code 19 after login use this launch, with
        // the title, key and service code as extras.
        Intent intent = new Intent(getActivity(), OilWebViewActivity.class);
        intent.putExtra("title", getResources().getString(R.string.str_my_integral));
        intent.putExtra("key", "POINTS_MALL_URL");
        intent.putExtra("servCode", "Y300000");
        startActivity(intent);
    }

    /**
     * Asks for member detail, parses returnData as an array and passes only the first record to
     * setdata. A null or empty list is ignored, and errors are ignored too, so the header keeps
     * the values filled in onResume.
     */
    void checkUserInfo() {
        MemberInfoReq userInfoReq = new MemberInfoReq();
        userInfoReq.OPERATION_CODE = pltpConfig.loadPLTPUserURL("/appweb/member/member/userInfoDetail.json");

        BuildRequestFactory.getInstance().createRequestSessionPOST(userInfoReq, new BuildRequestFactory.IPLTPResponse() {

            @Override
            public void onSuccess(PLTPResponse responseInfo) {
                List<MemberInfoRsp> result = JSON.parseArray(responseInfo.returnData, MemberInfoRsp.class);
                if (result != null && !result.isEmpty()) {
                    setdata(result.get(0));
                }
            }
            @Override
            public void onError(String msg) {
            }
        }, PLTPResponse.class);
    }


    /**
     * 获取积分.
     */
    private void getScoreData() {
        // Requests page 1 with 10 entries and detail flag "1". Only the totalScore of the first
        // record is shown, and an empty or null result clears the score text.
        PointServiceReq bean = getPointServiceReq(1, 10, "1");
        bean.OPERATION_CODE = pltpConfig.loadPLTPUserURL("/appweb/member/point/userQueryPoint.json");
        BuildRequestFactory.getInstance().createRequestSessionPOST(bean,
                new BuildRequestFactory.IPLTPResponse() {

                    @Override
                    public void onSuccess(PLTPResponse responseInfo) {
                        List<PointServiceRsp> result = JSON.parseArray(responseInfo.returnData, PointServiceRsp.class);
                        if (result != null && result.size() != 0) {
                            mMyscore.setText(result.get(0).getTotalScore());
                        } else {
                            mMyscore.setText("");
                        }
                    }
                    @Override
                    public void onError(String msg) {
                    }
                }, PLTPResponse.class);
    }

    /**
     * 获取积分请求bean.
     *
     * @param page               当前页码
     * @param pagesize           每页显示条数
     * @param isincludedetail    是否包含明细
     */
    private PointServiceReq getPointServiceReq(int page, int pagesize, String isincludedetail) {
        // The user id and login name come from the cached login record. This builder is reached
        // only from onResume's signed-in branch.
        PointServiceReq bean = new PointServiceReq();
        bean.setUserId(DataManager.getInstance().getmLoginBeanRsp().getId());
        bean.setLoginName(DataManager.getInstance().getmLoginBeanRsp().getLoginName());
        bean.setPage(page);
        bean.setPageSize(pagesize);
        bean.setCurrencyCode("A0010");
        bean.setIsIncludeDetail(isincludedetail);
        return bean;
    }
}
