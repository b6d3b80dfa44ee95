/*
 * Lists the driver's saved route lines, each labelled with a start and an end built from province
 * and city codes, and lets rows be deleted while at least one remains. getView stores the current
 * VehicleSourceLine in a shared field, resolves its four codes through CitiesManager and binds a
 * delete listener for that position. A delete removes the item from the list the adapter was
 * given, refreshes the rows and sets a flag that callers read through isChange.
 */
package com.pelmelix.pltpsuper.getjob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;
import com.pelmelix.core.business.CitiesManager;
import com.pelmelix.core.utils.NumberUtils;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.pelmelix.pltpsuper.getjob.bean.response.VehicleSourceLine;

import java.util.List;

public class GetJobSettingAdapter extends BaseAdapter {
    private List<? extends Object> mList;
    private Context mContext;
    /**
     * Becomes true after the first successful delete and is never reset in this class.
     */
    private boolean ischage = false;

    /**
     * Holds only the item of the latest getView call and is overwritten on every bind.
     */
    private VehicleSourceLine getJobInfo;

    public GetJobSettingAdapter(List<? extends Object> list, Context mContext) {
        this.mList = list;
        this.mContext = mContext;
    }

    /**
     * 更新数据
     * 
     * @param list
     */
    public void updateAdapter(List<? extends Object> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public boolean isChange() {
        return this.ischage;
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
        return position;
    }

    /**
     * 数据绑定
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GetJobSettingHolder getJobHolder;
        getJobInfo = (VehicleSourceLine) getItem(position);
        if (convertView != null) {
            getJobHolder = (GetJobSettingHolder) convertView.getTag();
        } else {
            getJobHolder = new GetJobSettingHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_getjob_setting, parent, false);
            getJobHolder.tvStart = (TextView) convertView.findViewById(com.alvebex.pltpsuper.R.id.tv_address);
            getJobHolder.btnGetGoods = (Button) convertView.findViewById(R.id.iv_delete);
            convertView.setTag(getJobHolder);
        }
        // Each side is the province name followed by the city name with no separator, and the two
        // sides are joined by a hyphen. For example, 广东省 and 深圳市 give 广东省深圳市. A lookup that fails
        // adds empty text.
        String starte = StringUtil.isEmptyByStr(getProvinceNameByCode(getJobInfo.getFromProvinceCode()), "");// 省份
        String starts = StringUtil.isEmptyByStr(getCityNameByCode(getJobInfo.getFromCityCode()), "");// 区域
        String ende = StringUtil.isEmptyByStr(getProvinceNameByCode(getJobInfo.getToProvinceCode()), "");
        String ends = StringUtil.isEmptyByStr(getCityNameByCode(getJobInfo.getToCityCode()), "");
        String start = starte + starts;
        String end = ende + ends;
        getJobHolder.tvStart.setText(start + "-" + end);
        getJobHolder.btnGetGoods.setOnClickListener(new BtnOnClickListener(position, getJobHolder));
        return convertView;
    }

    public class GetJobSettingHolder {
        public TextView tvStart;
        public Button btnGetGoods;
    }

    // 通过省码查省名
    private String getProvinceNameByCode(String code) {
        String proviceName = "";
        try {
            // The code "99" maps straight to the nationwide label. Any other code is parsed to an
            // int, and the province is taken as the parent of the matching element. Any exception
            // leaves the name empty.
            if ("99".equals(code)) {
                proviceName = "全国";
            } else {
                proviceName = CitiesManager.getInstance().getParentByID(NumberUtils.parseInt(code)).getName();
            }
        } catch (Exception e) {
            // 查不到时返回空串
        }
        return proviceName;
    }

    // 通过城市码查城市名
    private String getCityNameByCode(String code) {
        String cityName = "";
        try {
            if ("99".equals(code)) {
                cityName = "全国";
            } else {
                cityName = CitiesManager.getInstance().getCityElementByCode(NumberUtils.parseInt(code)).getName();
                // These four municipality names are blanked, so such a city adds nothing after the
                // province name.
                if (cityName.equals("北京市") || cityName.equals("天津市") || cityName.equals("上海市") || cityName.equals("重庆市")) {
                    cityName = "";
                }
            }
        } catch (Exception e) {
            cityName = "";
        }
        return cityName;
    }

    public class BtnOnClickListener implements View.OnClickListener {
        private int positon;
        private GetJobSettingHolder getJobHolder;

        public BtnOnClickListener(int position, GetJobSettingHolder getJobHolder) {
            this.positon = position;
            this.getJobHolder = getJobHolder;
        }

        @Override
        public void onClick(View v) {
            // The last remaining route cannot be deleted; a toast is shown instead, so this button
            // never empties the list.
            if (mList.size() == 1) {
                Toast.makeText(mContext, R.string.getjob_least_rout_toast, Toast.LENGTH_SHORT).show();
            } else {
                // The item is removed from the caller's own list, which must support removal. The
                // refresh rebinds the rows, so every listener picks up its shifted position.
                mList.remove(positon);
                notifyDataSetChanged();
                ischage = true;
            }
        }
    }

}
