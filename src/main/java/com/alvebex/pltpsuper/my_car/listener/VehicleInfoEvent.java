/*
 * Handles clicks on the vehicle info screen and turns the form into a vehicle add-or-update
 * upload. The context is always cast to VehicleInfoActivity, whose public fields (clickWho, mId,
 * list_car, list_driving, operateList, btnReq, version, vehicleId, returnVehicleId) are read and
 * written here as shared state. onFragmentClickListener either opens picker activities or, for the
 * next-step button, sets clickWho and calls upDateVehicle. upDateVehicle validates the form
 * fields, fills the request and collects image files, then calls updateVehicleInfo.
 * updateVehicleInfo uploads on a worker thread and reports back through mHandler with what 7 on
 * success or -1 otherwise.
 */
package com.alvebex.pltpsuper.my_car.listener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.listener.fragemntOnClickListener;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.my_car.DriverInfoActivity;
import com.alvebex.pltpsuper.my_car.VehicleInfoActivity;
import com.alvebex.pltpsuper.my_car.VehicleSelectActivity;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleAddOrUpdateReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleOperate;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverDetailRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverList;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehicleAddOrUpdateRsp;
import com.alvebex.pltpsuper.utils.Constants;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.alvebex.pltpsuper.utils.imageupload.FileUtil;
import com.alvebex.pltpsuper.utils.imageupload.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class VehicleInfoEvent implements fragemntOnClickListener {

	private Context mContext;

	private VehicleInfoHolder mHolder;

	private Handler mHandler;

	private ApplicationCache mApplicationCache;

	private VehicleAddOrUpdateReq mVehicleAddOrUpdate;
	
	/**
	 * Driver data shared across flows: the driver_layout click refills it from the form when mId
	 * is 1 and sends it to DriverInfoActivity, and upDateVehicle reads its id, name, mobile,
	 * remark and two image paths into the request.
	 */
	public  DriverList driverList = new DriverList();
	public  DriverDetailRsp dDRsp = new DriverDetailRsp();

	private String SDpath;
	
	/**
	 * Created anew by each updateVehicleInfo call and dismissed from that call's upload thread.
	 */
	private ProgressDialog dialog;


	public VehicleInfoEvent(VehicleInfoHolder holder, Context context,
			Handler handler, ApplicationCache applicationCache,
			VehicleAddOrUpdateReq vehicleAddOrUpdate) {
		this.mContext = context;
		this.mHolder = holder;
		this.mHandler = handler;
		this.mApplicationCache = applicationCache;
		this.mVehicleAddOrUpdate = vehicleAddOrUpdate;
		this.SDpath = Environment.getExternalStorageDirectory().toString()
				+ "/uploadImages";
	}

	@Override
	public void onFragmentClickListener(View v) {
		int viewId = v.getId();
		Intent intent = new Intent(mContext,VehicleSelectActivity.class);
		switch (viewId) {
		case R.id.btn_next_step://点击下一步
			// When not logged in, the intent is replaced with LoginActivity, started with request
			// code 2111 and no history.
			if (mApplicationCache.isLogin()) {
				// Despite its name, mobileNo holds the plate prefix text joined to the plate
				// number, the same string later sent as vehicleNo.
				String mobileNo = mHolder.mVehiclePlate.getText().toString()
						.trim()
						+ mHolder.mVehicleNumber.getText().toString().trim();
					((VehicleInfoActivity) this.mContext).clickWho = "approve";

					// clickWho is set to "approve" first so that upDateVehicle takes its approve
					// branch. With no driving-licence images, a required-field dialog is shown and
					// clickWho is cleared, so nothing is sent.
					if (((VehicleInfoActivity) this.mContext).list_driving
							.size() == 0) {
						showDialog(View.GONE, "行驶证为必填项", "提示", 0);
						((VehicleInfoActivity) this.mContext).clickWho = "";
					} else {
						
						// mId 2 updates directly. Otherwise a check status of "1" or "3" updates
						// directly, and any other status, null included, goes through
						// checkMobileReq with "approve"; comparing on the literal keeps a null
						// status on the checkMobileReq path.
						if (((VehicleInfoActivity) this.mContext).mId == 2) {
							upDateVehicle(mVehicleAddOrUpdate);
						} else {
							String vStatus = mHolder.vehicleDetailRsp
									.getCheckStatus();
							boolean statusVer = false;
							if ("1".equals(vStatus) || "3".equals(vStatus)) {
								statusVer = true;
							}
							if (statusVer) {
								upDateVehicle(mVehicleAddOrUpdate);
							} else {
								mHolder.checkMobileReq(mobileNo,"approve");
							}

						}
				}
			} else {
				intent = new Intent(mContext,LoginActivity.class);
		        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		        ((Activity) mContext).startActivityForResult(intent,2111);
			}
			break;
		case R.id.car_style_layout://点击车辆类型
			intent.putExtra("data",mHolder.mVehicleStyle.getText().toString().trim());
			intent.putExtra("id", 5);
			intent.putExtra("from", "");
			((Activity) mContext).startActivityForResult(intent, 111);
			break;
		case R.id.layout_load://点击车辆的载重
			intent.putExtra("data",mHolder.mVehicleLoad.getText().toString().trim());
			intent.putExtra("id", 11);
			intent.putExtra("from", "");
			((Activity) mContext).startActivityForResult(intent, 111);
			break;
		case R.id.layout_length://点击车辆的长度
			intent.putExtra("data",mHolder.mVehicleLength.getText().toString().trim());
			intent.putExtra("id", 12);
			intent.putExtra("from", "");
			((Activity) mContext).startActivityForResult(intent, 111);
			break;
		case R.id.driver_layout://点击绑定的司机
			// Utils.isFastDoubleClick filters repeated taps so DriverInfoActivity is not started
			// twice.
			if (!Utils.isFastDoubleClick()) {
				Intent intent2 = new Intent(mContext,DriverInfoActivity.class);
				String vehicleNo = mHolder.mVehiclePlate.getText().toString().trim()+ mHolder.mVehicleNumber.getText().toString().trim();
				// When mId is 1, driverList is rebuilt from the form. The driver id comes from
				// vehicleDetailRsp when that object exists, else from driverList's own id; the
				// check status is forced to 0, and resultCode 1 is sent. Other mId values send
				// driverList unchanged with resultCode 2.
				if (((VehicleInfoActivity)this.mContext).mId == 1){
						driverList.setDriverId(mHolder.vehicleDetailRsp!=null?mHolder.vehicleDetailRsp.getDriverId():driverList!=null?driverList.getDriverId():"");
						driverList.setVehicleNo(vehicleNo);
						driverList.setCheckStatus(Short.parseShort("0"));
						driverList.setDriverName(mHolder.mName.getText().toString().trim());
						driverList.setMobile(mHolder.mDriverAndTel.getText().toString().trim());
						driverList.setVenderId(((VehicleInfoActivity)mContext).vehicleId);
						intent2.putExtra("resultCode", 1);
				} else {
					intent2.putExtra("resultCode", 2);
				}
				intent2.putExtra("key", "绑定司机");
				// The result comes back to the activity under request code 404.
				intent2.putExtra("driverList", driverList);
				((VehicleInfoActivity)mContext).startActivityForResult(intent2, 404);
			}
			break;
		case R.id.vehicle_zone://点击车辆所属规划运营区域
			intent.putExtra("data",mHolder.mVehicleZone.getText().toString().trim());
			intent.putExtra("id", 4);
			((VehicleInfoActivity) mContext).startActivityForResult(intent, 111);
			break;
		case R.id.vehicle_location://点击车辆选择车牌号相关的省份
			intent.putExtra("data",mHolder.mVehiclePlate.getText().toString().trim());
			intent.putExtra("from", "");
			intent.putExtra("id", 3);

			((VehicleInfoActivity) mContext).startActivityForResult(intent, 111);
			break;
		}
	}

	/**
	 * @Title: upDateVehicle
	 * @Description: 更新车辆信息
	 * @param vehicleAddOrUpdateReq
	 */
	public void upDateVehicle(VehicleAddOrUpdateReq vehicleAddOrUpdateReq) {
		// The first failing check shows a single dialog and stops. Only the plate checks also
		// clear clickWho. The empty check comes before substring(0, 1), so that call always has a
		// character. "AB1234" passes: it starts with a letter, has length 6 and contains both
		// letters and digits. "123456" fails on its first character, and "ABCDEF" fails the digit
		// check.
		if ("".equals(mHolder.mVehicleNumber.getText().toString().trim())) {
			showDialog(View.GONE, "您没填写车牌号码", "车辆信息", 0);
			((VehicleInfoActivity) this.mContext).clickWho = "";
		} else if (!Pattern.compile("(?i)[a-z]").matcher(mHolder.mVehicleNumber.getText().toString().trim().substring(0, 1)).find()) {
			showDialog(View.GONE, "车牌号码输入不合法（车牌首位应为字母）", "车辆信息", 0);
			((VehicleInfoActivity) this.mContext).clickWho = "";
		} else if (mHolder.mVehicleNumber.getText().toString().trim().length() != 6)
			{showDialog(View.GONE, "车牌号码是由字母和数字的6位组合", "车辆信息", 0);
			((VehicleInfoActivity) this.mContext).clickWho = "";
		}else if(!Pattern.compile("(?i)[a-z]").matcher(mHolder.mVehicleNumber.getText().toString().trim()).find()){
			showDialog(View.GONE, "车牌号码是由字母和数字的6位组合", "车辆信息", 0);
			((VehicleInfoActivity) this.mContext).clickWho = "";
		} else if (!Utils.hasDigit(mHolder.mVehicleNumber.getText().toString().trim())) {
			showDialog(View.GONE, "车牌号码是由字母和数字的6位组合", "车辆信息", 0);
			((VehicleInfoActivity) this.mContext).clickWho = "";
		} else if ("".equals(mHolder.mVehicleStyle.getText().toString().trim())) {
			showDialog(View.GONE, "您没有选取车辆类型", "车辆类型信息", 0);
		} else if ("".equals(mHolder.mVehicleLoad.getText().toString().trim())) {
			showDialog(View.GONE, "您没有填写载重", "车辆载重信息", 0);
		} else if ("".equals(mHolder.mVehicleLength.getText().toString().trim())) {
			showDialog(View.GONE, "您没有填写长度", "车辆长度信息", 0);
		} else if (!"".equals(mHolder.mVehicleWidth.getText().toString().trim())&& (Double.parseDouble(StringUtil.isEmptyByStr(mHolder.mVehicleWidth.getText().toString().trim(),"0")) > 10 || Double.parseDouble(StringUtil.isEmptyByStr(mHolder.mVehicleWidth.getText().toString().trim(),"0")) < 1)) {
			showDialog(View.GONE, "宽度范围在1-10米之间", "车辆宽度信息", 0);
		} else if (!"".equals(mHolder.mVehicleHeigh.getText().toString().trim())&& (Double.parseDouble(StringUtil.isEmptyByStr(mHolder.mVehicleHeigh.getText().toString().trim(),"0")) > 10 || Double.parseDouble(StringUtil.isEmptyByStr(mHolder.mVehicleHeigh.getText().toString().trim(),"0")) < 1)) {
			showDialog(View.GONE, "高度范围在1-10米之间", "车辆高度信息", 0);
		} else if (!"".equals(mHolder.mVehicleVolume.getText().toString().trim())&& (Double.parseDouble(StringUtil.isEmptyByStr(mHolder.mVehicleVolume.getText().toString().trim(),"0")) > 1000 || Double.parseDouble(StringUtil.isEmptyByStr(mHolder.mVehicleVolume.getText().toString().trim(),"0")) < 1)) {
			showDialog(View.GONE, "体积范围在1-1000立方米之间", "车辆体积信息", 0);
		}else {

			// All checks passed; the request is filled from the logged-in user's id and the
			// trimmed form text.
			vehicleAddOrUpdateReq.setUserId(this.mApplicationCache
					.getmLoginBeanRsp().getId());
			vehicleAddOrUpdateReq.setVehicleNo(mHolder.mVehiclePlate.getText()
					.toString().trim()
					+ mHolder.mVehicleNumber.getText().toString().trim());
			vehicleAddOrUpdateReq.setVehicleType(Utils.getCarType(mHolder.mVehicleStyle.getText().toString().trim()));
			vehicleAddOrUpdateReq.setWidth(StringUtil.isEmptyByStr(
					mHolder.mVehicleWidth.getText().toString().trim(), ""));
			// Any length text containing "以上" is sent as the fixed value "23"; other text is sent
			// as typed.
			if (mHolder.mVehicleLength.getText().toString().trim().contains("以上")) {
				vehicleAddOrUpdateReq.setLength("23");
			}else{
				vehicleAddOrUpdateReq.setLength(mHolder.mVehicleLength.getText()
						.toString().trim());
			}
			vehicleAddOrUpdateReq.setRatifyLoad(mHolder.mVehicleLoad.getText()
					.toString().trim());
			vehicleAddOrUpdateReq.setHeight(StringUtil.isEmptyByStr(
					mHolder.mVehicleHeigh.getText().toString().trim(), ""));
			vehicleAddOrUpdateReq.setVolume(StringUtil.isEmptyByStr(
					mHolder.mVehicleVolume.getText().toString().trim(), ""));
			String areas = mHolder.mVehicleZone.getText().toString().trim();
			// Operating areas are set only for non-empty zone text. When the activity's
			// operateList is empty, a local list is built by splitting the text on commas, so
			// "A,B" gives two entries, each with its code from Utils.getProvinceCode. That local
			// list is not stored back on the activity.
			if (!"".equals(areas)&& this.mContext instanceof VehicleInfoActivity) {
				List<VehicleOperate> list = ((VehicleInfoActivity) this.mContext).operateList;
				if (list.size() <= 0) {

					list = new ArrayList<VehicleOperate>();
					String[] areaArr = areas.split(",");
					for (String area : areaArr) {
						VehicleOperate op = new VehicleOperate();
						op.setAreaName(area);
						op.setAreaCode(Utils.getProvinceCode(area));
						list.add(op);
					}
				}
				vehicleAddOrUpdateReq.setOperateList(list);
			}
			// Images are appended in a fixed order: vehicle photos, driving-licence photos, the
			// driver image, then the driving-number image. setImageClass records the counts in
			// that same order, so each file's class follows from its position.
			int countListDriving = 0;
			int countListCar = 0;
			int driverPic = 0;
			int driveridentification = 0;
			List<File> imageFileList = new ArrayList<File>();

			if (((VehicleInfoActivity) this.mContext).list_car.size() != 0) {
				for (int i = 0; i < ((VehicleInfoActivity) this.mContext).list_car.size(); i++) {
					// A local URI becomes a File from its path; any other string is taken as a URL
					// and replaced by ImageLoader's disc-cache file for it.
					if (FileUtil.isLocalFile(((VehicleInfoActivity) this.mContext).list_car.get(i))) {
						File file = new File(Uri.parse(((VehicleInfoActivity) this.mContext).list_car.get(i)).getPath());
						imageFileList.add(file);
						countListCar++;
					} else {
						imageFileList.add(ImageLoader.getInstance().getDiscCache().get(((VehicleInfoActivity) this.mContext).list_car.get(i)));
						countListCar++;
					}
				}
			} else {
				countListCar = 0;
			}

			if (((VehicleInfoActivity) this.mContext).list_driving.size() != 0) {
				for (int i = 0; i < ((VehicleInfoActivity) this.mContext).list_driving.size(); i++) {
					if (FileUtil.isLocalFile(((VehicleInfoActivity) this.mContext).list_driving.get(i))) {
						File file = new File(Uri.parse(((VehicleInfoActivity) this.mContext).list_driving.get(i)).getPath());
						imageFileList.add(file);
						countListDriving++;
					} else {
						imageFileList.add(ImageLoader.getInstance().getDiscCache().get(((VehicleInfoActivity) this.mContext).list_driving.get(i)));
						countListDriving++;
					}
				}
			} else {
				countListDriving = 0;
			}
			// Each driver image counts only when its path is non-null and non-empty, so driverPic
			// and driveridentification end up 0 or 1.
			if (!"".equals(driverList.getDriverImg())&& driverList.getDriverImg() != null) {
				if (FileUtil.isLocalFile(driverList.getDriverImg())) {
					File file = new File(Uri.parse(driverList.getDriverImg()).getPath());
					imageFileList.add(file);
					driverPic++;
				} else {
					imageFileList.add(ImageLoader.getInstance().getDiscCache().get(driverList.getDriverImg()));
					driverPic++;
				}
			} else {
				driverPic = 0;
			}
			if (!"".equals(driverList.getDrivingNoImg())&& driverList.getDrivingNoImg() != null) {
				if (FileUtil.isLocalFile(driverList.getDrivingNoImg())) {
					File file = new File(Uri.parse(driverList.getDrivingNoImg()).getPath());
					imageFileList.add(file);
					driveridentification++;
				} else {
					imageFileList.add(ImageLoader.getInstance().getDiscCache().get(driverList.getDrivingNoImg()));
					driveridentification++;
				}
			} else {
				driveridentification = 0;
			}
			// For 2 vehicle photos, 1 licence photo and no driver images this yields
			// "vehicleImage:2,transportPermitImg:1,driverImg:0,identificationImg:0".
			vehicleAddOrUpdateReq.setImageClass("vehicleImage:"+ countListCar +",transportPermitImg:"+ countListDriving +",driverImg:"+ driverPic +",identificationImg:"+ driveridentification);

			// For "bottom", btnReq becomes 1 either way, and version and vehicleId are copied only
			// when returnVehicleId is not exactly the empty string. The test holds only for "".
			// For "approve" they are always copied. Any other clickWho leaves them untouched.
			// These writes go to mVehicleAddOrUpdate, which is the same object as the parameter in
			// the calls made from this class.
			if (((VehicleInfoActivity) this.mContext).clickWho.equals("bottom")) {
				String rVehicleId = ((VehicleInfoActivity) this.mContext).returnVehicleId;
				if("".equals(rVehicleId)&&rVehicleId!=null){
					((VehicleInfoActivity) this.mContext).btnReq = 1;
				}else{
					((VehicleInfoActivity) this.mContext).btnReq = 1;
					this.mVehicleAddOrUpdate.setVersion(((VehicleInfoActivity) this.mContext).version);
					this.mVehicleAddOrUpdate.setVehicleId(((VehicleInfoActivity) this.mContext).vehicleId);
				}
			} else if (((VehicleInfoActivity) this.mContext).clickWho.equals("approve")) {
				((VehicleInfoActivity) this.mContext).btnReq = 1;
				this.mVehicleAddOrUpdate.setVersion(((VehicleInfoActivity) this.mContext).version);
				this.mVehicleAddOrUpdate.setVehicleId(((VehicleInfoActivity) this.mContext).vehicleId);
			}
			// Driver fields fall back to "" through StringUtil.isEmptyByStr, so the request never
			// carries null for them.
			vehicleAddOrUpdateReq.setDriverId(StringUtil.isEmptyByStr(driverList.getDriverId(), ""));//司机ID
			vehicleAddOrUpdateReq.setDriverName(StringUtil.isEmptyByStr(driverList.getDriverName(),""));//司机名字
			vehicleAddOrUpdateReq.setDriverMobile(StringUtil.isEmptyByStr(driverList.getMobile(),""));//司机电话
			vehicleAddOrUpdateReq.setRemark(StringUtil.isEmptyByStr(driverList.getRemark(),""));//司机备注
			updateVehicleInfo(vehicleAddOrUpdateReq, imageFileList);
		}
	}

	/**
	 * 弹出对话框
	 * 
	 * @param visible
	 * @param message
	 * @param titleStr
	 */
	public void showDialog(final int visible, final String message,
			final String titleStr, final int id) {

		// A visible value of View.GONE hides the cancel button; any other value shows both
		// buttons. On confirm, id 1 reruns upDateVehicle, id 0 does nothing further, and any other
		// id sets RESULT_OK and finishes the activity. Every call in this class passes 0.
		ShowAlertDialog.showExitGameAlert(((VehicleInfoActivity) mContext), new CallInterface() {

			@Override
			public void initViewData(TextView title, TextView content,
					View okBtn, View cancelBtn, ImageView imageTip) {
				title.setText(titleStr);
				content.setText(message);
				if (visible == View.GONE) {
					cancelBtn.setVisibility(View.GONE);
				} else {
					okBtn.setVisibility(View.VISIBLE);
					cancelBtn.setVisibility(View.VISIBLE);
				}
			}


			@Override
			public void execute() {
				if (id == 1) {
					upDateVehicle(mVehicleAddOrUpdate);
				} else if (id != 0) {
					((VehicleInfoActivity) mContext)
							.setResult(Activity.RESULT_OK);
					((VehicleInfoActivity) mContext).finish();
				}

			}
		});

	}

	/**
	 * @Title: updateVehicleInfo
	 * @Description:上传更新后的车辆信息
	 * @param vehicleAddOrUpdateReq
	 * @param imageFileList
	 */
	public void updateVehicleInfo(
			final VehicleAddOrUpdateReq vehicleAddOrUpdateReq,
			final List<File> imageFileList) {


		// The progress dialog is shown on the calling thread before the request JSON is built with
		// NetUtil.addJsonreqSearchCenter.
		dialog = new ProgressDialog(mContext);
		dialog.setMessage("请稍后...");
		dialog.show();
		final String strReq = NetUtil.addJsonreqSearchCenter(
				vehicleAddOrUpdateReq, "S400002");
		try {
			// ImageUtils.sendFormImage runs off the calling thread, and its outcome is read from
			// the static Constants.uploadSuccsess and Constants.object. The flag is reset to false
			// so the next upload starts from false. The catch covers only creating and starting
			// the thread; exceptions thrown inside run never reach it.
			new Thread(new Runnable() {
				public void run() {
				
					ImageUtils.sendFormImage(imageFileList, strReq);
					VehicleInfoEvent.this.dialog.dismiss();
					if (Constants.uploadSuccsess) {
						Constants.uploadSuccsess = false;
						Message message = new Message();
						VehicleAddOrUpdateRsp vehicleAddOrUpdateRsp = (VehicleAddOrUpdateRsp) Constants.object;
						message.obj = vehicleAddOrUpdateRsp;
						message.what = 7;
						mHandler.sendMessage(message);
					} else {
						mHandler.sendEmptyMessage(-1);
					}
				}
			}).start();
		} catch (Exception e) {
			e.printStackTrace();
			mHandler.sendEmptyMessage(-1);
		}
	}

	/**
	 * 弹出对话框
	 * 只有一个关闭按钮的
	 * @param message
	 * @param titleStr
	 */
	public void showBtnDialog(final String message,
			final String titleStr) {

		// Shows only the OK button. On confirm, a worker thread waits 2000 ms, then sets RESULT_OK
		// and finishes the activity, so the screen stays open for those two seconds.
		ShowAlertDialog.showExitGameAlert(((VehicleInfoActivity) mContext), new CallInterface() {

			@Override
			public void initViewData(TextView title, TextView content,
					View okBtn, View cancelBtn, ImageView imageTip) {
				title.setText(titleStr);
				content.setText(message);
				cancelBtn.setVisibility(View.GONE);
			}

			@Override
			public void execute() {
				new Thread(new Runnable() {
					public void run() {
						try {
							Thread.sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						((VehicleInfoActivity) mContext).setResult(Activity.RESULT_OK);
						((VehicleInfoActivity) mContext).finish();
					}
				}).start();
			}
		});
	}
}
