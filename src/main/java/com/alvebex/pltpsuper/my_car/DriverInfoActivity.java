/*
 * Runs a driver-information screen whose mode comes from the "key" intent extra: bind (绑定), add
 * (添加), or edit, replace or view (修改, 更换, 查看) a driver. onCreate picks the title, button text and
 * hint text for the mode, then hands the views, handler and state to DriverViewInit.
 * DriverViewInit checks phones, sends requests and reports back through the handler's message
 * codes. The handler updates the form, stores the checked phone and an update request, and sets
 * beChangeDriver; once that flag is set in bind or replace mode, the edited driverList goes back
 * with RESULT_OK and the screen closes. Photo picks return through onActivityResult and replace
 * the two photo lists.
 */
package com.alvebex.pltpsuper.my_car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.home.MeFragment;
import com.alvebex.pltpsuper.my_car.bean.CheckPhoneBean;
import com.alvebex.pltpsuper.my_car.listener.DriverUpdateRsq;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverDetailRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverList;
import com.alvebex.pltpsuper.photo.adapter.HorizontalPhotoListAdapter;
import com.alvebex.pltpsuper.utils.DecorUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DriverInfoActivity extends SubPageActivity implements
		AdapterView.OnItemClickListener {

	private LayoutInflater inflater;
	private DriverViewInit dViewInit;
	private DriverList driverList; // 绑定、修改、更换、查看时从 Intent 中取得
	private List<File> imageFiles = new ArrayList<File>();
	/**
	 * Default mode, overwritten by the "key" extra whenever an intent is present. Every branch
	 * below tests it with contains, so a key holding several mode words takes the first branch
	 * that matches.
	 */
	private String key = "绑定司机";
	/**
	 * Generic hint about driver replacement; shown when the driver has no driverId, and always
	 * shown in edit and view modes.
	 */
	private String bottemText = "车辆更换司机后，系统自动向更换后的司机发送邀请，邀请司机分享位置，司机同意分享后，司机的位置将作为车辆的位置";

	private HorizontalPhotoListAdapter adapter_driver = null; // 司机头像 adapter
	private HorizontalPhotoListAdapter adapter_driver_id = null; // 司机身份证 adapter
	/**
	 * Taken from the intent; when it is 1, a successful removal (message 273) returns an empty
	 * driver and closes at once instead of staying open.
	 */
	private int resultCode = 0;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setLeftView(R.drawable.top_back_bg); // 设置左上角图标
		// 在界面显示之前设置状态和重要参数
		if (getIntent() != null) {
			key = getIntent().getStringExtra("key"); // 界面状态
			resultCode = getIntent().getIntExtra("resultCode", 0);
		}

		String title = "司机信息";
		// Only bind and add get their own title and guide overlay; edit, replace and view keep the
		// default title.
		if (key.contains("绑定")) { // 绑定司机
			title = "绑定司机";
			DecorUtil.addGuide(this, DecorUtil.Guide.binder_driver);
		} else if (key.contains("添加")) { // 添加司机
			title = "添加司机";
			DecorUtil.addGuide(this, DecorUtil.Guide.add_driver);
		}
		// 设置视图信息
		setContentLayout(R.layout.driverinof, title, null);

		// 初始化视图
		dViewInit = new DriverViewInit(this, handler, view, key);
		// The handler cancels mStateAlert on every message, so DriverViewInit must hold the same
		// alert it shows while waiting.
		dViewInit.setmStateAlert(mStateAlert);
		// Must run after dViewInit exists, because it attaches adapters to its two photo grids.
		initImgData();

		if (key.contains("绑定")) { // 绑定司机
			driverList = (DriverList) getIntent().getSerializableExtra(
					"driverList");

			dViewInit.setDriverList(driverList);
			dViewInit.okButton.setText("确认绑定");
			dViewInit.textTV.setVisibility(View.VISIBLE);
			dViewInit.driverNameET.setText(driverList.getDriverName());
			dViewInit.driverPhoneET.setText(driverList.getMobile());
			// An empty driverId selects the generic hint; otherwise status "0" shows the
			// pending-request text and "1" the accepted text, and any other status leaves the hint
			// unset.
			if ("".equals(StringUtil.isEmptyByStr(driverList.getDriverId(), ""))) {
				dViewInit.textTV.setText(bottemText);
			} else if (driverList.getStatus() != null && driverList.getStatus().equals("0")) {
				dViewInit.textTV.setText("您已向此用户发出分享位置申请，请联系此司机安装车旺APP，并及时确认分享位置申请。点击“确认绑定”将重新发送分享位置申请。");
			} else if (driverList.getStatus() != null && driverList.getStatus().equals("1")) {
				dViewInit.textTV.setText("用户已经同意您的分享位置申请，您可以通过此司机的手机确定车辆位置。");
			}

			// 没有头像和身份证图片时重新核对手机号，否则直接显示图片
			if (StringUtil.isEmpty(driverList.getDriverImg())
					&& StringUtil.isEmpty(driverList.getDrivingNoImg())) {
				dViewInit.checkPhone();
			} else {
				dViewInit.initPhotoView(StringUtil.isEmptyByStr(driverList
						.getDriverImg()), StringUtil.isEmptyByStr(driverList
						.getDrivingNoImg()));
			}

			// Bind mode passes resultCode on to DriverViewInit; the other modes do not call
			// setResultCode.
			dViewInit.setResultCode(resultCode);

		} else if (key.contains("添加")) { // 添加司机
			dViewInit.okButton.setText("确定");
			dViewInit.textTV.setVisibility(View.GONE);
			dViewInit.refreshView(); // 界面进入添加默认情况
		} else if (key.contains("修改") || key.contains("更换")
				|| key.contains("查看")) { // 修改司机，更换司机，查看司机
			driverList = (DriverList) getIntent().getSerializableExtra(
					"driverList");

			dViewInit.setDriverList(driverList);
			dViewInit.okButton.setVisibility(View.VISIBLE);
			dViewInit.okButton.setText("确认司机信息");
			dViewInit.textTV.setVisibility(View.VISIBLE);
			// Only replace mode picks the hint by share status; edit and view always show the
			// generic hint.
			if (key.contains("更换")) {
				if ("".equals(StringUtil.isEmptyByStr(driverList.getDriverId(), ""))) {
					dViewInit.textTV.setText(bottemText);
				} else if (driverList.getStatus() != null && driverList.getStatus().equals("0")) {
					dViewInit.textTV.setText("您已向此用户发出分享位置申请，请联系此司机安装车旺APP，并及时确认分享位置申请。点击“确认绑定”将重新发送分享位置申请。");
				} else if (driverList.getStatus() != null && driverList.getStatus().equals("1")) {
					dViewInit.textTV.setText("用户已经同意您的分享位置申请，您可以通过此司机的手机确定车辆位置。");
				}
			} else {
				dViewInit.textTV.setText(bottemText);
			}
			// The flag tells initData whether this driver is the logged-in user with a pending or
			// passed verification.
			dViewInit.initData(ismySelfAndAuthinged()); // 初始化界面

			// Seeds the update request with the ids and version of the passed driver; a later
			// phone check replaces it through initDataOrLoadView with server values.
			DriverUpdateRsq driverUpdateRsq = new DriverUpdateRsq();
			driverUpdateRsq.setDriverId(driverList.getDriverId());
			driverUpdateRsq.setVehicleDriverId(driverList.getVehicleDriverId());
			driverUpdateRsq.setVersion(driverList.getVersion());
			dViewInit.setDriverUpdateRsq(driverUpdateRsq);
			if (key.contains("更换")) {
				// Replace mode re-checks the phone at once; the answer arrives as handler message
				// 1.
				dViewInit.checkPhone();
			}
		}
	}

	/**
	 * Set once a bind, replace, removal or other operation succeeds; decides RESULT_OK versus
	 * RESULT_CANCELED when leaving, and in bind or replace mode closes the screen from the
	 * handler.
	 */
	private boolean beChangeDriver = false;

	@Override
	public void setLeftViewOnClick(View v) {
		super.setLeftViewOnClick(v);
		if (beChangeDriver) {
			setResult(Activity.RESULT_OK);
		} else {
			// With no success and no driver loaded, no result is set here before finish.
			if (dViewInit.getDriverList() != null) {

				Intent intent = new Intent();
				intent.putExtra("vehicleId", "");
				setResult(Activity.RESULT_CANCELED, intent);
			}
		}
		finish();
	}

	/**
	 * Creates both photo adapters over new empty lists and makes this activity the click listener
	 * of both grids, so onItemClick tells them apart by parent.
	 */
	private void initImgData() {
		ArrayList<String> list_driver = new ArrayList<String>();
		ArrayList<String> list_driver_id = new ArrayList<String>();
		adapter_driver = new HorizontalPhotoListAdapter(list_driver, this);
		dViewInit.driverPhotoGV.setAdapter(adapter_driver);
		dViewInit.setAdapterDriver(adapter_driver);

		adapter_driver_id = new HorizontalPhotoListAdapter(list_driver_id, this);
		dViewInit.driverIDGV.setAdapter(adapter_driver_id);
		dViewInit.setAdapterDriverId(adapter_driver_id);

		dViewInit.driverPhotoGV.setOnItemClickListener(this);
		dViewInit.driverIDGV.setOnItemClickListener(this);
		dViewInit.setListDriver(list_driver);
		dViewInit.setListDriverId(list_driver_id);
	}

	/**
	 * 界面消息处理者
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Dismisses whatever progress alert is up before any message is handled; codes 16 and
			// 18 then show a new alert with their own text.
			mStateAlert.cancel();
			switch (msg.what) {
			case -2:
				Toast.makeText(mContext, "绑定失败", 2000).show();
				break;
			// Stores the checked phone and update request first, then add mode runs the add flow
			// and view mode fetches the full details.
			case 6: { // 状态：添加，查看

				CheckPhoneBean beanD = (CheckPhoneBean) msg.obj;
				DriverDetailRsp driverDetail = beanD.getDriverDRsp();
				dViewInit.setCheckOkPhoneNumber(beanD.getPhoneNumber());
				initDataOrLoadView(driverDetail);
				if (key.contains("添加")) { // 检验信息是否可以添加司机
					dViewInit.driverEvent.addDriverEvent();
				}
				if (key.contains("查看")) { // 查看司机信息，获取详细信息
					dViewInit.driverEvent.reviewDriverEvent(); // 查看司机详细信息
				}
				break;
			}
			case 1: { // 手机号检验成功
				CheckPhoneBean bean = (CheckPhoneBean) msg.obj;
				DriverDetailRsp dDRsp = bean.getDriverDRsp();
				dViewInit.setCheckOkPhoneNumber(bean.getPhoneNumber()); // 记录检查合格的手机号码
				initDataOrLoadView(dDRsp); // 初始化更新界面

				if (key.contains("更换") || key.contains("绑定") || key.contains("添加")) {
					// A value of 1 fills the form from the response; any other value resets the
					// form with refreshView.
					if (dDRsp.getIsRegistor().shortValue() == 1) {
						dViewInit.initData(dDRsp);
						// 更换、绑定司机时按分享位置状态显示提示文字
						if (key.contains("更换") || key.contains("绑定")) {
							if ("".equals(StringUtil.isEmptyByStr(dDRsp.getDriverId(), ""))) {
								dViewInit.textTV.setText(bottemText);
							} else if (dDRsp.getStatus().shortValue() == 0) {
								dViewInit.textTV.setText("您已向此用户发出分享位置申请，请联系此司机安装车旺APP，并及时确认分享位置申请。点击“确认绑定”将重新发送分享位置申请。");
							} else if (dDRsp.getStatus().shortValue() == 1) {
								dViewInit.textTV.setText("用户已经同意您的分享位置申请，您可以通过此司机的手机确定车辆位置。");
							}
						}
					} else {
						// 未注册处理方式
						dViewInit.refreshView();
					}
				}
				break;
			}
			case 2: { // 返回司机信息
				Intent intent = new Intent();
				intent.putExtra("driverList", dViewInit.getDriverInfo());
				intent.putExtra("dDRsp", dViewInit.getdDetailRsp());
				intent.putExtra("vehicleId",
						StringUtil.isEmptyByStr(dViewInit.getDriverList()
								.getVenderId()));
				// Sends the collected driver info, detail response and vendor id back under result
				// code 404, so the caller must check for 404 rather than RESULT_OK.
				setResult(404, intent);
				finish();
				break;
			}
			case 273: { // 删除司机成功
				DriverEvent.showDialogAlert(DriverInfoActivity.this, "提示",
						"移除成功！", -1);
				// resultCode 为 1 时带空的司机信息返回并关闭界面
				if (resultCode == 1) {
					Intent intent = new Intent();
					intent.putExtra("driverList", new DriverList());
					intent.putExtra("dDRsp", new DriverDetailRsp());
					intent.putExtra("vehicleId",
							StringUtil.isEmptyByStr(dViewInit.getDriverList()
									.getVenderId()));
					setResult(404, intent);
					finish();
					beChangeDriver = false;
				} else {
					// Otherwise the screen stays open, and the flag makes the block after the
					// switch and any later back navigation report RESULT_OK.
					beChangeDriver = true;
				}

				break;
			}
			case 3: // 网络错误，界面重置
				dViewInit.refreshView();
				DriverEvent.showDialogAlert(DriverInfoActivity.this, "提示",
						"网络错误!", -1);
				break;
			case 17:
				DriverEvent.showDialogAlert(DriverInfoActivity.this, "提示",
						"操作成功！", 110);
				// In bind or replace mode this flag makes the block after the switch close the
				// screen right away.
				beChangeDriver = true;
				break;
			case 7:
				finish();
				break;
			case 4:
				// 绑定或更换成功
				if (key.contains("绑定")) {
					DriverEvent.showDialogAlert(DriverInfoActivity.this, "提示",
							"绑定成功！", 110);
				} else if (key.contains("更换")) {
					DriverEvent.showDialogAlert(DriverInfoActivity.this, "提示",
							"更换成功！", -1);
				}
				beChangeDriver = true;
				break;
			case 18:
				mStateAlert.showAlert("服务器报错，请再次提交！");
				break;
			case 16:
				mStateAlert.showAlert("上传失败，请重新尝试！");
				break;
			case 33:
				String errorStr = (String) msg.obj;
				DriverEvent.showDialogAlert(DriverInfoActivity.this, "提示",
						errorStr, -1);
				break;
			}

			// Runs after every message. Example: message 4 in bind mode sets the flag, so the
			// typed name and mobile are copied into driverList and returned with RESULT_OK. After
			// a removal with resultCode 1 the flag was reset, so this block is skipped.
			if (beChangeDriver && (key.contains("更换") || key.contains("绑定"))) {
				Intent intent = new Intent();
				String name = dViewInit.driverNameET.getText().toString();
				String mobile = dViewInit.driverPhoneET.getText().toString();
				// With no driverList the result intent carries no extras.
				if (driverList != null) {
					driverList.setDriverName(name);
					driverList.setMobile(mobile);
					intent.putExtra("vehicleId", "");
					intent.putExtra("driverList", driverList);
				}
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1002 and 1003 match the request codes sent from onItemClick for the driver photo and ID
		// photo grids; a canceled pick leaves both lists unchanged.
		if (requestCode == 1002) {
			if (resultCode == RESULT_OK) {
				// 获取司机图片，设置司机头像
				List<String> list_driver = (ArrayList<String>) data
						.getSerializableExtra("IMAGE_DATA");
				// The adapter and DriverViewInit both get the new list, so the grid and the
				// submitted data stay in step.
				adapter_driver.updaedataChange(list_driver);
				dViewInit.setListDriver(list_driver);
			}
		} else if (requestCode == 1003) {
			if (resultCode == RESULT_OK) {
				// 获取证件图片路径，设置证件图片
				List<String> list_driver_id = (ArrayList<String>) data
						.getSerializableExtra("IMAGE_DATA");

				adapter_driver_id.updaedataChange(list_driver_id);
				dViewInit.setListDriverId(list_driver_id);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent == dViewInit.driverPhotoGV) {
			// Opens the picker when the list is null, non-empty, or image editing is enabled.
			// Example: an empty list with isDriverImageEnable false has nothing to show or add, so
			// the click is ignored.
			if (dViewInit.getListDriver() == null
					|| dViewInit.getListDriver().size() != 0
					|| DriverViewInit.isDriverImageEnable) {
				startPhotoActivityForResult(dViewInit.getListDriver(),
						getString(R.string.photo_title_driver),
						DriverViewInit.isDriverImageEnable, 1,
						1002);
			}
		} else if (parent == dViewInit.driverIDGV) {
			// ID photos cannot be opened at all when the driver is the logged-in user in
			// verification or verified.
			if (!ismySelfAndAuthinged()) {
				if (dViewInit.getListDriverId() == null
						|| dViewInit.getListDriverId().size() != 0
						|| DriverViewInit.isDriverIDImageEnable) {
					startPhotoActivityForResult(dViewInit.getListDriverId(),
							getString(R.string.photo_title_driving),
							DriverViewInit.isDriverIDImageEnable, 1,
							1003);
				}
			}
		}
	}
	
	/**
	 * True only when driverList, the application and its login response all exist, the check type
	 * is "认证中" or "认证通过", and isMyself accepts the driver's mobile.
	 */
	private boolean ismySelfAndAuthinged() {
		if (driverList != null && mCommonApplication != null
				&& mCommonApplication.getmLoginBeanRsp() != null) {
			// 当前用户处于认证中或认证通过，且司机手机号为本人手机号时返回 true
			String checkType = MeFragment.getCheckType(
					mCommonApplication.getmLoginBeanRsp().getPerCheckStatus(),
					mCommonApplication.getmLoginBeanRsp().getComCheckStatus());
			boolean flag = false;
			if (!StringUtil.isEmpty(checkType)
					&& (checkType.equals("认证中") || checkType.equals("认证通过"))) {
				flag = true;
			}
			if (driverList != null
					&& mCommonApplication.isMyself(driverList.getMobile())
					&& flag) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 初始化司机界面
	 * 
	 * @param dDRsp
	 */
	private void initDataOrLoadView(DriverDetailRsp dDRsp) {

		// Unlike onCreate, this request also carries isMyDriver and isRegistor from the server
		// detail; it is stored with dDRsp for the later submit.
		DriverUpdateRsq driverUpdateRsq = new DriverUpdateRsq();
		driverUpdateRsq.setDriverId(dDRsp.getDriverId());
		driverUpdateRsq.setVehicleDriverId(dDRsp.getVehicleDriverId());
		driverUpdateRsq.setVersion(dDRsp.getVersion());
		driverUpdateRsq.setIsMyDriver(dDRsp.getIsMyDriver());
		driverUpdateRsq.setIsRegistor(dDRsp.getIsRegistor());

		dViewInit.setdDetailRsp(dDRsp);
		dViewInit.setDriverUpdateRsq(driverUpdateRsq);
	}

	/**
	 * 判断操作事件，实现关闭和返回
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key sets the result from beChangeDriver and finishes without calling the
		// superclass; false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (beChangeDriver)
				this.setResult(Activity.RESULT_OK);
			else
				this.setResult(Activity.RESULT_CANCELED);
			finish();
		}
		return false;
	}

}
