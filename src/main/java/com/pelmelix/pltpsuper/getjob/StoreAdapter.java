/*
 * Binds grabbed cargo records into list rows and turns a row's call button into a phone call that
 * is also logged to the server. The activity hands in the record list, later replacements through
 * updateAdapter, and the server time used when formatting grab times. getView reuses rows through
 * a GetJobHolder stored as the view tag, and initDate sets each row field's text, colour and
 * visibility from the record. Each bind attaches a new BtnOnClickListener holding the row's
 * position; a tap dials the record's telephone number and then posts a call log to
 * StoreActivity.callUrl.
 */
package com.pelmelix.pltpsuper.getjob;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.goods.request.SaveCallLogsRequest;
import com.pelmelix.core.net.model.goods.response.GrabbedResponse;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.List;

public class StoreAdapter extends BaseAdapter {
    /**
     * Items must be GrabbedResponse at runtime, because initDate and the click listener cast them
     * without checking.
     */
    private List<? extends Object> mList;
    private Context mContext;
    /**
     * Boxed, so it is null until the activity sets it; initDate appends it to a string, where a
     * null becomes the text "null".
     */
    private Long serverTime;

    public Long getServerTime() {
        return serverTime;
    }

    public void setServerTime(Long serverTime) {
        this.serverTime = serverTime;
    }

    public StoreAdapter(List<? extends Object> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    /**
     * Replaces the backing list reference rather than copying the items, then asks the ListView to
     * redraw.
     */
    public void updateAdapter(List<? extends Object> list) {
        this.mList = list;
        this.notifyDataSetChanged();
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
        // The position doubles as the id, so an id belongs to a slot, not to a record, when the
        // data changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        GetJobHolder holder = null;
        // A recycled row already carries its holder as its tag, so the child lookups below run
        // only for freshly inflated rows.
        if (view != null) {
            holder = (GetJobHolder) view.getTag();
        } else {
            holder = new GetJobHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_grabed_goods, parent, false);
            holder.tvGoodsName = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_goods_name);
            holder.tvGoodsWeightOrVolume = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_goods_weight);
            holder.tvUserType = (TextView) view.findViewById(R.id.tv_approve);
            holder.iv_approve = (ImageView) view.findViewById(com.alvebex.pltpsuper.R.id.iv_approve);
            holder.tvVehicleRes = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_vehicle_style2);
            holder.tvData = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_data);
            holder.tvStart = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_start);
            holder.tvEnd = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_end);
            holder.tvVehicleType = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_vehicle_style);
            holder.tvVehicleLength = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_vehicle_length);
            holder.tvNote = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_remark);
            holder.tv_vehicle_weight = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.tv_vehicle_weight);
            holder.btnGetGoods = (ImageButton) view.findViewById(com.alvebex.pltpsuper.R.id.getGoods);
            view.setTag(holder);
        }
        initDate(holder, position);
        // A new listener is set on every bind so the button always targets the position this row
        // now shows.
        holder.btnGetGoods.setOnClickListener(new BtnOnClickListener(position, holder));
        return view;
    }

    @SuppressLint("ResourceAsColor")
    private void initDate(GetJobHolder holder, int positon) {
        GrabbedResponse getJobInfo = (GrabbedResponse) mList.get(positon);
        // This view is hidden on every bind and is not shown again anywhere in this adapter.
        holder.tv_vehicle_weight.setVisibility(View.GONE);
        String goodsType = StringUtil.isEmptyByStr(getJobInfo.getCargoType(), "");
        // A missing cargo type falls back to a fixed label.
        if ("".equals(goodsType)) {
            holder.tvGoodsName.setText("\u5176\u4ed6");
        } else {
            holder.tvGoodsName.setText(goodsType);
        }
        String start = StringUtil.isEmptyByStr(getJobInfo.getOrigin(), "");
        holder.tvStart.setText(start);
        String end = StringUtil.isEmptyByStr(getJobInfo.getDestination(), "");
        holder.tvEnd.setText(end);
        holder.tvNote.setText(StringUtil.isEmptyByStr(getJobInfo.getRemark(), ""));

        // The length is concatenated into a string, so a null value arrives as "null". That, an
        // empty string and "0.0" all show the same fixed label, while any other value, e.g. 9.6,
        // shows as "9.6" plus a unit suffix.
        String length = StringUtil.isEmptyByStr(getJobInfo.getVehicleLength() + "", "");//车长
        if ("null".equals(length) || ("".equals(length))) {
            holder.tvVehicleLength.setText("\u8f66\u957f\u4e0d\u9650");
        } else {
            if ("0.0".equals(length)){
                holder.tvVehicleLength.setText("\u8f66\u957f\u4e0d\u9650");
            }else{
                holder.tvVehicleLength.setText(length + "\u7c73");
            }
        }
        String time = StringUtil.formatDATE(getJobInfo.getGrabTime() + "", serverTime + "");
        // Status 1 or 3 replaces the grab time with a fixed label in orange (ARGB 0xFFFF6500); any
        // other status shows the formatted grab time plus a suffix in grey.
        if (getJobInfo.getStatus() == 3 || getJobInfo.getStatus() == 1) {
            holder.tvData.setText("\u8d27\u6e90\u5df2\u5173\u95ed");
            holder.tvData.setTextColor(0xFFFF6500);
        } else {
            holder.tvData.setText(time + " \u62a2");
            holder.tvData.setTextColor(0xFFAAAAAA);
        }

        String vehicleTypeName = StringUtil.isEmptyByStr(getJobInfo.getVehicleTypeName(), "");
        // Empty, "null" and one fixed literal name all get the grey background; only other type
        // names get the accent colour and are shown as they are.
        if ("".equals(vehicleTypeName) || "null".equals(vehicleTypeName)) {
            holder.tvVehicleType.setBackgroundResource(com.alvebex.pltpsuper.R.color.color_aaaaaa);
            holder.tvVehicleType.setText("\u8f66\u578b\u4e0d\u9650");
        } else {
            if ("\u4e0d\u9650".equals(vehicleTypeName)) {
                holder.tvVehicleType.setBackgroundResource(com.alvebex.pltpsuper.R.color.color_aaaaaa);
                holder.tvVehicleType.setText(R.string.getjob_any_vehicle);
            } else {
                holder.tvVehicleType.setBackgroundResource(com.alvebex.pltpsuper.R.color.color_ff8c6d);
                holder.tvVehicleType.setText(vehicleTypeName);
            }
        }

        // Metric type 1 shows the cargo weight and every other type shows the cargo size. The view
        // is made visible first so a recycled row that had it hidden can show a value again.
        int type = getJobInfo.getMetricType();
        String goodsWeight = StringUtil.isEmptyByStr(getJobInfo.getCargoWeight() + "", "");
        String goodsSize = StringUtil.isEmptyByStr(getJobInfo.getCargoSize() + "", "");
        holder.tvGoodsWeightOrVolume.setVisibility(View.VISIBLE);
        if (type == 1) {
            if ("null".equals(goodsWeight) || "".equals(goodsWeight)) {
                holder.tvGoodsWeightOrVolume.setVisibility(View.GONE);
            } else {
                holder.tvGoodsWeightOrVolume.setText(goodsWeight + "\u5428");
            }
        } else {
            if ("null".equals(goodsSize) || "".equals(goodsSize)) {
                holder.tvGoodsWeightOrVolume.setVisibility(View.GONE);
            } else {
                holder.tvGoodsWeightOrVolume.setText(goodsSize + "\u65b9");
            }
        }
        StringUtil.isEmptyByStr(getJobInfo.getCallCount() + "", "");
        holder.btnGetGoods.setBackgroundResource(com.alvebex.pltpsuper.R.color.color_ffffff);
        holder.btnGetGoods.setImageResource(R.drawable.call_selector);
        String vehicleRes = StringUtil.isEmptyByStr(getJobInfo.getPublishScope() + "", "");
        // A publish scope of 0 or empty hides the scope badge; any other value shows it.
        if ("0".equals(vehicleRes) || ("".equals(vehicleRes))) {
            holder.tvVehicleRes.setVisibility(View.GONE);
        } else {
            holder.tvVehicleRes.setVisibility(View.VISIBLE);
        }

        // authState "0" or empty hides both views. "5" and "6" pick an icon. Any other value
        // hides the icon only.
        String userType = StringUtil.isEmptyByStr(getJobInfo.getAuthState() + "", "");
        Activity activity = (Activity) mContext;
        // The icon is hidden first so a recycled row keeps no icon from its earlier record.
        holder.iv_approve.setVisibility(View.GONE);
        if ("0".equals(userType) || ("".equals(userType))) {
            holder.tvUserType.setVisibility(View.GONE);
            holder.iv_approve.setVisibility(View.GONE);
        } else {
            if ("5".equals(userType)) {
                holder.iv_approve.setImageDrawable(activity.getResources().getDrawable(com.alvebex.pltpsuper.R.drawable.icon_approve_person));//个人头像处理
                holder.tvUserType.setVisibility(View.GONE);
                holder.iv_approve.setVisibility(View.VISIBLE);
            } else if ("6".equals(userType)) {
                holder.iv_approve.setImageDrawable(activity.getResources().getDrawable(com.alvebex.pltpsuper.R.drawable.icon_approve_company));//公司头像处理
                holder.tvUserType.setVisibility(View.GONE);
                holder.iv_approve.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Caches one row's child views so findViewById runs once per inflated row.
     */
    public class GetJobHolder {
        public TextView tvGoodsName;
        public TextView tvGoodsWeightOrVolume;
        public TextView tvVehicleRes;
        public TextView tvUserType;
        public TextView tv_vehicle_weight;
        public ImageView iv_approve;
        public TextView tvData;
        public TextView tvStart;
        public TextView tvEnd;
        public TextView tvVehicleType;
        public TextView tvVehicleLength;
        public TextView tvNote;
        public ImageButton btnGetGoods;
    }

    public class BtnOnClickListener implements View.OnClickListener {
        /**
         * Fixed when the listener is built; mList is read at click time, so the lookup uses
         * whatever list the adapter holds then.
         */
        private int positon;
        private GetJobHolder getJobHolder;

        public BtnOnClickListener(int index, GetJobHolder getJobHolder) {
            positon = index;
            this.getJobHolder = getJobHolder;
        }

        @Override
        public void onClick(View v) {
            // ACTION_CALL dials at once rather than opening the dialer, which Android allows only
            // once the phone-call permission is granted.
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + ((GrabbedResponse) mList.get(positon)).getTelephone()));
            mContext.startActivity(intent);
            // The call log is posted right after the dial intent starts, however the call itself
            // turns out.
            updateCallInfo((GrabbedResponse) mList.get(positon), getJobHolder);
        }
    }

    /**
     * 记录拨打电话信息
     *
     * @param getJobInfo
     */
    private void updateCallInfo(GrabbedResponse getJobInfo, final GetJobHolder holder) {
        // Every log from this screen is sent with type 1 and an empty vehicle id.
        SaveCallLogsRequest request = new SaveCallLogsRequest();
        request.setCargoId(getJobInfo.getCargoId());
        request.setCalledNumber(getJobInfo.getTelephone());
        request.setType(1);
        request.setVehicleId("");
        // Reads the address that StoreActivity.init stored, so logging relies on that activity
        // having been created first.
        request.OPERATION_CODE = StoreActivity.callUrl;
        BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {

            // Both outcomes are ignored, so the user gets no feedback about the log request.
            @Override
            public void onSuccess(PLTPResponse response) {

            }

            @Override
            public void onError(String response) {
                if (!TextUtils.isEmpty(response) && !"".equals(response)) {

                }
            }
        }, PLTPResponse.class);
    }
}
