/*
 * Draws a map fragment from a static marker list that activeView sets before the view is built.
 * Because the list is static, every instance shares it, and it stays set until another non-empty
 * list replaces it.
 */
package com.alvebex.pltpsuper.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.MapView;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.ext_widget.SingletonFragment;

import java.util.ArrayList;

/**
 * 地图显示Fragment
 */
public class AMapFragment extends SingletonFragment {

	private static final String TITLE = "title";
	private final static String MARKER_LIST = "vehicleMarkerList";

	private MapView mapView = null;

	static ArrayList<VehicleMarker> mMarkerList = null;

	/**
	 * @param context
	 * @param vehicleMarkerList
	 *            : 显示的信息列表
	 */
	public static void activeView(Context context, ArrayList<VehicleMarker> vehicleMarkerList) {
		// A null or empty list is ignored, and the earlier list is kept.
		if (null == vehicleMarkerList || vehicleMarkerList.size() == 0) {
			return;
		}
		mMarkerList = vehicleMarkerList;
	}

	OnAMapListener onMapListener = null;

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.map_activity, null);
		mapView = (MapView) mView.findViewById(R.id.map);

		// 初始化地图
		OnAMapListener onMapListener = new OnAMapListener(mapView, savedInstanceState) {

			@Override
			public ArrayList<VehicleMarker> getVehicleMarkerList() {
				return mMarkerList;
			}

			@Override
			public boolean isLastInfoWindow() {
				return true;
			}

			@Override
			public void loadError(String errMsg) {

			}
		};

		// When activeView has set no list, one fixed marker at latitude 30, longitude
		// 100 is used. The list is set before clearAndaddMarkerList runs.
		if (null == mMarkerList || mMarkerList.isEmpty()) {
			mMarkerList = new ArrayList<VehicleMarker>();
			mMarkerList.add(new VehicleMarker(30, 100, TITLE, "content", "time"));
		}
		// The listener reads the static list through getVehicleMarkerList, so it draws whatever
		// list is current at this point.
		onMapListener.clearAndaddMarkerList();

		return mView;
	}

}
