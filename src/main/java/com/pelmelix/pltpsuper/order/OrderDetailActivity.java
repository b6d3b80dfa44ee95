package com.pelmelix.pltpsuper.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseActivity;
import com.pelmelix.core.PLTPConfig;
import com.pelmelix.core.baidupush.NotificationManager;
import com.pelmelix.core.baidupush.NotificationUtil;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.VolleyNetManager;
import com.pelmelix.core.net.model.PLTPResponse;
import com.alvebex.pltpsuper.utils.LXUtil;
import com.alvebex.pltpsuper.utils.DisplayUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.pelmelix.oil.oil_utils.TimeUtils;
import com.pelmelix.pltpsuper.bean.request.OrderOwnerOperateRequest;
import com.pelmelix.pltpsuper.bean.response.OrderDriverPageResponse;
import com.pelmelix.pltpsuper.bean.response.OrderOwnerOperateResponse;
import com.pelmelix.pltpsuper.bean.response.OrderQueryStatusResponse;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = "OrderDetailActivity";
    /** 上部标题控件 */
    private TextView mTitle;
    private TextView mLeftBack;

    /** 出发地 针对货主端出发地站到第四行 */
    private LinearLayout ll_start_place_4, ll_end_place_4;


    private TextView tv_goods_no;           //运单号
    private TextView tv_goods_name;         /*订单的发起方*/
    private TextView tv_goods_phone;        /*订单的发起方手机号  拨打*/
    private TextView tv_goods_send_provice; /*发起方站主所在地 省市区*/
    private TextView tv_goods_send_address; /*发起方站主的详细地址*/
    private TextView tv_goods_sendperson_phone; /*发起方站主的电话 联系人*/
    private TextView tv_goods_call_name;        /*货物名称*/
    private TextView tv_goods_createtime;       /*发货要求时间*/
    private TextView tv_goods_receiver_proince; /*接收方站主所在地 省市区*/
    private TextView tv_goods_receiver_address; /*接收方站主的详细地址*/
    private TextView tv_goods_receiver_person_phone; /*接收方站主的联系人和电话*/
    private TextView tv_goods_receiver_time;    /*收货要求时间*/
    private TextView tv_goods_weight;           /*订单的货物重量 体积*/
    private TextView tv_goods_isweight;         /*重货/泡货*/
    private TextView tv_goods_recevier_chengyun,tv_goods_chengyun,tv_goods_chengyun_gone; /*订单的承运图标*/
    private TextView no_carry_textview;         /*无车承运方式 按钮*/
    private TextView tv_ok;                     /*取货按钮*/
    private LinearLayout clinch_deal_layout;    /*成交*/
    private LinearLayout transaction_layout;    /*成交/已成交 到货确认完成*/
    private LinearLayout cancel_layout;         /*取消*/
    private TextView tv_order_stauts;     /*订单状态*/
    private TextView tv_improve_order;                 /*已经成交*/
    private TextView order_detail_del;

    private TextView tv_goods_customerOrderNo;//调用唯一客户订单号：

    private TextView tv_goods_compCode; // 运单唯一标识：

    private ImageView iv_dial, iv_start_icon;   /*打电话图标*/
    private ScrollView scroll_view_layout;

    private OrderDriverPageResponse receiveOrderDriverResponse = null;
    private OrderOwnerOperateResponse getOrderDriverPageResponse = null;

    /** 底下线 */
    private View order_bottom_line, order_last_line;

    /**
     * This value is used until init() or the status query replaces it. As "1", it keeps the
     * arrival row hidden in the deal-done state.
     */
    private String orderType = "1";

    private String orderId = "CBCD52C599164FA69B3D63FD20A14B69";

    private String userId = ""; /** 联系人id */

    private ImageView iv_approve;  /*认证标示*/

    private boolean isFromNotication = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isFromNotication is set from the intent in init(). When it is true, the order type is
        // unknown, so it is queried by id before the detail is loaded.
        if (!isFromNotication) {
            getOrderDetail();
        } else {
            getOrderTypeByOrderID(orderId);
        }
    }

    private void getOrderDetail() {
        // In the notification path getOrderTypeByOrderID has already shown the alert and its
        // success callback leaves it up, so it is not shown twice; the callbacks below hide it
        // either way.
        if (!isFromNotication) {
            showNetStateAlert();
        }

        OrderOwnerOperateRequest req = new OrderOwnerOperateRequest();
        req.setOrderId(orderId);
        req.setOrderType(orderType);

        req.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPOrderURL(
                "/order/driverApi/view/");

        BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                hiddenNetStateAlert();
                if (response == null || StringUtil.isEmpty(response.returnData)) {
                    showToast("出错....");
                    return;
                } else {
                    // The parsed list is kept in the field because the approve-icon click reads
                    // its first element.
                    item = JSON.parseArray(response.returnData,
                            OrderOwnerOperateResponse.class);
                    if (item == null || item.size() == 0) {
                        return;
                    }
                    getOrderDriverPageResponse = item.get(0);
                    String orderStatus = getOrderDriverPageResponse
                            .getOrderStatus();
                    // The detail area becomes visible only after a successful parse. onError hides
                    // it.
                    scroll_view_layout.setVisibility(View.VISIBLE);
                    refreshOrderStatus(orderStatus, getOrderDriverPageResponse);
                    refreshView(getOrderDriverPageResponse);
                }
            }

            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                scroll_view_layout.setVisibility(View.GONE);
                showToast(response);
            }
        }, PLTPResponse.class);
    }

    /**
     * 从网络回来进行显示状态
     *
     * @param orderStatus
     * @param item
     */
    private void refreshOrderStatus(String orderStatus,
                                    OrderOwnerOperateResponse item) {
        // Empty or non-numeric status falls back to 4 (pending). Numbers outside 4–7 leave every
        // view as it was.
        int status = 4;
        if (!StringUtil.isEmpty(orderStatus) && StringUtil.isNumber(orderStatus)) {
            status = Integer.parseInt(orderStatus);
        }
        Log.e(TAG, "状态--" + status);
        switch (status) {
            case 4: // 待成交
                transaction_layout.setVisibility(View.GONE);
                clinch_deal_layout.setVisibility(View.VISIBLE);
                tv_order_stauts.setText("待成交");
                tv_order_stauts
                        .setTextColor(getResources().getColor(R.color.color_ff0000));
                if (item != null) {
                    if (!StringUtil.isEmpty(item.getSendPhone())) {
                        // While pending, only the first three characters of the sender phone are
                        // shown. For example, "13812345678" shows as "138".
                        tv_goods_sendperson_phone.setText(getViewName(item.getSendPerson()) + " " + getViewName(item.getSendPhone().substring(0, 3)));
                        // setSendPhoneText measures the text set on the line above, so it must run
                        // after that setText.
                        setSendPhoneText(tv_goods_chengyun, tv_goods_sendperson_phone, item);
                    } else {
                        tv_goods_sendperson_phone.setText(getViewName(item.getSendPerson()) + " --");
                        tv_goods_chengyun.setVisibility(View.GONE);
                    }
                    if (!StringUtil.isEmpty(item.getReceivePhone())) {
                        tv_goods_recevier_chengyun.setVisibility(View.VISIBLE);
                        tv_goods_receiver_person_phone.setText(getViewName(item.getReceivePerson()) + " " + (StringUtil.isEmpty(item.getReceivePhone()) ? "--" :
                                item.getReceivePhone().substring(0, 3)));
                    } else {
                        tv_goods_receiver_person_phone.setText(getViewName(item.getReceivePerson()) + " --");
                        tv_goods_recevier_chengyun.setVisibility(View.GONE);
                    }
                    if (StringUtil.isEmpty(item.getCreateTime())) {
                        tv_goods_no.setText("派单时间:" + getViewName(item.getCreateTime()));
                    } else {
                        // A non-empty create time is parsed as a long timestamp and shown as
                        // yyyy-MM-dd HH:mm. An empty one shows "--".
                        tv_goods_no.setText("派单时间:" + TimeUtils.format2String(Long.parseLong(item.getCreateTime()), "yyyy-MM-dd HH:mm"));
                    }
                    setLineView(true);
                }
                break;
            case 5: // 已成交
                transaction_layout.setVisibility(View.VISIBLE);
                clinch_deal_layout.setVisibility(View.GONE);
                tv_order_stauts.setText("已成交");
                tv_order_stauts
                        .setTextColor(getResources().getColor(android.R.color.darker_gray));
                tv_goods_chengyun.setVisibility(View.GONE);
                tv_goods_recevier_chengyun.setVisibility(View.GONE);
                if (item != null) {
                    tv_goods_no.setText("运单号: " + getViewName(item.getOrderNo()));
                    tv_goods_sendperson_phone.setText(getViewName(item.getSendPerson()) + " " + getViewName(item.getSendPhone()));
                    tv_goods_receiver_person_phone.setText(getViewName(item.getReceivePerson()) + " " + getViewName(item.getReceivePhone()));
                    // For order types "1" and "2" the arrival-confirm row stays hidden after the
                    // deal. Other types hide it only once the driver has confirmed ("1").
                    if ("1".equals(orderType) || "2".equals(orderType)) {
                        transaction_layout.setVisibility(View.GONE);
                        setLineView(false);
                    } else if (!StringUtil.isEmpty(item.getIsDriverConfrim()) && "1".equals(item.getIsDriverConfrim())) {
                        transaction_layout.setVisibility(View.GONE);
                        setLineView(false);
                    } else {
                        transaction_layout.setVisibility(View.VISIBLE);
                        setLineView(true);
                    }
                }
                break;
            case 6: // 已完成
                clinch_deal_layout.setVisibility(View.GONE);
                tv_order_stauts.setText("已完成");
                tv_order_stauts
                        .setTextColor(getResources().getColor(R.color.order_complete_color));
                transaction_layout.setVisibility(View.GONE);
                tv_goods_chengyun.setVisibility(View.GONE);
                tv_goods_recevier_chengyun.setVisibility(View.GONE);
                setLineView(false);
                if (item != null) {
                    tv_goods_no.setText("运单号: " + getViewName(item.getOrderNo()));
                    tv_goods_sendperson_phone.setText(getViewName(item.getSendPerson()) + " " + getViewName(item.getSendPhone()));
                    tv_goods_receiver_person_phone.setText(getViewName(item.getReceivePerson()) + " " + getViewName(item.getReceivePhone()));
                }
                break;
            // Cancelled shows the cancel layout but leaves transaction_layout as it was.
            case 7: // 已取消
                clinch_deal_layout.setVisibility(View.GONE);
                cancel_layout.setVisibility(View.VISIBLE);
                tv_order_stauts.setText("已取消");
                tv_order_stauts
                        .setTextColor(getResources().getColor(android.R.color.darker_gray));
                tv_goods_chengyun.setVisibility(View.GONE);
                tv_goods_recevier_chengyun.setVisibility(View.GONE);
                setLineView(true);
                if (item != null) {
                    tv_goods_sendperson_phone.setText(getViewName(item.getSendPerson()) + " " + getViewName(item.getSendPhone()));
                    tv_goods_receiver_person_phone.setText(getViewName(item.getReceivePerson()) + " " + getViewName(item.getReceivePhone()));
                    tv_goods_no.setText("运单号: " + getViewName(item.getOrderNo()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取字符串
     *
     * @param addr
     * @param split
     * @return
     */
    private String getAddr(String addr, String split) {
        // Empty input becomes "--". When splitting on single whitespace gives exactly two parts
        // and the second contains the first, only the second is kept. For example, "北京 北京市" gives
        // "北京市". Double spaces give three parts, and the text is kept whole.
        String SendAddr = StringUtil.isEmptyByStr(addr, "--");
        String[] strs = SendAddr.split(split);
        if (strs != null && strs.length == 2 && strs[1].contains(strs[0])) {
            SendAddr = strs[1];
        }
        return SendAddr;
    }

    /**
     * 从网络回来进行刷新控件
     *
     * @param item
     */
    private void refreshView(OrderOwnerOperateResponse item) {
        if (item != null) {
            // The owner name falls back to the mobile number, then to "--".
            tv_goods_name.setText(StringUtil.isEmpty(item.getOwnerName()) ? getViewName(item.getOwnerMobile()) : getViewName(item.getOwnerName()));
            // Status "1" shows the personal badge and "2" the company badge. Empty, "0" or any
            // other value hides it, which also frees width in textWidth.
            if (!StringUtil.isEmpty(item.getOwnerCheckStatus())) {
                if ("0".equals(item.getOwnerCheckStatus())) { //未认证
                    iv_approve.setVisibility(View.GONE);
                } else if ("1".equals(item.getOwnerCheckStatus())) {   //个人认证
                    iv_approve.setImageDrawable(getResources().getDrawable(com.alvebex.pltpsuper.R.drawable.icon_approve_person));   //1 个人 2 企业
                    iv_approve.setVisibility(View.VISIBLE);
                } else if ("2".equals(item.getOwnerCheckStatus())) {   //企业认证
                    iv_approve.setImageDrawable(getResources().getDrawable(com.alvebex.pltpsuper.R.drawable.icon_approve_company));   //1 个人 2 企业
                    iv_approve.setVisibility(View.VISIBLE);
                } else {
                    iv_approve.setVisibility(View.GONE);
                }
            } else {
                iv_approve.setVisibility(View.GONE);
            }
            tv_goods_send_provice.setText(getViewName(getAddr(item.getSendCityAddr(), "\\s"))); //省市区
            tv_goods_receiver_proince.setText(getViewName(getAddr(item.getReceiveCityAddr(), "\\s")));  //收货方省市区
            tv_goods_send_address.setText(getViewName(item.getSendAddr())); /* 货主的详细地址*/
            tv_goods_receiver_address.setText(getViewName(item.getReceiveAddr()));  // 收货方地址
            tv_goods_phone.setText(getViewName(item.getOwnerMobile()));
            tv_goods_call_name.setText(getViewName(item.getGoodName()));
            // With both weight and volume the text reads like "10吨/20方", and tv_goods_isweight is
            // not touched. With only one of them a label text is set but the view stays GONE.
            if (!StringUtil.isEmpty(item.getGoodWeight()) && !StringUtil.isEmpty(item.getGoodVolumn())) {
                tv_goods_weight.setText(item.getGoodWeight() + "吨/" + item.getGoodVolumn() + "方");
            } else if (!StringUtil.isEmpty(item.getGoodWeight())) {
                tv_goods_weight.setText(item.getGoodWeight() + "吨");
                tv_goods_isweight.setText("重货");
                tv_goods_isweight.setVisibility(View.GONE);
            } else if (!StringUtil.isEmpty(item.getGoodVolumn())) {
                tv_goods_weight.setText(item.getGoodVolumn() + "方");
                tv_goods_isweight.setText("泡货");
                tv_goods_isweight.setVisibility(View.GONE);
            } else {
                tv_goods_weight.setText("--");
            }

            // Request dates are parsed only when numeric. Anything else shows "--".
            if (!StringUtil.isEmpty(item.getSendRequestDate()) && StringUtil.isNumber(item.getSendRequestDate())) {
                tv_goods_createtime.setText(TimeUtils.format2String(Long.parseLong(item.getSendRequestDate()), "yyyy-MM-dd HH:mm"));
            } else {
                tv_goods_createtime.setText("--");
            }
            if (!StringUtil.isEmpty(item.getReceiveRequestDate()) && StringUtil.isNumber(item.getReceiveRequestDate())) {
                tv_goods_receiver_time.setText(TimeUtils.format2String(Long.parseLong(item.getReceiveRequestDate()), "yyyy-MM-dd HH:mm"));
            } else {
                tv_goods_receiver_time.setText("--");
            }

            tv_goods_customerOrderNo.setText(getViewName(item.getCustomerOrderNo()));
            tv_goods_compCode.setText(getViewName(item.getCompCode()));
            //设置了货主控件宽度
            textWidth();
        }
    }

    /**
     * Empty values display as "--" throughout this screen.
     */
    private String getViewName(String name) {
        return StringUtil.isEmpty(name) ? "--" : name;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case com.alvebex.pltpsuper.R.id.iv_approve:
                // item is null until a detail load succeeds, so a tap before that does nothing.
                if (item != null && item.size() > 0) {
                    OrderOwnerOperateResponse orderOwnerResponse = item.get(0);
                    // 2 means company-verified, 1 personal, and any other number unverified.
                    Integer oAuthState = Integer.valueOf(orderOwnerResponse.getOwnerCheckStatus());
                    if (oAuthState != null) {
                        int authState = oAuthState;
                        if (authState == 2) {
                            showToastCen(OrderDetailActivity.this, "企业用户已认证：企业营业执照，车旺已审核通过");
                        } else if (authState == 1) {
                            showToastCen(OrderDetailActivity.this, "个人用户已认证：身份证/驾驶证，车旺已审核通过");
                        } else {
                            showToastCen(OrderDetailActivity.this, "用户未认证：用户没有提交认证资料");
                        }
                    } else {
                        showToastCen(OrderDetailActivity.this, "用户未认证：用户没有提交认证资料");
                    }
                }
                break;
            case R.id.leftContent:
                finish();
                break;
            case R.id.no_carry_textview:
                noCarry();
                break;
            case R.id.tv_ok:
                carry();
                break;
            // The layout and the button inside it both trigger arrival confirmation.
            case R.id.transaction_layout: //完成订单
            case R.id.tv_improve_order:
                confirmArrival();
                break;
            case R.id.order_detail_del: //删除订单
                orderDel();
                break;
            case R.id.iv_dial: //拨打电话
                // The number is taken from the displayed text, so it is whatever refreshView
                // rendered. ACTION_CALL needs the CALL_PHONE permission.
                String dialNumber = tv_goods_phone.getText().toString();
                if (!StringUtil.isEmpty(dialNumber) && !"--".equals(dialNumber)) {
                    Intent intent = new Intent(Intent.ACTION_CALL,
                            Uri.parse("tel:" + dialNumber));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 不承运
     */
    private void noCarry() {
        showNetStateAlert();

        OrderOwnerOperateRequest req = new OrderOwnerOperateRequest();
        req.setOrderId(orderId);
        req.setOrderType(orderType);

        req.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPOrderURL(
                "/order/driverApi/cancle");

        BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                hiddenNetStateAlert();
                // Only code "0" counts as success. For any other code the server message is shown,
                // and a null response shows nothing.
                if (response == null || StringUtil.isEmpty(response.code) || !"0".equals(response.code)) {
                    if (response != null) {
                        showToast(response.message);
                    }
                    return;
                } else {
                    // The page moves to cancelled locally from the last loaded detail without
                    // reloading it.
                    refreshOrderStatus("7", getOrderDriverPageResponse);
                }
            }

            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                showToast(response);
            }
        }, PLTPResponse.class);
    }

    /**
     * 承运业务
     */
    private void carry() {

        OrderOwnerOperateRequest req = new OrderOwnerOperateRequest();
        req.setOrderId(orderId);
        req.setOrderType(orderType);

        req.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPOrderURL(
                "/order/driverApi/confirm");

        showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                hiddenNetStateAlert();
                if (response == null || StringUtil.isEmpty(response.code) || !"0".equals(response.code)) {
                    if (response != null) {
                        showToast(response.message);
                    }
                    return;
                } else {
                    // The page moves to deal-done locally, and the in-progress list is told to
                    // refresh.
                    refreshOrderStatus("5", getOrderDriverPageResponse);
                    sendBroadcast(new Intent("com.pelmelix.pltpsuper.refresh.underway"));
                }
            }

            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                showToast(response);
            }
        }, PLTPResponse.class);
    }

    /**
     * 司机确认到货
     */
    private void confirmArrival() {
        OrderOwnerOperateRequest req = new OrderOwnerOperateRequest();
        req.setOrderId(orderId);
        req.setOrderType(orderType);

        req.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPOrderURL(
                "/order/driverApi/receive/");

        showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                hiddenNetStateAlert();
                // Unlike the other actions, success here is judged by non-empty returnData, not by
                // response code "0".
                if (response == null || StringUtil.isEmpty(response.returnData)) {
                    showToast("出错....");
                    return;
                } else {
                    sendBroadcast(new Intent("com.pelmelix.pltpsuper.refresh.underway"));
                    sendBroadcast(new Intent("com.sinoivo.pltpuper.refesh.history"));
                    if (getOrderDriverPageResponse != null) {
                        // The confirmed flag must be set before refreshOrderStatus, because case 5
                        // reads it to hide the arrival row and the bottom lines.
                        getOrderDriverPageResponse.setIsDriverConfrim("1");
                    }
                    refreshOrderStatus("5", getOrderDriverPageResponse);
                }
            }

            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                showToast(response);
                // Only this exact server message switches the view to completed locally. Any other
                // error text leaves the state unchanged.
                if (response.equals("货主已经确认到货")) {
                    transaction_layout.setVisibility(View.GONE);
                    tv_order_stauts.setText("已完成");
                    setLineView(false);
                }
            }
        }, PLTPResponse.class);
    }

    /**
     * 删除订单
     */
    private void orderDel() {
        OrderOwnerOperateRequest req = new OrderOwnerOperateRequest();
        req.setOrderId(orderId);
        req.setOrderType(orderType);

        req.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPOrderURL(
                "/order/driverApi/delete");

        showNetStateAlert();
        BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                hiddenNetStateAlert();
                if (response == null || StringUtil.isEmpty(response.code) || !"0".equals(response.code)) {
                    if (response != null) {
                        showToast(response.message);
                    }
                    return;
                } else {
                    // The lists are notified before finish() closes this page.
                    sendBroadcast(new Intent("com.pelmelix.pltpsuper.order.del"));
                    sendBroadcast(new Intent("com.sinoivo.pltpuper.refesh.history"));
                    finish();
                }
            }

            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                showToast(response);
            }
        }, PLTPResponse.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hiddenNetStateAlert();
    }

    @Override
    protected void setContentView() {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_order_detail);
    }

    /**
     * create datas
     */
    @Override
    protected void init() {
        // orderType always comes from orderItem when one is passed. orderId is replaced only if
        // orderItem carries a non-empty one.
        if (getIntent() != null && getIntent().getSerializableExtra("orderItem") != null) {
            receiveOrderDriverResponse = (OrderDriverPageResponse) getIntent().getSerializableExtra("orderItem");
            //缺少userid
            orderType = receiveOrderDriverResponse.getOrderType();
            if (!StringUtil.isEmpty(receiveOrderDriverResponse.getOrderId())) {
                orderId = receiveOrderDriverResponse.getOrderId();
            }
        }

        // This block runs after the orderItem block, so an order id from a notification replaces
        // the one taken from orderItem.
        if (getIntent() != null) {
            isFromNotication = getIntent().getBooleanExtra(NotificationUtil.FROM_NOTIFICATION, false);
            if (isFromNotication) {
                orderId = getIntent().getStringExtra(NotificationUtil.KID);
                // The logout-notification flag is reset only for pushes not opened from the
                // message list.
                if (!getIntent().getBooleanExtra("isFromMessage", false)) {
                    NotificationManager.getInstance(OrderDetailActivity.this).setOutLogin_notification_show(false);
                }
            }
        }
    }

    /**
     * @Title: findViews
     * @Description: 初始化views
     * @return void
     */
    @Override
    protected void findViews() {
        mLeftBack = (TextView) findViewById(R.id.leftContent);
        mTitle = (TextView) findViewById(R.id.middleContent);
        mTitle.setText(R.string.order_detail);
        mLeftBack.setVisibility(View.VISIBLE);


        /*  货物状态*/
        tv_goods_no = (TextView) findViewById(R.id.tv_order_no);
        tv_order_stauts = (TextView) findViewById(R.id.tv_order_stauts);

        /*  货主*/
        tv_goods_name = (TextView) findViewById(com.alvebex.pltpsuper.R.id.tv_goods_name);

        iv_approve = (ImageView) findViewById(com.alvebex.pltpsuper.R.id.iv_approve);

        /*  货物信息*/
        tv_goods_phone = (TextView) findViewById(R.id.tv_goods_phone);
        tv_goods_send_provice = (TextView) findViewById(R.id.tv_goods_send_provice);
        tv_goods_send_address = (TextView) findViewById(R.id.tv_goods_send_address);
        tv_goods_sendperson_phone = (TextView) findViewById(R.id.tv_goods_sendperson_phone);
        tv_goods_chengyun = (TextView) findViewById(R.id.tv_goods_chengyun);
        tv_goods_chengyun_gone = (TextView) findViewById(R.id.tv_goods_chengyun_gone);
        tv_goods_call_name = (TextView) findViewById(R.id.tv_goods_call_name);
        tv_goods_createtime = (TextView) findViewById(R.id.tv_goods_createtime);
        tv_goods_receiver_proince = (TextView) findViewById(R.id.tv_goods_receiver_proince);
        tv_goods_receiver_address = (TextView) findViewById(R.id.tv_goods_receiver_address);
        tv_goods_receiver_person_phone = (TextView) findViewById(R.id.tv_goods_receiver_person_phone);
        tv_goods_recevier_chengyun = (TextView) findViewById(R.id.tv_goods_recevier_chengyun);
        tv_goods_receiver_time = (TextView) findViewById(R.id.tv_goods_receiver_time);
        tv_goods_weight = (TextView) findViewById(com.alvebex.pltpsuper.R.id.tv_goods_weight);
        tv_goods_isweight = (TextView) findViewById(R.id.tv_goods_isweight);
        no_carry_textview = (TextView) findViewById(R.id.no_carry_textview);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        /*  成交*/
        clinch_deal_layout = (LinearLayout) findViewById(R.id.clinch_deal_layout);
        /*  到货/成交*/
        transaction_layout = (LinearLayout) findViewById(R.id.transaction_layout);
        /*  取消*/
        cancel_layout = (LinearLayout) findViewById(R.id.cancel_layout);
        tv_improve_order = (TextView) findViewById(R.id.tv_improve_order);
        order_detail_del = (TextView) findViewById(R.id.order_detail_del);

        tv_goods_customerOrderNo = (TextView) findViewById(R.id.tv_goods_customerOrderNo);

        tv_goods_compCode = (TextView) findViewById(R.id.tv_goods_compCode);

        /*打电话的地方*/
        iv_dial = (ImageView) findViewById(R.id.iv_dial);

        /*详情层*/
        scroll_view_layout = (ScrollView) findViewById(R.id.scroll_view_layout);

        /*出发第四行*/
        ll_start_place_4 = (LinearLayout) findViewById(R.id.ll_start_place_4);
        ll_end_place_4 = (LinearLayout) findViewById(R.id.ll_end_place_4);

        // The fourth start and end rows are always hidden on this screen.
        ll_start_place_4.setVisibility(View.GONE);
        ll_end_place_4.setVisibility(View.GONE);

        /*底下线*/
        order_bottom_line = findViewById(R.id.order_bottom_line);
        order_last_line = findViewById(R.id.order_last_line);
        iv_start_icon = (ImageView) findViewById(com.alvebex.pltpsuper.R.id.iv_start_icon);
    }

    /**
     * 设置底下的线
     *
     * @param flag
     */
    private void setLineView(boolean flag) {
        // Lines use INVISIBLE rather than GONE, so the layout keeps their space when hidden.
        order_bottom_line.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
        order_last_line.setVisibility(!flag ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 设置点击事件
     */
    @Override
    protected void setListeners() {
        mLeftBack.setOnClickListener(this);
        no_carry_textview.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_improve_order.setOnClickListener(this);
        order_detail_del.setOnClickListener(this);
        transaction_layout.setOnClickListener(this);
        iv_dial.setOnClickListener(this);
        iv_approve.setOnClickListener(this);
    }

    @Override
    protected void handleMessage() {
    }

    /**
     * This holds the last parsed detail list. Only index 0 is ever read.
     */
    List<OrderOwnerOperateResponse> item = null;


    /**
     * @Title: release
     * @Description: 处理资源的释放
     * @return void
     */
    @Override
    protected void release() {
        hiddenNetStateAlert();
        // Pending requests are cancelled here and on the dialog key, so no callback touches the
        // views after release.
        VolleyNetManager.getInstance().cancelPendingRequests(null);
    }

    /**
     * 重写父类中按全局对话框的确认处理事件
     */
    @Override
    protected void onDialogKeyClick() {
        hiddenNetStateAlert();
        VolleyNetManager.getInstance().cancelPendingRequests(null);
    }


    /**
     * 通过运单id查询运单类型后再加载详情
     *
     * @param orderId
     */
    private void getOrderTypeByOrderID(String orderId) {
        showNetStateAlert();
        OrderOwnerOperateRequest request = new OrderOwnerOperateRequest();
        request.setOrderId(orderId);
        request.OPERATION_CODE = pltpConfig.loadPLTPOrderURL("/order/ownerApi/queryStatus/");
        BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                // Failures are routed through onError so that the toast, the hidden detail area
                // and the hidden alert are handled in one place.
                if (response == null || response.returnData == null) {
                    onError("查询运单出错");
                    return;
                }
                List<OrderQueryStatusResponse> result = JSON.parseArray(response.returnData, OrderQueryStatusResponse.class);
                if (result == null || result.size() == 0) {
                    onError("查询运单出错");
                    return;
                }
                OrderQueryStatusResponse orderQueryStatusResponse = result.get(0);
                // The type is turned into a string here because getOrderDetail and
                // refreshOrderStatus compare orderType against "1" and "2".
                orderType = "" + orderQueryStatusResponse.getOrderType();
                // The parameter orderId shadows the field, so the qualified name is needed to
                // store the resolved id that getOrderDetail sends.
                OrderDetailActivity.this.orderId = orderQueryStatusResponse.getId();
                // The detail request runs with isFromNotication still true, so the alert already
                // shown is reused.
                getOrderDetail();
            }

            @Override
            public void onError(String response) {
                showToast(response);
                scroll_view_layout.setVisibility(View.GONE);
                hiddenNetStateAlert();
            }
        }, PLTPResponse.class);
    }


    /**
     * 设置名字填充的
     */
    public void textWidth() {
        // This measures the icons and the owner name as they are now. refreshView sets the name
        // text and the approve icon visibility first, and the width depends on them.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int windWidth = LXUtil.windowWidth(this);
        int margs = getResources().getDimensionPixelSize(com.alvebex.pltpsuper.R.dimen.indicator_corner_radius);
        int paddingWindow = DisplayUtil.dip2px(this, 45.0F);  /*窗口的减去的padding*/

        iv_start_icon.measure(w, h);    /*有车标解*/
        int tipWidth = iv_start_icon.getMeasuredWidth();
        tv_goods_name.measure(w, h);    //货主名字控件的宽度
        int nameWidth = tv_goods_name.getMeasuredWidth();
        iv_approve.measure(w, h);   /*认证标解*/
        int approveWidth = 0;
        // The approve icon counts toward the limit only while it is visible. A hidden icon leaves
        // its space to the name.
        if (iv_approve.getVisibility() == View.VISIBLE) {
            approveWidth = iv_approve.getMeasuredWidth();
        }
        iv_dial.measure(w, h);   /*打电话标解*/
        int callWidth = iv_dial.getMeasuredWidth();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        /*名字的宽度 距离货物状态 边框的距离 减去  车标解 图标 认证标解 打电话标解宽度*/
        if (nameWidth > windWidth - paddingWindow - tipWidth - approveWidth - callWidth) {
            width = windWidth - paddingWindow - tipWidth - approveWidth - callWidth;
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        //距离
        layoutParams.setMargins(margs + tipWidth, 0, 0, 0);
        tv_goods_name.setLayoutParams(layoutParams);
    }


    /**
     * 重新设置联系人phone显示
     *
     * @param tv_goods_chengyun
     * @param tv_goods_sendperson_phone
     * @param item
     */
    public void setSendPhoneText(TextView tv_goods_chengyun, TextView tv_goods_sendperson_phone, OrderOwnerOperateResponse item) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int windWidth = LXUtil.windowWidth(this);
        tv_goods_chengyun_gone.measure(w, h);
        // The hidden label's width is taken as the width the visible carrier label will need
        // beside the name and phone.
        int viewWidth = tv_goods_chengyun_gone.getMeasuredWidth();

        tv_goods_sendperson_phone.measure(w, h);
        int nameWidth = tv_goods_sendperson_phone.getMeasuredWidth();
        int paddingWindow = DisplayUtil.dip2px(this, 45.0F);  /*窗口的减去的padding*/

        // If the text, the label and 45dp of padding do not fit the window, name and phone go on
        // two lines. For example, window 720, label 150, text 500 and padding 90 give 740 > 720,
        // so a line break is used.
        if (windWidth < viewWidth + nameWidth + paddingWindow) {
            tv_goods_sendperson_phone.setText(getViewName(item.getSendPerson()) + "\n" + getViewName(item.getSendPhone().substring(0, 3)));
        } else {
            tv_goods_sendperson_phone.setText(getViewName(item.getSendPerson()) + " " + getViewName(item.getSendPhone().substring(0, 3)));
        }
        tv_goods_chengyun.setVisibility(View.VISIBLE);
    }
}
