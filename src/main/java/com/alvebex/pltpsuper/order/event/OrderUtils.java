/*
 * Static helpers that turn order status and vehicle type codes into display labels and set up the
 * bottom buttons of a list row. getBottomButtonsLayout picks one button group from the order's
 * status and flags. It tags every bound button with the same ButtonBean, which
 * OrderEvent.onFragmentClickListener reads back to learn which order and adapter a click belongs
 * to.
 */
package com.alvebex.pltpsuper.order.event;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderList;
import com.alvebex.pltpsuper.order.adapter.OrderAdapter;
import com.alvebex.pltpsuper.utils.StringUtil;

public class OrderUtils {

	/**
	 * 返回订单的状态
	 */
	public static String getOrderStatus(String status) {
		// Maps status 4 to 7 to a label. Empty input and any other number return the empty string,
		// and non-numeric text throws NumberFormatException from Integer.parseInt.
		String statusStr = "";
		if (!status.equals("")) {
			switch (Integer.parseInt(status)) {
			case 4:
				statusStr = "待成交";
				break;
			case 5:
				statusStr = "已成交";
				break;
			case 6:
				statusStr = "已完成";
				break;
			case 7:
				statusStr = "已取消";
				break;
			default:
				break;
			}
		} else {
			statusStr = status;
		}
		return statusStr;
	}

	/**
	 * Shows at most one button group in view. For example, status 5 with receiptConfirmState 1
	 * shows view, goods-delivered and call, while receiptConfirmState 2 leaves every group hidden.
	 * When isDriverid is neither "0" nor the order's vender id, only the call group is shown,
	 * whatever the status. The same view is returned.
	 */
	public static View getBottomButtonsLayout(View view, int status, int receiptConfirmState, int assessFlag,
			OnClickListener listener, int id, OrderList orderList, OrderAdapter adapter, String isDriverid) {
		Button btn_cancel;
		Button btn_complete;
		Button btn_self_order;
		Button btn_del;
		Button btn_call, two_call;
		Button btn_order__history;
		LinearLayout layoutSelfWatting;
		LinearLayout layoutSelfCommen;
		LinearLayout layoutSelfCancel;
		LinearLayout layoutSelfTwoButtons;
		LinearLayout layout_evaluate_order;
		LinearLayout layout_see_evaluate_order;
		LinearLayout layout_diver_common;
		Button btn_evaluate_order;
		Button btn_paymentforgoods_order;

		layoutSelfWatting = (LinearLayout) view.findViewById(R.id.layout_order_watting);
		layoutSelfCommen = (LinearLayout) view.findViewById(R.id.layout_self_order_common);
		layoutSelfCancel = (LinearLayout) view.findViewById(R.id.layout_self_order_cancel);
		layoutSelfTwoButtons = (LinearLayout) view.findViewById(R.id.layout_self_order_carring_goods);
		layout_evaluate_order = (LinearLayout) view.findViewById(R.id.layout_evaluate_order);
		layout_see_evaluate_order = (LinearLayout) view.findViewById(R.id.layout_see_evaluate_order);
		layout_diver_common = (LinearLayout) view.findViewById(R.id.layout_diver_common);
		// Every group is hidden first so that, whatever this view showed before, only the group
		// picked below stays visible.
		layout_diver_common.setVisibility(View.GONE);

		layoutSelfTwoButtons.setVisibility(View.GONE);
		layoutSelfWatting.setVisibility(View.GONE);
		layoutSelfCommen.setVisibility(View.GONE);
		layoutSelfCancel.setVisibility(View.GONE);
		layout_evaluate_order.setVisibility(View.GONE);
		layout_see_evaluate_order.setVisibility(View.GONE);

		// One tag object is shared by all buttons of this row; the click handler tells them apart
		// by view id, not by this bean's id or title.
		ButtonBean tagBean1 = new ButtonBean();
		tagBean1.setId(id);
		tagBean1.setTitle("");
		tagBean1.setOrderList(orderList);
		tagBean1.setAdapter(adapter);

		// Status groups apply only for isDriverid "0" or when it matches the order's vender id;
		// anyone else gets the call-only group in the else branch.
		if (isDriverid.equals("0") || isDriverid.equals(orderList.getVenderId())) {
			switch (status) {
			case 4:
				layoutSelfWatting.setVisibility(View.VISIBLE);
				// 取消
				btn_cancel = (Button) layoutSelfWatting.findViewById(R.id.btn_order_cancel);
				btn_cancel.setOnClickListener(listener);
				btn_cancel.setTag(tagBean1);
				// 完成
				btn_complete = (Button) layoutSelfWatting.findViewById(R.id.btn_order_complete);
				btn_complete.setOnClickListener(listener);
				btn_complete.setTag(tagBean1);
				// 电话
				btn_call = (Button) layoutSelfWatting.findViewById(R.id.btn_order_call);
				btn_call.setOnClickListener(listener);
				btn_call.setTag(tagBean1);
				break;
			case 5:
				if (receiptConfirmState == 1) {// 显示查看、货已送到和电话
					layoutSelfTwoButtons.setVisibility(View.VISIBLE);
					btn_self_order = (Button) layoutSelfTwoButtons.findViewById(R.id.btn_self_order_left);
					btn_self_order.setTag(tagBean1);
					btn_self_order.setOnClickListener(listener);

					btn_paymentforgoods_order = (Button) layoutSelfTwoButtons
							.findViewById(R.id.btn_paymentforgoods_order);
					btn_paymentforgoods_order.setTag(tagBean1);
					btn_paymentforgoods_order.setOnClickListener(listener);

					two_call = (Button) layoutSelfTwoButtons.findViewById(R.id.btn_order_call);
					two_call.setOnClickListener(listener);
					two_call.setTag(tagBean1);
				} else if (receiptConfirmState == 0) {// 显示查看和电话
					layoutSelfCommen.setVisibility(View.VISIBLE);
					// 查看地图
					btn_self_order = (Button) layoutSelfCommen.findViewById(R.id.btn_self_order_left);
					btn_self_order.setTag(tagBean1);
					btn_self_order.setOnClickListener(listener);
					// 呼叫
					btn_call = (Button) layoutSelfCommen.findViewById(R.id.btn_order_call);
					btn_call.setOnClickListener(listener);
					btn_call.setTag(tagBean1);
				}

				break;
			case 6:// 判断评价
				if (assessFlag == 0) {// 还未评价
					layout_evaluate_order.setVisibility(View.VISIBLE);
					btn_evaluate_order = (Button) layout_evaluate_order.findViewById(R.id.btn_evaluate_order);
					btn_order__history = (Button) layout_evaluate_order.findViewById(R.id.btn_order_history_left);
					btn_order__history.setTag(tagBean1);
					btn_order__history.setOnClickListener(listener);
					btn_evaluate_order.setTag(tagBean1);
					btn_evaluate_order.setOnClickListener(listener);
				} else if (assessFlag == 1) {// 已评价
					layout_see_evaluate_order.setVisibility(View.VISIBLE);
					btn_order__history = (Button) layout_see_evaluate_order.findViewById(R.id.btn_order_history_left);
					btn_order__history.setTag(tagBean1);
					btn_order__history.setOnClickListener(listener);
				}
				break;
			case 7:
				layoutSelfCancel.setVisibility(View.VISIBLE);
				btn_del = (Button) layoutSelfCancel.findViewById(R.id.btn_self_order_del);
				btn_del.setOnClickListener(listener);
				btn_del.setTag(tagBean1);
				break;
			default:
				break;
			}
		} else {
			// This call button carries the same tag, so a click dials this order's owner phone
			// through OrderEvent.
			layout_diver_common.setVisibility(View.VISIBLE);
			Button twoCall = (Button) layout_diver_common.findViewById(R.id.btn_order_call);
			twoCall.setOnClickListener(listener);
			twoCall.setTag(tagBean1);

		}
		return view;
	}

	public static String getCarName(String carType) {
		// -1 is the fallback handed to StringUtil.formatIntByStr. A result of -1 maps to the label
		// for all types, and codes 50 to 62, 98 and 99 have names; any other number returns null,
		// so callers must handle a null label.
		int index = StringUtil.formatIntByStr(carType, -1);
		String carName = null;
		switch (index) {
		case 50:
			carName = "平板车";
			break;
		case 51:
			carName = "爬梯车";
			break;
		case 52:
			carName = "栏板车";
			break;
		case 53:
			carName = "自卸车";
			break;
		case 54:
			carName = "高栏车";
			break;
		case 55:
			carName = "厢式货车";
			break;
		case 56:
			carName = "集装箱运输车";
			break;
		case 57:
			carName = "商品车运输车";
			break;
		case 58:
			carName = "飞翼车";
			break;
		case 59:
			carName = "保温车";
			break;
		case 60:
			carName = "冷藏车";
			break;
		case 61:
			carName = "罐车";
			break;
		case 62:
			carName = "工程车";
			break;
		case 98:
			carName = "面包车";
			break;
		case 99:
			carName = "其他";
			break;
		case -1:
			carName = "全部";
			break;
		default:
			break;
		}
		return carName;
	}
}
