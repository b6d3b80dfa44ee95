/*
 * Order detail screen. In onActivityCreated it reads the order id, status and number from its
 * arguments, passes the number to the title callback, and sends request S300003. A successful
 * parse is stored in orderInfo and drawn by OrderDetailViewHolder on mHandler, and an error string
 * is shown as a toast.
 */
package com.alvebex.pltpsuper.order.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderInfoRsp;
import com.alvebex.pltpsuper.order.RequestTool;
import com.alvebex.pltpsuper.order.adapter.OrderDetailViewHolder;
import com.alvebex.pltpsuper.utils.NetUtil;

/**
 * 订单详情
 */
@SuppressLint("ValidFragment")
public class OrderDetailFragment extends BaseFragment {

	private String orderId,status,orderNo;
	private Context context;
	private OrderDetailViewHolder holder;

	private OrderNoCallback orderNoCallback;

	private OrderInfoRsp orderInfo;

	/**
	 * Created with no Looper, so it is bound to the thread that builds the fragment; the network
	 * callbacks only post to it. Case 0 reads orderInfo, which the success callback sets just
	 * before posting.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0://订单基本信息
					holder.initOrderDetailData(orderInfo,status);
					break;
				case 110:
					Toast.makeText(context, (String) msg.obj, Toast.LENGTH_SHORT).show();
					break;
			}
		}
	};

	/**
	 * With this constructor orderNoCallback stays null, so the title is never pushed.
	 */
	public OrderDetailFragment() {

	}

	public OrderDetailFragment(OrderNoCallback orderNoCallback) {
		this.orderNoCallback = orderNoCallback;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_order_detail, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		orderId = getArguments().getString("orderId");
		status = getArguments().getString("status");
		orderNo = getArguments().getString("orderNo");
		if(!TextUtils.isEmpty(orderNo)&&orderNoCallback!=null) {
			orderNoCallback.setTitleView(orderNo);
		}
		// The holder must exist before the request is sent, since handler case 0 uses it. context,
		// used by initData, is already set because onAttach runs before onActivityCreated.
		holder = new OrderDetailViewHolder(getView());
		initData(orderId);
	}

	private void initData(String orderId) {
		NetUtil.execute(context, RequestTool.orderInfoReqBean(mCommonApplication, orderId), "S300003", true,new InterfaceClass(){
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				OrderInfoRsp m= JSON.parseObject(mCommonResponseBean.getBody(), OrderInfoRsp.class);
				// A body that parses to null sends no message, so the screen stays as inflated
				// with no toast.
				if (m!=null) {
					orderInfo = m;
					mHandler.sendEmptyMessage(0);
				}
			}
			
			@Override
			public void onError(String errorMsg) {
				super.onError(errorMsg);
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
	public void onDestroy() {
		super.onDestroy();
	}
}
