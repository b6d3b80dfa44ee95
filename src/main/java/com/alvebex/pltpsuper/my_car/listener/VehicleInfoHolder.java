/*
 * Drives the vehicle-information form: it binds the widgets from a given layout, sends every tap
 * target to one caller-supplied click listener, and enforces input rules through text and focus
 * listeners. getVehicleDetail fetches the record and stores the response and mVehicleStatus before
 * posting message 9 to the shared Handler. setData fills the widgets from a VehicleDetailRsp, and
 * setDefault locks parts of the form by mode id and mVehicleStatus, so setDefault must come after
 * the fetch for its status checks to see the loaded value. Number checks run when the number box
 * loses focus and report back as message 6. Several steps cast the Context to VehicleInfoActivity,
 * so the Context must be that activity.
 */
package com.alvebex.pltpsuper.my_car.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.my_car.VehicleInfoActivity;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleDetailReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleNoCheckReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleOperate;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehicleDetailRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehicleNoCheckRsp;
import com.alvebex.pltpsuper.photo.view.HorizontalListView;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;

import java.util.List;

public class VehicleInfoHolder {

	private Context mContext;
	/**
	 * Full vehicle number, plate prefix included, as set by setData; it is null until then, and
	 * the focus check compares edits against it.
	 */
	private String vehicleNo;

	// 用于承载vehicleDetail的返回值
	public VehicleDetailRsp vehicleDetailRsp = new VehicleDetailRsp();
	// 自定义实体类
	private ApplicationCache mComApplication;
	// 用于区分是那种状态
	private int mId;
	// 消息处理
	private Handler mHandler;
	// 车辆状态
	public String mVehicleStatus;
	/**
	 * Uppercased copy of the number text, kept between the clear pass and the refill pass of the
	 * uppercase watcher.
	 */
	private String srString;
	/**
	 * Uppercase watcher state: 0 waits for user input, 1 means the box was just cleared and must
	 * be refilled, and 2 means the refill just happened, so the next pass resets to 0.
	 */
	private int changeCase;

	/* 根据id初始化控件并设置校验 */
	public VehicleInfoHolder(Context context, ApplicationCache comApplication,
			Handler handler, View view, int Id, View.OnClickListener onClickListener,
			String vehicleId) {

		mContext = context;
		mId = Id;
		mComApplication = comApplication;
		mHandler = handler;

		// Every id below must exist in the given view, because the listener calls that follow
		// dereference the looked-up widgets directly.
		mName = (TextView) view.findViewById(R.id.driverId);
		mLengthLayout = (RelativeLayout) view.findViewById(R.id.layout_length);
		mLoadLayout = (RelativeLayout) view.findViewById(R.id.layout_load);
		mNoShow = (TextView) view.findViewById(R.id.vehicle_number_show);
		mLayoutBlank = (LinearLayout) view.findViewById(R.id.layout_blank);
		mApproveStatus = (ImageView) view.findViewById(R.id.approve_status);
		mZoneLayout = (RelativeLayout) view.findViewById(R.id.zone_layout);
		mCarStyleLayout = (RelativeLayout) view.findViewById(R.id.car_style_layout);

		mVehiclePlate = (TextView) view.findViewById(R.id.vehicle_location);
		mVehicleNumber = (EditText) view.findViewById(R.id.vehicle_number);
		mVehicleHeigh = (EditText) view.findViewById(R.id.vehicle_height);
		mVehicleLength = (TextView) view.findViewById(R.id.vehicle_length);
		mVehicleLoad = (TextView) view.findViewById(R.id.vehicle_load);
		mVehicleStyle = (TextView) view.findViewById(R.id.vehicle_style);
		mVehicleVolume = (EditText) view.findViewById(R.id.vehicle_volume);
		mVehicleZone = (TextView) view.findViewById(R.id.vehicle_zone);
		mVehicleWidth = (EditText) view.findViewById(R.id.vehicle_width);
		mDriverAndTel = (TextView) view.findViewById(R.id.tv_driver);
		mLocationLayout = (RelativeLayout) view.findViewById(R.id.location_layout);
		write_bottom_layout = (LinearLayout) view.findViewById(R.id.write_bottom_layout);

		hlist_pic_car = (HorizontalListView) view.findViewById(R.id.list_pic_car);
		hlist_pic_driving = (HorizontalListView) view.findViewById(R.id.list_pic_driving);
		mDriverLayout = (RelativeLayout) view.findViewById(R.id.driver_layout);

		layout_car_img = (LinearLayout) view.findViewById(R.id.layout_car_img);
		layout_driving_img = (LinearLayout) view.findViewById(R.id.layout_driving_img);
		// The photo areas, selector rows, submit button and driver row all share one listener, so
		// the caller must tell them apart by the clicked view.
		layout_car_img.setOnClickListener(onClickListener);
		layout_driving_img.setOnClickListener(onClickListener);

		mBtnSubmit = (Button) view.findViewById(R.id.btn_next_step);
		mBtnSubmit.setOnClickListener(onClickListener);
		mVehiclePlate.setOnClickListener(onClickListener);
		mVehicleStyle.setOnClickListener(onClickListener);
		mVehicleZone.setOnClickListener(onClickListener);
		mZoneLayout.setOnClickListener(onClickListener);
		mCarStyleLayout.setOnClickListener(onClickListener);
		mLocationLayout.setOnClickListener(onClickListener);

		mLengthLayout.setOnClickListener(onClickListener);
		mLoadLayout.setOnClickListener(onClickListener);
		mDriverLayout.setOnClickListener(onClickListener);
		// Watchers go on only after every field is bound, since checkInfo uses the number, height,
		// width and volume boxes and the plate view.
		checkInfo();

	}

	/* 提交审核 */
	private void checkSubState() {

		// Reads the constructor's mId, not setDefault's argument, so the label changes only for
		// holders built with id 1. Status "1" or "3" gets the save-changes label, and any other
		// value, null included, gets the submit-for-certification label.
		if (mId == 1) {
			// 设置提交按钮的显示
			boolean status = "1".equals(mVehicleStatus) || "3".equals(mVehicleStatus);
			mBtnSubmit.setText(status ? "保存修改" : "提交认证");
		}

	}

	/* 根据状态，封装 */
	public void setDefault(int Id) {
		// Id 1 always locks the number and also locks the basic section for statuses "1" and "3".
		// Id 10 makes every field read-only and hides the bottom bar. Any other id leaves the form
		// untouched.
		switch (Id) {
		case 1:
			// mVehicleStatus may be null, which is handled like any other unlocked status.
			// getVehicleDetail sets it before sending message 9. Only statuses "1" and "3" lock
			// the form here; other values keep it editable apart from the number.
			if ("1".equals(mVehicleStatus)) {
				setVisibleAndGone();
				mApproveStatus.setBackgroundResource(R.drawable.has_approv);
			} else if ("3".equals(mVehicleStatus)) {
				setVisibleAndGone();
				mApproveStatus.setBackgroundResource(R.drawable.approv_ing);
			}
			setCarNumTextEnable();
			checkSubState();
			break;

		case 10:
			setEnableView();
			write_bottom_layout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Greys out and disables only the plate selector and the number box; other fields keep their
	 * current state.
	 */
	private void setCarNumTextEnable() {

		mVehiclePlate.setClickable(false);
		mVehiclePlate.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleNumber.setEnabled(false);
		mVehicleNumber.setTextColor(mContext.getResources().getColor(R.color.gray_three));

	}

	/* 中转参数设置对应原始 */
	public void setData(VehicleDetailRsp vehicleDetailRsp) {

		// StringUtil.isEmptyByStr turns missing values into empty strings, so each widget is
		// overwritten even when the response lacks that field.
		String driverName = StringUtil.isEmptyByStr(vehicleDetailRsp.getDriverName(), "");
		String driverTel = StringUtil.isEmptyByStr(vehicleDetailRsp.getDriverMobile(), "");
		mDriverAndTel.setText(driverTel);
		mName.setText(driverName);
		// The first character goes to the plate selector and the rest to the number box: "AB12345"
		// becomes "A" and "B12345". vehicleNo keeps the whole string for the focus check.
		vehicleNo = StringUtil.isEmptyByStr(vehicleDetailRsp.getVehicleNo(), "");
		if (!"".equals(vehicleNo)) {
			try {
				mVehiclePlate.setText(vehicleNo.substring(0, 1));
				mVehicleNumber.setText(vehicleNo.substring(1, vehicleNo.length()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		mVehicleStyle.setText(Utils.getCarName(StringUtil.isEmptyByStr(vehicleDetailRsp.getVehicleType(), "")));
		mVehicleLoad.setText(StringUtil.isEmptyByStr(vehicleDetailRsp.getRatifyLoad(), ""));

		String length = StringUtil.isEmptyByStr(vehicleDetailRsp.getLength(), "");
		// A length of exactly "23" is shown as "23 m and above" text; any other value, including
		// empty, is shown unchanged.
		if (length.equals("23")) {
			mVehicleLength.setText("23米及以上");
		} else {
			mVehicleLength.setText(length);
		}

		if (!"".equals(StringUtil.isEmptyByStr(vehicleDetailRsp.getHeight(), ""))) {
			String height = vehicleDetailRsp.getHeight();
			// A height of "0" counts as unset and leaves the box empty; volume and width below
			// follow the same rule.
			if ("0".equals(height)) {
				mVehicleHeigh.setText("");
			} else {
				mVehicleHeigh.setText(height);
			}
		} else {
			mVehicleHeigh.setText("");
		}

		if (!"".equals(StringUtil.isEmptyByStr(vehicleDetailRsp.getVolume(), ""))) {
			String volume = vehicleDetailRsp.getVolume();
			if ("0".equals(volume)) {
				mVehicleVolume.setText("");
			} else {
				mVehicleVolume.setText(volume);
			}
		} else {
			mVehicleVolume.setText("");
		}

		if (!"".equals(StringUtil.isEmptyByStr(vehicleDetailRsp.getWidth(), ""))) {
			String width = vehicleDetailRsp.getWidth();
			if ("0".equals(width)) {
				mVehicleWidth.setText("");
			} else {
				mVehicleWidth.setText(width);
			}
		} else {
			mVehicleWidth.setText("");
		}

		List<VehicleOperate> list = vehicleDetailRsp.getOperateList();
		// Zone names are joined with commas, skipping null entries, empty names and the text
		// "null" in any case. Names X, null, Y give "X,Y". The trailing comma is removed only when
		// something was appended.
		if (list == null || list.size() == 0) {
			mVehicleZone.setText("");

		} else {
			StringBuffer buffer = new StringBuffer();
			for (int i = 0; i < list.size(); i++) {
				if (null != list.get(i) && !StringUtil.isEmpty(list.get(i).getAreaName())
						&& !list.get(i).getAreaName().equalsIgnoreCase("null")) {
					buffer.append(list.get(i).getAreaName() + ",");
				}
			}
			if (buffer.length() > 0) {
				buffer.deleteCharAt(buffer.length() - 1);// 删除一个字符，就是逗号
			}
			mVehicleZone.setText(buffer.toString());
		}

		// 添加车辆驾驶证行驶证照片
		if (!"".equals(StringUtil.isEmptyByStr(vehicleDetailRsp.getTransportPermitImg(), ""))) {
			((VehicleInfoActivity) mContext).list_driving.add(vehicleDetailRsp.getTransportPermitImg());
			((VehicleInfoActivity) mContext).adapter_driving.updaedataChange(((VehicleInfoActivity) mContext).list_driving);
		}

		// Images are appended to the activity's lists without clearing them first. A
		// comma-separated vehicleImg adds one entry per part, so "a,b" adds two, and the adapter
		// is refreshed once after all parts are added.
		if (!"".equals(StringUtil.isEmptyByStr(vehicleDetailRsp.getVehicleImg(), ""))) {
			String vehicleImags = vehicleDetailRsp.getVehicleImg();
			if (vehicleImags.contains(",")) {
				String[] images = vehicleImags.split(",");
				for (int i = 0; i < images.length; i++) {
					((VehicleInfoActivity) mContext).list_car.add(images[i]);
				}
			} else {
				((VehicleInfoActivity) mContext).list_car.add(vehicleDetailRsp.getVehicleImg());
			}
			((VehicleInfoActivity) mContext).adapter_car.updaedataChange(((VehicleInfoActivity) mContext).list_car);
		}

	}

	/* 校验车辆号码 */
	public void checkMobileReq(String vehicleNumber, final String clickWho) {
		// Sends request S400004 with the activity's vehicleId and the full number. The vendor id
		// is added for every clickWho except "approve", and clickWho must not be null.
		VehicleNoCheckReq checkReq = new VehicleNoCheckReq();
		if (!clickWho.equals("approve")) {
			checkReq.setVenderId(mComApplication.getmLoginBeanRsp().getId());
		}

		checkReq.setVehicleId(((VehicleInfoActivity) mContext).vehicleId);
		checkReq.setVehicleNo(vehicleNumber);
		NetUtil.execute(mContext, checkReq, "S400004", new InterfaceClass() {

			@Override
			public void onSucceed(CommonResponseBean mCommonResponseBean) {
				super.onSucceed(mCommonResponseBean);

				// Only the isExist value travels on, as obj of message 6; the reaction is left to
				// whatever handles that message on mHandler.
				VehicleNoCheckRsp vehicleNoCheckRsp = JSON.parseObject(mCommonResponseBean.getBody(), VehicleNoCheckRsp.class);

				Message msg = Message.obtain();
				msg.obj = vehicleNoCheckRsp.getIsExist();
				msg.what = 6;
				mHandler.sendMessage(msg);

			}

		});

	}

	/**
	 * Adds four text watchers and one focus listener; each call adds another set, so this runs
	 * once, from the constructor.
	 */
	private void checkInfo() {
		// 车牌号码只能是大写
		mVehicleNumber.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// clear() and append() re-enter this watcher synchronously, so one edit runs three
				// passes. Typing "ab" stores "AB" and clears the box (state 1); the empty pass
				// appends "AB" (state 2); the append pass resets to 0. Empty text keeps state 0,
				// so no refill follows.
				if (changeCase == 0) {
					srString = s.toString().toUpperCase();// 将小写字母转换为大写
					if (s.toString().equals("")) {
						changeCase = 0;
					} else {
						changeCase = 1;
					}
					s.clear();
				} else if (changeCase == 1) {
					changeCase = 2;
					s.append(srString);
				} else {
					changeCase = 0;
				}
			}
		});

		// 高度
		mVehicleHeigh.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable edt) {

				String temp = edt.toString();
				// The arguments 2 and 1 are shared with the width box. An empty box aligns left
				// and a filled one aligns right.
				Utils.decimalCheck(edt, temp, 2, 1);

				if ("".equals(temp)) {
					mVehicleHeigh.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				} else {
					mVehicleHeigh.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				}
			}
		});

		// 宽度
		mVehicleWidth.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable edt) {

				String temp = edt.toString();
				Utils.decimalCheck(edt, temp, 2, 1);
				if ("".equals(temp)) {
					mVehicleWidth.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				} else {
					mVehicleWidth.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				}
			}
		});

		// 车厢容积
		mVehicleVolume.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable edt) {

				String temp = edt.toString();
				// Volume passes 4 where height and width pass 2 to the same decimalCheck call.
				Utils.decimalCheck(edt, temp, 4, 1);
				if ("".equals(temp)) {
					mVehicleVolume.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				} else {
					mVehicleVolume.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				}
			}
		});

		// Number validation happens only when the number box loses focus, not on each keystroke.
		mVehicleNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View view, boolean isFocus) {

				if (!isFocus) {
					// In mode 1 only a number that differs from the loaded vehicleNo is checked,
					// so leaving an unchanged number sends no request. Before setData runs,
					// vehicleNo is null and every focus loss is checked.
					if (mId == 1) {
						String number = mVehiclePlate.getText().toString().trim() + mVehicleNumber.getText().toString().trim();
						if (!number.equals(vehicleNo)) {

							// An empty box, or a trimmed length other than 6, shows an alert with
							// only an OK button. The length counts just the part after the plate
							// prefix, so "B1234" (5 characters) is rejected.
							if ("".equals(mVehicleNumber.getText().toString().trim())) {
								ShowAlertDialog.showExitGameAlert((Activity) mContext, new CallInterface() {

									@Override
									public void execute() {

									}

									@Override
									public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
										title.setText("车辆信息");
										content.setText("您没有填写车牌号码");
										cancelBtn.setVisibility(View.GONE);
									}
								});
							} else if (mVehicleNumber.getText().toString().trim().length() != 6) {
								ShowAlertDialog.showExitGameAlert((Activity) mContext, new CallInterface() {

									@Override
									public void execute() {

									}

									@Override
									public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
										title.setText("车辆信息");
										content.setText("车牌号码是由字母和数字的6位组合");
										cancelBtn.setVisibility(View.GONE);
									}
								});
							} else {
								// The remote check runs only when logged in and passes "" as
								// clickWho, so the vendor id is included in the request.
								if (mComApplication.isLogin()) {
									checkMobileReq(number, "");
								}
							}
						}

					} else {

						// Outside mode 1 the same checks run on every focus loss, whether or not
						// the number changed.
						if ("".equals(mVehicleNumber.getText().toString().trim())) {
							ShowAlertDialog.showExitGameAlert((Activity) mContext, new CallInterface() {

								@Override
								public void execute() {

								}

								@Override
								public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
									title.setText("车辆信息");
									content.setText("您没有填写车牌号码");
									cancelBtn.setVisibility(View.GONE);
								}
							});
						} else if (mVehicleNumber.getText().toString().trim().length() != 6) {
							ShowAlertDialog.showExitGameAlert((Activity) mContext, new CallInterface() {

								@Override
								public void execute() {

								}

								@Override
								public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {
									title.setText("车辆信息");
									content.setText("车牌号码是由字母和数字的6位组合");
									cancelBtn.setVisibility(View.GONE);
								}
							});
						} else {
							if (mComApplication.isLogin()) {
								String number = mVehiclePlate.getText().toString().trim()
										+ mVehicleNumber.getText().toString().trim();
								checkMobileReq(number, "");
							}
						}
					}
				}

			}
		});
	}

	/* 根据vehicle_id封装 */
	public void getVehicleDetail(String vehicleId) {

		// When not logged in, nothing is sent, and vehicleDetailRsp and mVehicleStatus keep their
		// previous values.
		if (mComApplication.isLogin()) {

			VehicleDetailReq vehicleDetailReq = new VehicleDetailReq();
			vehicleDetailReq.setVehicleId(vehicleId);
			vehicleDetailReq.setUserId(mComApplication.getmLoginBeanRsp().getId());
			NetUtil.execute(mContext, vehicleDetailReq, "S400001", new InterfaceClass() {

				@Override
				public void onSucceed(CommonResponseBean mCommonResponseBean) {
					super.onSucceed(mCommonResponseBean);

					// The field is replaced with a new parsed object rather than updated in place,
					// so anyone holding the earlier object does not see the new data.
					vehicleDetailRsp = JSON.parseObject(mCommonResponseBean.getBody(), VehicleDetailRsp.class);
					mVehicleStatus = vehicleDetailRsp.getCheckStatus();
					mHandler.sendEmptyMessage(9);

				}

			});
		}
	}

	/* 设置控件不可编辑 */
	public void setEnableView() {

		// Makes the whole form read-only: every field, selector row and the driver row become
		// non-clickable, and their text turns grey.
		mVehiclePlate.setClickable(false);
		mVehiclePlate.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleNumber.setClickable(false);
		mVehicleNumber.setEnabled(false);
		mVehicleNumber.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleStyle.setClickable(false);
		mVehicleStyle.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleStyle.setFocusable(false);
		mLoadLayout.setClickable(false);
		mVehicleLoad.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleLoad.setFocusable(false);
		mLengthLayout.setClickable(false);
		mVehicleLength.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleLength.setFocusable(false);
		mVehicleWidth.setClickable(false);
		mVehicleWidth.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleWidth.setFocusable(false);
		mVehicleHeigh.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleHeigh.setClickable(false);
		mVehicleHeigh.setFocusable(false);
		mVehicleVolume.setClickable(false);
		mVehicleVolume.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleVolume.setFocusable(false);
		mVehicleZone.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleZone.setClickable(false);
		mVehicleZone.setFocusable(false);
		mZoneLayout.setClickable(false);
		mCarStyleLayout.setClickable(false);
		mLocationLayout.setClickable(false);
		mDriverAndTel.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mName.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mDriverLayout.setClickable(false);

	}

	/*
	 * 设置控件隐藏
	 */
	private void setVisibleAndGone() {
		// Locks the basic vehicle fields and hides the activity's rightView. The number box is
		// swapped for mNoShow, which copies only the box text, so that label shows the number
		// without its plate prefix.
		mLengthLayout.setClickable(false);
		mLoadLayout.setClickable(false);
		((VehicleInfoActivity) mContext).rightView.setVisibility(View.INVISIBLE);
		mCarStyleLayout.setClickable(false);
		mLocationLayout.setFocusable(false);
		mLocationLayout.setClickable(false);
		mVehiclePlate.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleNumber.setEnabled(false);
		mVehicleNumber.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehiclePlate.setClickable(false);
		mVehicleNumber.setClickable(false);
		mVehicleStyle.setClickable(false);
		mVehicleStyle.setEnabled(false);

		mLayoutBlank.setVisibility(View.VISIBLE);
		mVehicleNumber.setVisibility(View.GONE);
		mNoShow.setText(mVehicleNumber.getText().toString());
		mNoShow.setVisibility(View.VISIBLE);
		mVehicleLength.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleLoad.setTextColor(mContext.getResources().getColor(R.color.gray_three));
		mVehicleStyle.setTextColor(mContext.getResources().getColor(R.color.gray_three));
	}

	/**
	 * Widget references are public, so code outside the holder can read and change them directly.
	 */
	public TextView mName;
	public RelativeLayout mLengthLayout;
	public RelativeLayout mLoadLayout;
	public TextView mNoShow;
	public LinearLayout mLayoutBlank;
	public ImageView mApproveStatus;
	public RelativeLayout mZoneLayout;
	public RelativeLayout mCarStyleLayout;
	public TextView mVehiclePlate;
	public EditText mVehicleNumber;
	public EditText mVehicleHeigh;
	public TextView mVehicleLength;
	public TextView mVehicleLoad;
	public TextView mVehicleStyle;
	public EditText mVehicleVolume;
	public TextView mVehicleZone;
	public EditText mVehicleWidth;
	public TextView mDriverAndTel;
	public RelativeLayout mLocationLayout;
	public LinearLayout write_bottom_layout;
	public HorizontalListView hlist_pic_car;
	public HorizontalListView hlist_pic_driving;
	public RelativeLayout mDriverLayout;
	public LinearLayout layout_car_img;
	public LinearLayout layout_driving_img;
	public Button mBtnSubmit;

}
