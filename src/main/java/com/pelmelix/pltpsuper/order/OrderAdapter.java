/*
 * Renders OrderDriverPageResponse rows, which it takes from AdapterBase through getItem and draws
 * with AdapterBase's inflater. Each row view is inflated once and tagged with a ViewHolder, and
 * recycled rows reuse the holder's views. Every text field falls back to "--" when empty. At most
 * one of four status badges is shown, chosen by comparing orderStatus with "4", "5", "6" or "7".
 */
package com.pelmelix.pltpsuper.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.adapter.AdapterBase;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.pelmelix.pltpsuper.bean.response.OrderDriverPageResponse;

import java.util.List;

/**
 * 司机运单列表的行: 运单号, 状态(4 待成交, 5 已成交, 6 已完成, 7 已取消), 起止地, 货物, 派单时间.
 */
public class OrderAdapter extends AdapterBase {

	/**
	 * @param type 调用方的列表种类; 两个标签页的行相同, 不影响显示
	 */
	public OrderAdapter(List<OrderDriverPageResponse> list, Context context, int type) {
		super(list, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The list passes a null convertView only when it has no recycled row to offer, so
		// findViewById runs once per row view rather than on every bind.
		if (convertView == null) {
			// Passing parent with false gives the row layout params sized to the list without
			// adding it, because the list adds the row itself.
			convertView = inflater.inflate(R.layout.item_order, parent, false);
			holder = new ViewHolder();
			holder.orderNo = (TextView) convertView.findViewById(R.id.tv_order_no);
			holder.start = (TextView) convertView.findViewById(R.id.tv_goods_send_provice);
			holder.end = (TextView) convertView.findViewById(R.id.tv_goods_receiver_proince);
			holder.goods = (TextView) convertView.findViewById(R.id.tv_goods_call_name);
			holder.createTime = (TextView) convertView.findViewById(R.id.tv_create_time);
			holder.ontheway = convertView.findViewById(R.id.tv_ontheway);
			holder.done = convertView.findViewById(R.id.tv_done);
			holder.finish = convertView.findViewById(R.id.tv_finish);
			holder.cancel = convertView.findViewById(R.id.tv_cancel);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The cast holds as long as the list given to the constructor, typed
		// List<OrderDriverPageResponse>, is what getItem reads from.
		OrderDriverPageResponse item = (OrderDriverPageResponse) getItem(position);
		holder.orderNo.setText("运单号: " + StringUtil.isEmptyByStr(item.getOrderNo(), "--"));
		holder.start.setText(StringUtil.isEmptyByStr(item.getSendCityAddr(), "--"));
		holder.end.setText(StringUtil.isEmptyByStr(item.getReceiveCityAddr(), "--"));
		holder.goods.setText(StringUtil.isEmptyByStr(item.getGoodName(), "--"));
		String time = StringUtil.convertDataTimeStr(item.getCreateTime());
		// When convertDataTimeStr yields an empty string, for example from a null createTime, the
		// row shows "--".
		holder.createTime.setText(StringUtil.isEmpty(time) ? "--" : time);
		String status = item.getOrderStatus();
		// All four badges are set on every bind, because a recycled row would otherwise keep the
		// previous order's badge. A status outside "4" to "7" hides all four.
		holder.ontheway.setVisibility("4".equals(status) ? View.VISIBLE : View.GONE);
		holder.done.setVisibility("5".equals(status) ? View.VISIBLE : View.GONE);
		holder.finish.setVisibility("6".equals(status) ? View.VISIBLE : View.GONE);
		holder.cancel.setVisibility("7".equals(status) ? View.VISIBLE : View.GONE);
		return convertView;
	}

	/**
	 * A static nested class holds no reference to the adapter. Its fields are filled once in
	 * getView and then only read.
	 */
	private static class ViewHolder {
		TextView orderNo;
		TextView start;
		TextView end;
		TextView goods;
		TextView createTime;
		View ontheway;
		View done;
		View finish;
		View cancel;
	}
}
