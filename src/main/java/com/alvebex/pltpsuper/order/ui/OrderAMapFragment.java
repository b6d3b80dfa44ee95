/*
 * Shows an order's route on a 2D map. initView reads the order ids from the fragment arguments,
 * sets up the map controls and an OnAMapListener, then sends request S330005 for the order's
 * trajectory. The network callbacks do not touch the map themselves: they post a message to
 * mHandler, where case 0 builds the point array and case 110 shows the error text. The marker list
 * the listener asks for comes from the static mMarkerList, which activeView fills from outside.
 */
package com.alvebex.pltpsuper.order.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.LatLng;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.ext_widget.SingletonFragment;
import com.alvebex.pltpsuper.map.OnAMapListener;
import com.alvebex.pltpsuper.map.VehicleMarker;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.OrderTrajectoryReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.LatLngBean;
import com.alvebex.pltpsuper.net.protocol.bean.response.OrderTrajectoryRsp;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class OrderAMapFragment extends SingletonFragment {
	private static final String TITLE = "title";
	private static final String MARKER_LIST = "vehicleMarkerList";
	
	private UiSettings mUiSettings;

	private Context mContext;
	
	private MapView mapView;

	public ApplicationCache mApplicationCache;
	
	OnAMapListener listener;
	
	/**
	 * Static, so one list is shared by every instance of this fragment, and it outlives any single
	 * one; activeView writes it and the listener below reads it.
	 */
	static ArrayList<VehicleMarker>  mMarkerList = null;

	private RelativeLayout traffic_layout;

	private OrderNoCallback orderNoCallback;

	/**
	 * Filled from the fragment arguments in initView and read later by the handler to pick the
	 * route shape; status and receiptConfirmState may be null.
	 */
	private String orderId,vehicleId,status,receiptConfirmState,orderNo;
	
	public OrderAMapFragment(OrderNoCallback orderNoCallback) {
		this.orderNoCallback = orderNoCallback;
	}
	/********************************************* 地图轨迹使用到的方法 **************************************/


	public static void activeView(Context context,
			ArrayList<VehicleMarker> marker) {
		Log.e("Ta", "testttt");
		// A null or empty list is ignored, so the markers from an earlier call stay in place
		// rather than being cleared.
		if (marker != null && marker.size() != 0) {
			mMarkerList= marker;
		}
	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mApplicationCache=ApplicationCache.instance();
		mContext = getActivity();
		Bundle arguments = getArguments();
		orderId = arguments.getString("orderId");
		vehicleId = arguments.getString("vehicleId");
		status =  arguments.getString("status");
		receiptConfirmState = arguments.getString("confirmstate");
		orderNo = arguments.getString("orderNo");
		if(!TextUtils.isEmpty(orderNo)&&orderNoCallback!=null) {
			orderNoCallback.setTitleView(orderNo);
		}

		// finish() does not end this method, so the view is still inflated and returned.
		if (null == orderId || null == vehicleId) {
			getActivity().finish();
		}
		mView = inflater.inflate(R.layout.map_activity, null);
		mapView = (MapView) mView.findViewById(R.id.map);
		traffic_layout = (RelativeLayout) mView.findViewById(R.id.traffic_layout);
		traffic_layout.setVisibility(View.GONE);
		mUiSettings = mapView.getMap().getUiSettings();
		mUiSettings.setZoomControlsEnabled(true);// 缩放按钮
		mUiSettings.setScaleControlsEnabled(true);// 比例尺

		//定位
		listener= new OnAMapListener(mapView, savedInstanceState) {
			
			@Override
			public boolean isLastInfoWindow() {
				return true;
			}
			
	
			@Override
			public void loadError(String errorInfo) {
				
			}


			@Override
			public ArrayList<VehicleMarker> getVehicleMarkerList() {
				return mMarkerList;
			}
			
		};


		OrderTrajectoryReq vehiclePosition =new OrderTrajectoryReq();
		vehiclePosition.setOrderId(orderId);
		// The request carries the order id and the id of the logged-in user held in
		// ApplicationCache.
		vehiclePosition.setUserId(mApplicationCache.getmLoginBeanRsp().getId());

		NetUtil.execute(mContext,
				vehiclePosition, "S330005", new InterfaceClass() {
					@Override
					public void onSucceed(CommonResponseBean mCommonResponseBean) {
						super.onSucceed(mCommonResponseBean);

						// The parsed body travels to mHandler as msg.obj; the map is only drawn in
						// handleMessage.
						OrderTrajectoryRsp vrderTrajectoryRsp = JSON.parseObject(
								mCommonResponseBean.getBody(), OrderTrajectoryRsp.class);

						Log.e("Ta", "body: " + mCommonResponseBean.getBody());

						Message msg = Message.obtain();
						msg.obj = vrderTrajectoryRsp;
						msg.what = 0;
						mHandler.sendMessage(msg);

					}

					@Override
					public void onError(String errorMsg) {
						super.onError(errorMsg);
						// what 110 marks an error whose obj is the message text; what 0 above
						// marks a parsed trajectory.
						Message msg = new Message();
						msg.obj = errorMsg;
						msg.what = 110;
						mHandler.sendMessage(msg);
					}

				});
		
		return mView;
	}

	
	/**
	 * Built with no Looper argument, so it runs callbacks on the thread that creates the fragment.
	 * Returning false at the end lets Handler.handleMessage run as well.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				OrderTrajectoryRsp trajectory_Rsp = (OrderTrajectoryRsp) msg.obj;
				// A null response is dropped with no message; only a missing point list shows the
				// data-error toast.
				if (trajectory_Rsp != null) {
					List<LatLngBean> listPostion = trajectory_Rsp.getList();
					if (listPostion==null) {
						Toast.makeText(mContext, "数据错误!", Toast.LENGTH_SHORT).show();
					} else {
						
						double startlongitude=StringUtil.formatDoubleByStr(trajectory_Rsp.getStartLng(),6);
						double startlatitude=StringUtil.formatDoubleByStr(trajectory_Rsp.getStartLat(),6);
						
						double endlongitude=StringUtil.formatDoubleByStr(trajectory_Rsp.getEndLng(),6);
						double endlatitude=StringUtil.formatDoubleByStr(trajectory_Rsp.getEndLat(),6);
						
						// A confirm state counts as present only if it is non-null, non-empty and
						// not the literal text "null". In this branch the start point is always
						// put first, even when its coordinates are 0.
						if (receiptConfirmState!=null&&receiptConfirmState.length()>0&&!receiptConfirmState.equals("null")) {
							List<LatLngBean> lists = new ArrayList<LatLngBean>();
							lists.add(new LatLngBean(String.valueOf(startlatitude), String.valueOf(startlongitude)));

							lists.addAll(listPostion);
							
							// The end point is appended only for a status other than "5" with
							// confirm state "1", and only if both end coordinates are non-zero.
							// Example: status "3", state "1", 4 track points, end set gives start
							// + 4 + end = 6 entries.
							if (status!=null&&!status.equals("5")&&receiptConfirmState.equals("1")) {
								if (endlatitude!=0&&endlongitude!=0) {
									lists.add(new LatLngBean(String.valueOf(endlatitude), String.valueOf(endlongitude)));
								}
							}
							LatLng[] vecArray = new LatLng[lists.size()];
							
							// Each LatLngBean is built as (lat, lng) and read back with
							// getLat/getLng in that same order, so the array keeps latitude first
							// as LatLng expects.
							for (int i = 0; i < lists.size(); i++) {
								vecArray[i] = new LatLng( StringUtil.formatDoubleByStr(lists.get(i).getLat(), 6), 
										StringUtil.formatDoubleByStr(lists.get(i).getLng(), 6));
							}

							LatLng satrtLatLng = new LatLng(startlatitude, startlongitude);
							LatLng endLatLng = new LatLng(endlatitude, endlongitude);
							
							// Repeats the test at 185: the same case uses the two-argument
							// overload with only the end point, and every other case passes both
							// start and end. A null status always takes the three-argument form.
							if (status!=null&&!status.equals("5")&&receiptConfirmState.equals("1")) {
								listener.clearAndAddLine( endLatLng,vecArray);
							}else {
								listener.clearAndAddLine( satrtLatLng,endLatLng, vecArray);
							}

						}else {
							// With no confirm state, the route is drawn only if both start
							// coordinates are non-zero. Otherwise the only effect is a toast.
							if (startlongitude!=0&&startlatitude!=0) {
								List<LatLngBean> lists = new ArrayList<LatLngBean>();
								lists.add(new LatLngBean(String.valueOf(startlatitude), String.valueOf(startlongitude)));
								lists.addAll(listPostion);
								
								// Same as the branch above but without the confirm-state test: any
								// non-null status other than "5" appends a non-zero end and uses
								// the end-only overload.
								if (status!=null&&!status.equals("5")) {
									if (endlatitude!=0&&endlongitude!=0) {
										lists.add(new LatLngBean(String.valueOf(endlatitude), String.valueOf(endlongitude)));
									}
								}
								LatLng[] vecArray = new LatLng[lists.size()];
								
								for (int i = 0; i < lists.size(); i++) {
									vecArray[i] = new LatLng( StringUtil.formatDoubleByStr(lists.get(i).getLat(), 6), 
											StringUtil.formatDoubleByStr(lists.get(i).getLng(), 6));
								}


								LatLng satrtLatLng = new LatLng(startlatitude, startlongitude);
								LatLng endLatLng = new LatLng(endlatitude, endlongitude);
								if (status!=null&&!status.equals("5")) {
									listener.clearAndAddLine( endLatLng,vecArray);
								}else {
									listener.clearAndAddLine( satrtLatLng,endLatLng, vecArray);
								}
								
							}else {
								mCommonApplication = ApplicationCache.instance();
								if (mCommonApplication == null) {
									mCommonApplication = (ApplicationCache) mContext.getApplicationContext();
								}
								// The page index comes from
								// OrderBaseFragmentActivity.onCheckedChanged, which stores the
								// radio id, itself the tab index. The no-location toast therefore
								// shows only while the third tab (index 2) is selected.
								int pressPage = mCommonApplication.getOrderBaseAcitvityCurPage();
								if(pressPage==2){
									Toast.makeText(mContext, "当前没有位置信息，无法定位！",
											Toast.LENGTH_SHORT).show();
								}
							}
						}
						
					}
				}
				break;
			case 110:
				Toast.makeText(mContext, (String) msg.obj

		, 1000).show();

		break;
	}
	return false;
	}
	});
}
