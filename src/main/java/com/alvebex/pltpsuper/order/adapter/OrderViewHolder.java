/*
 * Holds a list row's views and fills them from one OrderList. OrderAdapter creates the holder once
 * per inflated row and calls initOrderItemData on each bind. The start and end places are
 * shortened to fit one line, and missing values get padded dash fallbacks.
 */
package com.alvebex.pltpsuper.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderList;
import com.alvebex.pltpsuper.order.event.OrderUtils;
import com.alvebex.pltpsuper.utils.StringUtil;

public class OrderViewHolder {
	public TextView orderNumber; // 订单编号
	public TextView orderStatus; // 订单状态
	public TextView orderTime; // 创建时间
	public TextView orderCarNummber; // 车牌号
	public TextView orderStart; // 起始地
	public TextView orderEnd; // 结束地
	public TextView orderGoodsName; // 货物名称
	/**
	 * OrderAdapter replaces this container's children with the row's buttons on every bind.
	 */
	public LinearLayout bottomLayout; // 按钮布局控件
	/**
	 * Bound here, but initOrderItemData does not touch it.
	 */
	public LinearLayout layoutCar;
	
	public OrderViewHolder(View view){
		layoutCar = (LinearLayout) view.findViewById(R.id.layout_order_car);
		orderNumber = (TextView) view.findViewById(R.id.tv_order_id);
		orderStatus = (TextView) view.findViewById(R.id.tv_order_status);
		orderTime = (TextView) view.findViewById(R.id.tv_order_create_time);
		orderCarNummber = (TextView) view.findViewById(R.id.tv_order_car);
		orderStart = (TextView) view.findViewById(R.id.tv_order_start);
		orderEnd = (TextView) view.findViewById(R.id.tv_order_end);
		orderGoodsName = (TextView) view.findViewById(R.id.tv_order_goods);
		bottomLayout = (LinearLayout) view.findViewById(R.id.layout_order_item_bottom);
	}
	
	public void initOrderItemData(OrderList orderList){
		orderNumber.setText(StringUtil.isEmptyByStr(orderList.getOrderNo(), "          --"));
		// An empty status hands the padded dash fallback to getOrderStatus in place of a status
		// code.
		orderStatus.setText(OrderUtils.getOrderStatus(StringUtil.isEmptyByStr(orderList.getOrderStatus(), "          --")));
		orderTime.setText(StringUtil.convertDataTimeStr(orderList.getCreateDate()));
		orderCarNummber.setText(StringUtil.isEmptyByStr(orderList.getVehicleNo(), "          --"));
		
		// With no county, the start shows the city, or the province if the city is also empty.
		// With a county it shows "city - county". For example, city A and county B give "A - B".
		if("".equals(StringUtil.isEmptyByStr(orderList.getSendCountyName(), ""))){
			if(!"".equals(StringUtil.isEmptyByStr(orderList.getSendCityName(), ""))){
				orderStart.setText(StringUtil.isEmptyByStr(orderList.getSendCityName(), "          --"));
			}else{
				orderStart.setText(StringUtil.isEmptyByStr(orderList.getSendProvinceName(), "          --"));
			}
		}else{
			// When the county is set but the city is empty, the city part falls back to a single
			// padded dash before the " - " separator.
			orderStart.setText(StringUtil.isEmptyByStr(orderList.getSendCityName(), "          -") 
					+ " - " + StringUtil.isEmptyByStr(orderList.getSendCountyName(), ""));
		}
		// The end place uses the same county, city and province order as the start place, applied
		// to the receive fields.
		if("".equals(StringUtil.isEmptyByStr(orderList.getReceiveCountyName(), ""))){
			if(!"".equals(StringUtil.isEmptyByStr(orderList.getReceiveCityName(), ""))){
				orderEnd.setText(StringUtil.isEmptyByStr(orderList.getReceiveCityName(), "          --"));
			}else{
				orderEnd.setText(StringUtil.isEmptyByStr(orderList.getReceiveProvinceName(), "          --"));
			}
		}else{
			orderEnd.setText(StringUtil.isEmptyByStr(orderList.getReceiveCityName(), "          -") 
					+ " - " +StringUtil.isEmptyByStr(orderList.getReceiveCountyName(), ""));
		}
		
		orderGoodsName.setText(StringUtil.isEmptyByStr(orderList.getGoodName(), "          --"));
	}
}
