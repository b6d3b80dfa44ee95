/*
 * Binds OrderTrack items to timeline rows, reusing each row's view holder through its tag. Each
 * row gets a background chosen by its position, so the rows join into one line. For example, three
 * items get top, mid and bottom in that order, while a single item gets its own background.
 */
package com.alvebex.pltpsuper.order.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.adapter.AdapterBase;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderTrack;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.List;

public class OrderFollowAdapter extends AdapterBase
{

	public OrderFollowAdapter(List< ? > mList, Context context)
	{
		super(mList, context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Items must be OrderTrack objects, or this cast throws.
		OrderTrack   orderList = (OrderTrack) getItem(position);
		OrderFollowHolder holder;
		if (convertView != null)
		{
			holder = (OrderFollowHolder) convertView.getTag();
		}
		else
		{
			convertView = inflater .inflate( R.layout.order_follow_item, parent, false);
			holder = new OrderFollowHolder();
			holder.layout_left=(LinearLayout) convertView.findViewById(R.id.ll_order_follow_lift);
			holder.orderMsg = ((TextView) convertView.findViewById(R.id.tv_orderfollow_item_status));
			holder.orderdate = (TextView) convertView	.findViewById(R.id.tv_orderfollow_item_date);
			convertView.setTag(holder);
		}
		
		// The single-item check comes first, since position 0 would otherwise match the top case.
		if (getCount()==1) {
			holder.layout_left.setBackgroundResource(R.drawable.follow_on);
		}else if (position == 0) {
			holder.layout_left.setBackgroundResource(R.drawable.follow_top);
		}else if(position==getCount()-1)
        {
        	holder.layout_left.setBackgroundResource(R.drawable.follow_buttom);
        }else{
        	holder.layout_left.setBackgroundResource(R.drawable.follow_mid);
        }
		
		holder.orderMsg.setText(orderList.getHandleMsg());
		// getOperateDate must parse as a long, or Long.parseLong throws NumberFormatException.
		holder.orderdate.setText(StringUtil.convertDataTimeStr(Long.parseLong(orderList.getOperateDate())));
		return convertView;
	}
	public class OrderFollowHolder
	{
		public TextView orderdate;
		public TextView orderMsg;
		public LinearLayout layout_left;
		}
}
