/*
 * Each static method wraps one driver or vehicle service call. It passes the request bean and a
 * service code to NetUtil.execute and turns the callback into a Message for the caller's Handler.
 * On success, the body is parsed with fastjson into the matching response class where one is used
 * and placed in msg.obj, with msg.what taken from DriverConfigs. On error, only a code is sent,
 * except position sharing, which also sends the error text. Results arrive asynchronously on the
 * Handler's thread. Several codes share the values 1 and 2, so one Handler serving more than one
 * of these calls cannot tell them apart by what alone.
 */
package com.alvebex.pltpsuper.my_driver.event;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.my_driver.bean.response.LatLngBeanReq;
import com.alvebex.pltpsuper.my_driver.bean.response.LatLngBeanRsp;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverAddOrUpdateReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverDelReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverDetailReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverListReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.MessageInsideInfoReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.PositionLocalReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehiclePositionReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverDetailRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverListRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.MessageInsideInfoRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehiclePositionRsp;
import com.alvebex.pltpsuper.utils.NetUtil;

/** 
 * @ClassName: DriverHttpTools 
 * @Description: (司机Fragment
 * 						<司机列表>、
 * 						<司机详情>、
 * 						<司机删除>、
 * 						<司机新增或更新>
 * 				) 
 */

public class DriverHttpTools {
    
	/** 
	 * @Description: (司机列表) 
	 */
	public static void getDriverListRsp(Context context, DriverListReq reqBean, final Handler handler) {
		// S410000 is the list service code, and the parsed DriverListRsp is delivered under
		// S_DRIVER_LIST_SUC, whose value is 1.
		NetUtil.execute(context, reqBean, "S410000", true, new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				// The super call runs InterfaceClass's own success handling before the Handler is
				// notified; each callback below keeps this same order.
				super.onSucceed(mCommonResponseBean);
				DriverListRsp mRespBean = JSON.parseObject(mCommonResponseBean.getBody(), DriverListRsp.class);
				// Message.obtain takes a pooled Message instead of allocating one; once
				// sendMessage is called the Handler owns it, so it must not be touched here
				// afterwards.
				Message msg = Message.obtain();
			    msg.obj = mRespBean;
				msg.what = DriverConfigs.S_DRIVER_LIST_SUC;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onError(String errorMsgs) {
				super.onError(errorMsgs);
				// The failure message carries no obj, so the Handler gets no error text for the
				// list call.
				handler.sendEmptyMessage(DriverConfigs.S_DRIVER_LIST_FAI);
			}
		});
	}
	
	/** 
	 * @Description: (位置共享确认) 
	 */
	public static void getPositionLocalRsp(Context context, PositionLocalReq reqBean, final Handler handler) {
		NetUtil.execute(context, reqBean, "S410004", true, new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				// A successful share confirmation posts only the code; the server body is not
				// parsed.
				handler.sendEmptyMessage(DriverConfigs.S_DRIVER_POSITION_SUC);
			}
			
			@Override
			public void onError(String errorMsgs) {
				super.onError(errorMsgs);
				Message msg = Message.obtain();
				// Unlike the other failure paths, the error text travels in obj, so the Handler
				// can read it.
				msg.obj = errorMsgs;
				msg.what = DriverConfigs.S_DRIVER_POSITION_ERR;
				handler.sendMessage(msg);
			}
		});
	}
	
	/** 
	 * @Description: (司机删除) 
	 */
	public static void driverDelReq(Context context, DriverDelReq reqBean, final int position, final Handler handler) {
		NetUtil.execute(context, reqBean, "S410003", true, new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
                Message msg = Message.obtain();
			    // The response body is ignored; the caller's position is echoed back, boxed as an
			    // Integer, so the Handler knows which entry the delete applied to.
			    msg.obj = position;
				msg.what = DriverConfigs.S_DRIVER_DEL_SUC;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onError(String errorMsgs) {
				super.onError(errorMsgs);
				handler.sendEmptyMessage(DriverConfigs.S_DRIVER_DEL_ERR);
			}
		});
	}
	
	/** 
	 * @Description: (司机详情) 
	 */
	public static void getDriverDetailReq(Context context, DriverDetailReq reqBean, final Handler handler) {
		// Unlike every other call here, this one uses the NetUtil.execute overload without the
		// boolean argument.
		NetUtil.execute(context, reqBean, "S410001", new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
                // DriverDetailRsp here is the net.protocol response class imported above, not the
                // my_driver bean of the same name.
                DriverDetailRsp mRespBean = JSON.parseObject(mCommonResponseBean.getBody(), DriverDetailRsp.class);
                Message msg = Message.obtain();
			    msg.obj = mRespBean;
				msg.what = DriverConfigs.S_DRIVER_DETAIL_SUC;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onError(String errorMsgs) {
				super.onError(errorMsgs);
				handler.sendEmptyMessage(DriverConfigs.S_DRIVER_DETAIL_ERR);
			}
		});
	}
	
	/** 
	 * @Description: (司机新增或更新) 
	 */
	public static void driverAddOrUpdateReq(Context context, DriverAddOrUpdateReq reqBean, final Handler handler) {
		NetUtil.execute(context, reqBean, "S410002", true, new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				// Add and update share one success code, so the message alone does not show which
				// of the two took place.
				handler.sendEmptyMessage(DriverConfigs.S_DRIVER_ADDORUPDATE_SUC);
			}
			
			@Override
			public void onError(String errorMsgs) {
				super.onError(errorMsgs);
				handler.sendEmptyMessage(DriverConfigs.S_DRIVER_ADDORUPDATE_ERR);
			}
		});
	}
	
	/** 
	 * @Description: (车辆位置) 
	 */
	public static void vehiclePositionReq(Context context, VehiclePositionReq reqBean, final Handler handler) {
		NetUtil.execute(context, reqBean, "S330004", true, new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				VehiclePositionRsp mRespBean = JSON.parseObject(mCommonResponseBean.getBody(), VehiclePositionRsp.class);
				Message msg = Message.obtain();
				msg.obj = mRespBean;
				msg.what = DriverConfigs.S_VEHILE_POSITION_SUC;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onError(String errorMsgs) {
				super.onError(errorMsgs);
				handler.sendEmptyMessage(DriverConfigs.S_VEHILE_POSITION_ERR);
			}
		});
	}
	
	/** 
	 * @Description: (S800003车辆位置新接口) 
	 */ 
	public static void vehiclePositionReqNew(Context context, LatLngBeanReq reqBean, final Handler handler) {
		NetUtil.execute(context, reqBean, "S800003", true, new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				LatLngBeanRsp mRespBean = JSON.parseObject(mCommonResponseBean.getBody(),LatLngBeanRsp.class);
				Message msg = Message.obtain();
				msg.obj = mRespBean;
				// This reuses S_VEHILE_POSITION_SUC from vehiclePositionReq, but obj holds a
				// LatLngBeanRsp, not a VehiclePositionRsp, so a Handler serving both calls must
				// check obj's type before casting.
				msg.what = DriverConfigs.S_VEHILE_POSITION_SUC;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onError(String errorMsgs) {
				super.onError(errorMsgs);
				handler.sendEmptyMessage(DriverConfigs.S_VEHILE_POSITION_ERR);
			}
		});
	}
	
	/** 
	 * @Description: (消息详情) 
	 */
	public static void getMsgInfoRsp(Context context, MessageInsideInfoReq reqBean, final Handler handler) {
		NetUtil.execute(context, reqBean, "S100017", true, new InterfaceClass() {
			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);
				// The parsed MessageInsideInfoRsp is the type that LocationShareHolder.initData
				// takes, and it is delivered under S_MSG_INFO_SUC (320).
				MessageInsideInfoRsp mRespBean = JSON.parseObject(mCommonResponseBean.getBody(), MessageInsideInfoRsp.class);
				Message msg = Message.obtain();
				msg.obj = mRespBean;
				msg.what = DriverConfigs.S_MSG_INFO_SUC;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onError(String errorMsgs) {
				super.onError(errorMsgs);
				handler.sendEmptyMessage(DriverConfigs.S_MSG_INFO_ERR);
			}
		});
	}
	
}
