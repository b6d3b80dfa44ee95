// Stand-in for the location SDK (device service, not served by any registry): reports the fixes of the platform's LocationManager, with the Geocoder's address, to its listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 定位客户端: start() 后先报告可用定位源的最近一次定位(没有时报告"没有定位"), 之后报告定位源的每次更新;
 * requestLocation() 再报告一次当前定位. 地址由平台的 Geocoder 在后台线程查询, 结果在主线程回调.
 */
public class LocationClient {

	/** 两次位置更新的最短间隔(毫秒) */
	private static final long MIN_UPDATE_TIME = 1000;

	/** 所有客户端共用的地址查询 */
	private static Geocoder geocoder;
	private static final ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "LocationClient");
			thread.setDaemon(true);
			return thread;
		}
	});

	private final Context context;
	private final LocationManager locationManager;
	private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private volatile boolean started;

	private final LocationListener updateListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			if (started) {
				report(location);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}
	};

	public LocationClient(Context context) {
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
		this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		if (started) {
			return;
		}
		started = true;
		if (locationManager != null) {
			for (String provider : providers()) {
				try {
					locationManager.requestLocationUpdates(provider, MIN_UPDATE_TIME, 0f, updateListener,
							Looper.getMainLooper());
				} catch (RuntimeException e) {
					// 没有这个定位源或没有定位权限
				}
			}
		}
		report(lastKnownLocation());
	}

	public void stop() {
		if (!started) {
			return;
		}
		started = false;
		if (locationManager != null) {
			try {
				locationManager.removeUpdates(updateListener);
			} catch (RuntimeException e) {
				// 没有定位权限
			}
		}
	}

	/** 运行中时再报告一次当前定位 */
	public void requestLocation() {
		if (started) {
			report(lastKnownLocation());
		}
	}

	/** 按优先顺序可用的定位源 */
	private List<String> providers() {
		List<String> providers = new ArrayList<String>();
		providers.add(LocationManager.NETWORK_PROVIDER);
		if (option.isOpenGps()) {
			if (option.getPriority() == LocationClientOption.NetWorkFirst) {
				providers.add(LocationManager.GPS_PROVIDER);
			} else {
				providers.add(0, LocationManager.GPS_PROVIDER);
			}
		}
		return providers;
	}

	/** 优先顺序中第一个有最近定位的定位源的定位, 都没有时为 null */
	private Location lastKnownLocation() {
		if (locationManager == null) {
			return null;
		}
		for (String provider : providers()) {
			try {
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null) {
					return location;
				}
			} catch (RuntimeException e) {
				// 没有这个定位源或没有定位权限
			}
		}
		return null;
	}

	/** 把平台定位转成 BDLocation, 需要地址时先在后台查询地址, 再在主线程交给监听者 */
	private void report(Location location) {
		final BDLocation result = new BDLocation();
		if (location != null) {
			// Coordinates are passed on as the platform Location gives them, with no conversion,
			// unlike the Baidu SDK, which reports them in the coordinate type set in its options.
			result.setLatitude(location.getLatitude());
			result.setLongitude(location.getLongitude());
			result.setLocType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
					? BDLocation.TYPE_GPS : BDLocation.TYPE_NETWORK);
		}
		if (location == null || !"all".equals(option.getAddrType())) {
			deliver(result);
			return;
		}
		// Addresses come from the platform Geocoder in this stub, unlike the Baidu SDK, which gets
		// them from its own service.
		final Geocoder coder = geocoder(context);
		geocodeExecutor.execute(new Runnable() {
			@Override
			public void run() {
				fillAddress(coder, result);
				deliver(result);
			}
		});
	}

	private static synchronized Geocoder geocoder(Context context) {
		if (geocoder == null) {
			geocoder = new Geocoder(context);
		}
		return geocoder;
	}

	/** 用 Geocoder 给出的第一个地址填写地址字段; 没有地址时不填 */
	private static void fillAddress(Geocoder coder, BDLocation result) {
		if (!Geocoder.isPresent()) {
			return;
		}
		List<Address> addresses;
		try {
			addresses = coder.getFromLocation(result.getLatitude(), result.getLongitude(), 1);
		} catch (Exception e) {
			return;
		}
		if (addresses == null || addresses.isEmpty()) {
			return;
		}
		Address address = addresses.get(0);
		String province = nonNull(address.getAdminArea());
		String city = address.getLocality() != null ? address.getLocality() : nonNull(address.getSubAdminArea());
		String district = nonNull(address.getSubLocality());
		String addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
		if (addrStr == null || addrStr.length() == 0) {
			addrStr = province + (province.equals(city) ? "" : city) + district + nonNull(address.getThoroughfare())
					+ nonNull(address.getSubThoroughfare());
		}
		result.setProvince(province);
		result.setCity(city);
		result.setDistrict(district);
		result.setAddrStr(addrStr);
	}

	private static String nonNull(String s) {
		return s != null ? s : "";
	}

	private void deliver(final BDLocation result) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(result);
				}
			}
		});
	}
}
