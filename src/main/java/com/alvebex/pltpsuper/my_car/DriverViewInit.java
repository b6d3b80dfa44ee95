/*
 * Binds a driver-information form inside a given view and runs it according to a mode string, key,
 * whose substrings ("查看", "修改", "更换", "绑定", "添加") decide which fields are locked, how they are
 * filled and what the OK button does. The constructor looks up the widgets and locks fields for
 * "查看" mode. initData fills the form from a DriverList or a DriverDetailRsp, and getDriverInfo
 * reads it back into a new DriverList. Phone lookups go through DriverInfoHttpTools with the
 * shared Handler, so their results arrive there rather than as return values; setViewStyle,
 * initData(DriverDetailRsp) and the setters are where such results are applied, and the final
 * actions are handed to DriverEvent. Both photo adapters must be supplied through their setters
 * before initPhotoView or refreshView runs.
 */
package com.alvebex.pltpsuper.my_car;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.ext_widget.StateAlert;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.my_car.listener.DriverUpdateRsq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleAddOrUpdateReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverDetailRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverList;
import com.alvebex.pltpsuper.photo.adapter.HorizontalPhotoListAdapter;
import com.alvebex.pltpsuper.photo.view.HorizontalListView;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.UIUtil;
import com.alvebex.pltpsuper.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class DriverViewInit implements View.OnClickListener {
	
	
	
	private View view;
	private Context context;
	private Handler handler;
	public LinearLayout ll_driver_view;
	public RelativeLayout layoutPhone;
	public LinearLayout floatingLayerView;
	public TextView phoneTv;
	public TextView nameTv;
	public TextView remarkTv;
	public TextView photoGVTv;
	public TextView idGVTv;
	public EditText driverPhoneET;
	public EditText driverNameET;
	public EditText driverRemarktET;
	public HorizontalListView driverPhotoGV;
	public HorizontalListView driverIDGV;
	public Button okButton;
	public TextView textTV;

	private HorizontalPhotoListAdapter adapter_driver_id = null;
	private HorizontalPhotoListAdapter adapter_driver = null;

	private DriverList driverList;
	
	public List<String> list_driver;

	public List<String> list_driver_id;

	private List<File> imgeFiles;

	// 司机信息
	public DriverEvent driverEvent = null;

	/**
	 * Mode string, replaced by the constructor argument. Every branch tests it with contains, so a
	 * key holding two markers follows whichever marker is checked first.
	 */
	public String key = "查看司机";
	
	private int CHECK_FALG = 0;
	
	public int status = -1; 

	public StateAlert mStateAlert;

	private DriverDetailRsp dDetailRsp = null;
	
	private DriverUpdateRsq driverUpdateRsq ;
	
	private VehicleAddOrUpdateReq vehicleAddOrUpdateReq;
	
	
	/**
	 * 返回的结果码 (默认404)
	 */
	private int resultCode = 404;

	/**
	 * 清空(参数)
	 */
	byte EMPTY = 0;
	/**
	 * 清空(View)
	 */
	byte REMOVE = 1;

	
	
	public DriverDetailRsp getdDetailRsp() {
		return dDetailRsp;
	}

	public void setdDetailRsp(DriverDetailRsp dDetailRsp) {
		this.dDetailRsp = dDetailRsp;
	}

	public DriverList getDriverList() {
		return driverList;
	}

	public void setDriverList(DriverList driverList) {
		this.driverList = driverList;
	}


	// 数据中心
	public ApplicationCache mApplication;

	/**
	 * The context must be a DriverInfoActivity, because it is cast to reach the application cache.
	 * DriverEvent is created before initView, so it receives this instance before any widget field
	 * is bound.
	 */
	public DriverViewInit(Context context, Handler handler, View view, String key) {
		mApplication = (ApplicationCache) ((DriverInfoActivity) context).getApplication();
		this.key = key;
		this.handler = handler;
		this.context = context;
		this.view = view;
		driverEvent = new DriverEvent(context, handler, this, view);
		initView();
	}

	private void initView() {
		ll_driver_view = (LinearLayout) view.findViewById(R.id.ll_driver_view);
		layoutPhone = (RelativeLayout) view.findViewById(R.id.layout_d_phone);
		floatingLayerView = (LinearLayout) view.findViewById(R.id.view_d_name);
		phoneTv = (TextView) view.findViewById(R.id.tv_d_phone_title_fix);
		nameTv = (TextView) view.findViewById(R.id.tv_d_name_title_fix);
		remarkTv = (TextView) view.findViewById(R.id.tv_d_remark_title_fix);
		photoGVTv = (TextView) view.findViewById(R.id.tv_d_photo_title_fix);
		idGVTv = (TextView) view.findViewById(R.id.tv_d_ID_photo_title_fix);

		driverPhoneET = (EditText) view.findViewById(R.id.et_d_phone);
		driverNameET = (EditText) view.findViewById(R.id.et_d_name);
		driverRemarktET = (EditText) view.findViewById(R.id.gv_d_remark);
		driverPhotoGV = (HorizontalListView) view.findViewById(R.id.list_d_photo);
		driverIDGV = (HorizontalListView) view.findViewById(R.id.list_d_ID_photo);
		okButton = (Button) view.findViewById(R.id.btn_d_ok);
		textTV = (TextView) view.findViewById(R.id.tv_d);
		
		// In "查看" mode the phone, name and both photo lists start locked, while the remark stays
		// editable.
		if(key.contains("查看")){
			
			enableView(driverNameET);
			enableView(driverPhotoGV);
			enableView(driverIDGV);
			enableView(driverPhoneET);
		}
		

		okButton.setOnClickListener(this);
		setOperateListener();

	}

	/**
	 * Static, so every instance shares one value. enableView sets these to false; refreshView,
	 * refreshInitView and initData in "修改" mode set them back to true.
	 */
	public static boolean isDriverImageEnable = true;
	public static boolean isDriverIDImageEnable = true;

	/**
	 * 根据输入手机查看司机用户是否存在，手机号合法且已登录时发起检测
	 * @return b_flag 0:不清空；1：清空(更换司机且手机号为空)
	 **/
	public byte checkPhone() {
		byte b_flag = EMPTY;
		// "查看" and "修改" modes never look up the phone and always return EMPTY.
		if (!key.contains("查看") && !key.contains("修改")) {
			// A number passing isMobile starts an asynchronous lookup, but only when logged in.
			// The method still returns EMPTY, and the answer comes back through the handler.
			if (StringUtil.isMobile(driverPhoneET.getText().toString())) {
				if (mApplication.getmLoginBeanRsp() != null) {
					DriverInfoHttpTools.driverPhoneHttpCheck(context, DriverRequestTool.driverPhoneCheckReq(mApplication.getmLoginBeanRsp().getId(), driverPhoneET.getText().toString()), handler);
				}
			} else {
				if (key.contains("绑定")) {
					b_flag = EMPTY;
				} else {
					
					// Example: with key "更换司机" and an empty field that fails isMobile, the length
					// is 0, so REMOVE is returned. A partly typed number that fails isMobile
					// returns EMPTY.
					if(key.contains("更换")){
						
						String phone = driverPhoneET.getText().toString();
						
						if(phone.length()>0){
							
							b_flag = EMPTY;
						}else{
							
							b_flag = REMOVE;
						}
						
					}else{
						
						b_flag = EMPTY;
					}
					
				}
			}
		}
		return b_flag;

	}

	private void setOperateListener() {
		
		driverPhoneET.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				// Runs the phone lookup whenever the phone field loses focus.
				if (!v.isFocused()) {
					checkPhone();
				}
			}
		});

		ll_driver_view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				// Making the container focusable and requesting focus pulls focus off the phone
				// field, which fires the focus listener above and so the lookup. Returning false
				// lets the touch continue to child views.
				ll_driver_view.setFocusable(true);
				ll_driver_view.setFocusableInTouchMode(true);
			    ll_driver_view.requestFocus();
				return false;
			}
		});
		
		floatingLayerView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				
				// Same focus steal for the layer that enableView shows over a locked name field,
				// so tapping it also ends phone editing.
				floatingLayerView.setFocusable(true);
				floatingLayerView.setFocusableInTouchMode(true);
				floatingLayerView.requestFocus();
				
				return false;
			}
		});

	}

	/**
	 * 外部用户检测 ： 存在 -- > 检测是否是本人
	 * 
	 * @param isUserExist
	 *            (true:存在 false:不存在)
	 * @param isMySelf
	 *            (true:本人 false:非本人)
	 * **/
	public void setViewStyle(boolean isUserExist, boolean isMySelf) {
		// An existing user who is the logged-in person, or no user at all, gets a cleared,
		// editable form through refreshView. Another existing user keeps the typed phone but has
		// name and photos locked. CHECK_FALG records 1 for an existing user and 2 for an unknown
		// one.
		if (isUserExist) {
			// 本人
			if (isMySelf) {
				UIUtil.showMessageText(context, "本人当作司机");
				refreshView();
			} else {
				// 非本人
				UIUtil.showMessageText(context, "非本人");
				enableView(driverNameET);
				enableView(driverPhotoGV);
				enableView(driverIDGV);
			}
			CHECK_FALG = 1;
		} else {
			// 用户不存在
			UIUtil.showMessageText(context, "用户不存在");
			refreshView();
			CHECK_FALG = 2;
		}
	}

	/**
	 * 查看单个司机用户信息
	 * */
	public void initData(boolean isMyself) {
		
		// driverList must already be set, otherwise getDriverList() returns null here. Null stored
		// values become empty text.
		if (key.contains("查看") || key.contains("修改")||key.contains("更换")) {
			driverPhoneET.setText(StringUtil.isEmptyByStr(getDriverList().getMobile(),""));
			driverNameET.setText(StringUtil.isEmptyByStr(getDriverList().getDriverName(),""));
			driverRemarktET.setText(StringUtil.isEmptyByStr(getDriverList().getRemark()));
			initPhotoView(StringUtil.isEmptyByStr(getDriverList().getDriverImg()),
					StringUtil.isEmptyByStr(getDriverList().getDrivingNoImg()));
			
			// "更换" mode locks name and photos only when the current driver has a stored mobile.
			if (key.contains("更换")&&!"".equals(StringUtil.isEmptyByStr(getDriverList().getMobile(),""))) {
				registerUserEnableView();
			}
			if (key.contains("修改")) {
				// "修改" mode locks only the phone and sets both photo flags back to true. With
				// isMyself, only the ID-photo title is greyed; its flag stays true.
				enableView(driverPhoneET);
				isDriverImageEnable = true;
				isDriverIDImageEnable = true;
				if (isMyself) {
					idGVTv.setTextColor(context.getResources().getColor(R.color.gray_hint));
				}
			}
		}
	}

	/**
	 * 初始化司机用户信息
	 **/
	public void initData(DriverDetailRsp dDRsp) {
		// Locks name and photos before filling them, so a found user's data is shown read-only.
		// The phone field keeps what was typed. The identification image feeds the second photo
		// list.
		registerUserEnableView();
		// 姓名
		driverNameET.setText(StringUtil.isEmptyByStr(dDRsp.getDriverName(),""));
		if (driverNameET.getText().toString().equals("")) {
			driverNameET.setHint("用户没有填写姓名");
		}
		// 详细备注
		driverRemarktET.setText(StringUtil.isEmptyByStr(dDRsp.getRemark(),""));
		initPhotoView(StringUtil.isEmptyByStr(dDRsp.getDriverImg()),
				StringUtil.isEmptyByStr(dDRsp.getIdentificationImg()));

	}

	/**
	 * 获得司机输入的信息
	 **/
	public DriverList getDriverInfo() {
		// Only the vender id is copied from driverList, and only the driver id from dDetailRsp.
		// Every other value is read from the widgets, so unsaved edits are included.
		DriverList info = new DriverList();
		
		if(driverList!=null){
			
			
			info.setVenderId(StringUtil.isEmptyByStr(driverList.getVenderId()));
		}
		
		if(dDetailRsp!=null){
			
			info.setDriverId(dDetailRsp.getDriverId());
		}
		// 手机号
		info.setMobile(driverPhoneET.getText().toString().trim());
		// 司机姓名
		info.setDriverName(driverNameET.getText().toString().trim());
		// 司机大头照

		info.setDriverImg(list_driver != null && list_driver.size() > 0 ? list_driver.get(0) : "");
		// 驾驶证
		info.setDrivingNoImg(list_driver_id != null && list_driver_id.size() > 0 ? list_driver_id.get(0) : "");
		// 备注
		info.setRemark(driverRemarktET.getText().toString().trim());

		return info;

	}

	/**
	 * 初始化Gridview适配器
	 **/
	public void initPhotoView(String driver, String driver_id) {

		// The lists are created on first use and reused after that. Each holds at most one path,
		// and an empty path leaves its list empty. If either adapter is still null,
		// updaedataChange throws a NullPointerException.
		if (list_driver == null)
			list_driver = new ArrayList<String>();
		if (list_driver_id == null)
			list_driver_id = new ArrayList<String>();
		// 司机大头照
		list_driver.clear();
		if (!StringUtil.isEmpty(driver))
			list_driver.add(driver);
		// 驾驶证
		list_driver_id.clear();
		if (!StringUtil.isEmpty(driver_id))
			list_driver_id.add(driver_id);
		adapter_driver.updaedataChange(list_driver);
		adapter_driver_id.updaedataChange(list_driver_id);
	}

	@Override
	public void onClick(View arg0) {

		// 防止快速双击
		if (!Utils.isFastDoubleClick()) {

			// With no detail response yet, a REMOVE from checkPhone (an empty field in "更换" mode)
			// goes straight to changeDriverEvent when the current driver has a stored mobile.
			// checkPhone here may also start a lookup. driverList must be set when REMOVE is
			// returned.
			if (dDetailRsp == null && REMOVE == checkPhone()) {
				if (StringUtil.isEmptyByStr(getDriverList().getMobile(),"").length() != 0) {
					driverEvent.changeDriverEvent();
					return;
				}
			}

			// Trimmed typed phone, compared below with the number set through
			// setCheckOkPhoneNumber.
			String etPhone = StringUtil.isEmptyByStr(driverPhoneET.getText().toString().trim(),"");
			// 绑定司机
			if (key.contains("绑定")) {
				if (checkDataValidity()) {
					
					//判断是否登录
					if (mApplication.getmLoginBeanRsp() == null) {
						Intent intent = new Intent();
						intent.setClass(context, LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						context.startActivity(intent);
						return;
					} else {
						// Binding runs only after a detail response is held and the typed phone
						// equals checkOkPhoneNumber. Otherwise the lookup is run again and the
						// click ends.
						if (dDetailRsp == null) {
							checkPhone();
							return;
						} else if (etPhone.length() > 0 && !etPhone.equals(getCheckOkPhoneNumber())) {
							checkPhone();
							return;
						}
					}
					driverEvent.bindingDriverEvent();
				}
			} else if(key.contains("添加")){
				// 添加新司机，首先判断手机号是否存在
				
				
				if(checkDataValidity()){
					
					if (mApplication.getmLoginBeanRsp() == null) {
						Intent intent = new Intent();
						intent.setClass(context, LoginActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
						context.startActivity(intent);
						return;
					}else{
						
						// "添加" only starts a lookup, passing 6 as an extra argument, unlike
						// checkPhone. What happens next depends on the handler.
						DriverInfoHttpTools.driverPhoneHttpCheck(context, DriverRequestTool.driverPhoneCheckReq(mApplication.getmLoginBeanRsp().getId(), driverPhoneET.getText().toString()), handler, 6);
					}
					
					
					
				}
				
				
			}else if (key.contains("修改")) {
				
				// "修改" needs valid data and a login, then hands off to updateDriverEvent.
				if(checkDataValidity()){
				
				if (mApplication.getmLoginBeanRsp() == null) {
					Intent intent = new Intent();
					intent.setClass(context, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					context.startActivity(intent);
					return;
				}else{
					//修改司机信息
					driverEvent.updateDriverEvent();
				}
				
				}
				
			}else if (key.contains("查看")) {
				
				//判断是否登录
				if (mApplication.getmLoginBeanRsp() == null) {
					Intent intent = new Intent();
					intent.setClass(context, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					context.startActivity(intent);
					return;
				}else{
					
					// "查看" skips checkDataValidity and only starts the same lookup as "添加".
					DriverInfoHttpTools.driverPhoneHttpCheck(context, DriverRequestTool.driverPhoneCheckReq(
							mApplication.getmLoginBeanRsp().getId(), driverPhoneET.getText().toString()), handler, 6);
					
				}
				
			
			}else if(key.contains("更换")){
				
				
				// "更换" follows the same gate as binding: a detail response must be held and the
				// typed phone must match checkOkPhoneNumber before changeDriverEvent runs.
				if(checkDataValidity()){
				
				if (mApplication.getmLoginBeanRsp() == null) {
					Intent intent = new Intent();
					intent.setClass(context, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					context.startActivity(intent);
					return;
				} else {
					if (dDetailRsp == null) {
						checkPhone();
						return;
					} else if (etPhone.length() > 0 && !etPhone.equals(getCheckOkPhoneNumber())) {
						checkPhone();
						return;
					}
				}
				driverEvent.changeDriverEvent();
				}
				
			}

		}

	}
	
	
	
	/**
	 * The number the typed phone must equal for binding or replacing to go ahead. In the shown
	 * code it changes only through setCheckOkPhoneNumber.
	 */
	public String checkOkPhoneNumber = "11111111111";

	public String getCheckOkPhoneNumber() {
		return checkOkPhoneNumber;
	}

	public void setCheckOkPhoneNumber(String checkOkPhoneNumber) {
		this.checkOkPhoneNumber = checkOkPhoneNumber;
	}

	/**
	 * The first failing check shows one alert and returns false, so at most one dialog appears. A
	 * held DriverUpdateRsq with a non-empty driver id switches to a lighter check that tests only
	 * the phone.
	 */
	public boolean checkDataValidity() {

		// 查看司机-- > 修改司机
		if (driverUpdateRsq != null && !StringUtil.isEmpty(driverUpdateRsq.getDriverId())) {
			// In this mode an empty phone is accepted, and a non-empty phone must pass isMobile.
			if (!StringUtil.judgeNull(driverPhoneET) && !StringUtil.isMobile(driverPhoneET.getText().toString())) {
				DriverEvent.showDialogAlert((Activity) context, "提示", "您输入的手机号格式不对，请重新输入!", -1);
				return false;
			} else if (key.contains("更换") && StringUtil.judgeNull(driverPhoneET)&&"".equals(StringUtil.isEmptyByStr(getDriverList().getMobile(),""))) {
				DriverEvent.showDialogAlert((Activity) context, "提示", "司机手机号码为空！", -1);
				return false;
			}
		} else {
			// In "更换" mode, an empty field fails without an alert when the current driver already
			// has a stored mobile. In every other case an empty field shows the empty-phone alert.
			if (StringUtil.judgeNull(driverPhoneET)) {
				
				if(!key.contains("更换")){
					
					DriverEvent.showDialogAlert((Activity) context, "提示", "司机手机号码为空！", -1);
				}else{
					
					if(StringUtil.isEmptyByStr(getDriverList().getMobile(),"").length()==0){
						
						DriverEvent.showDialogAlert((Activity) context, "提示", "司机手机号码为空！", -1);
					}
					
				}
				
				
				return false;
			} else if (!StringUtil.isMobile(driverPhoneET.getText().toString())) {
				DriverEvent.showDialogAlert((Activity) context, "提示", "您输入的手机号格式不对，请重新输入!", -1);
				return false;
			} else if (!StringUtil.isMobile(StringUtil.getViewSpaceByStr(driverPhoneET))) {
				DriverEvent.showDialogAlert((Activity) context, "提示", "司机手机号码格式错误！", -1);
				return false;
			}

			else if (StringUtil.judgeNull(driverNameET)) {
				DriverEvent.showDialogAlert((Activity) context, "提示", "司机姓名为空！", -1);
				return false;
			} else if (!StringUtil.checkNickName(StringUtil.getViewSpaceByStr(driverNameET))) {
				DriverEvent.showDialogAlert((Activity) context, "提示", "司机姓名格式错误！", -1);
				return false;
			}

		}
		return true;

	}

	

	/**
	 * Locks the given field rather than enabling it: it greys the title, disables text input and
	 * right-aligns the text. For the two photo lists it only clears the static flags and greys the
	 * titles. Any view not listed here is simply disabled.
	 */
	public void enableView(View view) {

		if (view.equals(driverPhoneET)) {
			phoneTv.setTextColor(context.getResources().getColor(R.color.gray_hint));
			driverPhoneET.setEnabled(false);
			driverPhoneET.setGravity(Gravity.RIGHT);

		} else if (view.equals(driverNameET)) {
			nameTv.setTextColor(context.getResources().getColor(R.color.gray_hint));
			driverNameET.setEnabled(false);
			driverNameET.setGravity(Gravity.RIGHT);
			// Shows the layer over the locked name; refreshView and refreshInitView hide it again.
			floatingLayerView.setVisibility(View.VISIBLE);
			
		} else if (view.equals(driverPhotoGV)) {
			photoGVTv.setTextColor(context.getResources().getColor(R.color.gray_hint));
			isDriverImageEnable = false;
		} else if (view.equals(driverIDGV)) {
			idGVTv.setTextColor(context.getResources().getColor(R.color.gray_hint));
			isDriverIDImageEnable = false;
		} else if (view.equals(driverRemarktET)) {
			remarkTv.setTextColor(context.getResources().getColor(R.color.gray_hint));
			driverRemarktET.setEnabled(false);
			driverRemarktET.setGravity(Gravity.RIGHT);
		} else {
			view.setEnabled(false);
		}

	}

	/**
	 * Returns every field to the editable style and clears name and remark, but leaves the phone
	 * text as is. Both adapters must be set.
	 */
	public void refreshView() {
		isDriverImageEnable = true;
		isDriverIDImageEnable = true;
		// 初始化姓名
		driverNameET.setText("");
		// 初始化详细备注
		driverRemarktET.setText("");
		// 手机号
		phoneTv.setTextColor(context.getResources().getColor(R.color.black));
		driverPhoneET.setEnabled(true);
		driverPhoneET.setGravity(Gravity.LEFT);
		// 姓名
		nameTv.setTextColor(context.getResources().getColor(R.color.black));
		driverNameET.setEnabled(true);
		floatingLayerView.setVisibility(View.GONE);
		driverNameET.setGravity(Gravity.LEFT);
		photoGVTv.setTextColor(context.getResources().getColor(R.color.black));
		idGVTv.setTextColor(context.getResources().getColor(R.color.black));
		// 详细备注
		remarkTv.setTextColor(context.getResources().getColor(R.color.black));
		driverRemarktET.setEnabled(true);
		driverRemarktET.setGravity(Gravity.LEFT);
		// 初始化Gridview适配器

		list_driver = new ArrayList<String>();
		list_driver_id = new ArrayList<String>();

		// The adapters are handed null, not the new lists. Only a later initPhotoView links them
		// to these lists again.
		adapter_driver.updaedataChange(null);
		adapter_driver_id.updaedataChange(null);

	}

	/**
	 * Same style reset as refreshView, but it keeps all text and photo lists.
	 */
	public void refreshInitView() {
		isDriverImageEnable = true;
		isDriverIDImageEnable = true;
		// 手机号
		phoneTv.setTextColor(context.getResources().getColor(R.color.black));
		driverPhoneET.setEnabled(true);
		driverPhoneET.setGravity(Gravity.LEFT);
		// 姓名
		nameTv.setTextColor(context.getResources().getColor(R.color.black));
		driverNameET.setEnabled(true);
		floatingLayerView.setVisibility(View.GONE);
		driverNameET.setGravity(Gravity.LEFT);
		photoGVTv.setTextColor(context.getResources().getColor(R.color.black));
		idGVTv.setTextColor(context.getResources().getColor(R.color.black));
		// 详细备注
		remarkTv.setTextColor(context.getResources().getColor(R.color.black));
		driverRemarktET.setEnabled(true);
		driverRemarktET.setGravity(Gravity.LEFT);
	}

	/**
	 * 判断司机备注信息是否修改
	 **/
	public boolean isUpdateRemark() {
		if (driverList == null)
			return false;
		// A null stored remark is compared as an empty string, so an untouched empty field does
		// not count as changed.
		if (!driverRemarktET.getText().toString().equals(StringUtil.isEmptyByStr(driverList.getRemark(),""))) {
			return true;
		}
		return false;
	}

	/**
	 * 绑定注册用户
	 **/
	public void registerUserEnableView() {
		// Locks name and both photo lists, leaving phone and remark as they are.
		enableView(driverNameET);
		enableView(driverPhotoGV);
		enableView(driverIDGV);
	}

	public List<String> getListDriver() {
		return list_driver;
	}

	public void setListDriver(List<String> list) {
		this.list_driver = list;
	}

	public List<String> getListDriverId() {
		return list_driver_id;
	}

	public void setListDriverId(List<String> list) {
		this.list_driver_id = list;
	}

	public StateAlert getmStateAlert() {
		return mStateAlert;
	}

	public void setmStateAlert(StateAlert mStateAlert) {
		this.mStateAlert = mStateAlert;
	}

	public DriverUpdateRsq getDriverUpdateRsq() {
		return driverUpdateRsq;
	}

	public void setDriverUpdateRsq(DriverUpdateRsq driverUpdateRsq) {
		this.driverUpdateRsq = driverUpdateRsq;
	}



	public HorizontalPhotoListAdapter getAdapterDriverId() {
		return adapter_driver_id;
	}

	public void setAdapterDriverId(HorizontalPhotoListAdapter adapter) {
		this.adapter_driver_id = adapter;
	}

	public HorizontalPhotoListAdapter getAdapterDdriver() {
		return adapter_driver;
	}

	public void setAdapterDriver(HorizontalPhotoListAdapter adapter) {
		this.adapter_driver = adapter;
	}

	public VehicleAddOrUpdateReq getVehicleAddOrUpdateReq() {
		return vehicleAddOrUpdateReq;
	}

	public void setVehicleAddOrUpdateReq(VehicleAddOrUpdateReq vehicleAddOrUpdateReq) {
		this.vehicleAddOrUpdateReq = vehicleAddOrUpdateReq;
	}

	public List<File> getImgeFiles() {
		return imgeFiles;
	}

	public void setImgeFiles(List<File> imgeFiles) {
		this.imgeFiles = imgeFiles;
	}

	/**
	 * Starts at 404 and changes only through setResultCode in this class.
	 */
	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

}
