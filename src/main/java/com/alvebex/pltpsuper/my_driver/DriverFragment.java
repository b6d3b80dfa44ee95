/*
 * Shows a searchable, paged driver list with pull-to-refresh, and lets each row expand into edit,
 * vehicle, map and delete actions. initSubView sets up the title bar and a content observer,
 * builds the list, resets the page and requests the first page. getDataSource sends each request
 * through DriverHttpTools with mHandler as the reply target, and mHandler dispatches on msg.what.
 * The shared httpType tells httpHandler whether a returned page replaces the list or is appended
 * to it. page holds the paging index, which load-more advances and refresh or search resets.
 */
package com.alvebex.pltpsuper.my_driver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.BaseObserver;
import com.alvebex.pltpsuper.common.Page;
import com.alvebex.pltpsuper.common.SubPageFragment;
import com.alvebex.pltpsuper.ext_widget.ClearEditText;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.AbstractSlideExpandableListAdapter;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.ActionSlideExpandableListView;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.SlideExpandableListAdapter;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.alvebex.pltpsuper.map.AMapActivity;
import com.alvebex.pltpsuper.map.VehicleMarker;
import com.alvebex.pltpsuper.my_car.DriverInfoActivity;
import com.alvebex.pltpsuper.my_car.DriverRequestTool;
import com.alvebex.pltpsuper.my_car.VehicleInfoActivity;
import com.alvebex.pltpsuper.my_car.bean.VehicleList;
import com.alvebex.pltpsuper.my_driver.adapter.DriverXListAdapter;
import com.alvebex.pltpsuper.my_driver.bean.response.LatLngBeanRsp;
import com.alvebex.pltpsuper.my_driver.event.DriverHttpTools;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverList;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverListRsp;
import com.alvebex.pltpsuper.utils.DecorUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.UIUtil;
import com.alvebex.pltpsuper.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DriverFragment extends SubPageFragment {
	final String TAG = "DriverFragment";
	public List<DriverList> driverList = new ArrayList<DriverList>();
	private DriverXListAdapter driverAdapter;
	private SlideExpandableListAdapter slideExpandableListAdapter = null;
	private ActionSlideExpandableListView expandableListView = null;
	private XListView xlist = null;
	private Page page = new Page();
	/**
	 * Request mode read by httpHandler: 0 for the first load from initSubView, 1 for load-more
	 * (append), 2 for pull-to-refresh, search or observer refresh (replace).
	 */
	public int httpType = 0;
	/**
	 * Cleared by mHandler when a returned page is shorter than the page size, so onLoadMore stops
	 * asking for further pages.
	 */
	public boolean isLoadMore = true;
	private DriverList currentDriverInfo;
	/**
	 * Current filter text, reused by refresh, load-more and the observer, and used by mHandler to
	 * pick the plain or the search empty view.
	 */
	public String search_name = "";
	private BaseObserver mDriverObserver;


	@Override
	public void initSubView() {
		// View lookups below need the fragment attached, so nothing is built or requested before
		// that.
		if (isAdded()) {
			initTipBar();
			loadingDataView();
			// Resetting the page and setting mode 0 makes the first reply replace whatever
			// driverList already holds.
			page.init();
			httpType = 0;
			getDataSource(search_name);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (mCommonApplication == null) {
			mCommonApplication = ApplicationCache.instance();
		}
		// 添加遮罩
		DecorUtil.addGuide(getActivity(), DecorUtil.Guide.driver_list);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters the observer added in initTipBar; nulling it lets a later initTipBar
		// register a fresh one.
		if (mDriverObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(mDriverObserver);
			mDriverObserver = null;
		}
	}

	private void initTipBar() {
		setTitles("我的司机");
		setRightView(R.drawable.nav_add);
		// initTipBar runs on every initSubView, so the null check keeps the observer registered
		// only once.
		if (mDriverObserver == null) {
			// Change notifications are delivered on mHandler's thread; each one reloads the list
			// from the first page in replace mode with the current filter.
			mDriverObserver = new BaseObserver(mHandler) {
				@Override
				public void notifyDataSetChanged() {
					// 刷新数据
					httpType = 2;
					page.init();
					getDataSource(search_name);
				}
			};
			// notifyForDescendants is true, so changes to URIs beneath this one also trigger the
			// refresh.
			mContext.getContentResolver().registerContentObserver(
					Uri.parse("content://contact.change.database"),
					true,
					mDriverObserver);
		}
	}

	/**
	 * Hides the search bar and the list and shows the empty panel, whose button opens
	 * DriverInfoActivity in add mode.
	 */
	private synchronized void loadingEmptyView() {
		view.findViewById(R.id.ll_listview_top).setVisibility(View.GONE);
		view.findViewById(R.id.al_driver_list).setVisibility(View.GONE);
		view.findViewById(R.id.ll_empty_loading).setVisibility(View.VISIBLE);
		// setAllViewVisibility hides all three sub-panels, so it must run before the one wanted is
		// shown; calling it afterwards would hide that panel too.
		setAllViewVisibility();
		view.findViewById(R.id.ll_empty_driver).setVisibility(View.VISIBLE);
		Button btn_insert_driver = (Button) view.findViewById(R.id.btn_insert_driver);
		btn_insert_driver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, DriverInfoActivity.class);
				intent.putExtra("key", "添加");
				startActivity(intent);
			}
		});
	}

	private synchronized void loadingErrorView() {
		view.findViewById(R.id.ll_listview_top).setVisibility(View.GONE);
		view.findViewById(R.id.al_driver_list).setVisibility(View.GONE);
		view.findViewById(R.id.ll_empty_loading).setVisibility(View.VISIBLE);
		setAllViewVisibility();
		view.findViewById(R.id.ll_empty_error).setVisibility(View.VISIBLE);
	}

	/**
	 * Unlike loadingEmptyView, keeps the search bar visible so the query can be changed; swaps the
	 * tip image, puts the query into the message, and refills the search box through
	 * initSearchView.
	 */
	private synchronized void loadingSearchEmptyView(String searchData) {
		view.findViewById(R.id.ll_listview_top).setVisibility(View.VISIBLE);
		view.findViewById(R.id.al_driver_list).setVisibility(View.GONE);
		view.findViewById(R.id.ll_empty_loading).setVisibility(View.VISIBLE);
		setAllViewVisibility();
		view.findViewById(R.id.ll_empty_driver).setVisibility(View.VISIBLE);
		ImageView iv_empty_tip = (ImageView) view.findViewById(R.id.iv_empty_tip);
		iv_empty_tip.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.driver_search_error));
		TextView empty_container = (TextView) view.findViewById(R.id.empty_container);
		empty_container.setText(String.format(mContext.getResources().getString(R.string.no_search_driver_result_tip), StringUtil.isEmptyByStr(searchData)));
		Button btn_insert_driver = (Button) view.findViewById(R.id.btn_insert_driver);
		btn_insert_driver.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, DriverInfoActivity.class);
				intent.putExtra("key", "添加");
				startActivity(intent);
			}
		});
		initSearchView(searchData);
	}

	private void setAllViewVisibility() {
		view.findViewById(R.id.progress_container).setVisibility(View.GONE);
		view.findViewById(R.id.ll_empty_driver).setVisibility(View.GONE);
		view.findViewById(R.id.ll_empty_error).setVisibility(View.GONE);
	}

	/**
	 * Modes 0 and 2 clear driverList and add the page, mode 1 appends it; any other httpType
	 * leaves the list unchanged but still stamps the update time. Returns the same driverList
	 * instance.
	 */
	public List<DriverList> httpHandler(List<DriverList> list) {
		switch (httpType) {
		case 0:
			driverList.clear();
			driverList.addAll(list);
			refreshDataView();
			stopRefresh();
			break;
		case 1:
			driverList.addAll(list);
			refreshDataView();
			stopLoadMore();
			break;
		case 2:
			driverList.clear();
			driverList.addAll(list);
			refreshDataView();
			stopRefresh();
			break;
		}
		// 刷新最后一次更新时间
		xlist.setTimeStr("" + System.currentTimeMillis());
		return driverList;
	}

	private void refreshDataView() {
		if (driverAdapter != null)
			driverAdapter.notifyDataSetChanged();

	}

	/**
	 * Every call switches the panels back to the list, but the widget wiring runs only when
	 * setContentLayout returns false, so repeated calls from mHandler do not rebuild adapters or
	 * listeners.
	 */
	private synchronized void loadingDataView() {
		boolean isShowView = setContentLayout(R.layout.mydriver_list);
		view.findViewById(R.id.ll_listview_top).setVisibility(View.VISIBLE);
		view.findViewById(R.id.al_driver_list).setVisibility(View.VISIBLE);
		view.findViewById(R.id.ll_empty_loading).setVisibility(View.GONE);
		initSearchView(search_name);
		if (!isShowView) {
			// 获得ExpandListView对象
			expandableListView = (ActionSlideExpandableListView) view.findViewById(R.id.al_driver_list);
			// The same view is used both as the expandable list and as the pull-to-refresh list,
			// so the cast requires ActionSlideExpandableListView to be an XListView.
			xlist = (XListView) expandableListView;
			xlist.setPullLoadEnable(true);
			xlist.setXListViewListener(new XListViewLddistener());
			// The adapter is built on driverList itself, so the in-place changes made by
			// httpHandler show up after notifyDataSetChanged.
			driverAdapter = new DriverXListAdapter(driverList, mContext);
			expandableListView.setAdapter(driverAdapter, R.id.ll_driver_item, R.id.ll_driver_operate_show);

			expandableListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
					Log.e(TAG, "position" + position);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
			expandableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
					Log.e(TAG, "position" + position);
				}
			});
			// The list may report a HeaderViewListAdapter when it has header or footer views;
			// unwrapping it reaches the slide adapter. Both branches cast, so the list must have
			// installed a SlideExpandableListAdapter.
			if (expandableListView.getAdapter() instanceof HeaderViewListAdapter) {
				HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) expandableListView.getAdapter();
				slideExpandableListAdapter = (SlideExpandableListAdapter) headerViewListAdapter.getWrappedAdapter();
			} else if (expandableListView.getAdapter() instanceof ListAdapter) {
				slideExpandableListAdapter = (SlideExpandableListAdapter) expandableListView.getAdapter();
			}

			// Expanding or collapsing a row swaps the arrow icon that sits in the row's parent
			// view.
			slideExpandableListAdapter
					.setItemExpandCollapseListener(new AbstractSlideExpandableListAdapter.OnItemExpandCollapseListener() {
						public void onExpand(android.view.View itemView, int position) {
							Log.e(TAG, "positio" + position);
							((ImageView) ((View) itemView.getParent())
									.findViewById(R.id.iv_driver_show))
									.setImageResource(R.drawable.ic_more_expand);
						}

						public void onCollapse(android.view.View itemView, int position) {
							Log.e(TAG, "positio" + position);
							((ImageView) ((View) itemView.getParent())
									.findViewById(R.id.iv_driver_show))
									.setImageResource(R.drawable.ic_more);
						}
					});
			// Resolves the driver at the clicked position from the adapter and branches on which
			// action button was pressed; a null item does nothing.
			ActionSlideExpandableListView.OnActionClickListener mOnActionClickListener = new ActionSlideExpandableListView.OnActionClickListener() {
				@Override
				public void onClick(View listView, View buttonView, final int position) {
					if (driverAdapter != null) {
						DriverList driverInfo = (DriverList) driverAdapter
								.getItem(position);
						currentDriverInfo = driverInfo;
						if (driverInfo != null) {
							switch (buttonView.getId()) {
							case R.id.btn_driver_update:
								Intent intent = new Intent(mContext, DriverInfoActivity.class);
								// The detail screen opens in edit mode when isMyself accepts the
								// driver's mobile, and in view-only mode otherwise.
								if (mCommonApplication.isMyself(StringUtil.isEmptyByStr(driverInfo.getMobile()))) {
									intent.putExtra("key", "修改");
								} else {
									intent.putExtra("key", "查看");
								}
								intent.putExtra("driverList", driverInfo);
								startActivity(intent);

								break;
							case R.id.btn_driver_vehile_edit:
								// Type "2" blocks vehicle editing with a notice; otherwise status
								// "1" or "0" plus a non-empty venderId opens VehicleInfoActivity
								// for that vehicle id, and anything else shows the key 2 error
								// dialog.
								if ("2".equals(StringUtil.isEmptyByStr(driverInfo.getType(), ""))) {
									showDialogAlert(getActivity(), "提示", "司机已经绑定了您的熟车,请在网站查看车辆详情。", -1);
								} else {
									if (("1".equals(driverInfo.getStatus())
												|| "0".equals(driverInfo.getStatus()))
												&& !StringUtil.isEmpty(driverInfo.getVenderId())) {
											VehicleList vehicleList = new VehicleList();
											vehicleList.setVehicleId(driverInfo.getVenderId());
											intent = new Intent(mContext, VehicleInfoActivity.class);
											intent.putExtra("id", 10);
											intent.putExtra("vehicle", vehicleList);
											startActivity(intent);
									} else {
										showDialogAlert(getActivity(), "车辆信息", "司机没有绑定车辆，请在“我的车辆”中绑定！", 2);
									}
								}
								break;
							case R.id.btn_driver_map:
								// Status "1" with a vehicle id sends a position request whose
								// reply comes back to mHandler as 288 or 289; status "1" without
								// one shows the bind-a-vehicle notice.
								if ("1".equals(driverInfo.getStatus())) {
									if (!StringUtil.isEmpty(driverInfo.getVenderId())) {
										DriverHttpTools.vehiclePositionReqNew(mContext,
												DriverRequestTool.vehilePositionBeanReqNew(mCommonApplication, driverInfo.getDriverId()), mHandler);
									} else {
										showDialogAlert(getActivity(), "车辆信息", "请在我的车辆中，选择车辆绑定司机后，查看司机位置！", -1);
									}
								}else{
									// Any other status compares the logged-in phone with the
									// driver's mobile to choose between two notices.
									if(mCommonApplication.getmLoginBeanRsp().getPhone().equals(driverInfo.getMobile())){
										showDialogAlert(getActivity(), "车辆信息", "请在我的车辆中，选择车辆绑定司机后，查看司机位置！", -1);
									}else{
										showDialogAlert(getActivity(), "车辆信息", "司机没用同意分享位置，请在我的车辆中，选择车辆绑定此司机！", -1);
									}
								}
								break;
							case R.id.btn_driver_delete:
								// Type "2" drivers cannot be deleted. A status "1" driver may be
								// deleted only when transNums is null (taken as 0) or not above 0;
								// other drivers may always be deleted. Deletion goes through a key
								// 3 confirm dialog carrying the position and driver id.
								if ("2".equals(StringUtil.isEmptyByStr(driverInfo.getType(), ""))) {
									showDialogAlert(getActivity(), "提示", "司机已绑定您的熟车，不能删除。", -1);
								} else {
									// 判断司机是否绑定，绑定情况下判断是否在运输中
									if ("1".equals(driverInfo.getStatus())) {
												long pNumber = driverInfo.getTransNums() == null ? 0
														: driverInfo.getTransNums();
												if (pNumber <= 0) {
													// 可以删除
													showDialogAlert(getActivity(), "车辆信息", "请您确认删除此司机！", 3, position, driverInfo.getDriverId(), "", "", mHandler);
												} else {
													showDialogAlert(getActivity(), "车辆信息", "此司机正在运输，不能删除！", 1);
												}
									} else {
										// 可以删除
										showDialogAlert(getActivity(), "车辆信息", "请您确认删除此司机！", 3, position, driverInfo.getDriverId(), "", "", mHandler);
									}
								}
								break;
							default:
								break;
							}
						}
					}
				}
			};

			// Registers the four buttons plus the row container; the row id reaches the switch's
			// default branch and does nothing.
			expandableListView.setItemActionListener(mOnActionClickListener, new int[] {
					R.id.btn_driver_update,
					R.id.btn_driver_vehile_edit,
					R.id.btn_driver_map,
					R.id.btn_driver_delete,
					R.id.ll_driver_item
					});
			stopRefresh();
			stopLoadMore();
		}
	}

	/**
	 * Stores the filter and fills the search box. The search button sets replace mode, resets the
	 * page, starts the refresh animation and requests with the new filter.
	 */
	public void initSearchView(String searchData) {
		search_name = searchData;
		final ClearEditText filter_edit = (ClearEditText) view.findViewById(R.id.filter_edit);
		filter_edit.setText(searchData);
		filter_edit.setHint("请输入司机姓名，手机号");
		Button btn_search = (Button) view.findViewById(R.id.btn_search);
		btn_search.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String filter = StringUtil.getViewSpaceByStr(filter_edit);
				httpType = 2;
				page.init();
				search_name = filter;
				xlist.refreshAnimation();
				getDataSource(filter);
			}
		});
	}

	/**
	 * Key meanings in the full overload: 3 confirms a delete, 2 hides cancel and shows an error
	 * icon, 1 and -1 hide cancel; other keys keep both buttons.
	 */
	public void showDialogAlert(final Activity context, final String titleText, final String contentText, final int key) {
		showDialogAlert(context, titleText, contentText, key, 0, "", "", "", null);
	}

	public void showDialogAlert(final Activity context, final String titleText, final String contentText, final int key, int position) {
		showDialogAlert(context, titleText, contentText, key, position, "", "", "", null);
	}

	/**
	 * Only key 3 acts on confirm, sending the delete request with driverId and position; the
	 * position is expected back as msg.obj of message 273. Other keys just close the dialog.
	 */
	public void showDialogAlert(final Activity context, final String titleText, final String contentText, final int key, final int position, final String driverId, final String isDelBind, final String vehicleId, final Handler mHandler) {
		ShowAlertDialog.showExitGameAlert(context, new CallInterface() {

			@Override
			public void execute() {
				if (key == 3) {
					// 发送删除司机的请求
					DriverHttpTools.driverDelReq(context, DriverRequestTool.removeReq(mCommonApplication, driverId, isDelBind, vehicleId), position, mHandler);
				}
			}

			@Override
			public void initViewData(TextView title, TextView content,
					View okBtn, View cancelBtn,ImageView imageTip) {

				title.setText(titleText);
				content.setText(contentText);
				ShowAlertDialog.over2LineGravityLeft(content);
				if (key == 2) {
					cancelBtn.setVisibility(View.GONE);
					imageTip.setBackgroundDrawable(context.getResources().getDrawable(
						R.drawable.dialog_error)); 
				}
				if (key  == 1 || key == -1) {
					cancelBtn.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	public void setRightViewOnClick(View view) {
		super.setRightViewOnClick(view);
		Intent intent = new Intent(mContext, DriverInfoActivity.class);
		intent.putExtra("key", "添加");
		startActivity(intent);
	}

	private void getDataSource(String filter) {
		// When Utils.isFastDoubleClick returns true the request is dropped, the running refresh or
		// load-more animation is stopped and a load-more page advance is undone.
		if (Utils.isFastDoubleClick()) {
			if (httpType == 1) {
				page.goBack();
			}
			stopRefresh();
			stopLoadMore();
			return;
		}
		// Without a login response no request is sent and the empty view is shown. The page index
		// and size are sent as strings.
		if (mCommonApplication.getmLoginBeanRsp() != null) {
			DriverHttpTools.getDriverListRsp(mContext, DriverRequestTool.driverListRspBean(mCommonApplication, filter, "" + page.getCurrentIndex(), "" + page.getPageSize()), mHandler);
		} else {
			loadingEmptyView();
		}

	}

	/**
	 * 停止刷新
	 */
	public void stopRefresh(){
		if(xlist!=null){
			xlist.stopRefresh();
		}
	}

	/**
	 * 停止加载更多
	 */
	public void stopLoadMore(){
		if(xlist!=null){
			xlist.stopLoadMore();
		}
	}


	/**
	 * Pull-to-refresh callbacks for xlist, all sharing httpType, page and search_name with the
	 * rest of the fragment.
	 */
	class XListViewLddistener implements XListView.IXListViewListener{
		@Override
		public void onRefresh() {
			// 刷新数据
			httpType = 2;
			page.init();
			getDataSource(search_name);
		}
		@Override
		public void onOpen(int pageid) {
			Log.e(TAG, "onOpen...");
			xlist.refreshAnimation();
		}
		@Override
		public void onLoadMore() {
			// The index is advanced before the range check. With index 2 and 3 total pages, 3 <= 3
			// sends a request; with index 3 the page is set to 4, and since 4 > 3 only the footer
			// animation is stopped.
			if(isLoadMore){
				httpType = 1;
				int mIndex = page.getCurrentIndex();
				int totalPage = page.geTotalPage();
				page.setmIndex(++mIndex);
				if(mIndex<=totalPage){
					getDataSource(search_name);
				}else{
					stopLoadMore();
				}
			}else{
				stopLoadMore();
			}
		}
		
	}
	

	/**
	 * Receives all request replies and observer callbacks on the looper of the thread that creates
	 * the fragment; the constants are the message codes used by the request helpers.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 司机列表请求
			case 1:
				// With a page size of 10, a reply with 7 drivers stores the total and clears
				// isLoadMore. A null or empty reply shows an empty view even during load-more,
				// replacing the list shown so far.
				isLoadMore = true;
				DriverListRsp listRsp = (DriverListRsp) msg.obj;
				if(listRsp!=null&&listRsp.getDriverList() != null&&listRsp.getDriverList().size()>0){
					page.setTotalNum(listRsp.getTotalNum());
					if(listRsp.getDriverList().size()<page.getPageSize()){
						isLoadMore = false;
					}
					loadingDataView();
					httpHandler(listRsp.getDriverList());
				}else{
					if (StringUtil.isEmpty(search_name)) {
						loadingEmptyView();
					} else {
						loadingSearchEmptyView(search_name);
					}
				}
				break;
			// Request failure replaces the list with the error panel.
			case 2:
				loadingErrorView();
				break;
			// Delete success: msg.obj is the boxed row position, which is removed from the
			// adapter's list. Any exception shows a toast, and the break inside catch skips the
			// success dialog.
			case 273:
				// 删除司机回调
				try {
					int position = (Integer) msg.obj;
					driverAdapter.getDriverList().remove(position);
					refreshDataView();

				} catch (Exception e) {
					UIUtil.showMessageText(
						mContext, "删除操作失败");
					break;
				}
				showDialogAlert(getActivity(),
						"提示",
						"移除成功！",
						-1);
				break;
			// Delete failure only shows a notice; the list is left unchanged.
			case 274:
				showDialogAlert(getActivity(),
						"提示",
						"移除失败！",
						-1);
				break;
			// Position reply: both coordinates are formatted to 6 decimals and must be above 0 to
			// open the map with a single marker; otherwise a no-location notice is shown. A null
			// reply is ignored.
			case 288:
				LatLngBeanRsp position_Rsp = (LatLngBeanRsp)msg.obj;
				if(position_Rsp!=null){
					String updateTime = position_Rsp.getUpdateTime(); 
					double longitude = StringUtil.formatDoubleByStr(position_Rsp.getLon().toString(), 6);
					double latitude = StringUtil.formatDoubleByStr(position_Rsp.getLat().toString(), 6);
					String mobile = position_Rsp.getMobile();
					if(longitude>0&&latitude>0){
						ArrayList<VehicleMarker> marker = new ArrayList<VehicleMarker>();
						marker.add(new VehicleMarker(latitude, longitude, mobile,position_Rsp.getProxyGps(),updateTime));
						AMapActivity.activeView(mContext, "地图展示", marker,false);
					}else{
						showDialogAlert(getActivity(),
								"提示",
								"当前没有位置信息，无法定位！",
								-1);
					}
				}
				break;
			// Position request failure shows a notice only.
			case 289:
				showDialogAlert(getActivity(),
						"提示",
						"定位失败！",
						-1);
				break;
			}
		};
	};
}
