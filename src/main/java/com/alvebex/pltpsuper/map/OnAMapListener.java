/*
 * Wraps an AMap 2D MapView so a subclass can show vehicle positions and tracks. The constructors
 * start the view and bind the map, and the class itself acts as the marker-click listener, the
 * info-window adapter and the button listener. Vehicle data reaches mLocalMarkerList in one of two
 * ways: from the subclass through getVehicleMarkerList and fillLocaled, or from loadLayer. Entries
 * at latitude or longitude 0 are dropped on the way in. The clearAndadd methods then wipe the map,
 * draw one marker per entry and fit the camera to them, and render splits each marker's
 * "content###time" snippet back apart for the popup.
 */
package com.alvebex.pltpsuper.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.highway.activity.HighWayListActivity;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.UIUtil;

import java.util.ArrayList;

/**
 * Abstract: subclasses supply the vehicle list and decide whether the last drawn marker opens its
 * popup.
 */
public abstract class OnAMapListener implements AMap.OnMarkerClickListener,AMap.InfoWindowAdapter, View.OnClickListener, AMapActivity.RefreshLayerListener {

    private static final String TAG = OnAMapListener.class.getSimpleName();
    /**
     *外部传入的自定义的控件
     */
    private RelativeLayout traffic_layout;
    /**
     * 外部传入的AmapView
     */
    private MapView mapView;
    /**
     * 地图
     */
    private AMap aMap;
    /**
     *mapView的上下文
     */
    Context mContext = null;
    private MarkerOptions markerOption;
    /**
     * 标注
     */
    private TextView markerText;
    /**
     * 自定义的InfoWindow控件
     */
    private View infoWindowView;
    /**
     * 本地的经纬度列表
     */
    ArrayList<VehicleMarker> mLocalMarkerList = new ArrayList<>();
    int count = 0;
    /**
     * Set only when a traffic layout is given; tapping it hides it.
     */
    private RelativeLayout gps_tips_layout;

    /**
     * 带定位的控件构造
     *
     * @param mapView
     */
    public OnAMapListener(MapView mapView, Bundle bundle) {
        this.mapView = mapView;
        mContext = mapView.getContext();
        // The MapView must get onCreate with the host's saved state before initMap calls getMap,
        // so this order is needed.
        this.mapView.onCreate(bundle);
        initMap();
    }

    /**
     * 带定位，路况的控件构造
     *
     * @param mapView
     * @param traffic_layout
     */
    public OnAMapListener(MapView mapView, RelativeLayout traffic_layout, Bundle bundle) {
        this.mapView = mapView;
        // traffic_layout is assigned before initMap so that its buttons get bound there.
        this.traffic_layout = traffic_layout;
        mContext = mapView.getContext();
        this.mapView.onCreate(bundle);
        initMap();
    }

    @Override
    public void onClick(View v) {
        // The ids handled here come from views bound in initMap, all found inside traffic_layout.
        switch (v.getId()) {
            //增加地图会和手机联网的判断
            case R.id.gps_tips_layout:
                gps_tips_layout.setVisibility(View.GONE);
                break;
            case R.id.traffic_status_img://路况
                if (aMap != null) {
                    ImageView traffic_status_img = (ImageView) traffic_layout.findViewById(R.id.traffic_status_img);
                    // The current state is read first, and both the icon and the new state use its
                    // inverse. If traffic is shown, a tap turns it off and sets the black icon.
                    boolean isCurrentShowTraffic = aMap.isTrafficEnabled();//得到现在路况的显示状态
                    traffic_status_img.setImageResource(!isCurrentShowTraffic ? R.drawable.traffic_status_light : R.drawable.traffic_status_black);//设置点击显示路况的图标，显示、绿色，不显示、黑色
                    aMap.setTrafficEnabled(!isCurrentShowTraffic);// 显示实时交通状况
                    if (aMap.isTrafficEnabled()) {
                        // Toast order is: both GPS and network missing, then network only, then
                        // GPS only; the confirmation shows only when both are on. Example: network
                        // off and GPS on gives network_closed_tips.
                        if (!NetUtil.isNetworkAvailable(mContext) && !isGpsOpen()) {
                            UIUtil.showToastForTwoSecond(mContext, mContext.getResources().getString(R.string.no_network_gps));
                        } else if (!NetUtil.isNetworkAvailable(mContext)) {
                            UIUtil.showToastForTwoSecond(mContext, mContext.getResources().getString(R.string.network_closed_tips));
                        } else if (!isGpsOpen()) {
                            UIUtil.showToastForTwoSecond(mContext, mContext.getResources().getString(R.string.no_open_gps_tips));
                        } else {
                            UIUtil.showToastForTwoSecond(mContext, mContext.getResources().getString(R.string.traffic_status_opened));
                        }
                    } else {
                        UIUtil.showToastForTwoSecond(mContext, mContext.getResources().getString(R.string.traffic_status_closed));
                    }

                    // Redraws the map so the toggled layer appears at once.
                    aMap.invalidate();// 刷新地图

                }
                break;

            case R.id.traffic_status_highway://高速
                if (mContext != null) {
                    mContext.startActivity(new Intent(mContext, HighWayListActivity.class));
                }
                break;
            case R.id.traffic_orginal_location://定位
                // If GPS or network is off, a toast shows and the map only recenters on the cached
                // marker. The relocation callback runs only when both are on.
                if (!isGpsOpen() && !NetUtil.isNetworkAvailable(mContext)) {
                    UIUtil.showToastForTwoSecond(mContext, mContext.getResources().getString(R.string.no_network_gps));
                    mapBackToOriginalLocation();
                } else if (!isGpsOpen()) {
                    UIUtil.showToastForTwoSecond(mContext, mContext.getResources().getString(R.string.no_open_gps_tips));
                    mapBackToOriginalLocation();
                } else if (!NetUtil.isNetworkAvailable(mContext)) {
                    UIUtil.showToastForTwoSecond(mContext, mContext.getResources().getString(R.string.network_closed_tips));
                    mapBackToOriginalLocation();
                } else {
                    // With no listener set, a tap while GPS and network are on does nothing.
                    if (mOnRelocateListener != null) {
                        mOnRelocateListener.onRelocate();
                    }
                }
                break;
        }
    }

    /**
     * 没网无GPS的情况下，将地图移到原来的位置上
     */
    private void mapBackToOriginalLocation() {
        // The camera moves only when exactly one cached marker exists; with none or several it
        // stays put. changeLatLng shifts only the center, so the zoom is kept.
        if (null != mLocalMarkerList && mLocalMarkerList.size() == 1) {
            VehicleMarker vehicleMarker = mLocalMarkerList.get(0);
            CameraUpdate mCameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(vehicleMarker.Lat, vehicleMarker.Lng)); //改变地图中心位置
            aMap.moveCamera(mCameraUpdate);
        }
    }

    /**
     * 判断GPS是否开启
     *
     * @return true表示开启
     */
    private boolean isGpsOpen() {
        LocationManager alm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Checks the GPS provider alone; network-based location does not count as open.
        boolean GPS_status = alm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return GPS_status;
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The null guard keeps the first map if this runs again, while the click and adapter
        // listeners below are set on every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            // Visibility 0 is View.VISIBLE, so live traffic starts on exactly when the traffic
            // layout is shown.
            if (null != traffic_layout) {
                traffic_layout.findViewById(R.id.traffic_orginal_location).setOnClickListener(this);
                traffic_layout.findViewById(R.id.traffic_status_highway).setOnClickListener(this);
                traffic_layout.findViewById(R.id.traffic_status_img).setOnClickListener(this);
                // 实时交通
                aMap.setTrafficEnabled(0 == traffic_layout.getVisibility() ? true : false);
                // GPS tips_layout
                gps_tips_layout = (RelativeLayout) traffic_layout.findViewById(R.id.gps_tips_layout);
                gps_tips_layout.setOnClickListener(this);
            }
            // The camera listener only writes a debug log.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    Log.d(TAG, "zoom level is:" + cameraPosition.tilt);
                }

                @Override
                public void onCameraChange(CameraPosition arg0) {

                }
            });
        }
        // 覆盖物点击事件
        aMap.setOnMarkerClickListener(this);
        // Because the class is its own adapter, getInfoWindow and render build every marker's
        // popup.
        aMap.setInfoWindowAdapter(this);

    }

    /**
     * 添加标注
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void addMarkersToMap(double latitude, double longitude, String vehicleNO, String content) {
        LatLng latLng = new LatLng(latitude, longitude);//创建位置对象
        ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
        // Three default-marker hues (240, 0 and 60) become icon frames, which the marker cycles
        // through at period 10.
        giflist.add(BitmapDescriptorFactory.defaultMarker(240.0f));
        giflist.add(BitmapDescriptorFactory.defaultMarker(0.0f));
        giflist.add(BitmapDescriptorFactory.defaultMarker(60.0f));
        Marker marker1 = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(latLng).title(vehicleNO).snippet(content).icons(
                giflist).draggable(false).period(10));

        // Centers on the point at zoom 12, then opens the popup so the snippet shows without a
        // tap.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));//地图移动
        marker1.showInfoWindow();
    }

    /**
     * 地图Marker的自定义inforWindow右边自定义的View
     *
     * @param arg0
     * @return
     */
    @Override
    public View getInfoContents(Marker arg0) {
        // Returns null here; the whole window is built in getInfoWindow.
        return null;
    }

    /**
     * 构造自定义的InfoWindow
     *
     * @param marker
     * @return
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is inflated on each call, so the GONE states set by render never carry over
        // to another marker. mContext must be an Activity for this cast to succeed.
        infoWindowView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.custom_info_window, null);
        render(marker, infoWindowView);
        return infoWindowView;
    }


    /**
     * 根据标注的内容处理构造出来的infowindow中控件的显示或隐藏
     *
     * @param marker
     * @param view
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        // A null or empty title hides the title row.
        if (title != null && !"".equals(title)) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
            titleUi.setVisibility(View.GONE);
        }
        String snippet = marker.getSnippet();

        String content = "";
        String time = "";
        if (snippet != null && snippet.length() > 0) {
            // Snippets are built as content + "###" + time. "A###B" gives content A and time B.
            // "A###" splits to one part because trailing empties drop, so the time is empty.
            // "###B" leaves the content empty, which hides it. Three or more parts leave both
            // fields empty.
            String[] arr = snippet.split("###");
            if (arr.length == 1)
                content = arr[0];
            if (arr.length == 2) {
                content = arr[0];
                time = arr[1];
            }
        }
        TextView snippetUi = (TextView) view.findViewById(R.id.snippet);
        // Content is shown trimmed. The time below is shown untrimmed, and when blank it is hidden
        // along with its label.
        if ("".equals(content.trim())) {
            snippetUi.setVisibility(View.GONE);
        } else {
            snippetUi.setText(content.trim());
        }
        TextView txtTime = (TextView) view.findViewById(R.id.txt_time);
        if ("".equals(time.trim())) {
            txtTime.setVisibility(View.GONE);
            view.findViewById(R.id.txt_time_tip).setVisibility(View.GONE);
        } else {
            txtTime.setText(time);
        }

    }

    /**
     * 覆盖物被点击事件
     *
     * @param marker
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the popup of the tapped marker only.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning true consumes the click, so the map's default handling does not undo the
        // toggle made here.
        return true;
    }

    /**
     * Does nothing if the map is null. Otherwise it clears the map even when the point is then
     * skipped: a latitude or longitude of exactly 0 counts as no position and leaves the map
     * empty.
     */
    public void clearAndaddMarker(double lat, double lng, String title, String content, String time) {
        if (null != aMap) {
            aMap.clear();
            if (0 != lat && 0 != lng) {
                addMarkersToMap(lat, lng, title, content + "###" + time);
            }
        }

    }

    /**
     * 把有效的经纬度放入到本地的数据结构中
     *
     * @return true表示所有的经纬度都无效
     */
    public boolean fillLocaled() {
        // Stays true when getVehicleMarkerList returns null; in that case the cached list is left
        // as it was.
        boolean isAllListsInvalidate = true;
        if (getVehicleMarkerList() != null) {
            // Rebuilds the cache from scratch, dropping entries whose Lat or Lng equals 0.
            // Example: [(0,120),(31,121)] keeps only the second entry and returns false.
            mLocalMarkerList.clear();
            for (int i = 0; i < getVehicleMarkerList().size(); i++) {
                VehicleMarker vehicleMarker = getVehicleMarkerList().get(i);
                if (0 != vehicleMarker.Lat && 0 != vehicleMarker.Lng) {
                    mLocalMarkerList.add(vehicleMarker);
                }
            }
            isAllListsInvalidate = 0 == mLocalMarkerList.size();
        }
        return isAllListsInvalidate;
    }

    /**
     * Refills from the subclass's list, then redraws. The fillLocaled result is ignored, so an
     * all-invalid list still clears the map.
     */
    public void autoFillClearAndaddMarkerList() {
        fillLocaled();
        clearAndaddMarkerList();
    }

    public void clearAndaddMarkerList(ArrayList<VehicleMarker> vehicleMarkerList) {
        // The cache becomes the caller's list object itself, so a later clear() in fillLocaled
        // empties that list too. No zero-coordinate filtering happens on this path.
        mLocalMarkerList = vehicleMarkerList;
        if (null != aMap) {
            aMap.clear();
            if (null != mLocalMarkerList) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                Marker marker = null;
                // Draws one marker per entry. Time is passed raw here, unlike the no-argument
                // overload, which formats it.
                for (int i = 0; i < mLocalMarkerList.size(); i++) {
                    VehicleMarker vehicleMarker = mLocalMarkerList.get(i);
                    marker = drawMarkers(vehicleMarker.Lat, vehicleMarker.Lng, vehicleMarker.Title, vehicleMarker.Content, vehicleMarker.Time);
                    builder.include(marker.getPosition());
                }
                // An empty list always shows the no-position message, whatever the traffic
                // layout's state. Otherwise the camera fits all markers with no padding, and if
                // the subclass agrees, the last-drawn marker opens its popup.
                if (mLocalMarkerList.size() == 0) {
                    UIUtil.showMessageText(mContext, "您的车辆还没有定位，请绑定司机，申请分享位置!");
                } else {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
                    if (isLastInfoWindow()) {
                        marker.showInfoWindow();
                    }
                }
            }
        }
    }


    /**
     * 构造有效的道路轨迹
     *
     * @param endLatLng  如果是无效值，结束图标就不显示
     * @param latLngs    如果地图上没有点，那就不构造起点
     */
    public void clearAndAddLine(LatLng endLatLng, LatLng... latLngs) {
        // Returns without touching the map if the map is null or no points are given.
        if (!(null == aMap || null == latLngs || 0 == latLngs.length)) {
            aMap.clear();

            // Always true after the guard, so the start marker goes at latLngs[0].
            boolean isHaveEnd = 0 < latLngs.length;

            PolylineOptions polylineOptions = new PolylineOptions();
            if (isHaveEnd) {
                polylineOptions.add(latLngs);
                aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start)).position(latLngs[0]));
            }
            // The end marker is skipped when the point is null or either coordinate is 0.
            if (!(endLatLng == null || 0 == endLatLng.latitude || 0 == endLatLng.longitude)) {
                aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_end)).position(endLatLng));
            }
            aMap.addPolyline(polylineOptions.width(5).geodesic(false).color(Color.GREEN));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Bounds cover only the track points and skip null entries; the end point is not added
            // to them.
            for (LatLng latlng : latLngs) {
                if (null != latlng) {
                    builder.include(latlng);
                }
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }
    }

    /**
     * 构造有效的道路轨迹
     *
     * @param startLatLng 如果是无效值，起点图标就不显示
     * @param endLatLng   如果是无效值，结束图标就不显示
     * @param latLngs     轨迹上的点
     */
    public void clearAndAddLine(LatLng startLatLng, LatLng endLatLng, LatLng... latLngs) {
        // Unlike the other overload, the start marker comes from startLatLng rather than
        // latLngs[0]. It is skipped when that point is null or either coordinate is 0.
        if (!(null == aMap || null == latLngs || 0 == latLngs.length)) {
            aMap.clear();

            boolean isHaveEnd = 0 < latLngs.length;

            PolylineOptions polylineOptions = new PolylineOptions();
            if (isHaveEnd) {
                polylineOptions.add(latLngs);
            }
            if (!(startLatLng == null || 0 == startLatLng.latitude || 0 == startLatLng.longitude)) {
                aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_start)).position(startLatLng));
            }
            if (!(endLatLng == null || 0 == endLatLng.latitude || 0 == endLatLng.longitude)) {
                aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_end)).position(endLatLng));
            }
            aMap.addPolyline(polylineOptions.width(5).geodesic(false).color(Color.GREEN));
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latlng : latLngs) {
                if (latlng != null) {
                    builder.include(latlng);
                }
            }
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
        }
    }

    /**
     * 清除地图，并在地图上根据本地数据添加标注
     */
    public void clearAndaddMarkerList() {
        // Draws whatever mLocalMarkerList holds, so fillLocaled or loadLayer must fill it first.
        if (null != aMap) {
            aMap.clear();
            if (null != mLocalMarkerList) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                Marker marker = null;
                for (int i = 0; i < mLocalMarkerList.size(); i++) {
                    VehicleMarker vehicleMarker = mLocalMarkerList.get(i);
                    // Time is formatted through StringUtil.convertDataTimeStr before it is packed
                    // into the snippet.
                    marker = drawMarkers(vehicleMarker.Lat, vehicleMarker.Lng, vehicleMarker.Title, vehicleMarker.Content,
                            StringUtil.convertDataTimeStr(vehicleMarker.Time));
                    builder.include(marker.getPosition());
                }
                // When the list is empty, the no-position message is suppressed while a traffic
                // layout is visible (0 is View.VISIBLE).
                if (mLocalMarkerList.size() == 0) {
                    // 如果开着交通路况就不显示这个
                    if (traffic_layout == null || traffic_layout.getVisibility() != 0)
                        UIUtil.showMessageText(mContext, "您的车辆还没有定位，请绑定司机，申请分享位置!");
                } else {
                    // marker is the last one drawn, and it is non-null here because the list is
                    // non-empty.
                    aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
                    if (isLastInfoWindow()) {
                        marker.showInfoWindow();
                    }
                }
            }
        }

    }

    /**
     * 生成一个标注
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param title     标题
     * @param content   内容
     * @param time      时间
     * @return
     */
    public Marker drawMarkers(double latitude, double longitude, String title, String content, String time) {


        // Packs content and time into the snippet as content###time for render to split. Each
        // marker uses the default hue-0 icon and cannot be dragged. The added marker is returned
        // so callers can collect its position for the bounds.
        return aMap.addMarker(new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title(title)
                .snippet(content + "###" + time)
                .icon(BitmapDescriptorFactory
                        .defaultMarker(0.0f))
                .draggable(false));

    }


    /**
     * 根据列表设置地图标注，并清空之前的标注
     *
     * @param vehicleMarkerList
     */
    private void autoFillClearAndaddMarkerList(ArrayList<VehicleMarker> vehicleMarkerList) {
        // Private twin of the public version, fed by loadLayer; the list passed in must not be
        // null.
        fillLocaled(vehicleMarkerList);
        clearAndaddMarkerList();
    }

    /**
     * 把有效的经纬度放入到本地的数据结构中
     *
     * @param vehicleMarkerList 车辆列表
     * @return true表示所有的经纬度都无效
     */
    private boolean fillLocaled(ArrayList<VehicleMarker> vehicleMarkerList) {
        // Same zero-coordinate filter as fillLocaled(), but it reads the given list; the old cache
        // contents are discarded first.
        mLocalMarkerList.clear();
        for (int i = 0; i < vehicleMarkerList.size(); i++) {
            VehicleMarker vehicleMarker = vehicleMarkerList.get(i);
            if (0 != vehicleMarker.Lat && 0 != vehicleMarker.Lng) {
                mLocalMarkerList.add(vehicleMarker);
            }
        }
        return 0 == mLocalMarkerList.size();
    }

    /**
     * 是否是全局最后一个显示的InforWindow
     *
     * @return
     */
    public abstract boolean isLastInfoWindow();

    /**
     * 获取车辆标注列表
     */
    public abstract ArrayList<VehicleMarker> getVehicleMarkerList();

    @Override
    public void loadLayer(ArrayList<VehicleMarker> vehicleMarkerList) {
        // Layer refresh from AMapActivity: filters the list into the cache, then redraws.
        autoFillClearAndaddMarkerList(vehicleMarkerList);
    }

    /**
     * Optional; stays null until setOnRelocateListener is called.
     */
    private OnRelocateListener mOnRelocateListener;

    public void setOnRelocateListener(OnRelocateListener onRelocateListener) {
        mOnRelocateListener = onRelocateListener;
    }

    /**
     * 重新定位的回调
     */
    public interface OnRelocateListener {
        /**
         * Called from onClick when the locate button is tapped while both GPS and network are on.
         */
        void onRelocate();
    }
}
