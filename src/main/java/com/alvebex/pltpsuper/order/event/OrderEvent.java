/*
 * Drives the order list screen. A radio group of status tabs picks a status tag. initData then
 * builds a driver or non-driver list request and posts each page of results to the Handler
 * supplied by the caller. Row buttons, dispatched through onFragmentClickListener, confirm and
 * send order operations or an evaluation. Their results come back on the private eventHandler,
 * which clears the list, resets paging and reloads the current tab. The fields page, httpType,
 * topButtonTag, orderList and adapter are shared between these paths, so a later operation result
 * acts on the order and adapter of the last clicked row.
 */
package com.alvebex.pltpsuper.order.event;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.listener.fragemntOnClickListener;
import com.alvebex.pltpsuper.ext_widget.CustomWarnDialog;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.BaseBeanReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderList;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderListRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderTmsOperateRsp;
import com.alvebex.pltpsuper.order.RequestTool;
import com.alvebex.pltpsuper.order.adapter.OrderAdapter;
import com.alvebex.pltpsuper.order.ui.OrderDetailStateActivity;
import com.alvebex.pltpsuper.order.ui.OrderFragment;
import com.alvebex.pltpsuper.utils.NetUtil;

public class OrderEvent implements OnCheckedChangeListener, fragemntOnClickListener {
	private Context context;
	private OrderFragment fragment;
	protected ApplicationCache mCommonApplication;
	private Handler mHandler;
	private LinearLayout selfLayout;
	private RadioGroup self_radioGroup;
	RadioButton btn_self_all, btn_self_watting, btn_self_cancel, btn_self_carrying, btn_self_complete;
	private View view;
	private int orderType;
	private XListView xList;
	private OrderAdapter adapter;
	private OrderList orderList;
	/**
	 * Set true at the start of every list request, and false once a page comes back with fewer
	 * than 8 orders or with none.
	 */
	public boolean isLoadMore = true;
	/**
	 * Page number that initData(String, int) passes on; it is reset to 1 on every tab change and
	 * every operation result.
	 */
	public int page = 1;
	/**
	 * A value of 0 passed to initData arms isOpenHttp; this field is reset to 0 on tab changes and
	 * operation results.
	 */
	public int httpType = 0;
	/**
	 * Status tag of the selected tab: empty for all orders, otherwise "4" to "7", the same codes
	 * OrderUtils.getOrderStatus labels.
	 */
	public String topButtonTag = "";
	/**
	 * Once an httpType 0 call sets it, nothing here clears it, so later initData calls with any
	 * httpType go through.
	 */
	public boolean isOpenHttp = false;

	/**
	 * Leaves fragment and the tab buttons unset and orderType at its default 0.
	 */
	public OrderEvent(Context context, Handler mHandler, ApplicationCache mCommonApplication, XListView xList) {
		this.context = context;
		this.mCommonApplication = mCommonApplication;
		this.mHandler = mHandler;
		this.xList = xList;
	}

	/**
	 * fragment is stored before initTagButtons runs, so the check change that a driver login
	 * triggers there can reach it.
	 */
	public OrderEvent(Context context, OrderFragment fragment, Handler mHandler, ApplicationCache mCommonApplication,
			int type, View view, XListView xList) {
		this.context = context;
		this.mCommonApplication = mCommonApplication;
		this.mHandler = mHandler;
		this.orderType = type;
		this.xList = xList;
		this.fragment = fragment;
		initTagButtons(view);
	}

	private void initTagButtons(View view) {
		self_radioGroup = (RadioGroup) view.findViewById(R.id.layout_self_order);
		self_radioGroup.setOnCheckedChangeListener(this);
		btn_self_all = (RadioButton) view.findViewById(R.id.btn_self_all);
		btn_self_watting = (RadioButton) view.findViewById(R.id.btn_self_watting);
		btn_self_cancel = (RadioButton) view.findViewById(R.id.btn_self_cancel);
		btn_self_carrying = (RadioButton) view.findViewById(R.id.btn_self_carrying);
		btn_self_complete = (RadioButton) view.findViewById(R.id.btn_self_complete);
		// All tabs start black before any one is highlighted.
		setButtonColor();
		// The listener is already registered, so for a driver login checking the carrying tab here
		// fires onCheckedChanged and loads tag 5. Only the carrying and complete tabs stay
		// visible.
		if (mCommonApplication.getmLoginBeanRsp() != null
				&& mCommonApplication.getmLoginBeanRsp().getIsDriver() != null
				&& mCommonApplication.getmLoginBeanRsp().getIsDriver().equals("1")) {
			btn_self_carrying.setChecked(true);
			btn_self_all.setVisibility(View.GONE);
			btn_self_watting.setVisibility(View.GONE);
			btn_self_cancel.setVisibility(View.GONE);
		}
	}

	/**
	 * Sends a request only when httpType is 0 or an earlier call opened requests. An empty status
	 * falls back to the stored tab tag, and the page field supplies the page number.
	 */
	public void initData(String status, int httpType) {
		if (httpType == 0) {
			isOpenHttp = true;
		}
		if (isOpenHttp) {
			initData(status.equals("") ? topButtonTag : status, page, "");
		}
	}

	/**
	 * Requests one page of 8 orders: drivers (isDriver "1") use the driver request bean and code
	 * S300004, everyone else the list bean with orderType and S300000. A non-empty list is posted
	 * as what 0 with the list as obj, and a short page posts 2 first; for example, 5 orders give
	 * message 2 and then message 0. An empty list posts 1, and a null parsed body posts nothing.
	 */
	public void initData(String status, int page, String orderid) {

		// Reset before each request, so a previous short page does not keep paging off for the
		// next tab.
		isLoadMore = true;
		BaseBeanReq req = null;
		String servCode = "";
		if (mCommonApplication.getmLoginBeanRsp().getIsDriver().equals("1")) {
			req = RequestTool.orderListDriverReqBean(mCommonApplication, page, 8, status, orderid);
			servCode = "S300004";
		} else {
			req = RequestTool.orderListReqBean(mCommonApplication, page, 8, orderType + "", status, orderid);
			servCode = "S300000";
		}
		NetUtil.execute(context, req, servCode, new InterfaceClass() {
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				OrderListRsp m = JSON.parseObject(mCommonResponseBean.getBody(), OrderListRsp.class);
				if (m != null) {
					if (m.getList().size() > 0) {
						if (m.getList().size() < 8) {
							mHandler.sendEmptyMessage(2);
							// 去掉加载更多功能
							isLoadMore = false;
						}
						Message msg = Message.obtain();
						msg.obj = m.getList();
						msg.what = 0;
						mHandler.sendMessage(msg);
					} else {
						isLoadMore = false;
						mHandler.sendEmptyMessage(1);
					}

				}
			};
		});
	}

	/**
	 * Any tab change clears the fragment's adapter, restarts its refresh animation and loads page
	 * 1 of the new tab. It then posts what 5 with the tag to the caller's handler, even when the
	 * checked id matches no case.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Without a fragment or an adapter, nothing is cleared, loaded or posted.
		if (fragment == null || fragment.getAdapter() == null) {
			return;
		}
		fragment.getAdapter().clear();
		fragment.refreshAnimation();
		httpType = 0;
		page = 1;
		// All tabs go black first, so only the one set white below stands out.
		setButtonColor();
		switch (checkedId) {
		case R.id.btn_self_all:
			btn_self_all.setTextColor(context.getResources().getColor(R.color.white));
			topButtonTag = "";
			// httpType 0 arms isOpenHttp, so the request always runs; an empty status loads every
			// order.
			initData("", 1);
			break;
		case R.id.btn_self_watting:
			btn_self_watting.setTextColor(context.getResources().getColor(R.color.white));
			topButtonTag = "4";
			initData("4", 1);
			break;
		case R.id.btn_self_carrying:
			btn_self_carrying.setTextColor(context.getResources().getColor(R.color.white));
			topButtonTag = "5";
			initData("5", 1);
			break;
		case R.id.btn_self_complete:
			btn_self_complete.setTextColor(context.getResources().getColor(R.color.white));
			topButtonTag = "6";
			initData("6", 1);
			break;
		case R.id.btn_self_cancel:
			btn_self_cancel.setTextColor(context.getResources().getColor(R.color.white));
			topButtonTag = "7";
			initData("7", 1);
			break;
		default:
			break;
		}
		Message msg = Message.obtain();
		msg.obj = topButtonTag;
		msg.what = 5;
		mHandler.sendMessage(msg);
	}

	private void setButtonColor() {
		btn_self_all.setTextColor(context.getResources().getColor(R.color.black));
		btn_self_watting.setTextColor(context.getResources().getColor(R.color.black));
		btn_self_cancel.setTextColor(context.getResources().getColor(R.color.black));
		btn_self_carrying.setTextColor(context.getResources().getColor(R.color.black));
		btn_self_complete.setTextColor(context.getResources().getColor(R.color.black));
	}

	/**
	 * Row buttons carry a ButtonBean tag set by OrderUtils.getBottomButtonsLayout. Its order and
	 * adapter are kept in fields so the dialog callbacks and eventHandler act on this row. Cancel,
	 * complete, delete and goods-delivered each confirm in a dialog, then send code S300002 with
	 * operation 1, 4, 5 or 3.
	 */
	@Override
	public void onFragmentClickListener(View v) {
		int id = v.getId();
		ButtonBean tag = (ButtonBean) v.getTag();

		orderList = tag.getOrderList();
		adapter = tag.getAdapter();
		switch (id) {
		case R.id.btn_order_cancel:
			ShowAlertDialog.showExitGameAlert((Activity) context, new CallInterface() {

				@Override
				public void execute() {
					orderHttp(RequestTool.orderOperate(mCommonApplication, orderList.getId(), "1"), "S300002", 1);
				}

				@Override
				public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
					content.setText("您确认要取消订单吗？");
				}
			});
			break;
		case R.id.btn_order_complete:
			ShowAlertDialog.showExitGameAlert((Activity) context, new CallInterface() {

				@Override
				public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
					content.setText("您确认要确认成交吗？");
				}

				@Override
				public void execute() {
					orderHttp(RequestTool.orderOperate(mCommonApplication, orderList.getId(), "4"), "S300002", 4);
				}
			});
			break;
		case R.id.btn_order_call:
			callEvent(orderList.getOwnerPhone());
			break;
		case R.id.btn_self_order_left:
		case R.id.btn_order_history_left:
			// 查看
			go2Map(orderList);
			break;
		case R.id.btn_self_order_del:

			ShowAlertDialog.showExitGameAlert((Activity) context, new CallInterface() {

				@Override
				public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
					content.setText("您确认要删除订单吗？");
				}

				@Override
				public void execute() {
					orderHttp(RequestTool.orderOperate(mCommonApplication, orderList.getId(), "5"), "S300002", 5);
				}
			});
			// 删除订单
			break;
		// The evaluation dialog submits only when the text box is non-empty. The rating in whole
		// stars is scaled by 20, so 3 stars are sent as "60", with code S210001.
		case R.id.btn_evaluate_order:
			LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View evaluationView = factory.inflate(R.layout.dialog_evaluation, null);
			final RatingBar star = (RatingBar) evaluationView.findViewById(R.id.ratingbar_my_evaluation);
			// Whole-star steps keep the later cast of the rating to int from dropping a fraction.
			star.setStepSize(1);
			final EditText et = (EditText) evaluationView.findViewById(R.id.et_feedback);
			CustomWarnDialog.Builder dialog = new CustomWarnDialog.Builder(context, evaluationView);
			dialog.setPositiveButton(new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (et.getText().length() > 0) {
						dialog.dismiss();
						int level = (int) star.getRating();
						orderHttp(RequestTool.orderFeedBackAdd(mCommonApplication, orderList.getId(), level * 20 + "",
								et.getText().toString()), "S210001", 0);
					} else {
						Toast.makeText(context, "评论不能为空", 1000).show();
					}
				}
			});

			dialog.create().show();
			break;
		case R.id.btn_see_evaluate_order:
			// 查看评论
			Toast.makeText(context, "查看评论", Toast.LENGTH_LONG).show();
			break;
		case R.id.btn_paymentforgoods_order:
			ShowAlertDialog.showExitGameAlert((Activity) context, new CallInterface() {

				@Override
				public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
					content.setText("您确认货已送到了吗？");
				}

				@Override
				public void execute() {
					orderHttp(RequestTool.orderOperate(mCommonApplication, orderList.getId(), "3"), "S300002", 3);
				}
			});
			break;
		default:
			break;
		}
	}

	public String getTopButtonTag() {
		return topButtonTag;
	}

	/**
	 * Opens the dialer prefilled with the number through ACTION_DIAL rather than placing a call;
	 * an empty string or the literal "null" shows a toast instead.
	 */
	private void callEvent(String phone) {
		if (phone.equals("") || phone.equals("null")) {
			Toast.makeText(context, "暂无手机号", 1000).show();
		} else {
			Uri telUri = Uri.parse("tel:" + phone);
			Intent intentp = new Intent(Intent.ACTION_DIAL, telUri);
			context.startActivity(intentp);
		}
	}

	/**
	 * Sends an operation or evaluation with the extra true flag and routes the outcome to
	 * eventHandler. S300002 posts what 0 with the reply's msg, S210001 posts 2 and S310005 posts
	 * 1; any error posts 110 with the error text. An S300002 reply without a msg posts nothing, so
	 * the list is not reloaded.
	 */
	private void orderHttp(Object bodyObject, final String servCode, final int oprateType) {
		NetUtil.execute(context, bodyObject, servCode, true, new InterfaceClass() {
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				if ("S300002".equals(servCode)) {
					OrderTmsOperateRsp rsp = JSON.parseObject(mCommonResponseBean.getBody(), OrderTmsOperateRsp.class);
					if (rsp != null && rsp.getMsg() != null) {
						Message msg = new Message();
						msg.obj = rsp.getMsg();
						msg.what = 0;
						eventHandler.sendMessage(msg);
					}
				} else if ("S310005".equals(servCode)) {
					eventHandler.sendEmptyMessage(1);
				} else if ("S210001".equals(servCode)) {
					eventHandler.sendEmptyMessage(2);
				}
			};

			public void onError(String errorMsg) {
				super.onError(errorMsg);
				Message msg = new Message();
				msg.obj = errorMsg;
				msg.what = 110;
				eventHandler.sendMessage(msg);
			};
		});
	}

	/**
	 * Handles each operation outcome. It resets httpType and page to 1 so the next load starts
	 * fresh, and for every message except 1 and 110 it first empties the last clicked row's
	 * adapter and restarts the list animation.
	 */
	private Handler eventHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			httpType = 0;
			if (msg.what != 1 && msg.what != 110) {
				adapter.clear();
				xList.refreshAnimation();
			}
			page = 1;
			switch (msg.what) {
			case 0:
				// A reply msg of "24" shows a one-button dialog whose confirm sends operation 5,
				// the one the delete button sends, for the same order. Any other msg reloads page
				// 1 of the current tab.
				if (msg.obj.equals("24")) {
					ShowAlertDialog.showExitGameAlert((Activity) context, new CallInterface() {

						@Override
						public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn,
								ImageView imageTip) {
							cancelBtn.setVisibility(View.GONE);
							content.setText("操作未成功，请查看车辆状态或订单状态!");
						}

						@Override
						public void execute() {
							orderHttp(RequestTool.orderOperate(mCommonApplication, orderList.getId(), "5"), "S300002",
									5);
						}
					});
				} else {
					initData(topButtonTag, 1);
				}
				break;
			case 2:// 评论成功
				Toast.makeText(context, "评价成功!", 1000).show();
				// Reloads page 1 of the current tab so the evaluated order shows its new state.
				initData(topButtonTag, 1);

				break;
			case 110:
				Toast.makeText(context, (String) msg.obj, 1000).show();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Starts pClass from the stored context, adding the bundle's extras only when one is given.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(context, pClass);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		context.startActivity(intent);
	}

	/**
	 * 打开订单详情状态页
	 * 
	 * @param orderList
	 */
	private void go2Map(OrderList orderList) {
		// Passes the order's id, number, vehicle and status, plus a fixed openpage of 3 stored as
		// a long, to OrderDetailStateActivity.
		Bundle bundle = new Bundle();
		bundle.putString("orderId", orderList.getId());
		bundle.putString("orderNo", orderList.getOrderNo());
		bundle.putString("vehicleId", orderList.getVehicleId());
		bundle.putLong("openpage", 3);
		bundle.putString("status", orderList.getOrderStatus());
		openActivity(OrderDetailStateActivity.class, bundle);
	}
}
