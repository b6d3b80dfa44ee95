/*
 * Binds the location-share message detail: the constructor looks up the text views and buttons and
 * attaches one click listener, and initData fills them from a MessageInsideInfoRsp. initData also
 * builds a PositionLocalReq for each button, with share status "2" on refuse and "1" on agree, and
 * stores it as that button's tag for the click handler to read. setmApplication has to be called
 * before initData, because each request is built from mApplication.
 */
package com.alvebex.pltpsuper.my_driver.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.my_car.DriverRequestTool;
import com.alvebex.pltpsuper.net.protocol.bean.request.PositionLocalReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.MessageInsideInfoRsp;
import com.alvebex.pltpsuper.utils.StringUtil;

/**
 * @ClassName: LocationShareHolder
 * @Description: (车辆共享位置-消息详情)
 */

public class LocationShareHolder {
	
	/**
	 * This field starts null; only setmApplication assigns it, and getPositionLocalReq passes it
	 * on to DriverRequestTool.
	 */
	private ApplicationCache mApplication;
	public TextView mDriverMobile;   
	public TextView mDriverName;  
	public TextView mApplyMobile; 
	public TextView mApplyName; // 申请人
	public TextView mVehiclePlate; // 车牌省份简称
	public TextView mVehicleCard; // 车辆牌照号码
	public Button mRefuse; // 拒绝
	public Button mAgree; // 同意
	
	public LocationShareHolder(View view, View.OnClickListener listener) {
		mDriverMobile = (TextView) view.findViewById(R.id.et_driver_mobile);   
		mDriverName = (TextView) view.findViewById(R.id.et_driver_name);  
		mApplyMobile = (TextView) view.findViewById(R.id.et_apply_mobile); 
		mApplyName = (TextView) view.findViewById(R.id.et_apply_name); // 申请人
		mVehiclePlate = (TextView) view.findViewById(R.id.vehicle_location); // 车牌省份简称
		mVehicleCard = (TextView) view.findViewById(R.id.vehicle_number); // 车辆牌照号码
		mRefuse = (Button) view.findViewById(R.id.btn_refuse); // 拒绝
		mAgree = (Button) view.findViewById(R.id.btn_agree); // 同意
		mAgree.setOnClickListener(listener);
		mRefuse.setOnClickListener(listener);
		// The plate text view is wired to the same listener as the two buttons, so its clicks
		// reach that listener too.
		mVehiclePlate.setOnClickListener(listener);
	}

	public void initData(MessageInsideInfoRsp msgInsideInfo) {
		// A null response leaves every view and both button tags unchanged.
		if (msgInsideInfo != null) {
			mDriverMobile.setText(StringUtil.isEmptyByStr(msgInsideInfo.getRecPhone(), ""));   
			mDriverName.setText(StringUtil.isEmptyByStr(msgInsideInfo.getRecName(), ""));  
			mApplyMobile.setText(StringUtil.isEmptyByStr(msgInsideInfo.getSendPhone(), ""));
			mApplyName.setText(StringUtil.isEmptyByStr(msgInsideInfo.getSendName(), ""));
			// 车牌
			String vehicleNo = StringUtil.isEmptyByStr(msgInsideInfo.getVehicleNo(), "");
			// An empty plate number skips both plate views, which keep their old text; this check
			// also keeps substring from running on an empty string, where substring(0, 1) would
			// throw.
			if (!StringUtil.isEmpty(vehicleNo)) {
				// The first character goes to mVehiclePlate and the rest to mVehicleCard; for
				// example, "A12345" shows "A" and "12345".
				mVehiclePlate.setText(vehicleNo.substring(0, 1));
				mVehicleCard.setText(vehicleNo.substring(1, vehicleNo.length()));
			}
			
			mRefuse.setTag(getPositionLocalReq(msgInsideInfo,"2"));
			mAgree.setTag(getPositionLocalReq(msgInsideInfo,"1"));
		}

	}

	/** 
	 * @Description: (位置共享确认时请求的封装类) 
	 * @param info
	 * @param shareStatus 1同意  2拒绝
	 */ 
	private PositionLocalReq getPositionLocalReq(MessageInsideInfoRsp info ,String shareStatus){
		
		// The response's own version from info.getVersion() is passed along with the whole
		// response and the chosen share status.
		PositionLocalReq positionLocalRequest = DriverRequestTool.positionLocalReqBean(
				mApplication, info, shareStatus, info.getVersion());
		return positionLocalRequest;
	}

	public ApplicationCache getmApplication() {
		return mApplication;
	}

	public void setmApplication(ApplicationCache mApplication) {
		this.mApplication = mApplication;
	}
}
