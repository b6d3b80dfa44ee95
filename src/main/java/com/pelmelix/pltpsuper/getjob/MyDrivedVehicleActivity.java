/*
 * Runs the screen where a driver enters or edits their own vehicle: the plate, split into a
 * province prefix picked from a popup and the typed rest, plus type, load, length and the cities
 * they usually run. When the launching intent carries a nonzero "total", setdata fills the form
 * from a serialized VehicleResponse and the save button edits that vehicle. Chosen cities are kept
 * as Element objects in mSelectedCities, which the city selector screen replaces. On save they
 * become a VehicleOperate list before the request is posted. mVehicleId chooses between the save
 * and update endpoints, and it must be set before the title's right button opens ApproveActivity.
 */
package com.pelmelix.pltpsuper.getjob;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelmelix.core.BaseFragmentActivity;
import com.pelmelix.core.activity.CommonCitiesSelectorActivity;
import com.pelmelix.core.activity.LoginActivity;
import com.pelmelix.core.business.CitiesManager;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.cities.tree.Element;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.user.request.GetJobStatusRequest;
import com.pelmelix.core.net.model.user.request.VehicleOperate;
import com.pelmelix.core.net.model.user.request.VehicleRequest;
import com.pelmelix.core.net.model.user.response.GetJobStatusResponse;
import com.pelmelix.core.net.model.user.response.LoginBeanRsp;
import com.pelmelix.core.net.model.user.response.VehicleResponse;
import com.pelmelix.core.utils.StringUtil;
import com.pelmelix.core.utils.Utils;
import com.pelmelix.core.utils.VehicleStringTool;
import com.pelmelix.oil.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * 功能描述:个人车辆
 *
 */
public class MyDrivedVehicleActivity extends BaseFragmentActivity implements View.OnClickListener, LoginActivity.IIntentLoginCallBack {

	private RelativeLayout mVehicleNOLayout, mVehicleWeigthLayout,
			mVehicleTypeLayout, mVehicleLengtLayout,mVehicleCitys;
	private TextView mTvVehicleWeight, mTvVehicleType, mTvVehicleLength,
			mTvCitys;
	private TextView mTvVehiclelocation;
	private EditText mEtVehicleNO;
	private Button mBtnSave;
	private static final int OPTION_SUCCESS = 1;
	private TextView mLeft, mTitle, mRight;

	public static String inent_key = "vehicleReq";

	/**
	 * Used both for the city selector and for the GetJobSettingActivity opened after a first save;
	 * onActivityResult reads cities only for this code.
	 */
	private static final int REQUEST_CODE = 11;
	/**
	 * Holds the chosen areas: filled from the server's area list in edit mode, replaced by the
	 * selector's result, and converted to VehicleOperate objects on save.
	 */
	private List<Element> mSelectedCities = new ArrayList<Element>();

	/**
	 * Reused across saves; in edit mode its picture lists come from the loaded vehicle and are
	 * forwarded to ApproveActivity.
	 */
	private VehicleRequest request = new VehicleRequest();
	private String cityCodes = "";
	/**
	 * Empty means the vehicle is not saved yet: saveOrUpdate then calls the save endpoint, and the
	 * approval button only shows a toast.
	 */
	public String mVehicleId = "";
	public VehicleResponse vehicleResponse = new VehicleResponse();
	List<VehicleOperate> vehicleOperateList = null;
	String citys = "";
	
	/**
	 * Read from the "total" extra; any nonzero value puts the screen in edit mode.
	 */
	int toatl = 0;
	/**
	 * Read from the "start" extra; 0 makes a successful first save open GetJobSettingActivity
	 * instead of finishing.
	 */
	int start = 1;
	
	/**
	 * The check status of the loaded vehicle, passed on to ApproveActivity.
	 */
	String status = "0";

	public interface REQUEST_CODELisener {
		int REQUEST_CODE = 1;
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_my_drived_vehicle);
		init();
		setdata();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void init() {
		mTvCitys = findViewById(R.id.tv_citys);
		mTvVehiclelocation = findViewById(R.id.tv_vehicle_location);
		mEtVehicleNO = findViewById(R.id.et_vehicle_no);
		mTvVehicleType = findViewById(R.id.tv_vehicle_style);
		mTvVehicleWeight = findViewById(R.id.tv_vehicle_load);
		mTvVehicleLength = findViewById(R.id.tv_vehicle_length);

		mVehicleNOLayout = findViewById(R.id.rl_me_vehicle_NO);
		mVehicleWeigthLayout = findViewById(R.id.rl_me_vehicle_load);
		mVehicleTypeLayout = findViewById(R.id.rl_me_vehicle_style);
		mVehicleLengtLayout = findViewById(R.id.rl_me_vehicle_length);
		mVehicleCitys = findViewById(R.id.rl_me_vehicle_citys);

		mLeft = findViewById(com.alvebex.pltpsuper.R.id.leftContent);
		mTitle = findViewById(com.alvebex.pltpsuper.R.id.middleContent);
		mRight = findViewById(com.alvebex.pltpsuper.R.id.rightContent);

		mBtnSave = findViewById(R.id.btn_save);

		mTitle.setText(R.string.me_my_vehicle);
		mRight.setText(R.string.me_to_approve);
		mLeft.setVisibility(View.VISIBLE);
		mLeft.setOnClickListener(this);
		mRight.setOnClickListener(this);
		mVehicleNOLayout.setOnClickListener(this);
		mVehicleTypeLayout.setOnClickListener(this);
		mVehicleWeigthLayout.setOnClickListener(this);
		mVehicleLengtLayout.setOnClickListener(this);
		mVehicleCitys.setOnClickListener(this);
		mBtnSave.setOnClickListener(this);
		mTvVehiclelocation.setOnClickListener(this);

		VehicleStringTool.lower2UpperCase(mEtVehicleNO);
	}

	private void setdata() {
		// getInt returns 0 for a missing key, so without "total" the form stays blank in create
		// mode.
		Bundle bundle = getIntent().getExtras();
		toatl = bundle.getInt("total");
		start = bundle.getInt("start");
		
		if (toatl != 0) {
			mBtnSave.setText("保存修改");
			vehicleResponse = (VehicleResponse) bundle.getSerializable("result");
			mVehicleId = vehicleResponse.getVehicleId();
			status = vehicleResponse.getCheckStatus();
			String carPicString = StringUtil.isEmptyByStr(vehicleResponse.getVehicleImgList(), "");
			String drivePics = StringUtil.isEmptyByStr(vehicleResponse.getDrivingLicenseImgList(), "");
			request.setVehicleNo(vehicleResponse.getVehicleNo());

			request.setVehicleImgList(carPicString);
			request.setDrivingLicenseImgList(drivePics);

			String vehicleNO = vehicleResponse.getVehicleNo();

			// The first character goes to the prefix view and the rest to the input, e.g.
			// "粤B12345" gives "粤" and "B12345"; save joins them again.
			mTvVehiclelocation.setText(vehicleNO.substring(0, 1));
			mEtVehicleNO.setText(vehicleNO.substring(1, vehicleNO.length()));
			// The "米" suffix added here is stripped again when the form is saved.
			mTvVehicleLength.setText(StringUtil.isEmptyByStr(vehicleResponse.getLength(), "") + "米");
			String vehicleType =StringUtil.isEmptyByStr(vehicleResponse.getVehicleType(), "");
			mTvVehicleType.setText(Utils.getCarName(vehicleType));
			
			String ratifyLoad = vehicleResponse.getRatifyLoad();
            // A zero fractional part is cut for display, so "10.0" shows as "10吨 ".
            if(!StringUtil.isEmpty(ratifyLoad) && ratifyLoad.matches("\\d+\\.0*")){
               String initNumber = ratifyLoad.substring(0,ratifyLoad.indexOf("."));
               ratifyLoad = initNumber;
            }
            mTvVehicleWeight.setText(ratifyLoad + "吨 ");

			// The field starts as null, so on this first call the list is the response's area list
			// itself.
			if (vehicleOperateList == null) {
				vehicleOperateList = vehicleResponse.getAreaList();
			} else {
				vehicleOperateList.clear();
			}

			if (vehicleOperateList != null) {
				// Runs before the text is built so mSelectedCities matches the names shown.
				convertVehicleOperatesToElements();
				for (int i = 0; i < vehicleOperateList.size(); i++) {
					String cityName = vehicleOperateList.get(i).getCityName();
					// Province-level entries carry no city name, so the province name is shown
					// instead.
					if(cityName == null)
					{
						cityName = vehicleOperateList.get(i).getProvinceName();
					}
					// Names are joined with a full-width comma, e.g. two cities A and B give
					// "A，B".
					if (i == vehicleOperateList.size() - 1) {
						citys += cityName;
					} else {
						citys += cityName + "，";
					}
				}
				// A single "全国" entry leaves the field empty, which the save check on the city
				// text then treats as no cities chosen.
				if(citys.equals("全国"))
				{
					mTvCitys.setText("");
				}else
				{
					mTvCitys.setText(citys);
				}
				
			}
		}
	}

	/**
	 * 功能描述：开启City列表控件，实现多选
	 * 
	 */
	private void startCommonCitiesSelectActivity() {
		// The current selection goes out under "selected_cities", the same key onActivityResult
		// reads the new list from.
		Intent intent = new Intent(this, CommonCitiesSelectorActivity.class);
		intent.putExtra("selected_cities", (Serializable) mSelectedCities);
		startActivityForResult(intent, REQUEST_CODE);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or a null intent leaves the previous selection in place.
		if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
			if (data != null) {
				mSelectedCities = (List<Element>) data.getSerializableExtra("selected_cities");
				displaySelectedCommonCities();
			}
		}
		// Checked for any request code, so a child screen returning 22, such as the job settings
		// opened after saving, also closes this one.
		if (resultCode == 22) {
			finish();
		}
	}

	/**
	 * 功能描述：显示常跑城市
	 *
	 */
	private void displaySelectedCommonCities() {
		// For [A, B, C] the loop appends "A，B，" and the last name then gives "A，B，C"; an empty
		// list clears the text.
		int size = mSelectedCities.size();
		StringBuilder sb = new StringBuilder();
		if (size > 0) {
			if (size > 1) {
				for (int i = 0; i < size - 1; i++) {
					Element element = mSelectedCities.get(i);
					sb.append(element.getName());
					sb.append("，");
				}
			}
			sb.append(mSelectedCities.get(size - 1).getName());
			mTvCitys.setText(sb.toString());
		} else {
			mTvCitys.setText("");
		}
	}

	/**
	 * 获取到响应的VehicleOperate列表后，转换成常跑城市数据元素
	 */
	private void convertVehicleOperatesToElements() {
		// A usable city code, one that is non-empty and not "99", gives a city element whose
		// parent id is the province code, or -1 without one. Otherwise a usable province code
		// gives a province element with parent -1. Entries with neither are dropped. Non-numeric
		// codes make Integer.valueOf throw NumberFormatException.
		if (vehicleOperateList != null) {
			for (VehicleOperate vehicleOperate : vehicleOperateList) {
				String cityName = vehicleOperate.getCityName();
				String cityCode = vehicleOperate.getCityCode();
				String provinceName = vehicleOperate.getProvinceName();
				String provinceCode = vehicleOperate.getProvinceCode();

				Element element = null;

				// 如果市级不为空，则返回对应市级
				if (!TextUtils.isEmpty(cityCode) && !"99".equals(cityCode)) {
					int cityId = Integer.valueOf(cityCode);
					int parentId = -1;
					if (!TextUtils.isEmpty(provinceCode)) {
						parentId = Integer.valueOf(provinceCode);
					}
					// The second argument is 1 for city elements and 0 for province elements built
					// below.
					element = new Element(cityName, 1, cityId, parentId, false, false, false);
				} else if (!TextUtils.isEmpty(provinceCode) && !"99".equals(provinceCode)) {
					// 否则只返回省级
					element = new Element(provinceName, 0, Integer.valueOf(provinceCode), -1, true, false, false);
				}

				if (element != null) {
					mSelectedCities.add(element);
				}
			}
		}
	}

	private void convertElementsToVehicleOperates() {
		// The list is rebuilt from scratch each time, so repeated saves do not add the same areas
		// twice.
		if (vehicleOperateList == null) {
			vehicleOperateList = new ArrayList<VehicleOperate>();
		} else {
			vehicleOperateList.clear();
		}

		VehicleOperate vehicleOperate = null;
		if (mSelectedCities != null) {
			for (Element element : mSelectedCities) {
				// A parent id of -1 marks a province-level choice, sent with empty city code and
				// name.
				if (element.getParendId() == -1) {
					vehicleOperate = new VehicleOperate();
					vehicleOperate.setProvinceCode(String.valueOf(element.getId()));
					vehicleOperate.setProvinceName(element.getName());
					vehicleOperate.setCityCode("");
					vehicleOperate.setCityName("");
				} else {
					vehicleOperate = new VehicleOperate();

					int provinceCode = element.getParendId();
					vehicleOperate.setProvinceCode(String.valueOf(provinceCode));
					// The province name is looked up by code; if the lookup returns null the name
					// stays unset.
					Element parent = CitiesManager.getInstance().getParentByID(provinceCode);
					if (parent != null)
						vehicleOperate.setProvinceName(parent.getName());
					vehicleOperate.setCityCode(String.valueOf(element.getId()));
					vehicleOperate.setCityName(element.getName());
				}
				vehicleOperateList.add(vehicleOperate);
			}
		}

	}

	@Override
	public void onClick(View v) {
		// Handles every clickable view that init registers this activity on.
		int id = v.getId();
		if (id == com.alvebex.pltpsuper.R.id.leftContent) {
			finish();
		} else if (id == com.alvebex.pltpsuper.R.id.rightContent) {
			if ("".equals(mVehicleId)) {
				Toast.makeText(this, "请先保存车辆", 1000).show();
			}

			else {
				Bundle bundle = new Bundle();
				// The plate is rebuilt from the prefix view plus the typed part, not taken from
				// request.
				bundle.putString("vehicle_no", mTvVehiclelocation.getText().toString() + mEtVehicleNO.getText().toString());
				bundle.putString("imageClass", request.getImageClass());
				bundle.putString("vehicle_pic", request.getVehicleImgList());
				bundle.putString("driver_pic", request.getDrivingLicenseImgList());
				bundle.putString("vehicle_id", mVehicleId);
				bundle.putString("status", status);
				Intent intent = new Intent(this, ApproveActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		} else if (id == R.id.rl_me_vehicle_NO) {

		} else if (id == R.id.rl_me_vehicle_load) {
			VehicleStringTool.showPopuWeight(this, mTvVehicleWeight, "载重");

		} else if (id == R.id.rl_me_vehicle_style) {
			VehicleStringTool.showPopuType(this, mTvVehicleType, "车型");

		} else if (id == R.id.rl_me_vehicle_length) {
			VehicleStringTool.showPopuCarLength(this, mTvVehicleLength, "车长");

		} else if (id == R.id.rl_me_vehicle_citys) {
			startCommonCitiesSelectActivity();
		} else if (id == R.id.btn_save) {
			// Checks run in order: plate, type, load, length, then cities; the first failure shows
			// a toast and stops the save.
			String vehicleNOSelect = StringUtil.isEmptyByStr(mTvVehiclelocation.getText().toString().trim(), "");
			String vehicleNOInput = StringUtil.isEmptyByStr(mEtVehicleNO.getText().toString().trim(), "");

			if (vehicleNumCheck(this, mEtVehicleNO, vehicleNOSelect + vehicleNOInput)) {
				if ("".equals(mTvVehicleType.getText().toString().trim())) {
					VehicleStringTool.showToast(this, "请选择车辆类型哦~");
				} else if ("".equals(mTvVehicleWeight.getText().toString().trim())) {
					VehicleStringTool.showToast(this, "请选择车辆载重哦~");
				} else if ("".equals(mTvVehicleLength.getText().toString().trim())) {
					VehicleStringTool.showToast(this, "请选择车辆长度哦~");
				} else {
					request.setVehicleNo(vehicleNOSelect + vehicleNOInput);
					// getCarType maps the shown name back to the code that setdata turned into a
					// name with getCarName.
					request.setVehicleType(Utils.getCarType(mTvVehicleType.getText().toString()));
					String length = mTvVehicleLength.getText().toString();
					// Strips the display unit, e.g. "12.5米" becomes "12.5".
					if(length.contains("米")){
						request.setLength(length.replace("米",""));
					}else{
						request.setLength(length);
					}
					
					// trim removes the trailing space the display adds, so "10吨 " ends up as "10".
					String load  = mTvVehicleWeight.getText().toString().trim();
					if(load.contains("吨")){
						request.setRatifyLoad(load.replace("吨",""));
					}else{
						request.setRatifyLoad(load);
					}
					
					
					request.setFlag("3");
					convertElementsToVehicleOperates();
					// Decides by the shown city text, not by whether mSelectedCities is empty.
					if (!TextUtils.isEmpty(mTvCitys.getText().toString().trim())) {
						request.setAreaList(vehicleOperateList);
						// The progress alert is hidden again in each success and error callback.
						showNetStateAlert();
						saveOrUpdate(request);
					} else {
						VehicleStringTool.showToast(this, "请选择常跑城市哦~");
					}
				}
			}
		} else if (id == R.id.tv_vehicle_location) {
			VehicleStringTool.showPopCityForShort(this, mTvVehiclelocation, "选择省份");
		}
	}

	/**
	 * 验证车牌号,不能含有特殊字符
	 *
	 * @param context
	 *            上下文
	 * @param tv
	 *            含有车牌号的TextView控件
	 * @param vehicleNum
	 *            车牌号
	 * @return true 通过验证 false 不合法
	 */
	public static boolean vehicleNumCheck(Context context, TextView tv, String vehicleNum) {
		// The empty check looks only at the typed part, while the pattern below checks the whole
		// plate.
		if (StringUtil.judgeNull(tv)) {
			VehicleStringTool.showToast(context, "车牌号不能为空");
			return false;
		} else if (!isVehicleNo(vehicleNum)) {
			VehicleStringTool.showToast(context, "车牌号不合法");
			return false;
		}
		return true;
	}

	/**
	 * 功能描述：验证车牌号
	 *
	 * @param vehicleNo
	 * @return
	 *
	 */
	public static boolean isVehicleNo(String vehicleNo) {
		// Needs exactly seven characters: one CJK character, one uppercase letter, then five
		// uppercase letters or digits; "粤B12345" passes, while "粤b12345" and eight-character
		// plates fail.
		Pattern p = Pattern.compile("^[\u4E00-\u9FA5]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9]{1}$");
		Matcher m = p.matcher(vehicleNo);
		return m.matches();
	}

	private void saveLoginJsonString() {
		// Stores the login bean as JSON so the haveMyCar flag set before this call is kept beyond
		// the in-memory copy.
		LoginBeanRsp loginBeanRsp = DataManager.getInstance().getmLoginBeanRsp();
		String userJsonString = JSON.toJSONString(loginBeanRsp);
		Log.d("MyDrivedVehicleActivity", "login data saved");
		DataManager.getInstance().setLoginBeanRspData(userJsonString);
	}

	/**
	 * 功能描述：保存或修改车辆
	 *
	 */
	private void saveOrUpdate(VehicleRequest request) {
		// A null or empty id means a new vehicle; otherwise the update endpoint is called with the
		// id attached.
		if ("".equals(mVehicleId) || mVehicleId == null) {
			request.OPERATION_CODE = pltpConfig.loadPLTPFleetUrl("/vehicleApi/vehicle/save");

			BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
				@Override
				public void onSuccess(PLTPResponse response) {
					hiddenNetStateAlert();
					if (response != null && response.returnData != null) {
						// returnData is parsed as a JSON array and its first element's id is kept,
						// so a later save from this screen goes to update.
						List<VehicleResponse> vehicleResponse = JSON.parseArray(response.returnData, VehicleResponse.class);
						if (vehicleResponse != null) {
							mVehicleId = vehicleResponse.get(0).getVehicleId();
							showToast("保存成功");
							DataManager.getInstance().getmLoginBeanRsp().setHaveMyCar("1");
							saveLoginJsonString();
							// The job settings screen is started for a result under REQUEST_CODE,
							// so its result code 22 also closes this screen.
							if (start == 0) {
								Intent intent = new Intent(MyDrivedVehicleActivity.this, GetJobSettingActivity.class);
								intent.putExtra("start",1);
								startActivityForResult(intent, REQUEST_CODE);
							} else {
								finish();
							}
						}
				}
			}

			@Override
			public void onError (String response){
				hiddenNetStateAlert();

				// The server's error text is shown only when it is non-empty.
				if (!StringUtil.isEmpty(response))
					showToast(response);
			}
		}, PLTPResponse .class);
	}else

	{
		request.OPERATION_CODE = pltpConfig.loadPLTPFleetUrl("/vehicleApi/vehicle/update");

		request.setVehicleId(mVehicleId);
		BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
			@Override
			public void onSuccess(PLTPResponse response) {
				hiddenNetStateAlert();
				if (response != null && response.returnData != null) {
					List<VehicleResponse> vehicleResponse = JSON.parseArray(response.returnData, VehicleResponse.class);
					if (vehicleResponse != null) {
						// Only the in-memory login bean is changed on this path before the screen
						// closes.
						DataManager.getInstance().getmLoginBeanRsp().setHaveMyCar("1");
						showToast("修改成功");
						finish();
					}
				}
			}

			@Override
			public void onError (String response){
				hiddenNetStateAlert();

				if (!StringUtil.isEmpty(response))
					showToast(response);
			}
		}, PLTPResponse .class);
	}

}

	/**
	 * 获取接活设置状态
	 *
	 */
	private void getJobSetting() {
		// Does nothing when no login bean exists; otherwise posts the user id to the job status
		// endpoint.
		GetJobStatusRequest request = new GetJobStatusRequest();
		if(DataManager.getInstance().getmLoginBeanRsp() != null){
			request.setUserId(DataManager.getInstance().getmLoginBeanRsp().getId());
			request.OPERATION_CODE = pltpConfig.loadPLTPGetJobURL("/jobStatus/getStatus");
			showNetStateAlert();
			BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
				@Override
				public void onSuccess(PLTPResponse response) {
					// Only the first element of the returned array is read.
					List<GetJobStatusResponse> responses = JSON.parseArray(response.returnData, GetJobStatusResponse.class);
					GetJobStatusResponse getJobStatusResponse = responses.get(0);

					hiddenNetStateAlert();
					// Only job status 3 opens GetJobSettingActivity and closes this screen; any
					// other value just dismisses the alert.
					if (getJobStatusResponse.getJobStatus() == 3) {
						Intent intent = new Intent(MyDrivedVehicleActivity.this, GetJobSettingActivity.class);
						intent.putExtra("start",1);
						startActivity(intent);
						finish();
					}
				}

				@Override
				public void onError(String response) {
					hiddenNetStateAlert();
					showToast("获取接活设置失败");
				}
			}, PLTPResponse.class);
		}
	}
}
