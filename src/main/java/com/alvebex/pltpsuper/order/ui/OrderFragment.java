/*
 * Lists the user's orders in a pull-to-refresh list inside MainActivity. If nobody is logged in,
 * it opens LoginActivity and returns the base view without setting up event, adapter or search.
 * Otherwise it builds an OrderEvent that holds this fragment's handler and is asked to load pages
 * through initData. Handler message 0 brings a page, which either replaces or extends orderList
 * depending on event.httpType, and every message updates the no-order panel. Tapping a row opens
 * OrderDetailStateActivity with the BundleConstants keys, and the search field or button opens
 * SearchOrderActivity with the status from the last message 5.
 */
package com.alvebex.pltpsuper.order.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderList;
import com.alvebex.pltpsuper.order.OrderBaseFragment;
import com.alvebex.pltpsuper.order.adapter.OrderAdapter;
import com.alvebex.pltpsuper.order.event.OrderEvent;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单查询
 * 
 */
@SuppressLint("ValidFragment")
public class OrderFragment extends OrderBaseFragment implements View.OnClickListener
{

	private LinearLayout topButtonLayout;
	/** 订单列表 **/
	private OrderAdapter adapter;

	private List<OrderList> orderList;
	public OrderEvent event;
	private int type;
	String orderStatus;
	private TextView search_et;
	private Button search_btn;

	/**
	 * handler
	 **/
	private Handler mHandler = new Handler()
	{
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Both indicators are stopped for every message, whichever request finished.
			stopRefresh();
			stopLoadMore();
			switch (msg.what)
			{
			case 0:// 刷新完成
				httpHandler((List<OrderList>) msg.obj);
				break;
			case 1:
				Toast.makeText(context, "暂无订单", 1000).show();
				break;
			case 5:
				// Remembers the status that the search screen receives in onClick.
				orderStatus = msg.obj.toString();
				break;
			}
			// Runs after every message, including 1 and 5, so the empty panel always follows the
			// current list.
			if (orderList != null && orderList.size() > 0)
			{
				showNoOrder(false);
			}
			else
			{
				showNoOrder(true);
			}
		}
	};

	public void httpHandler(List<OrderList> list)
	{
		switch (event.httpType)
		{
		case 0:// 初始化
			// Types 0 and 2 both replace the list with the new page; type 1 appends to it.
			orderList.clear();
			orderList = list;
			adapter.setmList(orderList);
			break;
		case 1:// 加载更多
			// list must not be null here, or addAll throws NullPointerException.
			orderList.addAll(list);
			adapter.setaddmList(orderList);
			break;
		case 2:// 下拉刷新
			orderList.clear();
			orderList = list;
			adapter.setmList(orderList);
			break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		if (!ApplicationCache.instance().isLogin())
		{
			this.startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
			// event stays null on this path, which is why onOpen checks it.
			return super.onCreateView(inflater, container, savedInstanceState);
		}
		orderList = new ArrayList<OrderList>();
		type = getArguments().getInt("type");
		topLayout.setVisibility(View.VISIBLE);
		topButtonLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.order_listview_top_buttons, topLayout, false);
		topLayout.addView(topButtonLayout);
		// The hosting activity must be MainActivity, or these casts throw ClassCastException.
		event = new OrderEvent(context, this, mHandler, ((MainActivity) getActivity()).mCommonApplication, type, topButtonLayout, xlist);
		LoginBeanRsp bean = ((MainActivity) getActivity()).mCommonApplication.getmLoginBeanRsp();
		// With no stored login bean, "0" is passed as the id.
		adapter = new OrderAdapter(orderList, context, event, bean == null ? "0" : bean.getId());
		initView();
		return view;
	}

	private void initView()
	{
		search_et = (TextView) topLayout.findViewById(R.id.et_search);
		search_et.setOnClickListener(this);
		search_btn = (Button) topLayout.findViewById(R.id.btn_search);
		search_btn.setOnClickListener(this);
	}

	@Override
	public void onOpen(int pageid)
	{
		if (event != null)
		{
			event.initData("", 0);
		}
	}

	@Override
	protected void initListView()
	{
		setTransationAdaptersd(adapter);
	}

	@Override
	protected void setItemClickListener(AdapterView< ? > Adapter, View viewHolder, int position)
	{
		// Row positions are one ahead of list indices, so position 1 opens orderList.get(0).
		String status = StringUtil.isEmptyByStr(orderList.get(position - 1).getOrderStatus(), "");
		Bundle bundle = new Bundle();
		bundle.putString(OrderDetailStateActivity.BundleConstants.B_ORDER_ID, orderList.get(position - 1).getId());
		bundle.putString(OrderDetailStateActivity.BundleConstants.B_VEHICLE_ID, orderList.get(position - 1).getVehicleId());
		// OrderDetailStateActivity compares this status with "4" and "7" to decide which tabs to
		// show.
		bundle.putString(OrderDetailStateActivity.BundleConstants.B_STATUS, status);
		bundle.putString(OrderDetailStateActivity.BundleConstants.B_ORDER_NO, orderList.get(position - 1).getOrderNo());
		openActivity(OrderDetailStateActivity.class, bundle);
	}

	@Override
	public void onRefresh()
	{
		// httpType 2 makes the reply replace the list, and the page goes back to 1.
		event.httpType = 2;
		event.page = 1;
		event.initData(event.getTopButtonTag(), 1);
	}

	@Override
	public void onLoadMore()
	{
		// The page number goes up before the request, so from page 1 the request asks for page 2;
		// when isLoadMore is false, only the footer is stopped.
		if (event.isLoadMore)
		{
			event.httpType = 1;
			event.page++;
			event.initData(event.getTopButtonTag(), 1);
		}
		else
		{
			stopLoadMore();
		}
	}

	public Handler getmHandler()
	{
		return mHandler;
	}

	public List<OrderList> getOrderList()
	{
		return orderList;
	}

	public OrderAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_search:
		case R.id.et_search:
			// orderStatus is null until a message 5 has arrived.
			Intent intent = new Intent(context, SearchOrderActivity.class);
			intent.putExtra("status", orderStatus);
			startActivity(intent);
			break;
		}
	}

	public void showNoOrder(boolean isShow)
	{
		if (isShow)
		{
			view.findViewById(R.id.layout_order_none).setVisibility(View.VISIBLE);
		}
		else
		{
			view.findViewById(R.id.layout_order_none).setVisibility(View.GONE);
		}
	}

}
