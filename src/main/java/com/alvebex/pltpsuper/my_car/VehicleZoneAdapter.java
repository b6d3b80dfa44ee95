/*
 * Binds multi-choice rows for the operating-area mode of VehicleSelectActivity, showing a checkbox
 * in place of the radio button and the icon. Each row's checked state comes from the "flag" entry
 * of the shared list, which the activity updates on click and reads when building its result.
 * updateAdapter swaps in the list and rebinds.
 */
package com.alvebex.pltpsuper.my_car;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.my_car.listener.VehicleSelectHolder;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehicleSelectBean;

import java.util.HashMap;
import java.util.List;

/**
 * 服务区域适配器
 */
public class VehicleZoneAdapter extends BaseAdapter {

    private List<HashMap<String, Object>> list;
    private Context context;
    private int witchActivity;

    public VehicleZoneAdapter(List<HashMap<String, Object>> list, Context context, int witchActivity) {
        super();
        this.list = list;
        this.context = context;
        this.witchActivity = witchActivity;
    }

    public void updateAdapter(List<HashMap<String, Object>> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VehicleSelectHolder holder = null;
        if (convertView != null) {
            holder = (VehicleSelectHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_radio_item, parent, false);
            // 实例化view的控件
            holder = new VehicleSelectHolder(convertView);
            convertView.setTag(holder);
        }
        VehicleSelectBean selectBean = (VehicleSelectBean) list.get(position).get("list");
        // The layout changes apply only for id 4, the only id the activity builds this adapter
        // with.
        if (witchActivity == 4) {
            holder.img_icon.setVisibility(View.GONE);
            holder.check.setVisibility(View.VISIBLE);
            holder.radioButton.setVisibility(View.GONE);
        }
        holder.title.setText(selectBean.getmTitle());
        // The check is set on every bind from the list, not from the view, so a recycled checkbox
        // never keeps the previous row's state. The flag is stored as a Boolean, and equals(true)
        // compares it against the boxed true.
        if (list.get(position).get("flag").equals(true)) {
            holder.check.setChecked(true);
        } else {
            holder.check.setChecked(false);
        }
        return convertView;
    }
}
