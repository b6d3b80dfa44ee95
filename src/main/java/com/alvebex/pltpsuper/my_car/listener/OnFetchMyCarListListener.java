/*
 * Drives a paged, pull-to-refresh, slide-expandable vehicle list for a fragment, and leaves the
 * reactions to results, errors and map selections to subclasses through abstract callbacks. The
 * constructor binds a SimpleAdapterExt over mData to the list view, hooks the XListView refresh
 * and load-more listener and the per-row action buttons, then calls onFetch(null) for the first
 * page. Each network callback only posts a message to mHandler, so all changes to the lists and
 * adapter happen in handleMessage on the handler's thread. mVehicleList holds the VehicleList
 * objects and mData holds the matching row maps at the same indexes, which the row menu, delete
 * and detail actions rely on. Paging state moves between the listener, onFetch and the handler
 * through mPage, isReload, isRefreshing and isLoadingMore.
 */
package com.alvebex.pltpsuper.my_car.listener;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.Page;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.ext_widget.SimpleAdapterExt;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.AbstractSlideExpandableListAdapter;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.ActionSlideExpandableListView;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.SlideExpandableListAdapter;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.map.VehicleMarker;
import com.alvebex.pltpsuper.my_car.DriverInfoActivity;
import com.alvebex.pltpsuper.my_car.DriverRequestTool;
import com.alvebex.pltpsuper.my_car.VehicleInfoActivity;
import com.alvebex.pltpsuper.my_car.bean.VehicleList;
import com.alvebex.pltpsuper.my_car.bean.VehicleListReq;
import com.alvebex.pltpsuper.my_car.bean.VehicleListRsp;
import com.alvebex.pltpsuper.my_driver.event.DriverHttpTools;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleDelReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverList;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehiclePosition;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehiclePositionRsp;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.UIUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 获取车辆列表监听
 * 让所有功能使用一个控件实例，不用重新实现
 */
public abstract class OnFetchMyCarListListener {
    /*公共TAG*/
    final String TAG = OnFetchMyCarListListener.class.getSimpleName();
    /*获取车辆列表SERV_CODE*/
    final String SERV_CODE = "S400000";
    /*删除车辆SERV_CODE*/
    final String DEL_CODE = "S400003";
    /*ExpandableListView列表控件*/
    ActionSlideExpandableListView mExpandableListView = null;
    /*XList控件*/
    XListView xlist = null;
    /*ExpandableListView列表控件的数据适配器*/
    SimpleAdapterExt mAdapter = null;
    /*ExpandableListView列表控件的数据容器*/
    ArrayList<HashMap<String, Object>> mData = new ArrayList<HashMap<String, Object>>();

    /*车辆LIST列表图标*/
    final String ICON = "iv_logo";
    /*车辆LIST列表认证状态图标*/
    final String ICON_AUTH = "iv_logo_auth";
    /*车牌号KEY*/
    final String CAR_NO = "txt_car_no";
    /*车辆状态KEY*/
    final String CAR_STATE = "txt_car_state";
    /*手机定位KEY*/
    final String PHONE_LOCATE_STATE = "cb_phone_locate_state";
    /*车机定位KEY*/
    final String CAR_LOCATE_STATE = "cb_car_locate_state";
    /*车辆类型KEY*/
    final String CAR_TYPE = "txt_driver_type";
    /*当前司机KEY*/
    final String DRIVER_INFO = "txt_driver_info";
    /*司机绑定状态KEY*/
    final String DRIVER_STATUS = "txt_driver_status";
    /*位置KEY*/
    final String POSITION = "txt_position";
    /*更新时间KEY*/
    final String TIME = "txt_time";
    /*车辆菜单KEY*/
    final String MENU = "rdo_menu_car";
    /*获取车辆列表Request包*/
    VehicleListReq mVehicleListReq = null;
    /*获取车辆列表Response包*/
    VehicleListRsp mVehicleListRsp = null;
    /*时间格式化工具*/
    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd  HH:mm");
    /*下拉刷新、底部刷新加载时间戳格式化*/
    final SimpleDateFormat simpleRefreshDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
    /*刷新列表密令*/
    final byte REFRESH_LIST = 0x01;
    /*请求失败*/
    final byte FAIL = 0x02;
    /*网络异常*/
    final byte NET_ERROR = 0x03;
    /*服务器返回数据异常*/
    final byte SERVER_NOT_FOUND = 0x04;
    /*数据集为空*/
    final byte ZERO_SIZE = 0x08;
    final byte FILL_DATA = 0x09;
    /*删除成功*/
    final byte DEL_SUCCESS = 0x05;
    /*删除失败*/
    final byte DEL_FAIL = 0x06;
    /*删除异常*/
    final byte DEL_ERROR = 0x07;
    /*返回上下文*/
    Activity mContext;
    /*所在的Fragment*/
    Fragment mFragment = null;
    /**
     * 消息处理
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops the message when no context or fragment is set or the fragment is no longer
            // added, so a reply arriving after the user leaves the screen never touches the views;
            // this check runs before the loading indicator is hidden, so a dropped message leaves
            // the indicator as it is.
            if (mContext == null || mFragment == null || !mFragment.isAdded()) return;
            // Every message that passes the check hides the loading indicator if it is showing,
            // including the one delCar shows before its request.
            if (UIUtil.isLoadingStateShow()) UIUtil.hideLoadingState();
            switch (msg.what) {
                /*列表数据刷新*/
                case REFRESH_LIST:
                    // Clears the refresh guard so the next pull can start a request; getData then
                    // appends the parsed page to mVehicleList and mData, clearing both first when
                    // isReload is set, before the adapter redraws.
                    isRefreshing = false;
                    getData();
                    if (mVehicleListRsp != null) {
                        try {
                            // The subclass receives the whole accumulated list, not only the new
                            // page; an exception it throws is only logged, so the refresh and
                            // load-more indicators below are still stopped.
                            onLoadPageOver(mVehicleList);
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }
                    }
                    xlist.stopRefresh();
                    xlist.stopLoadMore();
                    mAdapter.notifyDataSetChanged();
                    // Gives the list the current epoch milliseconds as text for its refresh time
                    // label.
                    xlist.setTimeStr("" + System.currentTimeMillis());
                    break;
                /*网络请求失败*/
                case FAIL:
                // FAIL and NET_ERROR share one path; mGetListRspCallback posts them from onFailure
                // and onError respectively.
                case NET_ERROR:
                    isRefreshing = false;
                    // Only a failed load-more calls mPage.goBack(), which pairs with the
                    // mPage.next() that onLoadMore made before sending its request.
                    if (isLoadingMore) mPage.goBack();
                    xlist.stopRefresh();
                    xlist.stopLoadMore();
                    onNetError();
                    break;
                /*服务器返回数据异常*/
                case SERVER_NOT_FOUND:
                    isRefreshing = false;
                    xlist.stopRefresh();
                    xlist.stopLoadMore();
                    UIUtil.showMessageText(mContext, "服务器返回数据异常");
                    break;
                /*车辆删除成功*/
                case DEL_SUCCESS:
                    try {
                        // msg.obj is the row index boxed by delCar; that same index is removed
                        // from both mData and mVehicleList to keep the two lists aligned.
                        int position = Integer.parseInt(msg.obj.toString());
                        mData.remove(position);
                        mVehicleList.remove(position);
                        UIUtil.showMessageText(mContext, "删除成功");
                        mAdapter.notifyDataSetChanged();
                    } catch (NumberFormatException e) {
                        UIUtil.showMessageText(mContext, "删除操作失败");
                    }
                    break;
                case DEL_FAIL:
                    UIUtil.showMessageText(mContext, "删除失败");
                    break;
                case DEL_ERROR:
                    // Shows the error text delCar placed in obj; String.valueOf prints "null" when
                    // obj is null.
                    UIUtil.showMessageText(mContext, String.valueOf(msg.obj));
                    break;
                case ZERO_SIZE:
                    isRefreshing = false;
                    xlist.stopRefresh();
                    xlist.stopLoadMore();
                    // isFliter chooses which subclass callback reports the empty result:
                    // onFilterNotFound for a filtered query, onNotFound otherwise.
                    if (isFliter) onFilterNotFound();
                    else
                        onNotFound();
                    break;
                /*车辆定位信息返回*/
                case 288:
                    // For message code 288, obj is cast to VehiclePositionRsp and getMapViewData
                    // turns it into map markers.
                    getMapViewData(msg);
                    break;
                /*没有车辆定位信息*/
                case 289:
                    UIUtil.showMessageText(mContext, "当前没有位置信息，无法定位");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 让所有功能使用一个控件实例，不用重新实现
     *
     * @param adapterViewBase ExpandableListView对象
     */
    public OnFetchMyCarListListener(ActionSlideExpandableListView adapterViewBase, Fragment fragment) {
        mFragment = fragment;
        mExpandableListView = adapterViewBase;
        // The same view instance serves as the XListView, so paging controls and row actions both
        // act on one widget.
        xlist = mExpandableListView;
        xlist.setPullLoadEnable(true);
        xlist.setXListViewListener(new XListViewLddistener());
        // The context is cast to Activity, so the view must be created with an Activity context or
        // the constructor throws ClassCastException.
        mContext = (Activity) adapterViewBase.getContext();
        // Each key in the from array maps by position to the view id at the same index in the to
        // array; converVehicleToMap fills these keys for every row.
        mAdapter = new SimpleAdapterExt(mContext, mData, R.layout.my_car_list_item, new String[]{ICON, ICON_AUTH, CAR_NO, CAR_STATE, PHONE_LOCATE_STATE, CAR_LOCATE_STATE, CAR_TYPE, DRIVER_INFO, DRIVER_STATUS, POSITION, TIME, MENU}, new int[]{R.id.iv_logo, R.id.iv_logo_auth, R.id.txt_car_no, R.id.txt_car_state, R.id.cb_phone_locate_state, R.id.cb_car_locate_state, R.id.txt_driver_type, R.id.txt_driver_info, R.id.txt_driver_status, R.id.txt_position, R.id.txt_time, R.id.rdo_menu_car});
        mExpandableListView.setAdapter(mAdapter);
        // Clicks on these five view ids reach mOnActionClickListener, whose switch handles the
        // four menu ids and does nothing for the toggle button.
        mExpandableListView.setItemActionListener(mOnActionClickListener, new int[]{R.id.rdo_menu_car, R.id.rdo_menu_bind, R.id.rdo_menu_map, R.id.rdo_menu_del, R.id.expandable_toggle_button});
        // The adapter is read back after setAdapter, unwrapping HeaderViewListAdapter when headers
        // are present, to reach the SlideExpandableListAdapter whose expand and collapse events
        // are hooked next.
        if (mExpandableListView.getAdapter() instanceof HeaderViewListAdapter) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) mExpandableListView.getAdapter();
            slideExpandableListAdapter = (SlideExpandableListAdapter) headerViewListAdapter.getWrappedAdapter();
        } else if (mExpandableListView.getAdapter() instanceof ListAdapter) {
            slideExpandableListAdapter = (SlideExpandableListAdapter) mExpandableListView.getAdapter();
        }
        // Expanding a row checks, and collapsing it unchecks, the rdo_more_tip radio button found
        // in the row's parent view.
        slideExpandableListAdapter.setItemExpandCollapseListener(new AbstractSlideExpandableListAdapter.OnItemExpandCollapseListener() {
            @Override
            public void onExpand(View itemView, int position) {
                Log.e(TAG, "positio" + position);
                ((RadioButton) ((View) itemView.getParent()).findViewById(R.id.rdo_more_tip)).setChecked(true);
            }

            @Override
            public void onCollapse(View itemView, int position) {
                Log.e(TAG, "positio" + position);
                ((RadioButton) ((View) itemView.getParent()).findViewById(R.id.rdo_more_tip)).setChecked(false);
            }
        });

        // Loads the first page with no plate filter as soon as the listener is built.
        onFetch(null);
    }

    /**
     * 是否存在未认证通过的车辆
     */
    public boolean isNotRenzhengExist() {
        // An empty list counts as having no such vehicle; otherwise it returns true at the first
        // check status other than "1". Example: statuses ["1", "3"] return true at index 1.
        if (mVehicleList == null || mVehicleList.size() == 0) return false;
        for (int i = 0; i < mVehicleList.size(); i++) {
            if (!(mVehicleList.get(i).getCheckStatus().equals("1")))
                return true;
        }
        return false;
    }

    /*是否为过滤查询*/
    boolean isFliter = false;
    /*车辆号牌过滤条件*/
    String mKeyword = null;

    /**
     * Appending variant used by onLoadMore after it advances mPage: isReload is cleared, so
     * getData adds the next page to the current rows instead of replacing them.
     */
    public void setFliter(String keyword) {
        isReload = false;
        execFliter(keyword);
    }

    void execFliter(String keyword) {
        // isFliter is taken from the previous keyword before mKeyword is overwritten, then the
        // request goes out with the new keyword. Example: the first call, with mKeyword still
        // null, sets isFliter false.
        isFliter = mKeyword != null;
        mKeyword = keyword;
        onFetch(keyword);
    }

    /**
     * 是否进行下拉刷新读取车辆列表
     */
    boolean isReload = false;

    /**
     * 是否重新加载列表数据
     *
     * @param keyword          过滤的关键词
     * @param isChangeFilter   是否重新加载
     * @param isNoSavePageSize 不保存当前页码
     */
    public void setFliter(String keyword, boolean isChangeFilter, boolean isNoSavePageSize) {
        // When both flags are true mPage goes back to its home page, otherwise mPage.goBack() is
        // called; onRefresh passes true, true.
        mKeyword = keyword;
        if (isChangeFilter && isNoSavePageSize) mPage.goHome();
        else
            mPage.goBack();
        // isReload copies isChangeFilter, so getData replaces the rows only when the filter
        // changed and appends otherwise.
        isReload = isChangeFilter;
        execFliter(keyword);
    }

    /*车辆数据*/
    List<VehicleList> mVehicleList = new ArrayList<VehicleList>();

    /**
     * Empties both parallel lists together before redrawing, so their indexes stay aligned.
     */
    public void clearData() {
        mVehicleList.clear();
        mData.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取车辆列表
     *
     * @param keyword 过滤条件
     */
    public void onFetch(String keyword) {
        // Requires the application object to be ApplicationCache. isLoadingMore is reset here;
        // onLoadMore sets it again only after this call returns, so the flag describes the request
        // just sent.
        ApplicationCache mApplication = (ApplicationCache) mContext.getApplicationContext();
        isLoadingMore = false;
        if (mApplication.isLogin()) {
            // The logged-in user's id fills both the user and vendor fields; page number and size
            // come from mPage, status is always "1", and keyword may be null for the unfiltered
            // list.
            String userId = (mApplication).getmLoginBeanRsp().getId();
            mVehicleListReq = new VehicleListReq();
            mVehicleListReq.setUserId(userId);
            mVehicleListReq.setPage(mPage.getCurrentIndex());
            mVehicleListReq.setVehicleNo(keyword);
            mVehicleListReq.setPageSize(mPage.getPageSize());
            mVehicleListReq.setVenderId(userId);
            mVehicleListReq.setStatus("1");
            // The reply arrives in mGetListRspCallback, which only posts messages and leaves UI
            // work to mHandler.
            NetUtil.execute(mContext, mVehicleListReq, SERV_CODE, true, mGetListRspCallback);
        } else onNotFound();
    }

    /**
     * True when nothing has been loaded yet, or every loaded row has been deleted.
     */
    public boolean isEmpty() {
        return mVehicleList.size() == 0;
    }

    /**
     * 服务器回调
     */
    InterfaceClass mGetListRspCallback = new InterfaceClass() {
        @Override
        public void onSucceed(CommonResponseBean mCommonResponseBean) {
            String body = mCommonResponseBean.getBody();
            Log.e(TAG, "body=" + body);
            // An empty or null body posts SERVER_NOT_FOUND; otherwise the body is parsed into
            // mVehicleListRsp, which the handler and getData read later on the handler thread.
            if (body == null || "".equals(body)) mHandler.obtainMessage(SERVER_NOT_FOUND).sendToTarget();
            else {
                mVehicleListRsp = JSON.parseObject(body, VehicleListRsp.class);
                // A positive totalNum posts REFRESH_LIST, and the total is stored in mPage only
                // when mPage.isFrist() is true; a total of zero or less posts ZERO_SIZE.
                if (mVehicleListRsp.getTotalNum() > 0) {
                    if (mPage.isFrist()) mPage.setTotalNum(mVehicleListRsp.getTotalNum());
                    mHandler.obtainMessage(REFRESH_LIST).sendToTarget();
                } else {
                    mHandler.obtainMessage(ZERO_SIZE).sendToTarget();
                }
            }
        }

        @Override
        public void onError(String errorMsg) {
            // Both error callbacks post messages whose handling also stops the indicators and
            // undoes a pending load-more.
            mHandler.obtainMessage(NET_ERROR).sendToTarget();
        }

        @Override
        public void onFailure() {
            mHandler.obtainMessage(FAIL).sendToTarget();
        }
    };


    /**
     * Called from the REFRESH_LIST case. A null page list posts SERVER_NOT_FOUND and an empty one
     * posts ZERO_SIZE, so such replies reach the handler again rather than changing mData.
     */
    public void getData() {
        List<VehicleList> vehicleList = mVehicleListRsp.getVehicleList();
        if (mVehicleListRsp == null || vehicleList == null)
            mHandler.obtainMessage(SERVER_NOT_FOUND).sendToTarget();
        else {
            if (vehicleList.size() == 0) {
                mHandler.obtainMessage(ZERO_SIZE).sendToTarget();
            } else {
                // A reload (pull-to-refresh or changed filter) drops the old rows first, while
                // load-more keeps them. Example: 10 rows loaded plus a load-more page of 4 gives
                // 14 rows, with mData and mVehicleList in the same order.
                if (isReload) {
                    mData.clear();
                    mVehicleList.clear();
                }
                mVehicleList.addAll(vehicleList);
                for (int i = 0; i < vehicleList.size(); i++) {
                    mData.add(converVehicleToMap(vehicleList.get(i)));
                }
            }
        }
    }

    private void getMapViewData(Message msg) {
        if (msg != null && msg.obj != null) {
            VehiclePositionRsp position_Rsp = (VehiclePositionRsp) msg.obj;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
            // Builds one VehicleMarker per returned position, parsing latitude and longitude from
            // strings and formatting the update time with getPositionDate, then passes the list to
            // refreshMapView; a null or empty position list leads to no call at all.
            if (position_Rsp != null && position_Rsp.getVehiclePositionList() != null && position_Rsp.getVehiclePositionList().size() > 0) {
                List<VehiclePosition> positionList = position_Rsp.getVehiclePositionList();
                ArrayList<VehicleMarker> markerList = new ArrayList<>();
                for (int i = 0; i < positionList.size(); i++) {
                    VehiclePosition item = positionList.get(i);
                    VehicleMarker marker = new VehicleMarker(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon()), item.getVehicleNo(), item.getProxyGps(), getPositionDate(format, item.getUpdateTime()));
                    markerList.add(marker);
                }
                refreshMapView(markerList);
            }
        } else {
            mHandler.sendEmptyMessage(289);
        }
    }

    /**
     * Reads positionDate as epoch milliseconds in text form; a null format or blank text returns
     * an empty string, and non-numeric text makes Long.parseLong throw.
     */
    public String getPositionDate(SimpleDateFormat format, String positionDate) {
        if (format == null) return "";
        if (positionDate == null || "".equals(positionDate.trim())) return "";
        return format.format(new Date(Long.parseLong(positionDate.trim())));
    }

    /**
     * 车辆对象转换成Map对象
     */
    HashMap converVehicleToMap(VehicleList vehicle) {
        // The keys match the from array in the constructor; a blank image string stores the
        // empty-vehicle drawable id, otherwise the image string itself is stored.
        HashMap<String, Object> item = new HashMap<String, Object>();
        if (vehicle.getVehicleImg() == null || "".equals(vehicle.getVehicleImg().trim()))
            item.put(ICON, R.drawable.empty_vehicle_photo);
        else
            item.put(ICON, vehicle.getVehicleImg());
        // Check state 1 selects the authenticated badge, 3 the in-progress badge, and every other
        // value the unauthenticated one.
        switch (vehicle.isCheckState()) {
            case 1:
                item.put(ICON_AUTH, R.drawable.ic_car_ste_auth);
                break;
            case 3:
                item.put(ICON_AUTH, R.drawable.ic_car_ste_authing);
                break;
            default:
                item.put(ICON_AUTH, R.drawable.ic_car_ste_un_auth);
                break;
        }

        item.put(CAR_NO, vehicle.getVehicleNo());
        item.put(CAR_STATE, vehicle.getTmsStatusText());
        switch (vehicle.isGpsOnlineIntVal()) {
            case 0:
                item.put(CAR_LOCATE_STATE, "SimpleAdapterExt://gone");
                break;
            case 1:
                item.put(CAR_LOCATE_STATE, true);
                break;
            case 2:
                item.put(CAR_LOCATE_STATE, false);
                break;
        }
        Log.e(TAG, "isApp" + vehicle.isAppOnlineIntVal() + "  isGPS" + vehicle.isGpsOnlineIntVal());
        // The phone-locate checkbox follows the same mapping: 0 stores the gone marker, 1 stores
        // true, 2 stores false, and other values set nothing.
        switch (vehicle.isAppOnlineIntVal()) {
            case 0:
                item.put(PHONE_LOCATE_STATE, "SimpleAdapterExt://gone");
                break;
            case 1:
                item.put(PHONE_LOCATE_STATE, true);
                break;
            case 2:
                item.put(PHONE_LOCATE_STATE, false);
                break;
        }

        // The time text is filled only for a successful position, formatted as MM-dd  HH:mm.
        if (vehicle.isPositionSuccess()) {
            item.put(TIME, vehicle.getPositionDate(simpleDateFormat));
        }
        item.put(CAR_TYPE, vehicle.getVehicleTypeInfoStr());
        item.put(DRIVER_INFO, DRIVER_TIP.intern() + vehicle.getDriverInfoStr());
        item.put(POSITION, POSITION_TIP.intern() + vehicle.getRoadGps());

        // A blank driver string stores the unbound label. Otherwise bind state 0 stores the
        // pending text, 1 stores the gone marker, 2 stores the refused text, and any other value
        // leaves DRIVER_STATUS unset.
        if ("".equals(vehicle.getDriverInfoStr().trim()))
            item.put(DRIVER_STATUS, " 未绑定");
        else
            switch (vehicle.getBind()) {
                case 0:
                    item.put(DRIVER_STATUS, " (待确认)");
                    break;
                case 1:
                    item.put(DRIVER_STATUS, "SimpleAdapterExt://gone");
                    break;
                case 2:
                    item.put(DRIVER_STATUS, "已拒绝");
                    break;
            }
        return item;
    }

    /* 获取当前车辆列表所有车辆的当前定位信息 */
    public void getCarsLastPositions(ApplicationCache mCommonApplication) {
        // Collects the ids of vehicles that have a successful position with nonzero latitude and
        // longitude, then sends one batch request whose reply comes back to mHandler; an empty
        // vehicle list sends nothing, but a non-empty list with no qualifying vehicle still sends
        // an empty id list.
        List<String> listids = new ArrayList<>();
        if (mVehicleList != null && mVehicleList.size() > 0) {
            for (VehicleList item : mVehicleList) {
                if (item.isPositionSuccess() && Double.parseDouble(item.getLat()) != 0 && Double.parseDouble(item.getLon()) != 0)
                    listids.add(item.getVehicleId());
            }
            /* 批量获取车辆定位信息 */
            DriverHttpTools.vehiclePositionReq(mContext, DriverRequestTool.vehilePositionBeanReq(mCommonApplication, listids, ""), mHandler);
        }
    }

    /**
     * Sends the same position request for one vehicle, without the position or coordinate checks
     * used for the batch.
     */
    public void getCarItemLastPosition(VehicleList vehicle, ApplicationCache mCommonApplication) {
        List<String> listids = new ArrayList<>();
        listids.add(vehicle.getVehicleId());
        DriverHttpTools.vehiclePositionReq(mContext, DriverRequestTool.vehilePositionBeanReq(mCommonApplication, listids, ""), mHandler);
    }


    /**
     * Called from getMapViewData on the handler thread with one marker per returned position.
     */
    public abstract void refreshMapView(ArrayList<VehicleMarker> markerList);

    /**
     * 选中车辆后
     *
     * @param vehicleList 车辆信息
     */
    public abstract void onSelectedCar(VehicleList vehicleList);

    /**
     * 网络异常
     */
    public abstract void onNetError();

    /**
     * 页加载完成后
     *
     * @param vehicleList 车辆信息
     */
    public abstract void onLoadPageOver(List<VehicleList> vehicleList) throws Exception;

    /**
     * 直接使用车辆没有找到
     */
    public abstract void onNotFound();

    /**
     * 过滤车辆没有找到
     */
    public abstract void onFilterNotFound();

    class XListViewLddistener implements XListView.IXListViewListener {
        @Override
        public void onRefresh() {
            Log.e(TAG, "ref" + isRefreshing);
            // Pull-to-refresh is accepted once until the list response clears isRefreshing.
            // It restarts from the home page and replaces the list.
            if (!isRefreshing) {
                Log.e(TAG, "onRefresh");
                setFliter(mKeyword, true, true);
                isRefreshing = true;
            }
        }

        @Override
        public void onOpen(int pageid) {
            Log.e(TAG, "onOpen...");
        }

        @Override
        public void onLoadMore() {
            Log.e(TAG, "onLoadMore.....");
            Log.e(TAG, "index=" + mPage.getCurrentIndex() + " total " + mPage.geTotalPage());
            // On the last page the indicators are stopped and a notice is shown with no request;
            // otherwise mPage.next() must return true before the appending fetch goes out.
            if (mPage.isLastIndex()) {
                xlist.stopRefresh();
                xlist.stopLoadMore();
                UIUtil.showMessageTextSingle(mContext, "亲,已经没有更多了");
            } else {
                // isLoadingMore is set after setFliter because onFetch clears it, so a failure in
                // the handler can roll the page back.
                if (mPage.next()) {
                    setFliter(mKeyword);
                    isLoadingMore = true;
                }
            }
        }
    }

    /*列表项菜单点击处理*/
    ActionSlideExpandableListView.OnActionClickListener mOnActionClickListener = new ActionSlideExpandableListView.OnActionClickListener() {
        @Override
        public void onClick(View listView, View buttonview, int position) {
            Log.e(TAG, "expand");
            // position indexes mVehicleList directly, so it relies on row order matching between
            // mData and mVehicleList.
            switch (buttonview.getId()) {
                /* 车辆信息 */
                case R.id.rdo_menu_car:
                    intentCarInfo(position);
                    break;
                /* 更换司机 */
                case R.id.rdo_menu_bind:
                    moidifyDriver(position);
                    break;
                /* 地图位置 */
                case R.id.rdo_menu_map:
                    onSelectedCar(mVehicleList.get(position));
                    break;
                /* 删除车辆 */
                case R.id.rdo_menu_del:
                    prepareDel(position);
                    break;
            }
        }
    };

    /*滑动展开列表适配器*/
    SlideExpandableListAdapter slideExpandableListAdapter = null;
    final String DRIVER_TIP = "司机:";
    final String POSITION_TIP = "位置:";

    /**
     * Opens the vehicle details with the selected VehicleList as an extra; request code 200 routes
     * the result to the fragment's onActivityResult.
     */
    void intentCarInfo(int position) {
        Intent intent = new Intent(mContext, VehicleInfoActivity.class);
        intent.putExtra("id", 1);
        intent.putExtra("vehicle", mVehicleList.get(position));
        mFragment.startActivityForResult(intent, 200);
    }

    /**
     * 修改司机
     */
    void moidifyDriver(int position) {
        // 先判断是否登录
        ApplicationCache mApplication = (ApplicationCache) mContext.getApplicationContext();
        // When not logged in, the user is sent to LoginActivity without history; otherwise
        // DriverInfoActivity opens with a DriverList built from the selected vehicle's fields.
        if (mApplication.isLogin()) {
            final VehicleList vehicle = mVehicleList.get(position);
            Intent binIntent = new Intent(mContext, DriverInfoActivity.class);
            binIntent.putExtra("key", "更换司机");
            DriverList driver = new DriverList();
            driver.setDriverId(vehicle.getDriverId());
            driver.setDriverName(StringUtil.isEmptyByStr(vehicle.getDriverName(), ""));
            driver.setMobile(StringUtil.isEmptyByStr(vehicle.getDriverMobile(), ""));
            driver.setVehicleNo(StringUtil.isEmptyByStr(vehicle.getVehicleNo(), ""));
            driver.setVenderId(StringUtil.isEmptyByStr(vehicle.getVehicleId(), ""));
            driver.setVersion(vehicle.getVersion());
            // transNum and checkStatus are parsed from strings, so a non-numeric value throws here
            // before the activity starts.
            driver.setTransNums(Long.parseLong(vehicle.getTransNum()));
            driver.setCheckStatus(Short.parseShort(vehicle.getCheckStatus()));
            driver.setStatus(vehicle.getBindDriverStatus());
            driver.setCheckStatus(Short.parseShort(vehicle.getCheckStatus()));
            binIntent.putExtra("driverList", driver);
            // 交给返回值处理
            mFragment.startActivityForResult(binIntent, 200);
        } else {// 未登录的跳登录页面
            Intent loginintent = new Intent(mContext, LoginActivity.class);
            loginintent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            mContext.startActivity(loginintent);
        }
    }

    /**
     * 准备进行删除车辆
     *
     * @param position 操作的车辆序列
     */
    void prepareDel(final int position) {
        // The delete runs only after the user confirms in the dialog; the dialog's content text is
        // set in initViewData.
        ShowAlertDialog.showExitGameAlert(mContext, new CallInterface() {
            @Override
            public void execute() {
                VehicleList vehicleList = mVehicleList.get(position);
                if (vehicleList.getVehicleId() == null || "".equals(vehicleList.getVehicleId()))
                    return;
                Log.e(TAG, "del position" + position + "  id" + vehicleList.getVehicleNo());
                // Check status 1 or 3 blocks the delete with a notice, and a vehicle without an id
                // is skipped silently before this check.
                short checkStae = Short.parseShort(vehicleList.getCheckStatus());
                if (checkStae == 1 || checkStae == 3) {
                    UIUtil.showMessageText(mContext, "认证通过或正在认证车辆不可以删除 ");
                    return;
                }
                // Reuses the user id from the last list request, so onFetch must have sent a
                // request while logged in before any delete.
                VehicleDelReq delReq = new VehicleDelReq(vehicleList.getVehicleId(), mVehicleListReq.getUserId());
                delCar(position, delReq);
            }

            @Override
            public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
                content.setText("您确认要删除该车辆吗？");
            }
        });
    }

    /**
     * 删除车辆
     */
    void delCar(final int position, VehicleDelReq delReq) {
        // Shows the loading indicator that handleMessage hides on the reply; each callback posts
        // its message first and then calls the InterfaceClass default.
        UIUtil.showLoadingState(mContext);
        NetUtil.execute(mContext, delReq, DEL_CODE, true, new InterfaceClass() {
            @Override
            public void onSucceed(CommonResponseBean mCommonResponseBean) {
                Message msg = mHandler.obtainMessage(DEL_SUCCESS);
                // The row index travels in msg.obj so DEL_SUCCESS can remove the matching entries
                // from both lists.
                msg.obj = position;
                msg.sendToTarget();
                super.onSucceed(mCommonResponseBean);
            }

            @Override
            public void onFailure() {
                mHandler.obtainMessage(DEL_FAIL).sendToTarget();
                super.onFailure();
            }

            @Override
            public void onError(String errorMsg) {
                Message msg = mHandler.obtainMessage(DEL_ERROR);
                msg.obj = errorMsg;
                msg.sendToTarget();
                super.onError(errorMsg);
            }

        });

    }


    /**
     * 记录当前要从第几页开始读取数据
     */
    Page mPage = new Page(10, 0);

    /**
     * 判断是否是首次加载、下拉刷新中
     */
    boolean isRefreshing = false;

    /*当前请求是否为加载更多*/
    boolean isLoadingMore = false;

}
