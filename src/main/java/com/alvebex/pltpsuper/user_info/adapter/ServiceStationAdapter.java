/*
 * Feeds an ExpandableListView: each string in group becomes a header row, and the ServerStation
 * list at the same index in child supplies its rows of address, fax and phone. Row views are
 * recycled through a ViewHolder stored as the view's tag. Each child row gets a click listener on
 * its phone area that rereads the phone by position and either opens a confirm dialog that starts
 * the dialer or shows a toast. The context must be a ServiceStationsActivity, since the dialog is
 * shown through that cast.
 */
package com.alvebex.pltpsuper.user_info.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.alvebex.pltpsuper.user_info.ServiceStationsActivity;
import com.alvebex.pltpsuper.user_info.bean.ServerStation;
import com.alvebex.pltpsuper.utils.LXUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.List;

public class ServiceStationAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<String> group = null;
	/**
	 * Parallel to group: child.get(i) holds the stations under group i, so both lists need the
	 * same length and order.
	 */
	private List<List<ServerStation>> child = null;

	public ServiceStationAdapter(Context context, List<String> group,
			List<List<ServerStation>> child) {
		this.context = context;
		this.group = group;
		this.child = child;
	}

	@Override
	public int getGroupCount() {
		return group.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws IndexOutOfBoundsException if child has fewer lists than group has entries.
		return child.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return group.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return child.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are just positions, so they shift whenever the lists change; returning false tells
		// the list not to rely on them.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.expandlistview_group_layout, null);
			holder = new ViewHolder();
			holder.tvCity = (TextView) convertView.findViewById(R.id.tv_city);
			holder.imgArrow = (ImageView) convertView
					.findViewById(R.id.imageView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 判断组列表是否展开
		if (isExpanded) {
			// Expanded groups show the down arrow, collapsed ones the up arrow.
			holder.imgArrow.setBackgroundResource(R.drawable.down_selected_icon);
		} else {
			holder.imgArrow.setBackgroundResource(R.drawable.up_selected_icon);
		}

		holder.tvCity.setText(group.get(groupPosition));

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.expandlistview_child_layout, null);
			holder = new ViewHolder();
			holder.tvAddress = (TextView) convertView
					.findViewById(R.id.tv_address);
			holder.tvFax = (TextView) convertView.findViewById(R.id.tv_fax);
			holder.tvTel = (TextView) convertView.findViewById(R.id.tv_tel);
			holder.telLayout = (LinearLayout) convertView
					.findViewById(R.id.tel_layout);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// 地址
		String address = StringUtil.isEmptyByStr(child.get(groupPosition)
				.get(childPosition).getAddressDiscri(), "");
		holder.tvAddress.setText(address);

		// 传真信息
		String fax = StringUtil.isEmptyByStr(child.get(groupPosition)
				.get(childPosition).getFaxs(), "");
		// An empty fax is replaced by a placeholder message; the phone below follows the same
		// rule.
		if ("".equals(fax)) {
			holder.tvFax.setText("暂无传真信息");
		} else {
			holder.tvFax.setText(fax);
		}

		// 电话信息
		String mobile = StringUtil.isEmptyByStr(child.get(groupPosition)
				.get(childPosition).getPhones(), "");
		if ("".equals(mobile)) {
			holder.tvTel.setText("暂无电话信息");
		} else {
			holder.tvTel.setText(mobile);

		}
		// A new listener is set on every bind, so a recycled row always carries the positions of
		// the item it now shows.
		holder.telLayout.setOnClickListener(new MyclickListener(groupPosition,
				childPosition));

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable; the phone area's own listener handles taps.
		return false;
	}

	/**
	 * Shared by group and child rows; each kind fills only its own fields and leaves the rest
	 * null.
	 */
	class ViewHolder {
		LinearLayout telLayout;
		TextView tvCity; // 城市
		TextView tvAddress; // 地址
		TextView tvFax; // 传真
		TextView tvTel; // 电话
		ImageView imgArrow; // 箭头
	}

	/**
	 * 拨打电话显示框
	 */
	public void showDialog(final String message, final String titleStr) {
		// The cast throws ClassCastException unless the adapter was built with a
		// ServiceStationsActivity as context.
		ShowAlertDialog.showExitGameAlert(
				(ServiceStationsActivity) context, new CallInterface() {

					@Override
					public void initViewData(TextView title, TextView content,
							View okBtn, View cancelBtn, ImageView imageTip) {
						title.setText(titleStr);
						content.setText(message);
						imageTip.setVisibility(View.GONE);
						okBtn.setVisibility(View.VISIBLE);
						cancelBtn.setVisibility(View.VISIBLE);
					}

					@Override
					public void execute() {
						// ACTION_DIAL opens the dialer with the number filled in; the user still
						// has to place the call.
						Intent intent = new Intent(Intent.ACTION_DIAL,
								Uri.parse("tel:" + message));
						LXUtil.startIntentActivity(context, intent);
					}
				});

	}

	// 电话监听事件
	class MyclickListener implements View.OnClickListener {

		int groupPosition;
		int childPosition;

		public MyclickListener(int groupPosition, int childPosition) {
			this.groupPosition = groupPosition;
			this.childPosition = childPosition;
		}

		@Override
		public void onClick(View v) {

			// Reads the phone at click time through the stored positions, not a value captured at
			// bind time.
			String mobile = StringUtil.isEmptyByStr(child.get(groupPosition)
					.get(childPosition).getPhones(), "");
			if (!"".equals(mobile)) {

				showDialog(mobile, "车旺");
			} else {
				Toast toast = Toast.makeText(context, "暂无电话信息", 2000);
				toast.show();

			}
		}

	}

}
