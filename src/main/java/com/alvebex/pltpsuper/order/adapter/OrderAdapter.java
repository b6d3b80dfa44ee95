/*
 * Binds OrderList items to list rows, reusing an OrderViewHolder stored in each recycled view's
 * tag. For each row it reads the numeric order status and picks a second flag, then asks
 * OrderUtils to build that row's bottom buttons. The adapter passes itself in as a click listener,
 * and its onClick hands every button click to the OrderEvent given at construction.
 */
package com.alvebex.pltpsuper.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.adapter.AdapterBase;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderList;
import com.alvebex.pltpsuper.order.event.OrderEvent;
import com.alvebex.pltpsuper.order.event.OrderUtils;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.List;

public class OrderAdapter extends AdapterBase implements View.OnClickListener{
	
	private OrderEvent event;
	private String isDriverid;
	public OrderAdapter(List<? extends Object> mList, Context context,OrderEvent event,String isDriver) {
		super(mList, context);
		this.event = event;
		isDriverid = isDriver;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		OrderViewHolder holder;
		OrderList order = (OrderList) getItem(position);
		if(view != null){
			holder = (OrderViewHolder)view.getTag();
		}else {
			view = inflater.inflate(R.layout.order_list_item, parent, false);
			holder = new OrderViewHolder(view);
			view.setTag(holder);
		}

		// The status must parse as an integer after trimming, or this throws
		// NumberFormatException.
		int status_1 = Integer.parseInt(order.getOrderStatus().trim());
		int confirmState = 0;
		int assessFlag = 0;

		// Only one extra flag is read per status: receipt confirmation for 5 and assessment for 6.
		// Both stay 0 for other statuses.
		if (status_1 == 5){ // 回单确认状态
			String state = StringUtil.isEmptyByStr(order.getReceiptConfirmState(), "0");
			confirmState = Integer.parseInt(state) ;
		} else if (status_1 == 6) { // 是否评价
			// An empty assess flag counts as 0, so "" gives assessFlag 0.
			String assess = order.getAssessFlag().equals("") ? "0":order.getAssessFlag();
			assessFlag = Integer.parseInt(assess);
		}
		
		View bottom = inflater.inflate(R.layout.fragment_order_event_bottom, holder.bottomLayout, false);
		bottom = OrderUtils.getBottomButtonsLayout(
						bottom, status_1, confirmState, assessFlag, this,position, order,this,isDriverid);
		
		// The container is cleared before adding, so a recycled row does not keep buttons from the
		// order it showed before.
		holder.bottomLayout.removeAllViews();
		holder.bottomLayout.addView(bottom);
		holder.initOrderItemData((OrderList) getItem(position));
		return view;
	}

	@Override
	public void onClick(View v) {
		// 底部按钮的点击事件~
		event.onFragmentClickListener(v);
	}
}
