/*
 * Static factories that fill network request beans for the order screens. Almost every builder
 * takes the current user's id from the cached login response in ApplicationCache. Some also fix a
 * role code, and the push-id and position builders add the device id kept in shared preferences.
 * Each call returns a new bean and does not send it.
 */
package com.alvebex.pltpsuper.order;

import com.baidu.location.BDLocation;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.net.protocol.bean.request.OrderInfoReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.OrderListDriverQueryReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.OrderListReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.OrderTmsOperateReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.OrderTrackReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.UserFlushPnIdReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleUpdatePositionReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.FeedBackAddReq;

/**
 * Builds request beans.
 */
public class RequestTool {

	/**
	 * orderType must not be null because equals is called on it. A value of "-1" becomes an empty
	 * string, which sends no type filter. A null or empty status leaves the bean's status unset,
	 * while orderid is always copied, even when null.
	 */
	public static OrderListReq orderListReqBean(ApplicationCache mCommonApplication, int page,
			int pageSize, String orderType , String status, String orderid){
		OrderListReq bean = new OrderListReq();
		bean.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
		// The user type and operator role are fixed at "2" for every list query built here.
		bean.setUserType("2");
		
		bean.setPage(page);
		bean.setPageSize(pageSize);
		bean.setOrderType(orderType.equals("-1") ? "" : orderType);
		bean.setOrderNo(orderid);
		
		bean.setOperatorRoleType("2");
		
		if (status != null && !"".equals(status)) {
			bean.setOrderStatus(status);
		}
		return bean;
	}
	
	public static OrderListDriverQueryReq orderListDriverReqBean(ApplicationCache mCommonApplication, int page,
			int pageSize, String status, String orderid){
		// Unlike the general list builder, status is copied exactly as given, with no empty check.
		OrderListDriverQueryReq bean = new OrderListDriverQueryReq();
		bean.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
		bean.setOrderStatus(status);
		bean.setPage(page);
		bean.setPageSize(pageSize);
		bean.setOrderNo(orderid);
		return bean;
	}


	public static OrderTrackReq orderTrackReqBean(ApplicationCache mCommonApplication , String orderId){
		OrderTrackReq bean = new OrderTrackReq();
		bean.setOrderId(orderId);
		bean.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
		return bean;
	}
	
	public static OrderInfoReq orderInfoReqBean(ApplicationCache mCommonApplication , String orderId){
		OrderInfoReq bean = new OrderInfoReq();
		bean.setOrderId(orderId);
		// Order detail uses role "-1", not the "2" used by list and operate requests.
		bean.setOperatorRoleType("-1");
		bean.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
		return bean;
	}
	
	public static OrderTmsOperateReq orderOperate(ApplicationCache mCommonApplication,
			String orderId, String operateType) {
		
		OrderTmsOperateReq operateReq = new OrderTmsOperateReq();
		operateReq.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
		operateReq.setOrderId(orderId);
		operateReq.setOperateType(operateType);
		operateReq.setOperatorRoleType("2");
		
		return operateReq;
	}
	
	public static UserFlushPnIdReq getPnidReqBean(ApplicationCache mCommonApplication , String pnId) {
		UserFlushPnIdReq bean = new UserFlushPnIdReq();
		bean.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
		
		// Reads the stored "DEVICE_ID" and gets null if none is saved, which is then sent as the
		// token id.
		String imei = mCommonApplication.sharedPrefs.getString("DEVICE_ID", null);
		bean.setTokenId(imei);
		
		bean.setPnId(pnId);
		return bean;
	}
	
	public static FeedBackAddReq orderFeedBackAdd(ApplicationCache mCommonApplication,
			String orderId , String vehicleLevel,String vehivcleComment) {
		
		FeedBackAddReq feedReq = new FeedBackAddReq();
		feedReq.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
		feedReq.setOrderId(orderId);
		feedReq.setVehicleLevel(vehicleLevel);
		feedReq.setVehivcleComment(vehivcleComment);
		return feedReq;
	}
	
	public static VehicleUpdatePositionReq getUpdatePositionBean(
			ApplicationCache mCommonApplication, BDLocation location) {
		VehicleUpdatePositionReq bean = new VehicleUpdatePositionReq();

		// Uses getSynId, not the getId that the other builders use.
		bean.setUserId(mCommonApplication.getmLoginBeanRsp().getSynId());
		
		// Doubles become text through string concatenation, so a latitude of 31.25 is sent as
		// "31.25".
		bean.setLat(""+ location.getLatitude());
		bean.setLon(""+ location.getLongitude());
		
		String imei = mCommonApplication.sharedPrefs.getString("DEVICE_ID", null);
		bean.setImei(imei);
		return bean;
	}


	
}
