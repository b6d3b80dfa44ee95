/*
 * Lists the user's drivers in a slide-expandable list whose rows reveal action buttons. onCreate
 * shows a loading view and requests the driver list with an empty string argument. On code 1,
 * mHandler swaps in either the list layout fed with the drivers, or an empty page with an add
 * button when the reply, its list or the list's size is empty. The title's right button and the
 * empty-page button both open DriverInfoActivity in "添加" mode. Row actions open DriverInfoActivity
 * in "修改" mode or VehicleInfoActivity.
 */
package com.alvebex.pltpsuper.my_driver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.AbstractSlideExpandableListAdapter;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.ActionSlideExpandableListView;
import com.alvebex.pltpsuper.ext_widget.slideexpandable.SlideExpandableListAdapter;
import com.alvebex.pltpsuper.my_car.DriverInfoActivity;
import com.alvebex.pltpsuper.my_car.DriverRequestTool;
import com.alvebex.pltpsuper.my_car.VehicleInfoActivity;
import com.alvebex.pltpsuper.my_car.bean.VehicleList;
import com.alvebex.pltpsuper.my_driver.adapter.DriverXListAdapter;
import com.alvebex.pltpsuper.my_driver.event.DriverHttpTools;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverList;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverListRsp;

import java.util.ArrayList;

/**
 * Title: 我的司机
 */
public class MyDriverListActivity extends SubPageActivity {
	final String TAG = "MyDriverListActivity";
	/**
	 * Holds the last reply that contained at least one driver; it is never assigned otherwise.
	 */
	private DriverListRsp driverListRsp = null;

	/**
	 * Created anew by each loadingDataView call with an empty list; the handler then supplies the
	 * drivers.
	 */
	private DriverXListAdapter driverAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitles("我的司机");
		setRightView(R.drawable.nav_add);
		loadingStartView();
		DriverHttpTools.getDriverListRsp(mContext,
				DriverRequestTool.driverListRspBean(mCommonApplication, ""),
				mHandler);
	}

	/**
	 * 开始加载页面
	 */
	private void loadingStartView() {
		// Both the loading and empty views use empty_loading; this one reveals only the progress
		// container.
		setContentLayout(R.layout.empty_loading);
		findViewById(R.id.progress_container).setVisibility(View.VISIBLE);
	}

	/**
	 * 司机列表为空页面
	 */
	private void loadingEmptyView() {
		setContentLayout(R.layout.empty_loading);
		findViewById(R.id.ll_empty_driver).setVisibility(View.VISIBLE);
		Button btn_insert_driver = (Button) findViewById(R.id.btn_insert_driver);
		btn_insert_driver.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MyDriverListActivity.this,
						DriverInfoActivity.class);
				// "key" selects DriverInfoActivity's mode: "添加" here and from the right button,
				// "修改" for editing a row's driver.
				intent.putExtra("key", "添加");
				startActivity(intent);
			}
		});
		
	}

	/**
	 * 司机列表页面
	 */
	private void loadingDataView() {
		// Replaces the whole content, so every call rebuilds the list view, the adapter and all
		// listeners.
		setContentLayout(R.layout.mydriver_list);
		final ActionSlideExpandableListView list = (ActionSlideExpandableListView) findViewById(R.id.al_driver_list);
		driverAdapter = new DriverXListAdapter(new ArrayList<Object>(),
				mContext);

		list.setAdapter(driverAdapter, R.id.ll_driver_item,
				R.id.ll_driver_operate_show);
		list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Log.e(TAG, "position" + position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Log.e(TAG, "position" + position);
			}
		});

		((SlideExpandableListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter())
				.setItemExpandCollapseListener(new AbstractSlideExpandableListAdapter.OnItemExpandCollapseListener() {

					// The listener is set on the SlideExpandableListAdapter unwrapped from the
					// HeaderViewListAdapter the list reports, so both casts depend on that
					// wrapping. The arrow icon is looked up through itemView's parent, so it sits
					// outside the expanding view.
					@Override
					public void onExpand(View itemView, int position) {
						Log.e(TAG, "positio" + position);
						ImageView imgView = (ImageView) ((View) itemView
								.getParent())
								.findViewById(R.id.iv_driver_show);
						imgView.setImageResource(R.drawable.ic_more_expand);
					}

					@Override
					public void onCollapse(View itemView, int position) {
						Log.e(TAG, "positio" + position);
						ImageView imgView = (ImageView) ((View) itemView
								.getParent())
								.findViewById(R.id.iv_driver_show);
						// Collapsing restores ic_more, undoing the ic_more_expand set on expand.
						imgView.setImageResource(R.drawable.ic_more);
					}
				});

		// Registered at setItemActionListener for five ids. The row container ll_driver_item
		// matches no case, so its click only shows the toast with an empty label, e.g. "Clicked
		// Action:  in list item 2".
		ActionSlideExpandableListView.OnActionClickListener mOnActionClickListener = new ActionSlideExpandableListView.OnActionClickListener() {

			@Override
			public void onClick(View listView, View buttonView,
					int listViewPosition) {
				Log.e(TAG, "expand");
				String actionName = "";

				// Only update and vehicle edit open a page, with the row's driver or its vehicle;
				// vehicle edit always passes id 1. Map and delete set only the label, and every
				// click ends in the toast.
				DriverList driver = (DriverList) driverAdapter.getItem(listViewPosition);
				// The driver is read by position before the switch, even for clicks that do not
				// use it.
				switch (buttonView.getId()) {
				case R.id.btn_driver_update:// 司机
					actionName = "司机";
					Intent intent = new Intent(MyDriverListActivity.this,
							DriverInfoActivity.class);
					intent.putExtra("key", "修改");
					intent.putExtra("driverList", driver);
					startActivity(intent);
					break;
				case R.id.btn_driver_vehile_edit:// 车辆
					actionName = "车辆";
					Intent intent2 = new Intent(MyDriverListActivity.this,
							VehicleInfoActivity.class);
					intent2.putExtra("id", 1);
					VehicleList vehicle = new VehicleList();
					// The VehicleList sent carries only an id, filled from the driver's
					// getVenderId value.
					vehicle.setVehicleId(driver.getVenderId());
					intent2.putExtra("vehicle", vehicle);
					startActivity(intent2);
					break;
				case R.id.btn_driver_map:// 定位
					actionName = "定位";
					break;
				case R.id.btn_driver_delete:// 删除
					actionName = "删除";
					break;
				}
				Toast.makeText(
						MyDriverListActivity.this,
						"Clicked Action: " + actionName + " in list item "
								+ listViewPosition, Toast.LENGTH_LONG).show();
			}
		};

		list.setItemActionListener(mOnActionClickListener, new int[] {
				R.id.btn_driver_update, R.id.btn_driver_vehile_edit,
				R.id.btn_driver_map, R.id.btn_driver_delete,
				R.id.ll_driver_item });
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/** 消息获取 **/
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// loadingDataView must run before setmList, because driverAdapter only exists
				// after it. A null reply, null list or zero-size list shows the empty page
				// instead.
				DriverListRsp listRsp = (DriverListRsp) msg.obj;
				if (listRsp != null && listRsp.getDriverList() != null
						&& listRsp.getDriverList().size() > 0) {
					// 表示有数据。
					loadingDataView();
					driverListRsp = listRsp;
					driverAdapter.setmList(driverListRsp.getDriverList());
				} else {
					// 表示没有数据。
					loadingEmptyView();
				}
				break;

			}

		};
	};

	@Override
	public void setRightViewOnClick(View view) {
		super.setRightViewOnClick(view);
		// Same add intent as the empty page's insert button.
		Intent intent = new Intent(this, DriverInfoActivity.class);
		intent.putExtra("key", "添加");
		startActivity(intent);
	}

}
