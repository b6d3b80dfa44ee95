/*
 * Fills mydriver_list_item rows from a list of DriverList entries. driverList is a typed alias of
 * the list handed to the base class, and setmList keeps the two in step. getView reuses a view
 * only when it carries a ViewHolder tag. It fills name, phone and plate with a "  --" fallback,
 * and uses status "1" to choose between an online dot and a plate-status label. The four action
 * buttons are looked up but get no listeners here.
 */
package com.alvebex.pltpsuper.my_driver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.adapter.AdapterBase;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverList;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class DriverXListAdapter extends AdapterBase {

	/**
	 * Unchecked cast of the base list, so an element of another type surfaces as a
	 * ClassCastException only when a row reads it.
	 */
	private List<DriverList> driverList;

	public DriverXListAdapter(List<? extends Object> mList, Context context) {
		super(mList, context);
		driverList = (List<DriverList>) mList;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		// A recycled view without a ViewHolder tag is inflated afresh rather than reused.
		if (view == null || (view != null && view.getTag() == null)) {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.mydriver_list_item, null);

			viewHolder.tv_driver_name = (TextView) view
					.findViewById(R.id.tv_driver_name);
			viewHolder.tv_driver_tel = (TextView) view
					.findViewById(R.id.tv_driver_tel);
			viewHolder.tv_driver_vehile_no = (TextView) view
					.findViewById(R.id.tv_driver_vehile_no);
			viewHolder.tv_driver_vehile_no_status = (TextView) view
					.findViewById(R.id.tv_driver_vehile_no_status);
			viewHolder.iv_point_pic = (ImageView) view
					.findViewById(R.id.iv_point_pic);
			viewHolder.tv_vehile_picture = (ImageView) view
					.findViewById(R.id.tv_vehile_picture);
			viewHolder.btn_driver_update = (Button) view
					.findViewById(R.id.btn_driver_update);
			viewHolder.btn_driver_vehile_edit = (Button) view
					.findViewById(R.id.btn_driver_vehile_edit);
			viewHolder.btn_driver_map = (Button) view
					.findViewById(R.id.btn_driver_map);
			viewHolder.btn_driver_delete = (Button) view
					.findViewById(R.id.btn_driver_delete);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// For a null or empty list, or a null entry, the row is returned unfilled and a recycled
		// view keeps its previous values.
		if (driverList != null && driverList.size() > 0) {
			if (driverList.get(position) != null) {
				viewHolder.tv_driver_name.setText(StringUtil
						.isEmptyByStr(StringUtil
										.isEmptyByStr(driverList
												.get(position).getDriverName(),
												"  --")));

				viewHolder.tv_driver_tel.setText(StringUtil.isEmptyByStr(
						driverList.get(position).getMobile(), "  --"));
				viewHolder.tv_driver_vehile_no.setText(StringUtil
						.isEmptyByStr(
								driverList.get(position).getVehicleNo(),
								"  --"));

				// Status "1" hides the plate-status label and shows the dot: active when
				// getAppOnline is "1", normal otherwise. Any other status hides the dot and shows
				// the label only when a plate number exists.
				if ("1".equals(driverList.get(position).getStatus())) {
					viewHolder.tv_driver_vehile_no_status
							.setVisibility(View.GONE);
					viewHolder.iv_point_pic.setVisibility(View.VISIBLE);
					if ("1".equals(StringUtil.isEmptyByStr(driverList
							.get(position).getAppOnline()))) {
						viewHolder.iv_point_pic
								.setImageDrawable(context.getResources()
										.getDrawable(
												R.drawable.icon_driver_point_active));
					} else {
						viewHolder.iv_point_pic
								.setImageDrawable(context.getResources()
										.getDrawable(
												R.drawable.icon_driver_point_normal));
					}

				} else {
					viewHolder.iv_point_pic.setVisibility(View.GONE);
					if (!StringUtil.isEmpty(driverList.get(position)
							.getVehicleNo())) {
						viewHolder.tv_driver_vehile_no_status
								.setVisibility(View.VISIBLE);
					} else {
						viewHolder.tv_driver_vehile_no_status
								.setVisibility(View.GONE);
					}
				}

				// A non-empty driver image is loaded through Universal Image Loader; an empty one
				// shows the default head drawable.
				if (!StringUtil.isEmpty(driverList.get(position)
						.getDriverImg())) {
					ImageLoader.getInstance().displayImage(
							driverList.get(position).getDriverImg(),
							viewHolder.tv_vehile_picture);
				} else {
					viewHolder.tv_vehile_picture
							.setImageDrawable(context
									.getResources()
									.getDrawable(
											R.drawable.icon_driver_center_head));
				}
			}
		}

		return view;
	}

	public class ViewHolder {
		public TextView tv_driver_name;
		public TextView tv_driver_tel;
		public TextView tv_driver_vehile_no;
		public TextView tv_driver_vehile_no_status;
		public ImageView iv_point_pic;
		public ImageView tv_vehile_picture;
		public Button btn_driver_update;
		public Button btn_driver_vehile_edit;
		public Button btn_driver_map;
		public Button btn_driver_delete;
	}

	/** The rows are drawn from driverList, so a new list replaces it too. */
	@Override
	public void setmList(List<?> list) {
		driverList = (List<DriverList>) list;
		super.setmList(list);
	}

	public List<DriverList> getDriverList() {
		return driverList;
	}

	/**
	 * Replaces only this field, not the list held by the base class, unlike setmList.
	 */
	public void setDriverList(List<DriverList> driverList) {
		this.driverList = driverList;
	}

}
