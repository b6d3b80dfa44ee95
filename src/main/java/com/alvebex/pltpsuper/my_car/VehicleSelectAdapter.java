/*
 * Binds single-choice rows for VehicleSelectActivity, each with a title, a radio button and, for
 * id 5 only, an icon. updateAdapter records the selected position and triggers a rebind. getView
 * then checks that row, unchecks the others and pushes the row's title into the activity through
 * its setters, so the value is written while rows are bound, not at click time. When mFrom is
 * "goods", selecting the same position again can turn the check off, which clears the value.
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

public class VehicleSelectAdapter extends BaseAdapter {

    private List<HashMap<String, Object>> list;
    private Context context;
    public boolean flag = false;
    /**
     * -1 means no row is selected, so no radio button is checked until updateAdapter is first
     * called.
     */
    private int currentPosition = -1;
    /**
     * Checked state of the current row in goods mode; repeated selections of the same row flip it.
     */
    private boolean goodsChecked = false;
    /**
     * Mode id from the activity. It picks which setter getView calls and whether the icon is
     * shown.
     */
    private int witchActivity;
    /**
     * Set to "goods" by the activity. Any other value keeps the selected row always checked.
     */
    public String mFrom = "";

    public VehicleSelectAdapter(List<HashMap<String, Object>> list, Context context, int witchActivity) {
        super();
        this.list = list;
        this.context = context;
        this.witchActivity = witchActivity;
    }

    public void updateAdapter(List<HashMap<String, Object>> data, int currentPosition) {
        // A new position always turns the check on, and the same position flips it. Trace starting
        // from -1: selecting 2 gives true, selecting 2 again gives false, again gives true, then
        // selecting 4 gives true.
        goodsChecked = currentPosition != this.currentPosition || !goodsChecked;
        this.list = data;
        this.currentPosition = currentPosition;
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
            // Rows are recycled, so the radio button is set on every bind for the selected row and
            // for all the others alike, and no checked state carries over from an earlier row.
            holder = (VehicleSelectHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.select_radio_item, parent, false);
            // 实例化view的控件
            holder = new VehicleSelectHolder(convertView);
            convertView.setTag(holder);
        }
        VehicleSelectBean selectBean = (VehicleSelectBean) list.get(position).get("list");
        if (witchActivity == 5) {
            // The icon resource comes from the bean, which setData fills only for id 5.
            holder.img_icon.setBackgroundResource(selectBean.getmImgSrc());
        } else {
            holder.img_icon.setVisibility(View.GONE);
        }
        holder.title.setText(selectBean.getmTitle());
        // Goods mode: choosing the current row again flips its radio button instead of forcing it on. If
        // it ends up checked, the title is stored; if unchecked, the value is cleared to "". Every
        // other row is unchecked.
        if (mFrom.equals("goods")) {
            if (currentPosition == position) {
                holder.radioButton.setChecked(goodsChecked);
                // setChecked just above makes isChecked equal goodsChecked, so this branch depends
                // only on that flag.
                if (holder.radioButton.isChecked()) {
                    switch (witchActivity) {
                        case 3:
                            ((VehicleSelectActivity) context).setVehiclePlate(((VehicleSelectBean) list.get(position).get("list")).getmTitle());
                            break;
                        case 5:
                            ((VehicleSelectActivity) context).setVehicleStyle(((VehicleSelectBean) list.get(position).get("list")).getmTitle());
                            break;
                        case 12:
                            ((VehicleSelectActivity) context).setVehicleLength(((VehicleSelectBean) list.get(position).get("list")).getmTitle());
                            break;
                        case 11:
                            ((VehicleSelectActivity) context).setVehicleLoad(((VehicleSelectBean) list.get(position).get("list")).getmTitle());
                            break;

                        default:
                            break;
                    }
                } else {
                    switch (witchActivity) {
                        case 3:
                            ((VehicleSelectActivity) context).setVehiclePlate("");
                            break;
                        case 5:
                            ((VehicleSelectActivity) context).setVehicleStyle("");
                            break;
                        case 12:
                            ((VehicleSelectActivity) context).setVehicleLength("");
                            break;
                        case 11:
                            ((VehicleSelectActivity) context).setVehicleLoad("");
                            break;

                        default:
                            break;
                    }
                }
            } else {
                holder.radioButton.setChecked(false);
            }
        } else {
            // Outside goods mode the selected row is always checked, and the activity gets its
            // title again each time this row is bound. Id 13 has no case here, so nothing is
            // written back for it.
            if (currentPosition == position) {
                holder.radioButton.setChecked(true);
                switch (witchActivity) {
                    case 3:
                        ((VehicleSelectActivity) context).setVehiclePlate(((VehicleSelectBean) list.get(position).get("list")).getmTitle());
                        break;
                    case 5:
                        ((VehicleSelectActivity) context).setVehicleStyle(((VehicleSelectBean) list.get(position).get("list")).getmTitle());
                        break;
                    case 12:
                        ((VehicleSelectActivity) context).setVehicleLength(((VehicleSelectBean) list.get(position).get("list")).getmTitle());
                        break;
                    case 11:
                        ((VehicleSelectActivity) context).setVehicleLoad(((VehicleSelectBean) list.get(position).get("list")).getmTitle());
                        break;

                    default:
                        break;
                }
            } else {
                holder.radioButton.setChecked(false);
            }
        }
        return convertView;
    }
}
