/*
 * Shows a 2D map screen with the vehicle markers passed in its intent, plus an optional traffic
 * panel and a GPS tip. If the first marker has no usable coordinates, it starts a Baidu location
 * request. veriyLoc checks each fix: it either reports an error to the registered
 * RefreshLayerListeners or stops the client and passes the fix to handleDATA. handleDATA builds an
 * address, stores the fix in preferences and the application, and sends a one-marker list to every
 * listener. The OnAMapListener built in onCreate is registered as such a listener and is removed
 * in onDestroy, after location updates are stopped.
 */
package com.alvebex.pltpsuper.map;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.highway.data.prefence.LocationPrefence;
import com.alvebex.pltpsuper.highway.protocrol.ProtocolDef;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.UIUtil;

import java.util.ArrayList;

import net.duohuo.dhroid.ioc.InjectUtil;
import net.duohuo.dhroid.ioc.annotation.Inject;

public  class AMapActivity extends SubPageActivity {

	private static final String TAG = AMapActivity.class.getSimpleName();

	private MapView mapView = null;
	private RelativeLayout trafficLayout = null;
	
	private OnAMapListener onAMapListener;
	
	private final static String TITLE = "title";
	private final static String MARKER_LIST = "vehicleMarkerList";
	private final static String STATUS = "isShownTrafficEnable";

	private RelativeLayout gps_tips_layout;
	
	/**
	 * The title must not be null, since it is trimmed before the emptiness check; a title of only
	 * spaces starts nothing.
	 */
	public static void activeView(Context context, String title, ArrayList<VehicleMarker> vehicleMarkerList, boolean isShownTrafficEnable) {  
		if(TextUtils.isEmpty(title.trim())) {//标题为空，不跳转页面。
			return;
		}
		
		Intent mapIntent = new Intent(context, AMapActivity.class);
		mapIntent.putExtra(TITLE, title);
		mapIntent.putExtra(MARKER_LIST, vehicleMarkerList);
		mapIntent.putExtra(STATUS, isShownTrafficEnable);
		
		context.startActivity(mapIntent);
	}

	boolean isShownTrafficEnable = false;
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentLayout(R.layout.map_activity, ((getIntent().getStringExtra(TITLE))),
				null);

		mapView = (MapView) findViewById(R.id.map);
		// The camera starts at zoom level 10 before any markers are drawn.
		mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(10));
		
		//获取是否显示实时交通
		isShownTrafficEnable = getIntent().getBooleanExtra(STATUS, false);
		
		// The toast only warns when traffic display was requested; the traffic panel below is
		// still shown while the network is down.
		if(isShownTrafficEnable && !NetUtil.isNetworkAvailable(mContext)) {
			UIUtil.showToastForTwoSecond(mContext, mContext.getResources().getString(R.string.network_closed_tips));
		}
		
		trafficLayout = (RelativeLayout) findViewById(R.id.traffic_layout);
		trafficLayout.setVisibility(isShownTrafficEnable? View.VISIBLE: View.GONE);
		
		gps_tips_layout = (RelativeLayout) findViewById(R.id.gps_tips_layout);
		
		setLeftView(R.drawable.top_back_bg);
		
		// The extra may be absent, giving null; isRelocate treats a null list as needing a new
		// fix.
		final ArrayList<VehicleMarker> vehicleMarkerList = (ArrayList<VehicleMarker>)getIntent().getSerializableExtra(MARKER_LIST);
		
		//重新获取定位
		if(isRelocate(vehicleMarkerList)) {
			Log.d(TAG, "The location data is not correct in cache, relocate and update map");
			locateHighwayPosition();
		}
		
		// This listener serves the intent's list, and its loadError does nothing, so location
		// failures show nothing on this screen.
		onAMapListener = new OnAMapListener(mapView, trafficLayout, bundle) {
			@Override
			public ArrayList<VehicleMarker> getVehicleMarkerList() {
				return vehicleMarkerList;
			}
		
			@Override
			public boolean isLastInfoWindow() {
				return true;
			}

			@Override
			public void loadError(String errMsg) {

			}
		};
		/*
		 * 设置重新定位监听器
		 */
		onAMapListener.setOnRelocateListener(new OnAMapListener.OnRelocateListener() {
			@Override
			public void onRelocate() {
				Log.d(TAG, "invoke method onRelocate() of OnRelocatePosition interface.");
				locateHighwayPosition();
			}
		});

		onAMapListener.autoFillClearAndaddMarkerList();
		if(onAMapListener != null){
			registerRefreshLayerListener(onAMapListener);
		}
		
		// Injection fills locationPrefence, which handleDATA writes to once a valid fix arrives.
		InjectUtil.inject(this);
	}
	
	public void updateGpsTips() {
		// The tip is visible only when traffic display is on and the GPS provider is off; onResume
		// calls this, so coming back from settings refreshes it.
		gps_tips_layout.setVisibility(isShownTrafficEnable && !isGpsOpen()? View.VISIBLE: View.GONE);
	}
	
	/**
	 * 判断GPS是否开启
	 * @return true表示开启
	 */
	private boolean isGpsOpen() {
		LocationManager alm = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
		boolean GPS_status = alm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		return GPS_status;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		updateGpsTips();
	}
	
	@Override
	public void setLeftViewOnClick(View v) {
		finish();
		super.setLeftViewOnClick(v);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//终止定位服务和清除刷新图层监听
		stopLoc();
		
		if(onAMapListener != null) {
			unRegisterRefreshLayerListener(onAMapListener);
		}
	}
	
	/**
	 * 判断是否重新定位
	 * @param vehicleMarkerList
	 * @return  true: 重新定位
	 */
	private boolean isRelocate(ArrayList<VehicleMarker> vehicleMarkerList) {
		// Only the first marker is checked: a null or empty list, a null first marker, or a
		// coordinate that formats to 0 at six decimals gives true. For example, Lng 120.123456 and
		// Lat 30.5 are both non-zero, so no relocation happens.
		boolean isRelocate = true;
		
		if(vehicleMarkerList != null && !vehicleMarkerList.isEmpty()) {
			VehicleMarker vehicleMarker = vehicleMarkerList.get(0);
			double lng = 0.0D, lat = 0.0D;
			if(vehicleMarker != null) {
				String lngStr = "" + vehicleMarker.Lng;
				lng = StringUtil.formatDoubleByStr(lngStr, 6);
				String latStr = "" + vehicleMarker.Lat;
				lat = StringUtil.formatDoubleByStr(latStr, 6);
			}
			
			if(lng != 0.0D && lat != 0.0D) {
				isRelocate = false;
			}
		}
		
		return isRelocate;
	}
	

	/**
	 * 通过百度定位来获取经纬度
	 */
	private void locateHighwayPosition() {
		// initLocationClient must run before initOption, because initOption applies its options to
		// the client that initLocationClient creates.
		initLocationClient();
		
		initOption();
		
		startLoc();
	}
	
	/**
	 * 初始化
	 */
	private void initOption() {
		// Asks for GCJ-02 coordinates and all address fields, with the network tried before GPS.
		locationClientOption = new LocationClientOption();
		locationClientOption.setOpenGps(true); // 打开gps
		locationClientOption.setCoorType("gcj02"); // 设置坐标类型
		locationClientOption.setAddrType("all");
		locationClientOption.setPriority(LocationClientOption.NetWorkFirst);
		mLocationClient.setLocOption(locationClientOption);
	}

	private LocationClient mLocationClient;
	private LocationClientOption locationClientOption;
	private OnLocationChangedListener onLocationChangedListener;
	/**
	 * 保存地位置到配置文件中
	 */
	@Inject
	LocationPrefence locationPrefence;
	/**
	 * 初始化定位客户端
	 */
	private void initLocationClient() {
		// Any running client is stopped before it is replaced, so a repeated relocate request does
		// not leave an earlier client delivering fixes.
		stopLoc();
		mLocationClient = new LocationClient(mCommonApplication);
		onLocationChangedListener = new OnLocationChangedListener();
		mLocationClient.registerLocationListener(onLocationChangedListener);
	}

	/**
	 * 定位失败时返回的经纬度值
	 */
	private final static String INIT_LOCATION = "4.9E-324";

	/**
	 * Every fix, including a null one, goes to handleBDLocation; POI results are ignored.
	 */
	protected class OnLocationChangedListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			handleBDLocation(location);
		}
		
		@Override
		public void onReceivePoi(BDLocation poiLocation) {}
	}
	
	private void startLoc() {
		// Calling this again while the client is already running does nothing.
		if ((mLocationClient != null) && (!mLocationClient.isStarted())) {
			mLocationClient.start();
		}
	}
	
	private void stopLoc() {
		if ((mLocationClient != null) && (mLocationClient.isStarted())) {
			mLocationClient.stop();
		}
	}

	private void handleBDLocation(BDLocation location) {
		// veriyLoc reports failures, and on a valid fix stops the client and hands it to handleDATA.
		veriyLoc(location);
	}

    /**
     * Turns a checked fix into the "我的位置" marker. The address joins province, city and district,
     * but leaves out the province when it equals the city: province P, city C, district D gives
     * "PCD", while P equal to C gives "CD".
     */
    private void handleDATA(BDLocation location){
    	if (null != location) {
    		mCommonApplication.setCurrentCity(location.getCity());
    		mCommonApplication.setCurrentDistrict(location.getDistrict());

    		double lng = location.getLongitude();
    		double lat = location.getLatitude();
    		String address = "";
    		if (!TextUtils.isEmpty(location.getAddrStr())) {
    			if (location.getProvince().equals(location.getCity())) {
    				address = location.getCity() + location.getDistrict();
    			} else {
    				address = location.getProvince() + location.getCity() + location.getDistrict();
    			}
    		}
    		
    		// If the cached location also lacks an address string, address stays empty and no
    		// marker is drawn below.
    		if (TextUtils.isEmpty(address)) {
    			// With no address string, the application's cached location supplies one, and the
    			// address is built from the cached location's fields.
    			BDLocation mLocation = mCommonApplication.getBdLocation();
    			if (null != mLocation && !TextUtils.isEmpty(mLocation.getAddrStr())) {
    				location.setAddrStr(mLocation.getAddrStr());
    				if (mLocation.getProvince().equals(mLocation.getCity())) {
        				address = mLocation.getCity() + mLocation.getDistrict();
        			} else {
        				address = mLocation.getProvince() + mLocation.getCity() + mLocation.getDistrict();
        			}
    			}
    		}
    		
    		// The fix is persisted only when neither coordinate matches the failure value and an
    		// address string exists, either from the fix itself or copied from the cache above.
    		if (!INIT_LOCATION.equals(String.valueOf(location.getLatitude())) 
    				&& !INIT_LOCATION.equals(String.valueOf(location.getLongitude()))
    				&& !TextUtils.isEmpty(location.getAddrStr())) {
    			// The stored preferences are loaded before these fields are changed, so their
    			// other values are kept. The committed object is also published to the application
    			// and to the static ProtocolDef field.
    			locationPrefence.load();
    			locationPrefence.account = "location";
    			locationPrefence.setBdLocation(location);
    			locationPrefence.commit();
    			mCommonApplication.setBdLocation(location);
    			ProtocolDef.locatinLocationPrefence = locationPrefence;
    		}
			
    		ArrayList<VehicleMarker> vehicleMarkerList = new ArrayList<VehicleMarker>();
    		// Latitude and longitude come from the fix itself, even when the address text came
    		// from the cached location.
    		if(!address.equals("")) {
    			vehicleMarkerList.add(new VehicleMarker(lat, lng, "我的位置", address, System.currentTimeMillis()+""));
    			displayMap(vehicleMarkerList);
    		}
    	}
    }

	/**
	 * On a null or failed fix the client is left running, so it keeps trying, and each attempt
	 * sends the error text to every listener; only a valid fix stops it.
	 */
	private void veriyLoc(BDLocation location){
		if (location == null) {
			Log.d(TAG, "locate failed");
			loadError("定位失败,重新定位中");
			return;
		}
		double lng = location.getLongitude();
		double lat = location.getLatitude();
		location.getAddrStr();
		
		Log.d(TAG, "Run loaction: " + "定位" + lng + "***" + lat + " **** city: " + location.getCity() +" *** " +  location.getDistrict());
		
		if(location == null || INIT_LOCATION.equals(String.valueOf(lat)) 
				|| INIT_LOCATION.equals(String.valueOf(lng))
		) {
			Log.d(TAG, "locate failed");
			//定位失败，不终止
			loadError("定位失败,重新定位中");
		} else {
			stopLoc();
			handleDATA(location);
		}
		
	}
	
	void displayMap(ArrayList<VehicleMarker> vehicleMarkerList) {
		Log.d(TAG, "display map");
		refreshLayer(vehicleMarkerList);
	}
	
	private void refreshLayer(ArrayList<VehicleMarker> vehicleMarkerList) {
		// Every registered listener receives the same list object.
		for(RefreshLayerListener listener: refreshLayerListeners) {
			listener.loadLayer(vehicleMarkerList);
		}
	}
	
	private void loadError(String erroMsg) {
		for(RefreshLayerListener listener: refreshLayerListeners) {
			listener.loadError(erroMsg);
		}
	}
	
	/**
	 * Registration does not check for duplicates, so a listener added twice is called twice;
	 * unregistering removes one occurrence.
	 */
	private ArrayList<RefreshLayerListener> refreshLayerListeners = new ArrayList<RefreshLayerListener>();
	
	public void registerRefreshLayerListener(RefreshLayerListener refreshLayerListener) {
		refreshLayerListeners.add(refreshLayerListener);
	}
	
	public void unRegisterRefreshLayerListener(RefreshLayerListener refreshLayerListener) {
		refreshLayerListeners.remove(refreshLayerListener);
	}
	
	public static interface RefreshLayerListener {
		void loadLayer(ArrayList<VehicleMarker> vehicleMarkerList);
		void loadError(String errorMsg);
	}
	
}
