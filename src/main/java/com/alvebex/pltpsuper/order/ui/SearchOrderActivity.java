/*
 * Searches orders by order number and lists the matches in a paged XListView, opening
 * OrderDetailStateActivity for a tapped row. searchTo, onRefresh and onLoadMore set event.httpType
 * and event.page, then call event.initData with the Intent's status and the last accepted order
 * number. Replies reach mHandler, which stops the list indicators and passes lists to httpHandler
 * to replace or append.
 */
package com.alvebex.pltpsuper.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderList;
import com.alvebex.pltpsuper.order.adapter.OrderAdapter;
import com.alvebex.pltpsuper.order.event.OrderEvent;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *搜索订单
 */
public class SearchOrderActivity extends SubPageActivity implements XListView.IXListViewListener {
	private EditText et_SearchId;
	private  XListView xlistView;// 列表
	private OrderAdapter adapter;
	private List<OrderList> orderList=new ArrayList<OrderList>();
	private String orderStatus;
	OrderEvent event;
	/**
	 * Last accepted search text; refresh and load-more reuse it so later pages belong to the same
	 * query, and it stays null until the first search.
	 */
	String orderid;
	private Button btn_search;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.search_order, "搜索订单", null);
		setLeftView(R.drawable.top_back_bg);
		orderStatus=getIntent().getStringExtra("status");
		initView();
		// Runs after initView because the adapter is attached to xlistView, which initView looks
		// up.
		initDate();
	}

	/**
	 * 搜索订单
     */
	public void searchTo(View v){
		// Input shorter than three characters is rejected with a toast, e.g. "12" shows it while
		// "123" starts a search.
		if (et_SearchId.getText().toString().length()<3){
			showToast("订单号不能小于3位");
		}else {
			// Type 0 tells httpHandler to replace the list rather than append, and paging restarts
			// at 1.
			event.httpType = 0;
			event.page=1;
			orderid=et_SearchId.getText().toString();
			event.initData( orderStatus, event.page,orderid);
		}
	}
	private void initDate() {
		event=new OrderEvent(this,mHandler,mCommonApplication,xlistView);
		LoginBeanRsp bean = mCommonApplication.getmLoginBeanRsp();
		// With no login bean the adapter gets "0" as the id.
		adapter = new OrderAdapter(orderList, this,event,bean==null?"0" :bean.getId());
		setTransationAdaptersd(adapter);
	}

	private void initView() {
		et_SearchId=(EditText)findViewById(R.id.et_search_orderid);
		xlistView = (XListView)findViewById(R.id.xListView);
		xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				// Positions are offset by one: position 0 opens nothing and position 1 maps to
				// orderList index 0.
				if (arg2>=1) {
					Bundle bundle = new Bundle();
					bundle.putString("orderId", orderList.get(arg2 - 1).getId());
					bundle.putString("vehicleId", orderList.get(arg2 - 1).getVehicleId());
					bundle.putString("status", orderList.get(arg2 - 1).getOrderStatus());
					bundle.putString("orderNo", orderList.get(arg2 - 1).getOrderNo());
					Intent intent = new Intent(SearchOrderActivity.this, OrderDetailStateActivity.class);
					intent.putExtras(bundle);
					SearchOrderActivity.this.startActivity(intent);
				}
			}
		});
		xlistView.setPullLoadEnable(true);
		xlistView.setPullRefreshEnable(false);
	}

	public void setTransationAdaptersd(OrderAdapter adapter){
		xlistView.setAdapter(adapter);
		xlistView.setXListViewListener(this);
	}
	public void stopRefresh() {
		if (xlistView != null) {
			xlistView.stopRefresh();
			xlistView.setRefreshTime("刚刚");
		}
	}

	public void stopLoadMore() {
		if (xlistView != null) {
			xlistView.stopLoadMore();
		}
	}
	public void refreshAnimation(){
		xlistView.refreshAnimation();
	}

	@Override
	public void onRefresh() {
		event.httpType=2;
		event.page=1;
		event.initData(orderStatus, event.page,orderid);
	}

	@Override
	public void onOpen(int pageid) {

	}

	@Override
	public void onLoadMore() {
		if(event.isLoadMore) {
			event.httpType = 1;
			// The page advances before the request, e.g. page 1 becomes 2 for the second batch;
			// without isLoadMore the footer is stopped and a toast shown instead.
			event.page++;
			event.initData(orderStatus, event.page,orderid);
		}else{
			Toast.makeText(this, "暂无订单", 1000).show();
			stopLoadMore();

		}
	}
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			stopRefresh();
			stopLoadMore();
			switch (msg.what) {
				case 0:
					httpHandler((List<OrderList>) msg.obj);
					break;
				case 1:
					// Code 1 clears the results and passes the empty list to the adapter.
					orderList.clear();
					adapter.setaddmList(orderList);
					Toast.makeText(SearchOrderActivity.this, "暂无订单", 1000).show();
					break;
				case 2:
					Toast.makeText(SearchOrderActivity.this, "数据获取完毕", 1000).show();
				default:
					break;
			}
		}
	};
	public void httpHandler( List<OrderList> orderLists){
		// Search (0) and refresh (2) both replace the list with the received one, while load-more
		// (1) appends to it.
		switch (event.httpType){
			case 0:
				orderList.clear();
				orderList=orderLists;
				adapter.setmList(orderList);
				break;
			case 1:
				orderList.addAll(orderLists);
				adapter.setaddmList(orderList);
				break;
			case 2:
				orderList.clear();
				orderList=orderLists;
				adapter.setmList(orderList);
				break;
		}
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		finish();
	}
}
