/*
 * Drives the add, bind, change, clear and edit flows for a vehicle's driver. It reads the lookup
 * results held in the DriverViewInit holder (a DriverDetailRsp for the typed phone and a
 * DriverList for the vehicle) and picks which confirmation dialog to show. Each dialog carries an
 * integer key, and on confirm that key selects a bind or remove request through
 * DriverInfoHttpTools or a background upload through driverAddOrUpdate with a service code.
 * Results return to the screen as messages on the shared Handler. The holder and Handler are
 * static and set by the constructor, so an instance must exist before the static methods run, and
 * the latest constructor call decides which screen they act on.
 */
package com.alvebex.pltpsuper.my_car;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.ext_widget.CustomDialog;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverAddOrUpdateReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverDetailRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverList;
import com.alvebex.pltpsuper.utils.Constants;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.imageupload.FileUtil;
import com.alvebex.pltpsuper.utils.imageupload.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DriverEvent {
	private Context context;
	private View view;
	/**
	 * Static so that the static dialog callbacks and the upload thread can post results; it is
	 * replaced on every construction.
	 */
	private static Handler handler;

	final String TAG = "DriverEvent";

	/**
	 * Flag values from the lookup response, where 1 means yes and 0 means no; they are
	 * compile-time constants so they can serve as switch case labels below.
	 */
	final byte YES_REG = 1;
	final byte NO_REG = 0;
	final byte YES_BIND = 1;
	final byte NO_BIND = 0;
	final byte YES_OWNER = 1;
	final byte NO_OWNER = 0;
	final byte YES_MY_DRIVER = 1;
	final byte NO_MY_DRIVER = 0;
	final byte YES_OTHER_CHECK = 1;
	final byte NO_OTHER_CHECK = 0;

	/**
	 * These four views exist only after showPhoneDialog has inflated its layout, and each call
	 * replaces them; callers rely on this when they disable et_phone and et_name right after
	 * showing that dialog.
	 */
	private TextView tv_context;
	private TextView tv_bottomContent;
	private EditText et_phone;
	private EditText et_name;
	/**
	 * Shared by the static methods, so it always points at the holder from the most recent
	 * constructor.
	 */
	private static DriverViewInit viewHolder;

	/**
	 * Written as the bind label by bindingDriverEvent and as the change label by
	 * changeDriverEvent, depending on which path ran.
	 */
	private static String bindingKey = "绑定司机";

	public DriverEvent(Context context, Handler handler, DriverViewInit viewHolder, View view) {
		this.context = context;
		this.view = view;
		DriverEvent.viewHolder = viewHolder;
		DriverEvent.handler = handler;
	}

	/**
	 * Chooses the dialog for binding the typed phone to this vehicle from the flags in the detail
	 * response. vehicleId is compared only when the phone belongs to the logged-in owner. The
	 * flags read by the switches are unboxed, so they must be non-null. For example, isBind=0,
	 * isRegistor=1, isMyDriver=1, isOwner=0, status=0 and an empty plate lead to a key 1 confirm
	 * that binds the driver.
	 */
	void checkBindState(String vehicleId) {
		DriverDetailRsp driverDetail = viewHolder.getdDetailRsp();
		DriverList driverList = viewHolder.getDriverList();
		// A type of "2" blocks binding outright; key 0 shows only an OK button and does nothing on
		// confirm.
		if (driverDetail.getType() != null && driverDetail.getType().equals("2")) {
			DriverEvent.showDialogAlert((Activity) context, "司机信息", "司机已绑定您的熟车，不能绑定!", 0);
		} else {
			switch (driverDetail.getIsBind()) {// 是否绑定车辆
			case NO_BIND:
				switch (driverDetail.getIsRegistor()) {// 是否注册用户
				case NO_REG:// 司机未注册，弹框确认后注册并绑定车辆
					// Key 2 on confirm registers the phone through the S410002-free add path,
					// service S410005, before binding; the phone and name fields are shown
					// read-only.
					showPhoneDialog("司机信息", "您填写的手机还不是车旺用户，车旺会将此手机注册为用户，并用短信通知机主", "", viewHolder.driverPhoneET.getText().toString(), viewHolder.driverNameET.getText()
							.toString(), 2);
					et_phone.setEnabled(false);
					et_phone.requestFocus();
					et_name.setEnabled(false);
					break;
				case YES_REG:
					switch (driverDetail.getIsMyDriver()) {// 是否是我的司机
					case NO_MY_DRIVER:// 默认0否 1是
						switch (driverDetail.getIsOwner()) {// 是否机主 默认0否 1是
						case NO_OWNER:
							// 弹框，确认后将此用户加为我的司机并绑定车辆
							showPhoneDialog("司机信息", "您填写的手机号码的机主，已经是车旺用户，您确定将此用户加为我的司机!", "", viewHolder.driverPhoneET.getText().toString(), viewHolder.driverNameET.getText()
									.toString(), 1);
							et_phone.setEnabled(false);
							et_phone.requestFocus();
							et_name.setEnabled(false);
							break;
						case YES_OWNER:
							// 弹框，确认后将自己绑定为司机
							showPhoneDialog("司机信息", "您确定将您自己绑定为司机!", "", viewHolder.driverPhoneET.getText().toString(), viewHolder.driverNameET.getText().toString(), 2);
							et_phone.setEnabled(false);
							et_phone.requestFocus();
							et_name.setEnabled(false);
							break;

						}
						break;
					case YES_MY_DRIVER:
						switch (driverDetail.getIsOwner()) {// 判断查询出来的手机是否是本人
						case NO_OWNER:
							// 确定绑定才能进行下一步
							switch (driverDetail.getStatus()) {
							case NO_BIND:
								if (driverList.getVehicleNo() == null || "".equals(driverList.getVehicleNo()))
									DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的手机号码，已经是您的司机，您确认要绑定该司机？", 1);
								else
									DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的手机号码，已经是您的司机，您将把此司机绑定到车：" + StringUtil.isEmptyByStr(driverList.getVehicleNo(), " ? "),
											1);
								break;
							case YES_BIND:
								if (driverList.getVehicleNo() == null || "".equals(driverList.getVehicleNo()))
									DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的手机号码，已经是您的司机，您确认要绑定该司机？", 1);
								else
									DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的手机号码，已经是您的司机，您将把此司机绑定到车：" + StringUtil.isEmptyByStr(driverList.getVehicleNo(), " ? "),
											1);
								break;
							default:
								if (driverList.getVehicleNo() == null || "".equals(driverList.getVehicleNo()))
									DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的手机号码，已经是车旺用户，您将添加他为司机?", 1);
								else
									DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的手机号码，已经是车旺用户，您将添加他为司机：" + StringUtil.isEmptyByStr(driverList.getVehicleNo(), " ? "), 1);
								break;
							}
							break;
						// Both branches show the same text, so the plate has no effect here.
						case YES_OWNER:
							// 确定绑定才能进行下一步
							if (driverList.getVehicleNo() == null || "".equals(driverList.getVehicleNo()))
								DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的是您本人的手机号码，您确认将自己绑定为此车的司机吗?", 1);
							else
								DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的是您本人的手机号码，您确认将自己绑定为此车的司机吗?", 1);

							break;
						}
						break;
					}
					break;
				}
				break;
			case YES_BIND:
				switch (driverDetail.getIsOwner()) {// 判断查询出来的手机是否是本人
				case NO_OWNER:
					// 如果该司机已有车辆，且判断该车辆是否为我的车辆
					if (driverList.getCheckStatus() != null
							&& (driverList.getCheckStatus().shortValue() == 1 || driverList.getCheckStatus().shortValue() == 3)) {
						if (driverDetail.getCheckStatus() != null
								&& (driverDetail.getCheckStatus().shortValue() == 1 || driverDetail.getCheckStatus().shortValue() == 3)) {
							if (driverDetail.getIsMyVehicle() != null && driverDetail.getIsMyVehicle().shortValue() == 0) {
								showPhoneDialog("司机信息", "您将要更换的司机：", "已经绑定车：" + viewHolder.getdDetailRsp().getVehicleNo() + "\n,暂时无法完成绑定操作，请先联系司机，解除与此车的绑定!",
										viewHolder.getdDetailRsp().getMobile(), viewHolder.getdDetailRsp().getDriverName(), 0);
								et_phone.setEnabled(false);
								et_phone.requestFocus();
								et_name.setEnabled(false);
								break;
							}
						}
					}
					// 该车是否有在途的任务，无在途任务可以绑定，否则不能
					if (driverDetail.getTransNums() != null && driverDetail.getTransNums().shortValue() > 0) {
						if (driverDetail.getIsMyVehicle() != null && driverDetail.getIsMyVehicle().shortValue() == 1) {// 是否是我的车辆
							DriverEvent.showDialogAlert((Activity) context, "司机信息", "车辆订单在途，不允许绑定司机！", 9);
							break;
						}
					}

					switch (driverDetail.getStatus()) {
					// With status 1, a dialog appears only when the driver is both the user's
					// driver and bound to the user's vehicle; otherwise this case shows nothing.
					case YES_BIND:
						if (driverDetail.getIsMyDriver() != null && driverDetail.getIsMyDriver().shortValue() == 1 && driverDetail.getIsMyBinded() != null
								&& driverDetail.getIsMyBinded().shortValue() == 1)
							DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的手机，已经是您的司机，且已经绑定了您的车辆：" + StringUtil.isEmptyByStr(driverDetail.getVehicleNo(), " ? ") + "；"
									+ "您确认后，司机手机将绑定新的车辆，原车辆，将不再绑定此司机；", 1);
						break;
					default:

						if (driverList.getVehicleNo() == null || "".equals(driverList.getVehicleNo()))
							DriverEvent.showDialogAlert((Activity) context, "司机信息", "您确认绑定该司机？", 1);
						else {
							DriverEvent.showDialogAlert((Activity) context, "司机信息", "您确认将该司机绑定到：" + StringUtil.isEmptyByStr(driverList.getVehicleNo(), " ? ") + "车上吗？", 1);
							break;

						}
						break;
					}
					break;
				case YES_OWNER:
					// The owner is already bound to this same vehicle, so only a toast is shown
					// and no request is made.
					if (vehicleId.equals(driverDetail.getVehicleId())) {
						Toast.makeText(context, "您已经绑定该司机了", Toast.LENGTH_LONG).show();
						break;
					}
					// 如果该司机已有车辆，且判断该车辆是否为我的车辆
					if (driverList.getCheckStatus() != null
							&& (driverList.getCheckStatus().shortValue() == 1 || driverList.getCheckStatus().shortValue() == 3)) {
						if (driverDetail.getCheckStatus() != null
								&& (driverDetail.getCheckStatus().shortValue() == 1 || driverDetail.getCheckStatus().shortValue() == 3)) {
							if (driverDetail.getIsMyVehicle() != null && driverDetail.getIsMyVehicle().shortValue() == 0) {
								showPhoneDialog("司机信息", "您将要更换的司机：", "已经绑定车：" + viewHolder.getdDetailRsp().getVehicleNo() + "\n,暂时无法完成绑定操作，请先联系司机，解除与此车的绑定!",
										viewHolder.getdDetailRsp().getMobile(), viewHolder.getdDetailRsp().getDriverName(), 0);
								et_phone.setEnabled(false);
								et_phone.requestFocus();
								et_name.setEnabled(false);
								break;
							}
						}
					}
					// 该车是否有在途的任务，无在途任务可以绑定，否则不能
					if (driverDetail.getTransNums() != null && driverDetail.getTransNums().shortValue() > 0) {

						if (driverDetail.getIsMyVehicle() != null && driverDetail.getIsMyVehicle().shortValue() == 1) {// 是否是我的车辆
							DriverEvent.showDialogAlert((Activity) context, "司机信息", "车辆订单在途，不允许绑定司机！", 9);
							break;
						}
					}
					// Reached after the informational and in-transit checks fail to stop the flow;
					// key 1 binds the owner as driver.
					DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的是您本人的手机号码，您确认将自己绑定为此车的司机吗?", 1);
					break;
				}
				break;
			}
		}

	}

	/**
	 * An empty phone field means the driver is to be cleared, which goes through the change flow.
	 * Otherwise the bind checks run against this vehicle's id, with an empty string used in its
	 * place when the id is missing.
	 */
	public void bindingDriverEvent() {
		if (viewHolder.driverPhoneET.getText().toString().length() == 0) {
			// 未填写号码，则为清除司机
			changeDriverEvent();
		} else {
			bindingKey = "绑定司机";
			// 不为空，判断司机电话是不是本人的
			checkBindState(StringUtil.isEmptyByStr(viewHolder.getDriverList().getVenderId(), ""));
		}

	}

	/**
	 * Handles adding a driver without binding. A null detail gives an error notice. Keys 4 and 5
	 * both submit with service S410002 on confirm; key 5 also hides the cancel button, and key -1
	 * is notice only. The flag getters are unboxed without null checks, so they must be set.
	 */
	public void addDriverEvent() {
		DriverDetailRsp driverDetail = viewHolder.getdDetailRsp();
		if (driverDetail == null)
			DriverEvent.showDialogAlert((Activity) context, "司机信息", "报错了，没有获取到状态~", -1);
		else {
			if (driverDetail.getIsRegistor().shortValue() == 1) {// 是否注册用户
				if (driverDetail.getIsMyDriver().shortValue() == 1) {// 是否是我的司机
					DriverEvent.showDialogAlert((Activity) context, "司机信息", "此号码的机主已经是您的司机！", -1);
				} else if (driverDetail.getIsOwner().shortValue() == 1) {// 是否是机主
					DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的是本人的手机号码，您将自己加为司机！", 4);
				} else {// 是注册用户，不是机主本人
					DriverEvent.showDialogAlert((Activity) context, "司机信息", "您填写的手机号码已经是注册用户，请确认将此号码的机主加为您的司机！", 4);
				}
			} else {// 不是注册用户
				DriverEvent.showDialogAlert((Activity) context, "司机信息", "此号码还不是车旺注册用户，车旺会将此手机号码注册为用户，并以短信的形式通知机主！", 5);
			}
		}

	}

	/**
	 * Asks for confirmation only when the holder reports a remark change; otherwise nothing
	 * happens.
	 */
	public void reviewDriverEvent() {
		if (viewHolder.isUpdateRemark()) {
			DriverEvent.showDialogAlert((Activity) context, "司机信息", "你是否确认修改备注信息！", 10);
		}
	}

	/**
	 * Key 10 on confirm submits the edit with service S410002.
	 */
	public void updateDriverEvent() {
		DriverEvent.showDialogAlert((Activity) context, "司机信息", "你是否确认修改司机信息！", 10);
	}

	// 弹出编辑框
	public void changeDriverEvent() {
		bindingKey = "更换司机";
		String driverListPhone = StringUtil.isEmptyByStr(viewHolder.getDriverList().getMobile(), "");
		DriverDetailRsp detail = viewHolder.getdDetailRsp();
		if (driverListPhone.length() == 0)
			// 原车没有绑定司机，检查当前的司机是否符合绑定条件，
			checkBindState(StringUtil.isEmptyByStr(viewHolder.getDriverList().getVenderId(), ""));
		else {// 原车有司机
			if (viewHolder.driverPhoneET.getText().toString().length() == 0) {
				// A positive in-transit count on the vehicle blocks clearing; key -1 shows only an
				// OK button.
				if (viewHolder.getDriverList().getTransNums() != null && viewHolder.getDriverList().getTransNums() > 0)
					DriverEvent.showDialogAlert((Activity) context, "清除司机", "车辆订单在途，不允许清除司机", -1);
				else {
					showPhoneDialog("清除司机", "此车原绑定的司机为：", "您没有填写号码，此司机将被从车辆上清除!", viewHolder.getDriverList().getMobile(), viewHolder.getDriverList().getDriverName(), 3);
					et_phone.setEnabled(false);
					et_phone.requestFocus();
					et_name.setEnabled(false);
				}
			} else {

				if (detail.getType() != null && detail.getType().equals("2")) {
					DriverEvent.showDialogAlert((Activity) context, "司机信息", "司机已绑定您的熟车，不能绑定!", 0);
				} else
				if (detail.getTransNums() != null && detail.getTransNums().shortValue() > 0 && detail.getIsMyVehicle() != null && detail.getIsMyVehicle().shortValue() == 1) {// 是否是我的车辆
						DriverEvent.showDialogAlert((Activity) context, "司机信息", "车辆订单在途，不允许绑定司机！", 9);
					} else if (detail.getIsRegistor() != null && detail.getIsRegistor().shortValue() == 0) {
						String name = StringUtil.isEmptyByStr(viewHolder.getDriverList().getDriverName(), " ? ");
						String phone = StringUtil.isEmptyByStr(viewHolder.getDriverList().getMobile(), " ? ");
						String content = "您填写的手机还不是车旺用户，车旺会将此手机注册为用户，并用短信通知机主；\n此车现有司机：" + name + " ( " + phone + " )\n将会被您新添加的司机替换!";
						DriverEvent.showDialogAlert((Activity) context, "更换司机", content, 8);
					}
					// 如果该司机已有车辆，且判断该车辆是否为我的车辆
					else if (detail.getIsBind() != null && detail.getIsBind().shortValue() == 1 && detail.getCheckStatus() != null
							&& (detail.getCheckStatus().shortValue() == 1 || detail.getCheckStatus().shortValue() == 3)
							&& viewHolder.getDriverList().getCheckStatus() != null
							&& (viewHolder.getDriverList().getCheckStatus().shortValue() == 1 || viewHolder.getDriverList().getCheckStatus().shortValue() == 3)
							&& detail.getIsMyVehicle() != null && detail.getIsMyVehicle().shortValue() == 0) {
						showPhoneDialog("更换司机", "您将要更换的司机：", "已经绑定车：" + viewHolder.getdDetailRsp().getVehicleNo() + "\n,暂时无法完成绑定操作，请先联系司机，解除与此车的绑定!",
								viewHolder.getdDetailRsp().getMobile(), viewHolder.getdDetailRsp().getDriverName(), 0);
						et_phone.setEnabled(false);
						et_phone.requestFocus();
						et_name.setEnabled(false);
					}
					// 司机已有车辆
					else if (detail.getIsMyDriver() != null && detail.getIsMyDriver().shortValue() == 1 && detail.getIsBind() != null && detail.getIsBind().shortValue() == 1
							&& detail.getIsMyBinded() != null && detail.getIsMyBinded().shortValue() == 1) {
						// Same phone as the current driver means an edit: key 10 when the
						// vehicle's driver status is "1", otherwise key 1 rebinds. A different
						// phone gets key 7, which rebinds to this vehicle.
						if (detail.getMobile() != null && driverListPhone.equals(detail.getMobile().trim())) {
							if (viewHolder.getDriverList().getStatus() != null && viewHolder.getDriverList().getStatus().equals("1"))
								DriverEvent.showDialogAlert((Activity) context, "司机信息", "您确认修改司机信息?", 10);
							else
								DriverEvent.showDialogAlert((Activity) context, "司机信息", "您确认修改司机信息?", 1);
						} else {
							showPhoneDialog("更换司机", "您将要更换的司机：", "已经绑定车：" + viewHolder.getdDetailRsp().getVehicleNo() + ",司机将会被从车辆上清除!",
									viewHolder.getdDetailRsp().getMobile(), viewHolder.getdDetailRsp().getDriverName(), 7);
							et_phone.setEnabled(false);
							et_phone.requestFocus();
							et_name.setEnabled(false);
						}

					} else if (detail.getCheckStatus() != null && detail.getCheckStatus().shortValue() == 1 && detail.getIsBind() != null && detail.getIsBind().shortValue() == 1
							&& detail.getIsMyVehicle() != null && detail.getIsMyVehicle().shortValue() == 0

							&& detail.getIsMyBinded() != null && detail.getIsMyBinded().shortValue() == 0) {
						if ((detail.getIsBind() == null || detail.getIsBind().shortValue() != 1 || detail.getIsMyVehicle() == null || detail.getIsMyVehicle().shortValue() != 1)
								&& detail.getIsMyBinded() != null && detail.getIsMyBinded().shortValue() == 0) {
							if (detail.getMobile() != null && driverListPhone.equals(detail.getMobile().trim())) {
								if (viewHolder.getDriverList().getStatus() != null && viewHolder.getDriverList().getStatus().equals("1"))
									DriverEvent.showDialogAlert((Activity) context, "司机信息", "您确认修改司机信息?", 10);
								else
									DriverEvent.showDialogAlert((Activity) context, "司机信息", "您确认修改司机信息?", 1);
							} else {
								showPhoneDialog("更换司机", "此车原绑定的司机为：", "此司机，将会被您新添加的司机替换!", viewHolder.getDriverList().getMobile(),
										viewHolder.getDriverList().getDriverName(), 7);
								et_phone.setEnabled(false);
								et_phone.requestFocus();
								et_name.setEnabled(false);
							}

						}
					} else if (detail.getMobile() != null && driverListPhone.equals(detail.getMobile().trim())) {
						if (viewHolder.getDriverList().getStatus() != null && viewHolder.getDriverList().getStatus().equals("1"))

							DriverEvent.showDialogAlert((Activity) context, "司机信息", "您确认修改司机信息?", 10);
						else
							DriverEvent.showDialogAlert((Activity) context, "司机信息", "您确认修改司机信息?", 1);

					} else {
						showPhoneDialog("更换司机", "此车原绑定的司机为：", "此司机，将会被您新添加的司机替换!", viewHolder.getDriverList().getMobile(),
								viewHolder.getDriverList().getDriverName(), 7);
						et_phone.setEnabled(false);
						et_phone.requestFocus();
						et_name.setEnabled(false);
					}
				}
			}
		}

	/***
	 * 平台新增或修改司机
	 */
	private static void driverAddOrUpdate(final String serviceCode) {
		viewHolder.mStateAlert.showWaitDialog("提交中，请稍后...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				String imageType = "";// 所有图片类型集合

				List<File> imageFileList = new ArrayList<File>();

				DriverAddOrUpdateReq driverAddOrUpdateReq = new DriverAddOrUpdateReq();

				/** 修改司机时所用 **/
				if (viewHolder.getDriverUpdateRsq() != null) {
					driverAddOrUpdateReq.setUserId(viewHolder.mApplication.getmLoginBeanRsp().getId());
					driverAddOrUpdateReq.setDriverId(StringUtil.isEmptyByStr(viewHolder.getDriverUpdateRsq().getDriverId(), ""));
					driverAddOrUpdateReq.setVehicleDriverId(StringUtil.isEmptyByStr(viewHolder.getDriverUpdateRsq().getVehicleDriverId(), ""));
					driverAddOrUpdateReq.setVersion(StringUtil.isEmptyByStr(viewHolder.getDriverUpdateRsq().getVersion(), ""));

					if (viewHolder.getDriverUpdateRsq().getIsMyDriver() != null)
						driverAddOrUpdateReq.setIsMyDriver(viewHolder.getDriverUpdateRsq().getIsMyDriver());
					if (viewHolder.getDriverUpdateRsq().getIsRegistor() != null)
						driverAddOrUpdateReq.setIsRegistor(viewHolder.getDriverUpdateRsq().getIsRegistor());

				}

				driverAddOrUpdateReq.setDriverName(StringUtil.getViewSpaceByStr(viewHolder.driverNameET));
				driverAddOrUpdateReq.setMobile(StringUtil.getViewSpaceByStr(viewHolder.driverPhoneET));
				// The login name is filled from the same phone field as the mobile.
				driverAddOrUpdateReq.setLoginName(StringUtil.getViewSpaceByStr(viewHolder.driverPhoneET));

				if (viewHolder.getDriverList() != null) {
					driverAddOrUpdateReq.setVehicleId(StringUtil.isEmptyByStr(viewHolder.getDriverList().getVenderId(), ""));
					if (viewHolder.getDriverList().getVehicleNo() != null)
						driverAddOrUpdateReq.setVehicleNo(viewHolder.getDriverList().getVehicleNo());
				}

				driverAddOrUpdateReq.setRemark(StringUtil.getViewSpaceByStr(viewHolder.driverRemarktET));
				driverAddOrUpdateReq.setOperateCase(viewHolder.status + "");

				int countSum = 0;
				int httpCountSum = 0;

				// 司机头像
				if ((viewHolder.getListDriver() != null && viewHolder.getListDriver().size() != 0) || viewHolder.getListDriver() != null) {
					countSum = 0;
					httpCountSum = 0;

					for (String path : viewHolder.getListDriver()) {

						if (FileUtil.isLocalFile(path)) {
							File file = new File(Uri.parse(path).getPath());
							imageFileList.add(file);
							countSum++;
						} else
							httpCountSum++;
					}
					// The tag is added when there are new local files or no images at all. Two
					// local paths and one remote give "driverImg:2". An empty list gives
					// "driverImg:0". Only remote paths add no tag.
					if (countSum != 0 || httpCountSum <= 0) {
						if (!TextUtils.isEmpty(imageType))
							imageType += ",";
						imageType += "driverImg:" + countSum;
					}
				}

				// 身份证证件
				if ((viewHolder.getListDriverId() != null && viewHolder.getListDriverId().size() != 0) || viewHolder.getListDriverId() != null) {
					countSum = 0;
					httpCountSum = 0;

					for (String path : viewHolder.getListDriverId()) {
						if (FileUtil.isLocalFile(path)) {
							File file = new File(Uri.parse(path).getPath());
							imageFileList.add(file);
							countSum++;
						} else
							httpCountSum++;
					}
					if (countSum != 0 || httpCountSum <= 0) {
						// A comma is inserted only if the driver photo tag was already written, so
						// with both lists the result reads like "driverImg:1,identificationImg:2".
						if (!TextUtils.isEmpty(imageType))
							imageType += ",";
						imageType += "identificationImg:" + countSum;
					}
				}

				driverAddOrUpdateReq.setImageClass(imageType);
				// The request is serialized with the given service code and sent together with
				// every collected local file.
				String req = NetUtil.addJsonreqSearchCenter(driverAddOrUpdateReq, serviceCode);
				try {
					ImageUtils.sendFormImage(imageFileList, req);
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(16);
					return;
				}

				// The upload outcome is read from the shared static flag after sendFormImage
				// returns, not from a return value.
				if (Constants.uploadSuccsess)
					handler.sendEmptyMessage(17);
				else
					handler.sendEmptyMessage(18);
			}
		}).start();
	}

	/**
	 * Shows a dialog with editable phone and name fields, pre-filled from the arguments, and an
	 * optional bottom note. On confirm, key 1 or 7 binds, 3 removes and 2 submits with S410005.
	 * Any other key, such as 0, only closes the dialog.
	 */
	private void showPhoneDialog(String title, String content, String bottomContent, String phone, String name, final int key) {
		final byte BIND = 1;
		final byte REMOVE = 3;
		final byte BIND_TO_OWNER = 2;
		final byte CHANGE_BIND_OTHERS = 7;

		View v = LayoutInflater.from(context).inflate(R.layout.driver_info_dialog_phone_name, null);
		et_phone = (EditText) v.findViewById(R.id.et_d_dialog_phone);
		et_name = (EditText) v.findViewById(R.id.et_d_dialog_name);
		tv_context = (TextView) v.findViewById(R.id.tv_d_dialog_content);
		tv_context.setVisibility(View.GONE);
		tv_bottomContent = (TextView) v.findViewById(R.id.tv_d_dialog_bottom_content);
		tv_bottomContent.setVisibility(View.GONE);

		if (content != null || !"".equals(content)) {
			tv_context.setVisibility(View.VISIBLE);
			tv_context.setText(content);
		}

		// The bottom note stays hidden when it is null or empty.
		if (bottomContent == null || "".equals(bottomContent))
			;
		else {
			tv_bottomContent.setVisibility(View.VISIBLE);
			tv_bottomContent.setText(bottomContent);
		}

		et_phone.setText(phone);
		et_name.setText(name);
		CustomDialog.Builder customBuilder = new CustomDialog.Builder(context);
		customBuilder.setContentView(v);
		customBuilder.setTitle(title).setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The dialog is dismissed before the action starts, so a cancelled or failed
				// request leaves no dialog open.
				dialog.dismiss();
				if (key == BIND) {
					// When the holder's result code is 2, the handler gets message 2 and no bind
					// request is sent.
					if (viewHolder.getResultCode() == 2)
						handler.sendEmptyMessage(2);
					else {
						viewHolder.getmStateAlert().showWaitDialog("提交中，请稍后...");
						DriverInfoHttpTools.bindingHttp(context,
								DriverRequestTool.bindDriverReq(viewHolder.getdDetailRsp(), viewHolder.mApplication.getmLoginBeanRsp().getId(), viewHolder.getDriverList().getVenderId(), viewHolder
										.getDriverList().getVehicleNo()), handler);
					}
				}
				if (key == REMOVE) {
					DriverInfoHttpTools.removeHttp(context, DriverRequestTool.delReq(viewHolder.mApplication, viewHolder.getDriverList().getDriverId(), viewHolder.getDriverList().getVenderId()), handler);
				}
				if (key == BIND_TO_OWNER) {
					if (viewHolder.getResultCode() == 2)
						handler.sendEmptyMessage(2);
					else {
						viewHolder.getmStateAlert().showWaitDialog("提交中，请稍后...");
						driverAddOrUpdate("S410005");
					}
				}
				// Unlike key 1, key 7 skips the wait dialog and the result-code check and binds
				// directly.
				if (key == CHANGE_BIND_OTHERS)
					DriverInfoHttpTools.bindingHttp(context,
							DriverRequestTool.bindDriverReq(viewHolder.getdDetailRsp(), viewHolder.mApplication.getmLoginBeanRsp().getId(), viewHolder.getDriverList().getVenderId(), viewHolder
									.getDriverList().getVehicleNo()), handler);

			}
		});
		customBuilder.create().show();
	}

	/**
	 * 自定义提示框
	 * 
	 * @param context
	 * @param titleText
	 * @param contentText
	 *            相关信息
	 * @param key
	 *            调用接口的标识
	 */

	public static void showDialogAlert(final Activity context, final String titleText, final String contentText, final int key) {
		// Shows a confirm dialog whose key picks the action on OK. Keys 4, 5 and 10 submit with
		// S410002 and key 8 with S410005. Key 1 binds unless the result code is 2. Key 9 restores
		// the phone field, and key 110 may notify a data change before finishing the activity.
		// Keys -1, 0 and 6 have no action.
		ShowAlertDialog.showExitGameAlert(context, new CallInterface() {
			@Override
			public void execute() {
				if (key == 4)
					driverAddOrUpdate("S410002");
				if (key == 5)
					driverAddOrUpdate("S410002");
				if (key == 1) {// 绑定司机
					if (viewHolder.getResultCode() == 2)
						handler.sendEmptyMessage(2);
					else {
						viewHolder.getmStateAlert().showWaitDialog("提交中，请稍后...");
						DriverInfoHttpTools.bindingHttp(context,
								DriverRequestTool.bindDriverReq(viewHolder.getdDetailRsp(), viewHolder.mApplication.getmLoginBeanRsp().getId(), viewHolder.getDriverList().getVenderId(), viewHolder
										.getDriverList().getVehicleNo()), handler);
					}
				}
				if (key == 8)// 更换司机，司机被绑定他车
					driverAddOrUpdate("S410005");
				if (key == 9) {
					viewHolder.driverPhoneET.setText(viewHolder.getDriverList().getMobile());// 还原电话

				}
				if (key == 10)// 修改司机接口
					driverAddOrUpdate("S410002");

				// The content URI is notified only when the holder's key text marks an edit, view
				// or add screen; the activity finishes in every case.
				if (key == 110) {// 通知数据变化并关闭页面
					if (viewHolder.key.contains("修改") || viewHolder.key.contains("查看") || viewHolder.key.contains("添加")) {
						context.getContentResolver().notifyChange(Uri.parse("content://contact.change.database"), null);
					}
					context.finish();
				}

			}

			@Override
			public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
				title.setText(titleText);
				content.setText(StringUtil.ToDBC(contentText));
				ShowAlertDialog.over2LineGravityLeft(content);

				// These keys are notices or one-way choices, so only the OK button is left
				// visible.
				if (key == -1 || key == 9 || key == 5 || key == 6 || key == 0) {
					cancelBtn.setVisibility(View.GONE);

				}

			}
		});
	}

}
