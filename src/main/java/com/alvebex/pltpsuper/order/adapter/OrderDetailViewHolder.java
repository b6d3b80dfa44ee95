/*
 * Binds an order detail response to the TextViews of a detail screen, looked up once in the
 * constructor. initOrderDetailData fills every field and uses "--" for missing values. It joins
 * address parts into one line, formats pick-up and arrival times, adds a currency unit to the fee,
 * and hides the contact block for some viewers.
 */
package com.alvebex.pltpsuper.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderInfoRsp;
import com.alvebex.pltpsuper.order.event.OrderUtils;
import com.alvebex.pltpsuper.utils.StringUtil;

public class OrderDetailViewHolder {
	
	public TextView clientNum; // 订单号
	public TextView pickingTime; // 要求提货时间
	public TextView arriveTime; // 要求达到时间
	public TextView from; // 从哪里
	public TextView to; // 到哪里
	
	public TextView goodsName; //货物名称
	public TextView whatCar; //车型车长
	public TextView weight; //重量
	public TextView volume; //体积
	public TextView describe; //货物描述
	public TextView feeAmount;//货物金额
	
	public TextView fromWho; //发货联系人
	public TextView fromPhone; //发货联系电话
	public TextView toWho; //收货联系人
	public TextView toPhone; //收货联系电话
	
	/**
	 * Container for the sender and receiver contact rows, hidden by initOrderDetailData in some
	 * cases.
	 */
	public LinearLayout order_detail_contact_ll;
	
	public OrderDetailViewHolder(View view){
		clientNum = (TextView) view.findViewById(R.id.order_detail_clientNum);
		pickingTime = (TextView) view.findViewById(R.id.order_detail_pickingTime);
		arriveTime = (TextView) view.findViewById(R.id.order_detail_arriveTime);
		from = (TextView) view.findViewById(R.id.order_detail_from);
		to = (TextView) view.findViewById(R.id.order_detail_to);
		goodsName = (TextView) view.findViewById(R.id.order_detail_goodsName);
		whatCar = (TextView) view.findViewById(R.id.order_detail_whatCar);
		volume = (TextView) view.findViewById(R.id.order_detail_volume);
		describe = (TextView) view.findViewById(R.id.order_detail_describe);
		feeAmount = (TextView) view.findViewById(R.id.order_detail_feeAmount);
		fromWho = (TextView) view.findViewById(R.id.order_detail_fromWho);
		fromPhone = (TextView) view.findViewById(R.id.order_detail_fromPhone);
		toWho = (TextView) view.findViewById(R.id.order_detail_toWho);
		toPhone = (TextView) view.findViewById(R.id.order_detail_toPhone);
		weight = (TextView) view.findViewById(R.id.order_detail_weight);
		order_detail_contact_ll = (LinearLayout) view.findViewById(R.id.order_detail_contact_ll);
	}
	
	/**
	 * status is compared with equals, so it must not be null.
	 */
	public void initOrderDetailData(OrderInfoRsp orderInfo,String status){
		StringBuilder sBuild = new StringBuilder();
		sBuild.append(orderInfo.getSendProvinceName());
		sBuild.append(orderInfo.getSendCityName());
		sBuild.append(orderInfo.getSendCountyName());
		sBuild.append(orderInfo.getSendAddress());
		// StringBuilder turns a null part into the text "null", so any missing province, city,
		// county or address part makes the whole line show "--".
		from.setText(sBuild.toString().contains("null")?"--":sBuild.toString());
		// Resetting the length reuses the same builder for the receive address without leftover
		// sender text.
		sBuild.setLength(0);
		sBuild.append(orderInfo.getReceiveProvinceName());
		sBuild.append(orderInfo.getReceiveCityName());
		sBuild.append(orderInfo.getReceiveCountyName());
		sBuild.append(orderInfo.getReceiveAddress());
		to.setText(sBuild.toString().contains("null")?"--":sBuild.toString());
		clientNum.setText(checkString(orderInfo.getOrderNo()));
		pickingTime.setText(checkString(StringUtil.getDateFormatToSecond(orderInfo
				.getRequestPickDate())));
		arriveTime.setText(checkString(StringUtil.getDateFormatToSecond(orderInfo
				.getRequestReceiveDate())));
		goodsName.setText(checkString(orderInfo.getGoodName()));
		// A missing vehicle type id reaches getCarName as "--", because checkString runs first.
		whatCar.setText(OrderUtils.getCarName(checkString(orderInfo.getVehicleTypeId())));
		volume.setText(checkString(orderInfo.getGoodVolume()));
		describe.setText(checkString(orderInfo.getGoodRemark()));
		// An empty or null fee shows "--". Otherwise the unit is added, so "120" becomes "120 元".
		feeAmount.setText(TextUtils.isEmpty(orderInfo.getFeeAmount())?"--":orderInfo.getFeeAmount()+" 元");
		weight.setText(checkString(orderInfo.getGoodWeight()));
		// 非本人发布且状态为4或7时隐藏联系人信息
		if(!ApplicationCache.instance().getmLoginBeanRsp().getId().equals(orderInfo.getVenderId())
				&& (status.equals("4") || status.equals("7"))){
			order_detail_contact_ll.setVisibility(View.GONE);
		}
		// The contact texts are still filled when the block is hidden.
		fromWho.setText(checkString(orderInfo.getSendPerson()));
		fromPhone.setText(checkString(orderInfo.getSendMobile()));
		toWho.setText(checkString(orderInfo.getReceivePerson()));
		toPhone.setText(checkString(orderInfo.getReceiveMobile()));
	}
	
	/**
	 * Hands isEmptyByStr a "--" fallback, used throughout for missing text.
	 */
	private String checkString(String text){
		return StringUtil.isEmptyByStr(text, "--");
	}
}
