/*
 * Binds a list of cargo-source records into ListView rows and lets the driver grab a cargo from
 * each row. getView reuses or inflates a row and its GetJobHolder, then initDate casts the item to
 * ReceivesGoodsListResponse and fills every view from it, and a fresh BtnOnClickListener is
 * attached for that position. A click checks the cargo status, then posts a GrabRequest; on
 * success the item's grab count becomes 1 and the list is refreshed, so the next bind shows the
 * grabbed button. The Context must be a GetJobActivity, because the grab path casts it to show and
 * hide its network alert.
 */
package com.pelmelix.pltpsuper.getjob;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.goods.request.GrabRequest;
import com.pelmelix.core.net.model.goods.response.ReceivesGoodsListResponse;
import com.pelmelix.core.utils.CitisUtils;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.pelmelix.core.utils.toast.OnScreenHint;
import com.alvebex.pltpsuper.R;

import java.util.List;

/**
 * 获取货源适配
 */
public class GetJobAdapter extends BaseAdapter {
    /**
     * Items are typed loosely, but initDate and the click handler cast every one to
     * ReceivesGoodsListResponse, so the list must hold only that type.
     */
    private List<? extends Object> mList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Reference time for formatting each item's publish time; it stays null until setServerTime is
     * called.
     */
    private Long serverTime;
    /**
     * Created lazily by showToastCen on the first message and reused afterwards.
     */
    private OnScreenHint mRotateToast;

    public GetJobAdapter(List<? extends Object> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
        // Built once from the given Context and reused for every newly inflated row.
        inflater = LayoutInflater.from(this.mContext);
    }

    /**
     * 更新数据
     * 
     * @param list
     */
    public void updateAdapter(List<? extends Object> list) {
        // Only the reference is replaced and no items are copied, so later changes to the caller's
        // list appear on the next refresh.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    /**
     * 数据绑定
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GetJobHolder getJobHolder;
        // A recycled row already carries its holder in its tag, so the view lookups run only when
        // a row is first inflated.
        if (convertView != null) {
            getJobHolder = (GetJobHolder) convertView.getTag();
        } else {
            getJobHolder = new GetJobHolder();
            convertView = inflater.inflate(R.layout.item_goods, parent, false);
            getJobHolder.tvGoodsName = (TextView) convertView.findViewById(R.id.tv_goods_name);
            getJobHolder.tvGoodsWeightOrVolume = (TextView) convertView.findViewById(R.id.tv_goods_weight);
            getJobHolder.ivUserType = (ImageView) convertView.findViewById(R.id.iv_approve);
            getJobHolder.tvVehicleRes = (TextView) convertView.findViewById(R.id.tv_vehicle_style2);
            getJobHolder.tvData = (TextView) convertView.findViewById(R.id.tv_data);
            getJobHolder.tvStart = (TextView) convertView.findViewById(R.id.tv_start);
            getJobHolder.tvEnd = (TextView) convertView.findViewById(R.id.tv_end);
            getJobHolder.tvVehicleType = (TextView) convertView.findViewById(R.id.tv_vehicle_style);
            getJobHolder.tvVehicleLength = (TextView) convertView.findViewById(R.id.tv_vehicle_length);
            getJobHolder.tvNote = (TextView) convertView.findViewById(R.id.tv_remark);
            getJobHolder.btnGetGoods = (ImageButton) convertView.findViewById(R.id.getGoods);
            getJobHolder.tv_vehicle_weight = (TextView) convertView.findViewById(R.id.tv_vehicle_weight);

            convertView.setTag(getJobHolder);
        }
        // Binding runs on every call because a recycled row still shows the previous item's data.
        initDate(getJobHolder, position);
        // A new listener on each bind keeps the captured position in step with the item the row
        // now shows.
        getJobHolder.btnGetGoods.setOnClickListener(new BtnOnClickListener(position, getJobHolder));
        return convertView;
    }

    /**
     * 数据设置
     */
    private void initDate(GetJobHolder getJobHolder, final int position) {
        ReceivesGoodsListResponse getJobInfo = (ReceivesGoodsListResponse) mList.get(position);

        // Hidden on every bind, so this row never shows the vehicle weight field.
        getJobHolder.tv_vehicle_weight.setVisibility(View.GONE);

        // 货物类型
        String cargoType = StringUtil.isEmptyByStr(getJobInfo.getCargoType(), "");
        if ("".equals(cargoType)) {
            getJobHolder.tvGoodsName.setText("其他");
        } else {
            getJobHolder.tvGoodsName.setText(cargoType);
        }
        // 出发地
        String origin = StringUtil.isEmptyByStr(CitisUtils.simpleProvince(getJobInfo.getOrigin()), "");
        getJobHolder.tvStart.setText(origin);

        // 目的地
        String destination = StringUtil.isEmptyByStr(CitisUtils.simpleProvince(getJobInfo.getDestination()), "");
        getJobHolder.tvEnd.setText(destination);

        // 备注信息
        String remark = StringUtil.isEmptyByStr(getJobInfo.getRemark(), "");
        getJobHolder.tvNote.setText(remark);

        // 车长
        String vehicleLength = StringUtil.isEmptyByStr("" + getJobInfo.getVehicleLength(), "");
        // String concatenation turns a null length into "null" and a zero double into "0.0". Both
        // fall back to the no-length-limit text, while a length of 9.6 shows as "9.6米".
        if ("null".equals(vehicleLength) || "".equals(vehicleLength)) {
            getJobHolder.tvVehicleLength.setText("车长不限");
        } else if ("0.0".equals(vehicleLength)) {
            getJobHolder.tvVehicleLength.setText("车长不限");
        } else {
            getJobHolder.tvVehicleLength.setText(vehicleLength + "米");
        }
        // 发布时间
        String data = StringUtil.formatDATE("" + getJobInfo.getTimestamp(), "" + getServerTime());
        getJobHolder.tvData.setText(data);

        // 车辆类型
        String vehicleTypeName = StringUtil.isEmptyByStr(getJobInfo.getVehicleTypeName(), "");
        // A type name of "0", empty text or the no-limit word gets the grey background and the
        // any-vehicle string. Any other name gets the ff8c6d background and is shown as it is.
        if ("0".equals(vehicleTypeName) || "".equals(vehicleTypeName)) {
            getJobHolder.tvVehicleType.setBackgroundResource(R.color.color_aaaaaa);
            getJobHolder.tvVehicleType.setText(com.alvebex.pltpsuper.R.string.getjob_any_vehicle);
        } else if ("不限".equals(vehicleTypeName)) {
            getJobHolder.tvVehicleType.setBackgroundResource(R.color.color_aaaaaa);
            getJobHolder.tvVehicleType.setText(com.alvebex.pltpsuper.R.string.getjob_any_vehicle);
        } else {
            getJobHolder.tvVehicleType.setBackgroundResource(R.color.color_ff8c6d);
            getJobHolder.tvVehicleType.setText(vehicleTypeName);
        }

        // 货物重量或货物体积
        int metricType = getJobInfo.getMetricType();
        String cargoWeight = StringUtil.isEmptyByStr("" + getJobInfo.getCargoWeight(), "");
        String cargoSize = StringUtil.isEmptyByStr("" + getJobInfo.getCargoSize(), "");
        // metricType 1 shows weight in tons and any other value shows volume in cubic metres. A
        // "null" or zero amount hides the field; otherwise the value goes through
        // StringUtil.splitStr with the pattern \\.0 before the unit is added.
        if (metricType == 1) {
            if ("null".equals(cargoWeight) || Double.valueOf(String.valueOf(cargoWeight)) == 0) {
                getJobHolder.tvGoodsWeightOrVolume.setVisibility(View.GONE);
            } else {
                getJobHolder.tvGoodsWeightOrVolume.setVisibility(View.VISIBLE);
                getJobHolder.tvGoodsWeightOrVolume.setText(StringUtil.splitStr(cargoWeight, "\\.0") + "吨");
            }
        } else {
            if ("null".equals(cargoSize) || "".equals(cargoSize) || Double.valueOf(String.valueOf(cargoSize)) == 0) {
                getJobHolder.tvGoodsWeightOrVolume.setVisibility(View.GONE);
            } else {
                getJobHolder.tvGoodsWeightOrVolume.setVisibility(View.VISIBLE);
                getJobHolder.tvGoodsWeightOrVolume.setText(StringUtil.splitStr(cargoSize, "\\.0") + "方");
            }
        }

        // 按钮
        int grabsCount = getJobInfo.getGrabsCount();
        // A grab count of 0 shows the active grab button and any other count shows the
        // already-grabbed look, which onSuccess triggers by setting the count to 1.
        if (grabsCount == 0) {
            getJobHolder.btnGetGoods.setBackgroundResource(R.color.color_ff6C00);
            getJobHolder.btnGetGoods.setImageResource(R.drawable.tv_fight_bg);
        } else {
            getJobHolder.btnGetGoods.setBackgroundResource(R.color.color_aaaaaa);
            getJobHolder.btnGetGoods.setImageResource(R.drawable.tv_has_fight_bg);
        }

        // 货源范围
        String publishScope = StringUtil.isEmptyByStr(getJobInfo.getPublishScope() + "", "");
        // The scope view is shown only for a publish scope that is neither "0" nor empty.
        if ("0".equals(publishScope) || "".equals(publishScope)) {
            getJobHolder.tvVehicleRes.setVisibility(View.GONE);
        } else {
            getJobHolder.tvVehicleRes.setVisibility(View.VISIBLE);
        }

        // 货主认证状态
        String authState =
                StringUtil.isEmptyByStr(((ReceivesGoodsListResponse) mList.get(position)).getAuthState() + "", "");
        // Visibility is set in every branch, so a recycled row never keeps a badge from another
        // item.
        if ("0".equals(authState) || "".equals(authState)) { // 未认证
            getJobHolder.ivUserType.setVisibility(View.GONE);
        } else if ("5".equals(authState)) { // 个人
            getJobHolder.ivUserType.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.icon_approve_person));
            getJobHolder.ivUserType.setVisibility(View.VISIBLE);
        } else if ("6".equals(authState)) { // 企业
            getJobHolder.ivUserType.setImageDrawable(mContext.getResources().getDrawable(
                    R.drawable.icon_approve_company));
            getJobHolder.ivUserType.setVisibility(View.VISIBLE);
        } else { // 未认证
            getJobHolder.ivUserType.setVisibility(View.GONE);
        }
    }

    class BtnOnClickListener implements View.OnClickListener {
        int position;
        GetJobHolder getJobHolder;

        public BtnOnClickListener(int position, GetJobHolder getJobHolder) {
            this.position = position;
            this.getJobHolder = getJobHolder;
        }

        @Override
        public void onClick(View v) {
            // Status 2, and statuses 1 or 3, only show a message; any other status sends the grab
            // request.
            if (((ReceivesGoodsListResponse) mList.get(position)).getStatus() == 2) {
                Toast.makeText(mContext, "该货源已被货主删除，请看看其他货源。", 1000).show();
            } else if (((ReceivesGoodsListResponse) mList.get(position)).getStatus() == 3
                    || ((ReceivesGoodsListResponse) mList.get(position)).getStatus() == 1) {
                Toast.makeText(mContext, "该货源已被货主关闭，请看看其他货源。", 1000).show();
            } else {
                ((GetJobActivity) mContext).showNetStateAlert();

                // The request carries the activity's grab operation code and this item's cargo id.
                // The activity's network alert is shown just before the request and hidden in both
                // callbacks.
                GrabRequest request = new GrabRequest();
                request.OPERATION_CODE = GetJobActivity.grabGoUrl;
                request.setCargoId(((ReceivesGoodsListResponse) mList.get(position)).getCargoId());
                BuildRequestFactory.getInstance().createRequestSessionPOST(request,
                        new BuildRequestFactory.IPLTPResponse() {
                            @Override
                            public void onSuccess(PLTPResponse response) {
                                ((ReceivesGoodsListResponse) mList.get(position)).setGrabsCount(1);
                                // Setting the count to 1 and then refreshing makes initDate redraw
                                // this row in the grabbed style.
                                updateAdapter(mList);
                                // 抢单成功
                                String msg = mContext.getResources().getString(R.string.findgoods_msg);
                                showToastCen(msg);
                                ((GetJobActivity) mContext).hiddenNetStateAlert();
                            }

                            @Override
                            public void onError(String response) {
                                // 失败提示
                                ((GetJobActivity) mContext).hiddenNetStateAlert();
                                // Only a non-empty error text is shown; the alert has already been
                                // hidden in either case.
                                if (!TextUtils.isEmpty(response) && (!"".equals(response))) {
                                    Toast.makeText(mContext, response, 1000).show();
                                }
                            }
                        }, PLTPResponse.class);
            }
        }
    }

    /**
     * Read by initDate for every row's publish time.
     */
    public Long getServerTime() {
        return serverTime;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Caches one row's views in the row's tag so recycled rows skip findViewById.
     */
    public class GetJobHolder {
        public TextView tvGoodsName;
        public TextView tvGoodsWeightOrVolume;
        public TextView tvData;
        public TextView tvStart;
        public TextView tvEnd;
        public TextView tvVehicleType;
        public TextView tvVehicleLength;
        public TextView tvNote;
        public TextView tvVehicleRes;
        public ImageView ivUserType;
        public ImageButton btnGetGoods;

        public TextView tv_vehicle_weight;

    }

    /**
     * Reuses one OnScreenHint and only swaps its text, so repeated messages do not create new
     * hints; a null message is ignored.
     */
    public void showToastCen(String msg) {
        if (msg != null) {
            if (mRotateToast == null) {
                mRotateToast = OnScreenHint.makeText(mContext, msg);
            } else {
                mRotateToast.setText(msg);
            }
            mRotateToast.showToast();
        }
    }
}
