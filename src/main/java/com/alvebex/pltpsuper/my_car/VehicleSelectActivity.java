/*
 * Shows one of six choice lists, picked by the "id" extra, and returns the chosen text to the
 * caller. onCreate sets the title for that id, and setData then fills the shared row list from a
 * string-array resource. setData also binds a VehicleSelectAdapter, or a VehicleZoneAdapter for id
 * 4, and pre-selects rows that match the "data" extra. Clicks go through onItemClick to the
 * adapter, whose getView writes the chosen title back through the setters here; id 13 stores its
 * title directly, and id 4 keeps its choices as flags in the list. The right button puts the
 * stored value under "resault" with a result code for that id, then finishes.
 */
package com.alvebex.pltpsuper.my_car;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.my_car.listener.VehicleSelectHolder;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleOperate;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehicleSelectBean;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VehicleSelectActivity extends SubPageActivity implements AdapterView.OnItemClickListener {
    /**
     * Mode from the "id" extra (3, 4, 5, 11, 12 or 13). It decides the title, the resource array,
     * the adapter, the click handling and the result code.
     */
    private int mId;
    /**
     * Single-choice adapter, built for every id except 4. onItemClick calls it for those ids, so
     * it must exist before any click arrives.
     */
    private VehicleSelectAdapter mAdapter;
    /**
     * Multi-choice adapter, built only for id 4.
     */
    private VehicleZoneAdapter mZoneAdapter;

    private ListView mListView;

    /**
     * Values returned per mode, all starting as "". setData seeds them from the "data" extra when
     * a row matches, and later selections overwrite them.
     */
    private String vehicleZone = "";
    private String vehiclePlate = "";
    private String vehicleStyle = "";
    /**
     * Raw "data" extra for id 5, kept apart from vehicleStyle, which takes it only when it equals
     * a list title.
     */
    private String getCarStyle = "";
    private String vehicleLength = "";
    private String vehicleLoad = "";
    private String feedback = "";

    /**
     * Caller tag from the "from" extra. When it is "goods", clicks switch the adapter into its
     * toggle behaviour.
     */
    private String from;
    private List<VehicleOperate> operateList = new ArrayList<VehicleOperate>();

    public String getVehiclePlate() {
        return vehiclePlate;
    }

    /**
     * These setters are called from VehicleSelectAdapter.getView, which casts its Context to this
     * activity, so the adapter must be built with this activity as its context.
     */
    public void setVehiclePlate(String vehiclePlate) {
        this.vehiclePlate = vehiclePlate;
    }

    public String getVehicleStyle() {
        return vehicleStyle;
    }

    public void setVehicleStyle(String vehicleStyle) {
        this.vehicleStyle = vehicleStyle;
    }

    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleLoad() {
        return vehicleLoad;
    }

    public void setVehicleLoad(String vehicleLoad) {
        this.vehicleLoad = vehicleLoad;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置右上角按钮
        setRightView(R.drawable.bg_button_active, "完成");
        // 设置左上角按钮
        setLeftView(R.drawable.top_back_bg);
        // 正文
        mId = getIntent().getExtras().getInt("id");
        // Like the "id" read just above, this needs the intent to carry extras, because
        // getExtras() returns null otherwise. "from" is passed through StringUtil.isEmptyByStr
        // with an empty-string argument before the later equals calls use it.
        String isEmptyByStr = StringUtil.isEmptyByStr(getIntent().getExtras().getString("from"), "");
        from = isEmptyByStr;
        // Only the screen title differs per id; every mode shares one layout, which holds the
        // ListView looked up below.
        switch (mId) {
        // 选择车型
            case 5: {
                setContentLayout(R.layout.activity_vehicle_select_layout, "选择车型", null);
                break;
            }
            // 反馈分类
            case 13: {
                setContentLayout(R.layout.activity_vehicle_select_layout, "反馈分类", null);
                break;
            }
            // 车辆长度
            case 12: {
                setContentLayout(R.layout.activity_vehicle_select_layout, "车辆长度", null);
                break;
            }
            // 车辆载重
            case 11: {
                setContentLayout(R.layout.activity_vehicle_select_layout, "车辆载重", null);
                break;
            }
            // 车牌归属地
            case 3: {
                setContentLayout(R.layout.activity_vehicle_select_layout, "车牌归属地", null);
                break;
            }
            // 运营区域
            case 4: {
                setContentLayout(R.layout.activity_vehicle_select_layout, "运营区域", null);
                break;
            }
        }

        // The ListView lookup must come after setContentLayout, since lv_id exists only in that
        // inflated layout.
        mListView = (ListView) findViewById(R.id.lv_id);
        mListView.setOnItemClickListener(this);
        setData(mId);
    }

    /**
     * Shared rows. Each map holds "flag", a Boolean checked state used by id 4, and "list", the
     * VehicleSelectBean with a title and, for id 5, an icon. The adapters receive this same list
     * object, so changes made here show on the next rebind.
     */
    private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

    /**
     * Builds one row per entry of the mode's string array, attaches the adapter, then pre-selects
     * rows that match the "data" extra. Every case follows this pattern, except that id 4 selects
     * many rows through flags and id 3 matches by substring.
     */
    private void setData(int mId) {
        Resources res = mContext.getResources();
        switch (mId) {
            // 车牌归属地
            case 3: {
                String vehicleCard = StringUtil.isEmptyByStr(getIntent().getExtras().getString("data"), "");
                String[] vehicleCards = res.getStringArray(R.array.vehicle_zone);
                int i;
                for (i = 0; i < vehicleCards.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    VehicleSelectBean vehicleSelectBean = new VehicleSelectBean();
                    vehicleSelectBean.setmTitle(vehicleCards[i]);
                    map.put("flag", false);
                    map.put("list", vehicleSelectBean);
                    list.add(map);
                }
                mAdapter = new VehicleSelectAdapter(list, mContext, mId);
                mListView.setAdapter(mAdapter);
                // Id 3 pre-selects with contains, not equals, so a "data" value that is only part
                // of a title still selects that row. Each matching row calls updateAdapter in
                // turn, so the last match becomes the current position, and vehiclePlate keeps the
                // incoming text rather than the full title.
                if (!"".equals(vehicleCard)) {
                    for (i = 0; i < vehicleCards.length; i++) {
                        if (((VehicleSelectBean) list.get(i).get("list")).getmTitle().contains(vehicleCard)) {
                            mAdapter.updateAdapter(list, i);
                            vehiclePlate = vehicleCard;
                        }
                    }
                }
                break;
            }
            // 运营区域
            case 4: {
                String getZone = StringUtil.isEmptyByStr(getIntent().getExtras().getString("data"), "");
                String[] zone = res.getStringArray(R.array.zone);
                int i;
                for (i = 0; i < zone.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    VehicleSelectBean vehicleSelectBean = new VehicleSelectBean();
                    vehicleSelectBean.setmTitle(zone[i]);
                    map.put("flag", false);
                    map.put("list", vehicleSelectBean);
                    list.add(map);
                }

                mZoneAdapter = new VehicleZoneAdapter(list, mContext, mId);
                mListView.setAdapter(mZoneAdapter);
                // The "data" extra is a comma-separated list of zone titles, and each part must
                // equal a title exactly to set that row's flag. Example: "A,B" flags the rows
                // titled A and B, and any part with no matching title is ignored.
                if (!"".equals(getZone)) {
                    String[] zone1;
                    if (getZone.contains(",")) {
                        zone1 = getZone.split(",");
                    } else {
                        zone1 = new String[] { getZone };
                    }

                    for (i = 0; i < zone1.length; i++) {
                        for (int j = 0; j < list.size(); j++) {
                            if (zone1[i].equals(((VehicleSelectBean) list.get(j).get("list")).getmTitle())) {
                                list.get(j).put("flag", true);
                            }
                        }
                    }
                }
                // Rebinds so the zone adapter reads the new flags. vehicleZone keeps the raw extra
                // here, but the right button rebuilds it from the flags.
                mZoneAdapter.updateAdapter(list);
                vehicleZone = getZone;
                break;
            }
            // 车辆类型选择
            case 5: {
                getCarStyle = StringUtil.isEmptyByStr(getIntent().getExtras().getString("data"), "");
                // Each title takes the icon at the same index, so the car_style array may have at
                // most these 15 entries, and its order decides which icon goes with which title.
                int carIconSrc[] = { R.drawable.ping_ban_che, R.drawable.pa_ti_che, R.drawable.lan_ban_che,
                        R.drawable.zi_xie_che, R.drawable.gao_lan_che, R.drawable.gong_cheng_che,
                        R.drawable.xiang_shi_huo_che, R.drawable.ji_zhuang_xiang_che, R.drawable.shang_pin_yun_shu,
                        R.drawable.fei_yi_che, R.drawable.bao_wen_che, R.drawable.leng_cang_che,
                        R.drawable.you_guan_che, R.drawable.mianbaoche, R.drawable.xiang_shi_huo_che };
                String[] carStyle = res.getStringArray(R.array.car_style);
                int i;
                for (i = 0; i < carStyle.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    VehicleSelectBean vehicleSelectBean = new VehicleSelectBean();
                    vehicleSelectBean.setmTitle(carStyle[i]);
                    vehicleSelectBean.setmImgSrc(carIconSrc[i]);
                    map.put("flag", false);
                    map.put("list", vehicleSelectBean);
                    list.add(map);
                }
                mAdapter = new VehicleSelectAdapter(list, mContext, mId);
                mListView.setAdapter(mAdapter);

                // Exact match against the titles. A hit selects that row and records vehicleStyle,
                // so the value goes back unchanged if the user presses the right button without
                // touching the list.
                if (!"".equals(getCarStyle)) {
                    for (i = 0; i < carStyle.length; i++) {
                        if (getCarStyle.equals(((VehicleSelectBean) list.get(i).get("list")).getmTitle())) {
                            mAdapter.updateAdapter(list, i);
                            vehicleStyle = getCarStyle;
                        }
                    }
                }
                break;
            }
            // 车辆载重
            case 11: {
                String getVehicleLoad = StringUtil.isEmptyByStr(getIntent().getExtras().getString("data"), "");
                String[] vehicleLoad = res.getStringArray(R.array.vehicle_load);
                int i;
                for (i = 0; i < vehicleLoad.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    VehicleSelectBean vehicleSelectBean = new VehicleSelectBean();
                    vehicleSelectBean.setmTitle(vehicleLoad[i]);
                    map.put("flag", false);
                    map.put("list", vehicleSelectBean);
                    list.add(map);
                }
                mAdapter = new VehicleSelectAdapter(list, mContext, mId);
                mListView.setAdapter(mAdapter);
                if (!"".equals(getVehicleLoad)) {
                    for (i = 0; i < vehicleLoad.length; i++) {
                        if (getVehicleLoad.equals(((VehicleSelectBean) list.get(i).get("list")).getmTitle())) {
                            mAdapter.updateAdapter(list, i);
                            this.vehicleLoad = getVehicleLoad;
                        }
                    }
                }
                break;
            }
            // 车辆长度
            case 12: {
                String getVehicleLength = StringUtil.isEmptyByStr(getIntent().getExtras().getString("data"), "");
                String[] vehicleLength = res.getStringArray(R.array.vehicle_length);
                int i;
                for (i = 0; i < vehicleLength.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    VehicleSelectBean vehicleSelectBean = new VehicleSelectBean();
                    vehicleSelectBean.setmTitle(vehicleLength[i]);
                    map.put("flag", false);
                    map.put("list", vehicleSelectBean);
                    list.add(map);
                }
                mAdapter = new VehicleSelectAdapter(list, mContext, mId);
                mListView.setAdapter(mAdapter);

                if (!"".equals(getVehicleLength)) {
                    for (i = 0; i < vehicleLength.length; i++) {
                        if (getVehicleLength.equals(((VehicleSelectBean) list.get(i).get("list")).getmTitle())) {
                            mAdapter.updateAdapter(list, i);
                            this.vehicleLength = getVehicleLength;
                        }
                    }
                }
                break;
            }
            // 反馈分类
            case 13: {
                String fromFeedText = StringUtil.isEmptyByStr(getIntent().getExtras().getString("data"), "");
                String[] feedback = res.getStringArray(R.array.advance);
                int i = 0;
                for (i = 0; i < feedback.length; i++) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    VehicleSelectBean vehicleSelectBean = new VehicleSelectBean();
                    vehicleSelectBean.setmTitle(feedback[i]);
                    map.put("flag", false);
                    map.put("list", vehicleSelectBean);
                    list.add(map);
                }
                mAdapter = new VehicleSelectAdapter(list, mContext, mId);
                mListView.setAdapter(mAdapter);

                // Unlike the other single-choice modes, getView in the adapter has no branch for
                // id 13, so feedback is set only here and in onItemClick.
                if (!"".equals(fromFeedText)) {
                    for (i = 0; i < feedback.length; i++) {
                        if (fromFeedText.equals(((VehicleSelectBean) list.get(i).get("list")).getmTitle())) {
                            mAdapter.updateAdapter(list, i);
                            this.feedback = fromFeedText;
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void setLeftViewOnClick(View v) {
        // No result is set before finishing, so the caller gets the default cancelled result with
        // no "resault" extra.
        super.setLeftViewOnClick(v);
        finish();
    }

    @Override
    public void setRightViewOnClick(View v) {
        // Packs the stored choice for the current mode under the "resault" key, with a result code
        // per mode that the caller can tell apart, then finishes in every case.
        super.setRightViewOnClick(v);
        Intent data = new Intent();
        switch (mId) {
            case 3:
                // Keeps only the text before the first "-". With no "-" the whole value is kept,
                // and "" stays "" because split then returns a single empty element.
                data.putExtra("resault", StringUtil.isEmptyByStr(getVehiclePlate().split("-")[0], ""));
                setResult(333, data);
                break;
            case 4: {
                // Joins the flagged titles with commas in list order and drops the trailing comma.
                // Example: flags on rows titled A and C give "A,C", and no flags give "". If the
                // joined text contains 全国, the result collapses to just 全国.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get("flag").equals(true)) {
                        buffer.append(((VehicleSelectBean) list.get(i).get("list")).getmTitle());
                        buffer.append(",");
                    }
                }
                if (buffer.length() > 0) {
                    buffer.deleteCharAt(buffer.length() - 1);
                }
                vehicleZone = buffer + "";
                if (vehicleZone.contains("全国")) {
                    vehicleZone = "全国";
                }
                data.putExtra("resault", vehicleZone);
                setResult(444, data);
                break;
            }
            case 5:
                data.putExtra("resault", getVehicleStyle());
                setResult(222, data);
                break;
            case 12:
                data.putExtra("resault", StringUtil.isEmptyByStr(getVehicleLength(), ""));
                setResult(555, data);
                break;
            case 11:
                data.putExtra("resault", StringUtil.isEmptyByStr(getVehicleLoad(), ""));
                setResult(666, data);
                break;
            case 13:
                // Holds the title set by onItemClick or by pre-selection, or "" when nothing was
                // chosen.
                data.putExtra("resault", StringUtil.isEmptyByStr(feedback.trim(), ""));
                setResult(777, data);
                break;
        }
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The holder comes from the view tag set in the adapters' getView. The checkbox is toggled
        // in every mode, but only id 4 reads it back; the other modes pass the position to the
        // adapter, whose rebind sets the radio button and calls the matching setter.
        VehicleSelectHolder holder = (VehicleSelectHolder) view.getTag();
        holder.check.toggle();
        if (mId == 4) {
            if (holder.check.isChecked()) {
                list.get(position).put("flag", true);
            } else {
                list.get(position).put("flag", false);
            }
        } else if (mId == 5) {
            // Once "from" is "goods", mFrom is set and stays set for the adapter's life. From then
            // on, a second click on the same row clears the choice instead of keeping it.
            if (from.equals("goods"))
                mAdapter.mFrom = "goods";
            mAdapter.updateAdapter(list, position);
        } else if (mId == 3) {
            if (from.equals("goods"))
                mAdapter.mFrom = "goods";
            mAdapter.updateAdapter(list, position);
        } else if (mId == 12) {
            if (from.equals("goods"))
                mAdapter.mFrom = "goods";
            mAdapter.updateAdapter(list, position);
        } else if (mId == 13) {
            // Id 13 never uses goods mode and stores its title here, because the adapter's getView
            // does not write it back for this id.
            mAdapter.updateAdapter(list, position);
            feedback = ((VehicleSelectBean) list.get(position).get("list")).getmTitle();
        } else {
            if (from.equals("goods"))
                mAdapter.mFrom = "goods";
            mAdapter.updateAdapter(list, position);
        }
    }
}
