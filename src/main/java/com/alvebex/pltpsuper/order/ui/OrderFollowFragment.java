/*
 * Shows the tracking history of one order in a pull-to-refresh list, with load-more turned off.
 * Opening the page or pulling down sends a request for the "orderId" argument through NetUtil. The
 * network callbacks only post to mHandler: message 0 carries the new list, which replaces the
 * field and is handed to the adapter, and message 110 carries an error text shown as a toast.
 * context is set in onAttach, which runs before onCreateView builds the adapter with it.
 */
package com.alvebex.pltpsuper.order.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderTrack;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderTrackListRsp;
import com.alvebex.pltpsuper.order.RequestTool;
import com.alvebex.pltpsuper.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderFollowFragment extends BaseFragment implements XListView.IXListViewListener {
	private XListView listview;
	private OrderFollowAdapter adapter;
	private List<OrderTrack> orderTrackList = new ArrayList<OrderTrack>();
	private ApplicationCache mCommonApplication;
	private String orderId;
	private Context context;
	/**
	 * A Handler built this way uses the looper of the thread that constructs the fragment, and the
	 * adapter and toasts are touched only inside it.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// Ends the pull-refresh indicator started by onOpen or by pulling down.
				listview.stopRefresh();
					// the previous list is emptied here, on the thread that draws it
					if (orderTrackList != null) {
						orderTrackList.clear();
					}
					// When the response has no list, the emptied list is kept and shown.
					@SuppressWarnings("unchecked")
					List<OrderTrack> newList = (List<OrderTrack>) msg.obj;
					if (newList != null) {
						orderTrackList = newList;
					}
					if (adapter!=null) {
						// Rebinds the adapter to the current field, because orderTrackList is
						// replaced with the response's list rather than filling the old one.
						adapter.setmList(orderTrackList);
					}
				break;
			case 110:
				// msg.obj holds the error text passed in by onError.
				Toast.makeText(context, (String) msg.obj, 1000).show();
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order_follow, container, false);
		listview = (XListView) view.findViewById(R.id.xListView);
		// onLoadMore does nothing, so the footer stays disabled.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		// The key matches OrderDetailStateActivity.BundleConstants.B_ORDER_ID; getArguments() must
		// not be null here.
		orderId = getArguments().getString("orderId");
		mCommonApplication = ApplicationCache.instance();
		listview.setXListViewListener(this);
		adapter = new OrderFollowAdapter(orderTrackList,context);
		listview.setAdapter(adapter);
		return view;
	}


	private void initData(String orderId) {
        NetUtil.execute(context, RequestTool.orderTrackReqBean(mCommonApplication, orderId), "S310012",
				true, new InterfaceClass() {
					@Override
					public void onSucceed(CommonResponseBean mCommonResponseBean) {
						super.onSucceed(mCommonResponseBean);
                        // The response body is parsed with fastjson into OrderTrackListRsp.
                        OrderTrackListRsp m = JSON.parseObject(mCommonResponseBean.getBody(), OrderTrackListRsp.class);
                        // The response's list is handed to the handler, which updates the field.
                        mHandler.obtainMessage(0, m.getOrderTrackList()).sendToTarget();
					}
					@Override
					public void onError(String errorMsg) {
						super.onError(errorMsg);
						// Error text goes through the handler with what 110, so the toast is shown
						// on the handler's thread.
						Message msg = new Message();
						msg.obj = errorMsg;
						msg.what = 110;
						mHandler.sendMessage(msg);
					}
				});
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
	}


	@Override
	public void onRefresh() {
		initData(orderId);
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onOpen(int pageid) {
		// Shows the refresh indicator before the request, just as a pull-down would.
		listview.refreshAnimation();
		initData(orderId);
	}
}
