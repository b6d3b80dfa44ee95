/*
 * Shows the user's vehicles as a searchable expandable list or as markers on an AMap map, with a
 * checkbox switching between the two. OnFetchMyCarListListener loads and filters the list and
 * calls back into the display methods here (not found, filter not found, net error, page loaded,
 * refresh map). Those methods only swap the visibility of the list, search bar, not-found panel
 * and map. mVehicleList caches the last loaded page and feeds marker building, and isUserFrom
 * decides whether entering map mode reloads every car's position. initView must run before any
 * lifecycle callback, because every callback uses the views and listeners it creates.
 */
package com.alvebex.pltpsuper.my_car;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.ext_widget.SingletonFragment;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.ActionSlideExpandableListView;
import com.alvebex.pltpsuper.map.OnAMapListener;
import com.alvebex.pltpsuper.map.VehicleMarker;
import com.alvebex.pltpsuper.my_car.bean.VehicleList;
import com.alvebex.pltpsuper.my_car.listener.OnFetchMyCarListListener;
import com.alvebex.pltpsuper.utils.DecorUtil;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.UIUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Registers itself as doSomethingToReInit at the end of initLayout. It observes
 * onBackPressedObservable from onResume until onDestroy.
 */
public class MyCarListFragment extends SingletonFragment implements View.OnClickListener,Observer,SingletonFragment.DoSomethingToReInit {
    final String TAG = "MyCarListFragment";

    // *************** 布局相关 ***************/
    // 搜索框
    EditText etKeyword = null;
    // 无收藏显示布局的文字
    TextView txtNotFoundText;
    // 无收藏显示布局图片
    ImageView ivNotFoundImg;
    // 搜索框X图标
    View vwNotFound, vwInputDel, btnAddCar;

    private View vwListMode, vwSearchBar;
    // 地图图标标记
    private CheckBox ckMapMode;

    private MapView mapView;

    // listener
    //　车辆列表获取监听类　
    OnFetchMyCarListListener mOnFetchMyCarListListener = null;
    // A 地图监听类
    OnAMapListener mOnAMapListener = null;
    // 车辆列表数据
    List<VehicleList> mVehicleList = null;
    /**
     * When true, turning map mode on draws every cached car and requests all last positions.
     * refreshMapModeView sets it false after drawing, and displayListView sets it back to true.
     */
    boolean isUserFrom=true;
    /**
     * Gates the add-car clicks in onClick. Only displayNetErrorView sets it false.
     */
    boolean isAddEnnable=true;
    /**
     * Id of the logged-in user at the last resume, compared in onResume to detect an account
     * change.
     */
    String loginInfo = null;
    private Bundle savedInstanceState;
    /**
     * Request code for the add-car screen, matched again in onActivityResult.
     */
    int UPDATE_REFRESH=200;
    //是否显示map
    public static  boolean  isShowMap=false;
    @Override
    public void onClick(View v) {
        // The add icon, the not-found panel and the add button all open VehicleInfoActivity. They
        // pass a VehicleList with an empty id and the extra "id" set to 2, so a RESULT_OK reply
        // can refresh the list.
        switch (v.getId()) {
            case R.id.iv_add_car:
            case R.id.ll_result_not_found:
            case R.id.btn_add_car:
                if(isAddEnnable){
                Intent intent = new Intent(getActivity(), VehicleInfoActivity.class);
                VehicleList vehicle=new VehicleList();
                vehicle.setVehicleId("");
                intent.putExtra("vehicle", vehicle);
                intent.putExtra("id", 2);
                this.startActivityForResult(intent, UPDATE_REFRESH);
                }
                break;
            case R.id.btn_search:// 点击搜索按钮
                // An empty keyword only shows a toast. Unlike onResume, the text is not trimmed
                // here, so a keyword of spaces is sent as a filter.
                if("".equals(etKeyword.getText().toString())){
                    UIUtil.showMessageText(getActivity(), "请输入搜索条件");
                }else
                mOnFetchMyCarListListener.setFliter(etKeyword.getText().toString(), true, true);
                break;
            case R.id.btn_input_del:// 点击清空按钮
                // Hides the clear icon and empties the box. It then shows whatever the listener
                // holds and reloads with a null filter, which removes the search.
                vwInputDel.setVisibility(View.GONE);
                etKeyword.setText("");
                displayListView();
                mOnFetchMyCarListListener.setFliter(null, true, true);
                break;
        }
    }

    /**
     * 显示无结果界面
     */
    void displayNotFoundView() {
        isAddEnnable=true;
        // The search bar is hidden as well, because with no cars at all there is nothing to
        // filter.
        vwSearchBar.setVisibility(View.GONE);
        vwListMode.setVisibility(View.GONE);
        vwNotFound.setVisibility(View.VISIBLE);
        btnAddCar.setVisibility(View.VISIBLE);
        txtNotFoundText.setText(getResources().getString(R.string.no_result_tip));
        ivNotFoundImg.setImageResource(R.drawable.ic_not_car);
    }

    /**
     * 请求网络异常 显示异常界面
     */
    public void displayNetErrorView() {
        // The not-found panel is also an add-car click target. Clearing this flag stops a tap on
        // the error message from opening the add screen.
        isAddEnnable=false;
        vwSearchBar.setVisibility(View.GONE);
        btnAddCar.setVisibility(View.GONE);
        vwNotFound.setVisibility(View.VISIBLE);
        vwListMode.setVisibility(View.GONE);
        // The load_error string is formatted with the current keyword, so its text can include the
        // search term.
        txtNotFoundText.setText(String.format(getResources().getString(R.string.load_error), etKeyword.getText().toString()));
        ivNotFoundImg.setImageResource(R.drawable.icon_load_error);
    }

    /**
     * 过滤结果为结果为空
     */
    void displayFilterNotFound() {
        // Unlike displayNotFoundView, the search bar is left visible so the user can change the
        // query that produced no match.
        isAddEnnable=true;
        vwNotFound.setVisibility(View.VISIBLE);
        btnAddCar.setVisibility(View.VISIBLE);
        vwListMode.setVisibility(View.GONE);
        txtNotFoundText.setText(String.format(getResources().getString(R.string.no_search_not_found), etKeyword.getText().toString()));
        ivNotFoundImg.setImageResource(R.drawable.ic_no_search);
    }

    /**
     * 显示正常的收藏列表界面
     * alv_car_list
     */
    void displayListView() {
        // Leaving the list view always hides the map and resets isUserFrom. The choice between the
        // empty panel and the list depends only on the listener's isEmpty. In the empty branch the
        // search bar visibility is left as it was.
        mapView.setVisibility(View.GONE);
        isUserFrom=true;
        if (mOnFetchMyCarListListener.isEmpty()) {
            vwNotFound.setVisibility(View.VISIBLE);
            btnAddCar.setVisibility(View.VISIBLE);
            vwListMode.setVisibility(View.GONE);
        } else {
            vwListMode.setVisibility(View.VISIBLE);
            vwSearchBar.setVisibility(View.VISIBLE);
            vwNotFound.setVisibility(View.GONE);
        }
    }

    void initLayout() {
        mView.findViewById(R.id.ck_switch_mode).setOnClickListener(this);
        mView.findViewById(R.id.iv_add_car).setOnClickListener(this);
        btnAddCar = mView.findViewById(R.id.btn_add_car);
        btnAddCar.setOnClickListener(this);
        mView.findViewById(R.id.ll_result_not_found).setOnClickListener(this);
        mView.findViewById(R.id.btn_search).setOnClickListener(this);

        vwInputDel = mView.findViewById(R.id.btn_input_del);
        vwInputDel.setOnClickListener(this);
        etKeyword = (EditText) mView.findViewById(R.id.et_keyword);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears as soon as there is text. Deleting the text by typing
                // does not hide it; only the clear button does.
                if (s.length() > 0 && vwInputDel.getVisibility() == View.GONE) {
                    vwInputDel.setVisibility(View.VISIBLE);
                }
            }
        });
        txtNotFoundText = (TextView) mView.findViewById(R.id.txt_no_result_tip);
        ivNotFoundImg = (ImageView) mView.findViewById(R.id.iv_no_result_img);

        vwListMode = mView.findViewById(R.id.alv_car_list);
        vwSearchBar = mView.findViewById(R.id.rl_search_bar);
        vwNotFound = mView.findViewById(R.id.ll_result_not_found);
        // 初始化地图模式监听器
        ckMapMode = (CheckBox) mView.findViewById(R.id.ck_switch_mode);
        ckMapMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // If fillLocaled reports true, the toast says no car is located and the box is
                // unchecked. That fires this listener again with false, which restores the list
                // view.
                if(isChecked){
                    if(mOnAMapListener.fillLocaled()){
                        UIUtil.showMessageText(getActivity(), "您的车辆还没有定位，请绑定司机，申请分享位置!");
                        buttonView.setChecked(false);
                    }else{
                        if(((ApplicationCache) getActivity().getApplicationContext()).isLogin()){
                            mapView.setVisibility(View.VISIBLE);
                            vwListMode.setVisibility(View.GONE);
                            vwSearchBar.setVisibility(View.GONE);
                            vwNotFound.setVisibility(View.GONE);
                            // When isUserFrom is true, markers from the cached list are drawn at
                            // once and fresh positions are then requested; the reply arrives
                            // through refreshMapView. When it is false, a single car's marker from
                            // onSelectedCar is already on the map and is kept.
                            if(isUserFrom){
                                refreshMapModeView(getLocationPostionViewList());
                              mOnFetchMyCarListListener.getCarsLastPositions(mCommonApplication);
                            }
                        }else{
                            buttonView.setChecked(false);
                            UIUtil.showMessageText(getActivity(), "未登录状态");
                        }
                    }
                }else{
                    	isUserFrom=true; 
                        displayListView();
                }
            }
        });

        // 初始化获取车辆列表监听器
        mOnFetchMyCarListListener = new OnFetchMyCarListListener((ActionSlideExpandableListView) vwListMode,
                this) {

            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

            @Override
            public void onNotFound() {
                displayNotFoundView();
            }

            @Override
            public void onFilterNotFound() {
                displayFilterNotFound();
            }

            @Override
            public void onSelectedCar(VehicleList taxi) {
                // A logged-out user gets map mode turned off, and a car without a position is
                // ignored. A latitude or longitude parsing to 0 is rejected; for example "0" and
                // "116.3" fails on the first test. Text that is not a number makes parseDouble
                // throw NumberFormatException.
                if(!((ApplicationCache) getActivity().getApplicationContext()).isLogin()){
                    ckMapMode.setChecked(false);
                    UIUtil.showMessageText(getActivity(), "未登录状态");
                }else if (!taxi.isPositionSuccess()) {
                    UIUtil.showMessageText(getActivity(), "该车辆未定位");
                    return;
                }else{
                    	Log.e(MyCarListFragment.this.TAG,"no= "+taxi.getVehicleNo()+" lat="+taxi.getLat()+" lon"+ taxi.getLon());
                    if(Double.parseDouble(taxi.getLat()) == 0 || Double.parseDouble(taxi.getLon()) == 0){
                        UIUtil.showMessageText(getActivity(), "无效的坐标位置");
                    }else{
                        // Cleared by refreshMapModeView once this car's marker is shown, so a
                        // failed request leaves map mode loading every vehicle.
                        isUserFrom=true;
                        if (taxi != null) {
                            mOnFetchMyCarListListener.getCarItemLastPosition(taxi, mCommonApplication);
                        }
                    }
                }
            }

            @Override
            public void onLoadPageOver(List<VehicleList> list) {
                displayListView();
                // The cached list is replaced only when there is none yet or the sizes differ. A
                // page with the same count keeps the earlier list reference.
                if (mVehicleList == null || mVehicleList.size() != list.size()) {
                    mVehicleList = list;
                }
            }

            @Override
            public void onNetError() {
                displayNetErrorView();
            }

            @Override
            public void refreshMapView(ArrayList<VehicleMarker> markerList) {
                refreshMapModeView(markerList);
            }
        };
        // Done last, after the listener exists, because reInitFragment calls into
        // mOnFetchMyCarListListener.
        doSomethingToReInit = this;
    }

    /**
     * 查询“我的车辆”数据，选择填充坐标数据
     */
    private ArrayList<VehicleMarker> getLocationPostionViewList() {
        // A null cache gives an empty list, which refreshMapModeView ignores. Only cars marked as
        // located with non-zero coordinates become markers. For example, three cars where one is
        // unlocated and one has latitude "0" give one marker, which takes the single-marker
        // branch.
        if (mVehicleList == null) {
            return new ArrayList<VehicleMarker>();
        } else {
            ArrayList<VehicleMarker> markerList = new ArrayList<VehicleMarker>();
            markerList.clear();
            for(int i=0;i<mVehicleList.size();i++){
                if (mVehicleList.get(i).isPositionSuccess()) {
                    if(Double.parseDouble(mVehicleList.get(i).getLat())!=0&&Double.parseDouble(mVehicleList.get(i).getLon())!=0){
                    markerList.add(new VehicleMarker(mVehicleList.get(i)));
                    }
                }
            }
            return markerList;
        }

    }

    /**
     * 列表点击 更新地图图标
     */
    private void refreshMapModeView(ArrayList<VehicleMarker> markerList) {
        // A null or empty list does nothing. Two or more markers replace the map's markers as a
        // group. Exactly one goes through clearAndaddMarker with its coordinates and text.
        if (markerList != null && markerList.size() > 0) {
                if(!((ApplicationCache) getActivity().getApplicationContext()).isLogin()){
                    ckMapMode.setChecked(false);
                    UIUtil.showMessageText(getActivity(), "未登录状态");
                }else{
                mapView.setVisibility(View.VISIBLE);
                vwListMode.setVisibility(View.GONE);
                vwSearchBar.setVisibility(View.GONE);
                vwNotFound.setVisibility(View.GONE);
                // 如果集合里面有多辆车的坐标信息，显示到地图上
                    if (markerList.size() > 1) {
                        mOnAMapListener.clearAndaddMarkerList(markerList);
                    } else if (markerList.size() == 1) {
                    VehicleMarker taxiMarker = markerList.get(0);
                    // Returns before isUserFrom and the checkbox change, so the map mode state is
                    // left as it was.
                    if(taxiMarker.Lat==0||taxiMarker.Lng==0){
                        UIUtil.showMessageText(getActivity(), "无效的坐标位置");
                        return;
                    }else{
                         mOnAMapListener.clearAndaddMarker(taxiMarker.Lat,
                        taxiMarker.Lng, taxiMarker.Title, taxiMarker.Content,taxiMarker.Time);
                     }
                }
                // This order matters. isUserFrom is cleared before setChecked(true) fires the
                // checkbox listener, so the listener shows the map without redrawing every car
                // over the one just placed.
                isUserFrom=false; 
                    ckMapMode.setChecked(true);
                }
            }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Inflated without a parent. initLayout must follow at once because it looks up every
        // child through mView.
        mView = inflater.inflate(R.layout.my_car_list_fragment, null);
        initLayout();
        // mapView is assigned after initLayout. The listeners created there only read it when they
        // fire, but initMapView needs it here.
        mapView = (MapView) mView.findViewById(R.id.mv_map_mode);
        initMapView(savedInstanceState);
        return mView;
    }

    /**
     * 初始化地图模式
     */
    private void initMapView(Bundle savedInstanceState) {
        // getVehicleMarkerList reuses and clears one markerList, so each call overwrites the list
        // returned before. It returns null with no cars, whereas getLocationPostionViewList
        // returns an empty list.
        mOnAMapListener = new OnAMapListener(mapView, savedInstanceState) {
            @Override
            public void loadError(String errorMsg) {
            }

            ArrayList<VehicleMarker> markerList = new ArrayList<VehicleMarker>();

            @Override
            public ArrayList<VehicleMarker> getVehicleMarkerList() {
                if (mVehicleList == null || mVehicleList.size() == 0) {
                    return null;
                } else {
                    markerList.clear();

                    for(int i=0;i<mVehicleList.size();i++){
                        if (mVehicleList.get(i).isPositionSuccess()) {
                            if(Double.parseDouble(mVehicleList.get(i).getLat())!=0&&Double.parseDouble(mVehicleList.get(i).getLon())!=0){
                            markerList.add(new VehicleMarker(mVehicleList.get(i)));
                            }
                        }
                    }

                    return markerList;
                }
            }

            @Override
            public boolean isLastInfoWindow() {
                // Always false for this screen.
                return false;
            }
        };
    }

    /***
     * 重新回到列表 显示列表UI
     */
    void resumeList() {
        mapView.setVisibility(View.GONE);
        vwListMode.setVisibility(View.VISIBLE);
        vwSearchBar.setVisibility(View.VISIBLE);
        vwNotFound.setVisibility(View.GONE);
        // Returning to the list re-enables adding, even after a net error view.
        isAddEnnable=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unchecking first makes the checkbox listener call displayListView when map mode was on,
        // so each resume starts in list mode.
        ckMapMode.setChecked(false);
        mapView.onResume();
        Log.e(TAG, "on  resume ");
        // The reload logic runs only when isInit, inherited from SingletonFragment, is false. A
        // logged-out user sees the empty view without any request.
        if (!isInit) {
            if (!((ApplicationCache) getActivity().getApplicationContext()).isLogin()) {
                displayNotFoundView();
            } else {
                // A blank or whitespace-only keyword is treated as no filter (null).
                String fliter = etKeyword.getText().toString().trim();
                if ("".equals(fliter)) {
                    fliter = null;
                }
                String loginStr = ((ApplicationCache) getActivity().getApplicationContext()).getmLoginBeanRsp().getId();
            // With the same user and data already loaded, nothing is fetched. Visibility is only
            // rebuilt when the list is hidden, choosing between the empty, filter, net error and
            // list views.
            if (loginInfo!=null && loginInfo.equals(loginStr) && !mOnFetchMyCarListListener.isEmpty()) {
                if (vwListMode.getVisibility() == View.GONE) {
                    isAddEnnable=true;
                    // 处理地图模式和列表模式的切换
                    if (ckMapMode.isChecked()) {
                        mapView.setVisibility(View.VISIBLE);
                        vwListMode.setVisibility(View.GONE);
                        vwSearchBar.setVisibility(View.GONE);
                        vwNotFound.setVisibility(View.GONE);
                    } else {
                        // 如果是因为没有收藏数据，显示无车辆UI
                        if (mOnFetchMyCarListListener.isEmpty()) {
                            if (NetUtil.isConnectingToInternet(getActivity())) {
                                if (fliter == null) {
                                    displayNotFoundView();
                                } else {
                                    displayFilterNotFound();
                                }
                            } else {
                                displayNetErrorView();
                            }
                        } else {
                            // 如果没有显示无车辆UI，显示车辆列表
                            resumeList();
                        }
                    }
                }
            }else{
                    // A different user with cached data gets the old data cleared. In every case
                    // on this branch, including the first resume when loginInfo is null, the list
                    // is reloaded with the current filter.
                    if (loginInfo!=null && !loginInfo.equals(loginStr) && !mOnFetchMyCarListListener.isEmpty()) {
                        mOnFetchMyCarListListener.clearData();
                    }
                        mOnFetchMyCarListListener.setFliter(fliter, true, true);
                        resumeList();
                    }
            // Stored after the comparison so that the next resume can detect a user change.
            loginInfo = ((ApplicationCache) getActivity().getApplicationContext()).getmLoginBeanRsp().getId();
            }
        }
        ((ApplicationCache) getActivity().getApplication()).onBackPressedObservable.addObserver(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded to the map view because MapView needs the host's lifecycle calls. The null
        // checks cover callbacks arriving before initView has run.
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        ((ApplicationCache) getActivity().getApplication()).onBackPressedObservable.deleteObserver(this);
    }
    /* 添加车辆返回刷新列表 */
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only a successful return from the add screen reloads the list, with the current
		// untrimmed keyword. The third argument is false here, unlike the other setFliter calls.
		if (requestCode == UPDATE_REFRESH && resultCode == getActivity().RESULT_OK) {
		    mOnFetchMyCarListListener.setFliter(etKeyword.getText().toString(), true, false);
		}
	}

    // 添加引导界面
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adds the vehicle_list guide overlay to the activity once the host activity exists.
        DecorUtil.addGuide( getActivity() ,DecorUtil.Guide.vehicle_list);
    }
    // 返回操作时，若处于地图模式则退出地图模式
    @Override
    public void update(Observable observable, Object data) {
        // A back press while the map is shown leaves map mode, and the listener restores the list.
        // isShowMap records that this happened.
        if(ckMapMode.isChecked()){
            ckMapMode.setChecked(false);
            isShowMap=true;
        }
      
    }
    
	@Override
	public void reInitFragment() {
		//如果从其他页面切换回来重新请求数据
		if(mOnFetchMyCarListListener.isNotRenzhengExist()){
			mOnFetchMyCarListListener.setFliter(null, true, true);
		}
	}
   
}
