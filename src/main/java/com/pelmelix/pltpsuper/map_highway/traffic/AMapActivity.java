/*
 * Shows a 2D map of the vehicle markers passed in the launch intent and, when allowed, locates the
 * device and plots it as a marker. activeView builds the intent and also stores the title in a
 * static field that onCreate reads. onCreate sets the zoom, the traffic layer and the GPS tip,
 * wraps the passed list in an OnAMapListener and registers it as a layer listener. Baidu location
 * fixes flow through onReceiveLocation, veriyLoc and handleDATA, which turns a valid fix into a
 * one-marker list and hands it to every registered listener. A broadcast receiver pushes refreshed
 * locations to the same listener, and onDestroy releases the map, the location client, the
 * listener and the receiver.
 */
package com.pelmelix.pltpsuper.map_highway.traffic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.pelmelix.core.BaseFragmentActivity;
import com.pelmelix.core.business.LocationManager;
import com.pelmelix.core.utils.NetStateUtils;
import com.pelmelix.core.utils.StringUtil;
import com.pelmelix.pltpsuper.map_highway.R;

import java.util.ArrayList;

import net.duohuo.dhroid.ioc.InjectUtil;

public class AMapActivity extends BaseFragmentActivity implements View.OnClickListener {
	private static final String TAG = AMapActivity.class.getSimpleName();
	/**
	 * A fix whose latitude or longitude prints as exactly this text is treated as a failed
	 * location in veriyLoc.
	 */
	private static final String INIT_LOCATION = "4.9E-324";

	private static final String TITLE = "title";
	private static final String MARKER_LIST = "vehicleMarkerList";
	private static final String STATUS = "isShownTrafficEnable";
	private static final String ISNEEDTOPOSTION = "isNeedToPostion";
	private static final String VEHICHNO = "vehiciloNo";
	/**
	 * Static, so it is shared by all instances. The last activeView call decides the title and the
	 * zoom rule that onCreate uses, not the TITLE extra.
	 */
	private static String mTitle;
	private MapView mapView;

	private RelativeLayout gps_tips_layout;
	private RelativeLayout trafficLayout = null;
	boolean isShownTrafficEnable = false;
	private OnLocationChangedListener onLocationChangedListener;
	private boolean isNeedToPosition;
	/**
	 * The marker title used for the device position. onCreate replaces it with the first passed
	 * marker's Title when the list is non-empty.
	 */
	private String vehiclNo = "我的位置";
	private LocationClient mLocationClient;
	private LocationClientOption locationClientOption;
	private LocationManager locationManager = LocationManager.getInstance();

	private TextView highway_back;
	private TextView navTitle;

	LocationPrefence locationPrefence;

	private InnerBroadcastReceiver innerBroadcastReceiver;
	
	public static void activeView(Context context, String title, ArrayList<VehicleMarker> marker, boolean isShownTrafficEnable) {
		// trim is called on title, so title must not be null. A blank title starts nothing.
		if (!TextUtils.isEmpty(title.trim())) {
			mTitle = title;
			Intent mapIntent = new Intent(context, AMapActivity.class);
			mapIntent.putExtra(TITLE, title);
			mapIntent.putExtra(MARKER_LIST, marker);
			mapIntent.putExtra(STATUS, isShownTrafficEnable);
			context.startActivity(mapIntent);
		}
	}

	/**
	 * 
	 * @param context
	 * @param title 标题
	 * @param marker 位置信息
	 * @param isShownTrafficEnable 地图是否显示交通图
	 * @param isNeedToPostion 是否需要定位并在地图标注当前高速位置
	 */
	public static void activeView(Context context, String title, ArrayList<VehicleMarker> marker, boolean isShownTrafficEnable, boolean isNeedToPostion) {
		// Same as the overload above, but also passes the positioning flag. Without this extra,
		// onCreate defaults the flag to true.
		if (!TextUtils.isEmpty(title.trim())) {
			mTitle = title;
			Intent mapIntent = new Intent(context, AMapActivity.class);
			mapIntent.putExtra(TITLE, title);
			mapIntent.putExtra(MARKER_LIST, marker);
			mapIntent.putExtra(STATUS, isShownTrafficEnable);
			mapIntent.putExtra(ISNEEDTOPOSTION, isNeedToPostion);
			context.startActivity(mapIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_activity);
		// The receiver is registered first; onDestroy unregisters it whenever the field is
		// non-null.
		initBroadcaseReceiver();
		locationPrefence = new LocationPrefence();
		locationPrefence.load();
		mapView = (MapView) findViewById(R.id.map);
		// With the title "实时路况" and no cached location, the map starts at zoom 5; any other case,
		// including a null title, uses zoom 10.
		if (mTitle != null && mTitle.equals("实时路况") && locationManager.getCacheLocation() == null) {
			mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(5));
		} else {
			mapView.getMap().moveCamera(CameraUpdateFactory.zoomTo(10));
		}
		isShownTrafficEnable = getIntent().getBooleanExtra(STATUS, false);

		if (isShownTrafficEnable) {
			if (!NetStateUtils.isConnectingToInternet(this)) {
			}
		}
		trafficLayout = (RelativeLayout) findViewById(R.id.traffic_layout);
		trafficLayout.setVisibility(isShownTrafficEnable ? View.VISIBLE : View.GONE);
		gps_tips_layout = (RelativeLayout) findViewById(R.id.gps_tips_layout);
		final ArrayList<VehicleMarker> vehicleMarkerList = (ArrayList<VehicleMarker>) getIntent().getSerializableExtra(MARKER_LIST);
		isNeedToPosition = getIntent().getBooleanExtra(ISNEEDTOPOSTION, true);
		if(vehicleMarkerList != null && vehicleMarkerList.size() > 0){
			vehiclNo = vehicleMarkerList.get(0).Title;
		}
		// If the first marker lacks usable coordinates, location starts here. The later call below
		// then returns early because the client already exists.
		if (isRelocate(vehicleMarkerList)) {
			Log.d(TAG, "The location data is not correct in cache, relocate and update map");
			locateHighwayPosition();
		}

		// The anonymous listener captures the final vehicleMarkerList, so getVehicleMarkerList
		// returns the list from the launch intent, or null if the extra was absent.
		onAMapListener = new OnAMapListener(mapView, trafficLayout, savedInstanceState) {

			@Override
			public ArrayList<VehicleMarker> getVehicleMarkerList() {
				return vehicleMarkerList;
			}

			/**
			 * true 显示最后一个infowindow
			 */
			@Override
			public boolean isLastInfoWindow() {
				return true;
			}

			@Override
			public void loadError(String res) {
			}

			@Override
			public void onInfoWindowClick(Marker marker) {
				// Tapping an info window toggles it: a shown window is hidden and a hidden one is
				// shown.
				if (marker == null)
					return;
				if (marker.isInfoWindowShown()) {
					marker.hideInfoWindow();
				} else {
					marker.showInfoWindow();
				}
			}
		};

		onAMapListener.setOnRelocateListener(new OnAMapListener.OnRelocateListener() {
			@Override
			public void onRelocate() {
			}
		});
		onAMapListener.autoFillClearAndaddMarkerList();

		// Registering the listener makes it a target of refreshLayer and loadError, which is how
		// located positions reach the map.
		if (onAMapListener != null) {
			locateHighwayPosition();
			registerRefreshLayerListener(onAMapListener);
		}
		InjectUtil.inject(this);

		highway_back = (TextView) findViewById(R.id.leftContent);
		highway_back.setVisibility(View.VISIBLE);
		highway_back.setOnClickListener(this);

		navTitle = (TextView) findViewById(R.id.middleContent);
		navTitle.setText(mTitle);
		navTitle.setVisibility(View.VISIBLE);
	}

	public void updateGpsTips() {
		// The tip shows only when the traffic layer is enabled and the GPS provider is off. Since
		// onResume calls this, it is re-checked each time the screen comes back.
		gps_tips_layout.setVisibility((isShownTrafficEnable && (!isGpsOpen())) ? View.VISIBLE : View.GONE);
	}

	/**
	 *
	 * 判断GPS是否开启
	 *
	 */
	private boolean isGpsOpen() {
		boolean GPS_status = false;
		// 获取定位服务
		android.location.LocationManager locationManager = (android.location.LocationManager) getSystemService(Context.LOCATION_SERVICE);

		// 通过GPS卫星定位
		GPS_status = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
		return GPS_status;
	}

    @Override
    public void onResume() {
        super.onResume();
		updateGpsTips();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
		stopLoc();
        if (onAMapListener != null) {
            unRegisterRefreshLayerListener(onAMapListener);
        }
		if (innerBroadcastReceiver != null) {
			unregisterReceiver(innerBroadcastReceiver);
		}
    }

	/**
	 * Returns true when the list is null or empty, when its first marker is null, or when either
	 * coordinate, formatted to 6 decimals, equals 0. For example, a Lat of 31.2 with a Lng of 0
	 * returns true.
	 */
	private boolean isRelocate(ArrayList<VehicleMarker> vehicleMarkerList) {
		double lng = 0;
		double lat = 0;
		if (vehicleMarkerList != null && vehicleMarkerList.size() > 0) {
			VehicleMarker marker = vehicleMarkerList.get(0);
			if (marker != null) {
				lng = StringUtil.formatDoubleByStr(marker.Lng + "", 6);
				lat = StringUtil.formatDoubleByStr(marker.Lat + "", 6);
			}
		}
		return (lng == 0 || lat == 0) ? true : false;
	}


	/******************
	 * 以下为定位代码
	 *************************/

	private void locateHighwayPosition() {
		Log.e(TAG, "是否需要定位--" + isNeedToPosition);
		// The flag comes from the intent and defaults to true, so only the five-argument
		// activeView can turn location off.
		if (!isNeedToPosition) { // 高速地图上不定位
			return;
		}
		// A non-null client means location was already started, so repeated calls do not create a
		// second client.
		if (mLocationClient != null) {
			return;
		}
		// The client must be created before initOption, because initOption calls setLocOption on
		// it.
		initLocationClient();
		initOption();
		startLoc();
	}

	private void initOption() {
		locationClientOption = new LocationClientOption();
		locationClientOption.setOpenGps(true); // 打开gps
		locationClientOption.setCoorType("gcj02"); // 设置坐标类型
		// Requests repeat every 60 seconds until veriyLoc stops the client after the first valid
		// fix.
		locationClientOption.setScanSpan(60000); // 设置发起定位请求的间隔时间为60000ms
		locationClientOption.setAddrType("all");
		locationClientOption.setPriority(2); // 设置定位优先级
		mLocationClient.setLocOption(locationClientOption);
	}

	private void initLocationClient() {
		mLocationClient = new LocationClient(this);
		onLocationChangedListener = new OnLocationChangedListener();
		mLocationClient.registerLocationListener(onLocationChangedListener);
	}

	private void startLoc() {
		// start is skipped when the client is missing or already running; stopLoc below mirrors
		// this check, so both are safe to call repeatedly.
		if (null != mLocationClient && !mLocationClient.isStarted()) {
			mLocationClient.start();
		}
	}

	private void stopLoc() {
		if (null != mLocationClient && mLocationClient.isStarted()) {
			mLocationClient.stop();
		}
	}

	private void handleBDLocation(BDLocation location) {
		veriyLoc(location);
	}

	/**
	 * Builds an address from the fix, dropping the province when it equals the city. For example,
	 * province A, city B, district C and an empty street give "ABC", while province A, city A and
	 * district C give "AC".
	 */
	private void handleDATA(BDLocation location) {
		if (location != null) {
			locationManager.setCurrentCity(location.getCity());
			locationManager.setCurrentDistrict(location.getDistrict());
			double lng = location.getLongitude();
			double lat = location.getLatitude();
			String address = "";
			if (!TextUtils.isEmpty(location.getAddrStr())) {
				if (location.getProvince().equals(location.getCity())) {
					address = location.getCity() + location.getDistrict() + (!StringUtil.isEmpty(location.getStreet()) ? location.getStreet() : "");
				} else {
					address = location.getProvince() + location.getCity() + location.getDistrict() + (!StringUtil.isEmpty(location.getStreet()) ? location.getStreet() : "");
				}
			}
			// Only the cached address string is copied; the address is rebuilt from the cached
			// fix's province, city and district.
			if (TextUtils.isEmpty(address)) {
				BDLocation bdLocation = locationManager.getCacheLocation();
				if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getAddrStr())) {
					location.setAddrStr(bdLocation.getAddrStr());
					if (bdLocation.getProvince().equals(bdLocation.getCity())) {
						address = bdLocation.getCity() + bdLocation.getDistrict() + (!StringUtil.isEmpty(bdLocation.getStreet()) ? bdLocation.getStreet() : "");
					} else {
						address = bdLocation.getProvince() + bdLocation.getCity() + bdLocation.getDistrict() + (!StringUtil.isEmpty(bdLocation.getStreet()) ? bdLocation.getStreet() : "");
					}
				}
			}
			// At most one marker is built, holding the fix's lat and lng, vehiclNo as its title,
			// the address, and the current time in milliseconds as text.
			ArrayList<VehicleMarker> vehicleMarkerList = new ArrayList<VehicleMarker>();
			if (!address.equals("")) {
				vehicleMarkerList.add(new VehicleMarker(lat, lng, vehiclNo, address, "" + System.currentTimeMillis()));
				// The map is refreshed only when a cached location exists; onReceiveLocation saves
				// each fix to the cache before this runs.
				if(locationManager.getCacheLocation() != null){
					displayMap(vehicleMarkerList);
				}
			}
		}
	}

	private void veriyLoc(BDLocation location) {
		// A null fix or a placeholder coordinate reports an error to every listener and keeps the
		// client running, so the next scheduled request can retry.
		if (location == null) {
			Log.d(TAG, "locate failed");
			loadError("定位失败,重新定位中");
			return;
		}
		double lng = location.getLongitude();
		double lat = location.getLatitude();
		location.getAddrStr();
		Log.d(TAG, "Run loaction: 定位" + lng + "***" + lat + " **** city: " + location.getCity() + " *** " + location.getDistrict());
		if (location == null || INIT_LOCATION.equals(String.valueOf(lat)) || INIT_LOCATION.equals(String.valueOf(lng))) {
			Log.d(TAG, "locate failed");
			loadError("定位失败,重新定位中");
		} else {
			// The first valid fix stops periodic location before the data is handled.
			stopLoc();
			handleDATA(location);
		}
	}

	void displayMap(final ArrayList<VehicleMarker> vehicleMarkerList) {
		Log.d(TAG, "display map");
		refreshLayer(vehicleMarkerList);
	}

	protected class OnLocationChangedListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Every fix, valid or not, is cached before it is checked.
			locationManager.saveLocationToCache(location); // 缓存更新定位成功后的地址信息
			handleBDLocation(location);
		}

		@Override
		public void onReceivePoi(BDLocation bdLocation) {
		}
	}

	private OnAMapListener onAMapListener;
	private ArrayList<RefreshLayerListener> refreshLayerListeners = new ArrayList<RefreshLayerListener>();

	/**
	 * Fans the marker list out to every registered listener in the order they were registered.
	 */
	private void refreshLayer(ArrayList<VehicleMarker> vehicleMarkerList) {
		for (RefreshLayerListener refreshLayerListener : refreshLayerListeners) {
			refreshLayerListener.loadLayer(vehicleMarkerList);
		}
	}

	private void loadError(String res) {
		for (RefreshLayerListener refreshLayerListener : refreshLayerListeners) {
			refreshLayerListener.loadError(res);
		}
	}

	public void registerRefreshLayerListener(RefreshLayerListener refreshLayerListener) {
		refreshLayerListeners.add(refreshLayerListener);
	}

	public void unRegisterRefreshLayerListener(RefreshLayerListener refreshLayerListener) {
		refreshLayerListeners.remove(refreshLayerListener);
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.leftContent) {
			finish();
		}
	}

	/**
	 * Listens only for the "REFRESH_LOCATION" action. The receiver is created once and reused if
	 * this method runs again.
	 */
	private void initBroadcaseReceiver(){
		if (innerBroadcastReceiver == null) {
			innerBroadcastReceiver = new InnerBroadcastReceiver();
		}
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("REFRESH_LOCATION");
		registerReceiver(innerBroadcastReceiver, intentFilter);
	}

	/**
	 * 接受百度刷新定位的广播
	 * 
	 */
	protected class InnerBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String successData = intent.getAction();
			if (!TextUtils.isEmpty(successData)) {
				if ("REFRESH_LOCATION".equals(successData)) { // 自动获取最新的位置信息
					// Takes the latest location from the LocationManager singleton and passes its
					// latitude, longitude and city plus street to the map listener.
					BDLocation mBdBDLocation = LocationManager.getInstance().getLocation();
					if (onAMapListener != null)
						onAMapListener.autoRefresh(mBdBDLocation.getLatitude(), mBdBDLocation.getLongitude(), mBdBDLocation.getCity() + mBdBDLocation.getStreet());
				}
			}
		}
	}
}
