/*
 * Handles the refuse and agree clicks on the location-share message detail. It sends the
 * PositionLocalReq stored in the clicked view's tag to DriverHttpTools.getPositionLocalRsp, whose
 * result reaches mHandler.
 */
package com.alvebex.pltpsuper.my_driver.event;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.listener.fragemntOnClickListener;
import com.alvebex.pltpsuper.net.protocol.bean.request.PositionLocalReq;

/**
 * @ClassName: LocationShareEvent
 * @Description: (车辆共享位置-消息详情事件监听处理)
 */

public class LocationShareEvent implements fragemntOnClickListener {

	private Context mContext;
	private Handler mHandler;
	private LocationShareHolder mHolder;
	
	public LocationShareEvent(Context context,Handler handler,LocationShareHolder holder){
		this.mContext = context;
		this.mHandler = handler;
		this.mHolder = holder;
	}

	@Override
	public void onFragmentClickListener(View view) {
		// Both branches make the same call; agree and refuse differ only in the share status that
		// LocationShareHolder.initData built into each button's tag, and any other view id does
		// nothing.
		switch (view.getId()) {
			case R.id.btn_refuse:
				PositionLocalReq positionLocalReq = (PositionLocalReq) view.getTag();
				DriverHttpTools.getPositionLocalRsp(mContext, positionLocalReq, mHandler);
				break;
			case R.id.btn_agree:
				PositionLocalReq positionLocalReq2 = (PositionLocalReq) view.getTag();
				DriverHttpTools.getPositionLocalRsp(mContext, positionLocalReq2, mHandler);
				break;
		}
	}


}
