/*
 * Shows the details of one cargo listing and lets a driver call the shipper or grab the cargo.
 * onCreate reads the cargo id from the launching intent, either a normal extra or a notification
 * key, resolves the views, then posts a details request. The response fills the fields through
 * initText, and textWidth then sizes the contact-name view to fit its row. The parsed
 * goodsDetailsResponse is kept as shared state that the click handlers and the call-log request
 * read later. A successful grab updates the page locally and returns the cargo id as the activity
 * result.
 */
package com.pelmelix.pltpsuper.findgoods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.pelmelix.core.baidupush.NotificationManager;
import com.pelmelix.core.baidupush.NotificationUtil;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.goods.request.GoodsDetailsRequest;
import com.pelmelix.core.net.model.goods.request.GrabRequest;
import com.pelmelix.core.net.model.goods.request.SaveCallLogsRequest;
import com.pelmelix.core.net.model.goods.response.GoodsDetailsResponse;
import com.alvebex.pltpsuper.utils.LXUtil;
import com.alvebex.pltpsuper.utils.DisplayUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.pelmelix.pltpsuper.getjob.MyDrivedVehicleFragmentActivity;

import java.util.List;

/**
 * 找货详情Activity
 */
public class FindGoodsDetailActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Container of all detail fields; init hides it and initText shows it only at its end, so a
     * failed or empty response leaves it hidden.
     */
    private LinearLayout mFoundGoodsDetailInfoLl;
    private TextView mleftBack;
    private TextView middleContent;
    private TextView tv_supply_details_start;
    private TextView tv_supply_details_end;
    private TextView tv_goods_from;
    private TextView tv_goods_to;
    private TextView tv_supply_details_remark;
    private TextView tv_supply_details_time;
    private TextView tv_supply_details_goodsname;
    private TextView tv_goods_remark;
    private TextView tv_supply_details_car_type;
    private TextView tv_supply_details_car_length;
    private TextView tv_supply_details_price;
    private TextView tv_supply_details_name;
    private TextView tv_cargoWeight;
    private TextView tv_metricType;
    private TextView tv_grabed;
    private TextView tv_supply_details_bulking_value;
    private LinearLayout ll_get_goods;
    private LinearLayout btn_ok;
    private TextView lastcalltimes;
    private TextView tv_approve;
    private ImageView iv_approve;
    private TextView tv_supply_details_grabs_total;
    private ImageView iv_supply_details_start;
    private boolean isGrabGoods = false;
    /**
     * Grab total from the last loaded detail; after a successful grab the page shows this value
     * plus one instead of reloading.
     */
    int grabsTotal = 0;

    private ImageView goods_detial_call;

    private volatile String cargoId; // 请求货源详情所需的货源id

    /**
     * Starts as the launching intent's value, but initText overwrites it with the server's grab
     * count as text before using it to choose between the grab-time and publish-time labels.
     */
    private volatile String GrabsCount;

    /**
     * True only when launched with the showGetGoods extra; only then can initText show the grab
     * bar.
     */
    private boolean isFromFindGoods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findgoods_details);
        // Order matters: initIntent must set cargoId before reqGoodsDetail sends it, and init must
        // resolve the views that the response callback writes into.
        initIntent();
        initTitle();
        init();
        reqGoodsDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A normal launch takes the id from the cargoId extra, a notification launch from the
     * NotificationUtil.KID extra. When the notification did not come through the message screen,
     * the NotificationManager flag is cleared. An empty id closes the activity.
     */
    void initIntent() {
        isFromFindGoods = getIntent().getBooleanExtra("showGetGoods", false);

        boolean isFromNotification = getIntent().getBooleanExtra(NotificationUtil.FROM_NOTIFICATION, false);

        if (!isFromNotification) {
            cargoId = getIntent().getStringExtra("cargoId");
        } else {
            cargoId = getIntent().getStringExtra(NotificationUtil.KID);
            boolean isFromMessage = getIntent().getBooleanExtra("isFromMessage", false);
            if (!isFromMessage) {
                NotificationManager.getInstance(FindGoodsDetailActivity.this).setOutLogin_notification_show(false);
            }
        }

        GrabsCount = getIntent().getStringExtra("GrabsCount");
        if (TextUtils.isEmpty(cargoId)) {
            FindGoodsDetailActivity.this.finish();
        }
    }

    void init() {
        mFoundGoodsDetailInfoLl = findViewById(R.id.ll_goods_detail_info);
        // Hidden until a response is bound, so placeholder values are not shown before the details
        // arrive.
        mFoundGoodsDetailInfoLl.setVisibility(View.INVISIBLE);
        tv_supply_details_start = findViewById(R.id.tv_supply_details_start);
        tv_supply_details_end = findViewById(R.id.tv_supply_details_end);
        tv_goods_from = findViewById(R.id.tv_goods_from);
        tv_goods_to = findViewById(R.id.tv_goods_to);
        tv_supply_details_remark = findViewById(R.id.tv_supply_details_remark);
        tv_supply_details_goodsname = findViewById(R.id.tv_supply_details_goodsname);
        tv_goods_remark = findViewById(R.id.tv_goods_remark);
        tv_supply_details_car_type = findViewById(R.id.tv_supply_details_car_type);
        tv_supply_details_car_length = findViewById(R.id.tv_supply_details_car_length);
        tv_supply_details_price = findViewById(R.id.tv_supply_details_price);
        tv_supply_details_name = findViewById(R.id.tv_supply_details_name);
        tv_supply_details_time = findViewById(R.id.tv_supply_details_time);
        tv_cargoWeight = findViewById(R.id.tv_cargoWeight);
        tv_metricType = findViewById(R.id.tv_metricType);
        tv_grabed = findViewById(R.id.tv_grabed);
        ll_get_goods = findViewById(R.id.ll_get_goods);
        btn_ok = findViewById(R.id.btn_ok);
        lastcalltimes = findViewById(R.id.lastcalltimes);
        tv_approve = findViewById(R.id.tv_approve);
        iv_approve = findViewById(com.alvebex.pltpsuper.R.id.iv_approve);
        tv_supply_details_grabs_total = findViewById(R.id.tv_supply_details_grabs_total);
        goods_detial_call = findViewById(R.id.goods_detial_call);
        iv_supply_details_start = findViewById(R.id.iv_supply_details_start);

        // onClick dispatches on view id for these three views and the title back button.
        btn_ok.setOnClickListener(this);
        goods_detial_call.setOnClickListener(this);
        iv_approve.setOnClickListener(this);
    }

    /**
     * Last parsed detail; null until the first successful response. onClick and reqSaveCallRecord
     * read it, and the call button checks it for null before dialing.
     */
    private GoodsDetailsResponse goodsDetailsResponse;

    /*
     * 给文本控件赋值
	 */
    void initText(GoodsDetailsResponse goodsDetailsResponse, long servertime) {
        String name;
        boolean isLogin = mDataManager.isLogin();

        if (isLogin) {
            //联系人
            name = goodsDetailsResponse.getLinkman();
            if (TextUtils.isEmpty(name)) {
                tv_supply_details_start.setText("--");
            } else {
                tv_supply_details_start.setText(goodsDetailsResponse.getLinkman());
            }
        } else {
            name = goodsDetailsResponse.getLinkman();
            if (TextUtils.isEmpty(name)) {
                tv_supply_details_start.setText("--");
            } else {
                tv_supply_details_start.setText(goodsDetailsResponse.getLinkman());
            }
        }

        //电话，未登录时只显示前7位
        String phoneNum = goodsDetailsResponse.getTelephone();
        // Logged-out users see at most the first 7 characters, padded with '*' up to 11
        // characters: 12345678901 becomes 1234567****, and 12345 becomes 12345 followed by six
        // stars. A longer number is cut to 7 and padded with 4 stars; logged-in users see the full
        // number.
        if (!TextUtils.isEmpty(phoneNum)) {
            if (!isLogin) {
                StringBuilder sb = new StringBuilder();
                int length = phoneNum.length();
                if (length > 7) {
                    sb.append(phoneNum.substring(0, 7));
                    length = 7;
                } else {
                    sb.append(phoneNum);
                }
                for (int i = length; i < 11; i++) {
                    sb.append('*');
                }
                tv_supply_details_end.setText(sb.toString());
            } else {
                tv_supply_details_end.setText(phoneNum);
            }
        } else {
            tv_supply_details_end.setText("--");
        }

        // 货源始发地
        tv_goods_from.setText(goodsDetailsResponse.getOrigin());// 发货地
        tv_goods_to.setText(goodsDetailsResponse.getDestination());// 收货地
        // A null or empty cargo type shows 其它 (other).
        String cargotype = goodsDetailsResponse.getCargoType();
        if (cargotype != null && !"".equals(cargotype)) {
            tv_supply_details_goodsname.setText(cargotype);
        } else {
            tv_supply_details_goodsname.setText("其它");
        }

        // 操作要求
        tv_goods_remark.setText(goodsDetailsResponse.getRemark());

        // 车型
        String oVehicleType = goodsDetailsResponse.getVehicleType();
        // An empty, null or "0" vehicle type shows the unrestricted text; any other code is turned
        // into a name by Utils.getCarName.
        if (oVehicleType != null && !"".equals(oVehicleType) && !"0".equals(oVehicleType)) {
            tv_supply_details_car_type.setText(Utils.getCarName(goodsDetailsResponse.getVehicleType()));
        } else {
            tv_supply_details_car_type.setText("车型不限");
        }

        // 车长
        Double oVehicleLength = goodsDetailsResponse.getVehicleLength();
        // A null or non-positive length means any length. Otherwise the Double's text, such as 9.6
        // or 13.0, is passed to splitStr with the pattern \.0 before the 米 suffix is added.
        if (oVehicleLength == null || oVehicleLength <= 0) {
            tv_supply_details_car_length.setText("车长不限");
        } else {
            tv_supply_details_car_length.setText(StringUtil.splitStr(goodsDetailsResponse.getVehicleLength() + "", "\\.0") + "米");
        }

        // 货物价格
        Double ofee = goodsDetailsResponse.getCargoFee();
        // A null or non-positive fee shows 面议 (negotiable). Otherwise the raw Double text gets the
        // 元 suffix, so 3500.0 is shown as 3500.0元.
        if (ofee == null || ofee <= 0) {
            tv_supply_details_price.setText("面议");
        } else {
            tv_supply_details_price.setText(initDouble(goodsDetailsResponse.getCargoFee()) + "元");
        }

        //抢货时间
        GrabsCount = goodsDetailsResponse.getGrabsCount() + "";
        // A grab count that is neither empty nor "0" switches the time row to the grab time;
        // otherwise the publish timestamp is shown. A null or zero time leaves the row's text
        // unchanged.
        if (!StringUtil.isEmpty(GrabsCount) && !"0".equals(GrabsCount)) {
            tv_supply_details_name.setText("抢货时间 ");
            if (goodsDetailsResponse.getGrabTime() != null && goodsDetailsResponse.getGrabTime() != 0) {
                tv_supply_details_time.setText(StringUtil.formatDateD(goodsDetailsResponse.getGrabTime()));
            }
        } else {
            tv_supply_details_name.setText("发布时间");
            if (goodsDetailsResponse.getTimestamp() != null && goodsDetailsResponse.getTimestamp() != 0)
                tv_supply_details_time.setText(StringUtil.formatDateD(goodsDetailsResponse.getTimestamp()));
        }

        //货物量
        final Double cargoWeight = goodsDetailsResponse.getCargoWeight();
        final Double cargoSize = goodsDetailsResponse.getCargoSize();

        StringBuffer sb = new StringBuffer();
        // Metric type 1 means a weight in 吨, labelled 重货. Every other value, including null, means
        // a volume in 方, labelled 泡货. A zero amount asks the driver to confirm with the shipper
        // and leaves tv_metricType at its layout visibility; a null amount leaves both views
        // untouched.
        Integer type = goodsDetailsResponse.getMetricType();
        if (Integer.valueOf(1).equals(type)) {
            if (null != cargoWeight) {
                if (0.0D != cargoWeight) {
                    sb.append(StringUtil.splitStr(cargoWeight + "", "\\.0") + "吨");
                    tv_metricType.setVisibility(View.VISIBLE);
                } else {
                    sb.append("请与货主确认");
                }
                tv_cargoWeight.setText(sb.toString());
                tv_metricType.setText("重货");
            }
        } else {
            if (null != cargoSize) {
                if (0.0D != cargoSize) {
                    sb.append(StringUtil.splitStr(cargoSize + "", "\\.0") + "方");
                    tv_metricType.setVisibility(View.VISIBLE);
                } else {
                    sb.append("请与货主确认");
                }
                tv_cargoWeight.setText(sb.toString());
                tv_metricType.setText("泡货");
            }
        }

        grabsTotal = goodsDetailsResponse.getGrabsTotal();

        // A total of zero invites the driver to be first; any other total is shown as the number
        // of drivers who have grabbed.
        if (grabsTotal == 0) {
            tv_supply_details_grabs_total.setText("还没有人抢货，先抢先得哦");
        } else {
            tv_supply_details_grabs_total.setText(grabsTotal + "位司机已抢");
        }

        //是否拨打过电话
        Integer oCallCount = goodsDetailsResponse.getCallCount();
        // A null call count shows a neutral icon, a positive count the called icon, and zero the
        // call icon. reqSaveCallRecord also switches to the called icon after a call is logged.
        if (oCallCount != null) {
            int callCount = oCallCount;
            goods_detial_call.setImageResource(callCount > 0 ? R.drawable.called_selector : R.drawable.call_selector);
        } else {
            goods_detial_call.setImageResource(R.drawable.findgoods_call_img_s);
        }

        if (isLogin) {
            Integer ograbsCount = goodsDetailsResponse.getGrabsCount();
            if (ograbsCount != null) {
                int grabsCount = ograbsCount;
            }
        }

        // The grab bar appears only when the screen was opened from the find-goods list and nobody
        // has grabbed yet. A null grab count leaves the bar as the layout defines it.
        if (goodsDetailsResponse.getGrabsCount() != null) {

            if (isFromFindGoods) {
                if (goodsDetailsResponse.getGrabsCount() == 0) {
                    ll_get_goods.setVisibility(View.VISIBLE);
                } else {
                    ll_get_goods.setVisibility(View.GONE);
                }
            } else {
                ll_get_goods.setVisibility(View.GONE);
            }
        }

        Long olastCallTime = goodsDetailsResponse.getLastCallTime(); // 服务器提供的最后拨打时间
        // The last call time is formatted against the response's server time, not the device
        // clock, and is shown only when it is positive.
        if (olastCallTime != null) {
            long lastCallTime = olastCallTime;
            lastcalltimes.setText(StringUtil.formatDATE(lastCallTime + "", servertime + ""));
            lastcalltimes.setVisibility(lastCallTime > 0 ? View.VISIBLE : View.GONE);
        } else {
            lastcalltimes.setVisibility(View.GONE);
        }

        // 是否认证
        Integer oAuthState = goodsDetailsResponse.getAuthState();
        // tv_approve is made visible first, but every non-null auth state hides it again and shows
        // an icon instead. Only a null state keeps the text label, with no icon. textWidth
        // subtracts widths based on these visibilities.
        tv_approve.setVisibility(View.VISIBLE);
        if (oAuthState != null) {
            int authState = oAuthState;
            if (authState == 6) { // 企业用户
                tv_approve.setText("企业认证");
                tv_approve.setVisibility(View.GONE);
                iv_approve.setVisibility(View.VISIBLE);
                iv_approve.setImageDrawable(getResources().getDrawable(com.alvebex.pltpsuper.R.drawable.icon_approve_company));
            } else if (authState == 5) { // 个人用户
                tv_approve.setText("个人认证");
                tv_approve.setVisibility(View.GONE);
                iv_approve.setVisibility(View.VISIBLE);
                iv_approve.setImageDrawable(getResources().getDrawable(com.alvebex.pltpsuper.R.drawable.icon_approve_person));
            } else {
                tv_approve.setVisibility(View.GONE);
                tv_approve.setText("用户资料未认证");
                tv_approve.setTextColor(getResources().getColor(com.alvebex.pltpsuper.R.color.color_aaaaaa));
                tv_approve.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.no_certified_user_info_stroke);
                iv_approve.setVisibility(View.VISIBLE);
                iv_approve.setImageDrawable(getResources().getDrawable(com.alvebex.pltpsuper.R.drawable.icon_unapprove_user));
            }

        } else {
            iv_approve.setVisibility(View.GONE);
            tv_approve.setVisibility(View.VISIBLE);
            tv_approve.setText("用户资料未认证");
            tv_approve.setTextColor(getResources().getColor(com.alvebex.pltpsuper.R.color.color_aaaaaa));
            tv_approve.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.no_certified_user_info_stroke);
        }

        Long oSendBeginDate = goodsDetailsResponse.getSendBeginDate(); // 起运日期
        // A null or zero start date is shown as a standing shipment (长期发货); otherwise the
        // formatted day gets 发货 appended.
        if (oSendBeginDate == null || oSendBeginDate == 0) {
            tv_supply_details_remark.setText("长期发货");
        } else {
            String data = StringUtil.formateDateToDay(oSendBeginDate) + "发货";
            tv_supply_details_remark.setText(data);
        }
        // Revealed last, so the panel appears with all fields filled.
        mFoundGoodsDetailInfoLl.setVisibility(View.VISIBLE);
    }

    /**
     * Returns an empty string for null; otherwise String.valueOf, with no rounding, so 1200.5
     * stays 1200.5.
     */
    private String initDouble(Double b) {
        if (b == null || "".equals(b)) {
            return "";
        }
        return String.valueOf(b);
    }

    private void initTitle() {
        mleftBack = findViewById(R.id.leftContent);
        middleContent = findViewById(R.id.middleContent);
        middleContent.setVisibility(View.VISIBLE);
        mleftBack.setVisibility(View.VISIBLE);
        mleftBack.setOnClickListener(this);
        middleContent.setText("货源详情");
    }

    /**
     * 响应监听事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.alvebex.pltpsuper.R.id.iv_approve: //查看货主认证信息
                // Explains the shipper's verification level in a toast, using the same states 6
                // and 5 that initText maps to icons.
                Integer oAuthState = goodsDetailsResponse.getAuthState();

                if (oAuthState != null) {
                    int authState = oAuthState;
                    if (authState == 6) {
                        showToastCen(FindGoodsDetailActivity.this, "企业用户已认证：企业营业执照，车旺已审核通过");

                    } else if (authState == 5) {
                        showToastCen(FindGoodsDetailActivity.this, "个人用户已认证：身份证/驾驶证，车旺已审核通过");
                    } else {
                        showToastCen(FindGoodsDetailActivity.this, "用户未认证：用户没有提交认证资料");
                    }

                } else {
                    showToastCen(FindGoodsDetailActivity.this, "用户未认证：用户没有提交认证资料");
                }
                break;
            case R.id.leftContent:
                // 返回
                onBackPressed();
                return;
            case R.id.goods_detial_call:
                boolean isLogin = mDataManager.isLogin();
                // Logged-out users are sent to the login screen instead of dialing.
                if (isLogin) {
                    if (goodsDetailsResponse != null) {
                        // The call-log request is sent asynchronously before dialing and is not
                        // awaited. It reuses the loaded detail's cargo id and phone number.
                        reqSaveCallRecord();
                        String phoneNo = goodsDetailsResponse.getTelephone();//拿到手机号
                        // android.intent.action.CALL places the call directly instead of only
                        // opening the dialer.
                        Intent intent = new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + phoneNo));
                        LXUtil.startIntentActivity(FindGoodsDetailActivity.this, intent);
                    }
                } else {
                    // 登录界面
                    loginIntent();
                }

                break;
            case R.id.btn_ok:
                boolean islogin = mDataManager.isLogin();
                if (islogin) {
                    // The login bean's HaveMyCar flag must be "1" to grab. Otherwise the driver is
                    // sent to the vehicle screen with the bundle values below.
                    String hasMyCar = mDataManager.getmLoginBeanRsp().getHaveMyCar();
                    if ("1".equals(hasMyCar)) {
                        reqGrabGoods(cargoId);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("total", 0);
                        bundle.putInt("start", 1);
                        bundle.putInt("enter_module", 1);
                        Intent intent = new Intent(FindGoodsDetailActivity.this, MyDrivedVehicleFragmentActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    // Request code 8 is matched in onActivityResult, which reloads the details
                    // after a successful login.
                    loginIntentForResult(8);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the cargo id to the details endpoint and shows the network alert until either callback
     * hides it. On success, initText binds the fields and then textWidth runs, because it measures
     * views whose visibility initText sets.
     */
    private void reqGoodsDetail() {
        GoodsDetailsRequest request = new GoodsDetailsRequest();
        request.setCargoId(cargoId);
        request.OPERATION_CODE = pltpConfig.loadPLTPGoodsURL("/findGoods/goodsDetails");
        FindGoodsDetailActivity.this.showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(final PLTPResponse response) {
                FindGoodsDetailActivity.this.hiddenNetStateAlert();
                String data = response.returnData;
                // returnData is parsed by fastjson as a JSON array and only its first element is
                // used. A null or empty array leaves the panel hidden and goodsDetailsResponse
                // unchanged.
                List<GoodsDetailsResponse> detailsList = JSON.parseArray(data, GoodsDetailsResponse.class);
                if (detailsList != null && !detailsList.isEmpty()) {
                    goodsDetailsResponse = detailsList.get(0);
                    if (goodsDetailsResponse != null) {

                        long servertime = response.serviceTime;
                        initText(goodsDetailsResponse, servertime);
                        textWidth();
                    }
                }
            }

            @Override
            public void onError(String response) {
                FindGoodsDetailActivity.this.hiddenNetStateAlert();
                // Server error text is shown in a toast only when it is non-empty.
                if (!TextUtils.isEmpty(response) && !"".equals(response)) {
                    FindGoodsDetailActivity.this.showToast(response);
                }
            }
        }, PLTPResponse.class);

    }

    /**
     * On success the page updates without reloading. It hides the grab button, marks the cargo as
     * grabbed, shows grabsTotal + 1 (a total of 3 becomes 4), and sets the time row to the
     * response's server time.
     */
    private void reqGrabGoods(final String cargoId) {
        GrabRequest request = new GrabRequest();
        request.OPERATION_CODE = pltpConfig.loadPLTPGoodsURL("/goods/grab");
        request.setCargoId(cargoId);
        FindGoodsDetailActivity.this.showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(final PLTPResponse response) {
                FindGoodsDetailActivity.this.hiddenNetStateAlert();
                FindGoodsDetailActivity.this.showToast("恭喜您抢货成功\n请等待货主与您联系");
                btn_ok.setVisibility(View.GONE);
                tv_grabed.setText("已抢");
                tv_supply_details_grabs_total.setText((grabsTotal + 1) + "位司机已抢");
                tv_grabed.setVisibility(View.VISIBLE);
                isGrabGoods = true;
                tv_supply_details_name.setText("抢货时间 ");
                tv_supply_details_time.setText(StringUtil.formatDateD(response.serviceTime));

                // RESULT_OK with cargoId lets a caller that started this screen for a result
                // update that cargo's entry. Android delivers the result when this activity
                // finishes.
                Intent intent = new Intent(FindGoodsDetailActivity.this, FindGoodsListActivity.class);
                intent.putExtra("cargoId", cargoId);
                FindGoodsDetailActivity.this.setResult(RESULT_OK, intent);
            }

            @Override
            public void onError(String response) {
                FindGoodsDetailActivity.this.hiddenNetStateAlert();
                if (!TextUtils.isEmpty(response) && !"".equals(response)) {
                    FindGoodsDetailActivity.this.showToast(response);
                }
            }
        }, PLTPResponse.class);
    }

    /**
     * Precondition: goodsDetailsResponse is non-null, which the call button checks first. On
     * success the server message is shown in a toast and the icon switches to called; an error
     * only hides the alert.
     */
    private void reqSaveCallRecord() {
        SaveCallLogsRequest request = new SaveCallLogsRequest();
        request.setCargoId(goodsDetailsResponse.getCargoId());
        request.setCalledNumber(goodsDetailsResponse.getTelephone());
        request.setType(1);//被拨打 电话信息
        request.OPERATION_CODE = pltpConfig.loadPLTPGoodsURL("/goods/callLogs/save");
        FindGoodsDetailActivity.this.showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(final PLTPResponse response) {
                FindGoodsDetailActivity.this.hiddenNetStateAlert();
                FindGoodsDetailActivity.this.showToast(response.message);
                goods_detial_call.setImageResource(R.drawable.called_selector);
            }

            @Override
            public void onError(String response) {
                FindGoodsDetailActivity.this.hiddenNetStateAlert();
            }
        }, PLTPResponse.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登录成功后重新加载详情
        if (8 == requestCode && RESULT_OK == resultCode) {
            // Reloading matters because initText masks the phone number and chooses what to
            // display according to the login state.
            reqGoodsDetail();
        }
    }

    /**
     * Caps the contact-name width so the name, marker icon, call icon and verification badges fit
     * on one row. Each view is measured with UNSPECIFIED specs to get its natural width, and
     * badges count only when visible. Example: a 1080 px window, 70 dp padding at density 3 (210
     * px), marker 40, call 90, icon 60 and no text badge leave 680. An 800 px name is capped to
     * 680; a 500 px name keeps -2, which is LayoutParams.WRAP_CONTENT.
     */
    public void textWidth() {

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);

        // 屏幕宽
        final int windWidth = LXUtil.windowWidth(this);
        // 屏幕左右留白
        final int paddingWindow = DisplayUtil
                .dip2px(this, 70);

        iv_supply_details_start.measure(w, h);
        int tipWidth = iv_supply_details_start.getMeasuredWidth();

        goods_detial_call.measure(w, h);
        int callWidth = goods_detial_call.getMeasuredWidth();// 电话icon

        tv_supply_details_start.measure(w, h);
        int nameWidth = tv_supply_details_start.getMeasuredWidth(); // item name

        tv_approve.measure(w, h);
        int approveWidth = 0;
        if (tv_approve.getVisibility() == View.VISIBLE) {
            approveWidth = tv_approve.getMeasuredWidth();// 认证字样

        }

        iv_approve.measure(w, h);
        int iconWidth = 0;
        if (iv_approve.getVisibility() == View.VISIBLE) {
            iconWidth = iv_approve.getMeasuredWidth();// 认证icon
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int itemWidth = -2;


        // item 较长 显示行 占满
        if (nameWidth > windWidth - paddingWindow - tipWidth - callWidth - approveWidth - iconWidth) {
            itemWidth = windWidth - paddingWindow - tipWidth
                    - callWidth - approveWidth - iconWidth;
        } else {
            itemWidth = -2;
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The left margin comes from a dimension resource; the new params replace the view's
        // previous layout params, including any earlier margins.
        int margs = getResources().getDimensionPixelSize(R.dimen.supply_goods_details_spacing_main);

        layoutParams.setMargins(margs, 0, 0, 0);

        tv_supply_details_start.setLayoutParams(layoutParams);
    }
}
