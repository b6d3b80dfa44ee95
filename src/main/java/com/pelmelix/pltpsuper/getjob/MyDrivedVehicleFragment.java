/*
 * Runs the screen where a driver creates or edits their own vehicle: plate number (a one-character
 * province prefix plus the rest), type, load, length and the cities they often drive in. The
 * fragment arguments choose the mode, and in edit mode setData copies an existing VehicleResponse
 * into the views and into the shared VehicleRequest. Cities move between the server's
 * VehicleOperate list and the Element list used by SelectedCityActivity, through the two converter
 * methods. Saving checks the form in a fixed order, fills the request and posts it to the save or
 * update endpoint depending on mVehicleId. Both posts are tagged so onDestroy can cancel them.
 */
package com.pelmelix.pltpsuper.getjob;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.pelmelix.core.business.CitiesManager;
import com.pelmelix.core.business.DataManager;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.pelmelix.core.cities.tree.levl.SelectedCityActivity;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.VolleyNetManager;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.user.request.GetJobStatusRequest;
import com.pelmelix.core.net.model.user.request.VehicleOperate;
import com.pelmelix.core.net.model.user.request.VehicleRequest;
import com.pelmelix.core.net.model.user.response.GetJobStatusResponse;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.pelmelix.core.net.model.user.response.VehicleResponse;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.pelmelix.core.utils.VehicleStringTool;
import com.alvebex.pltpsuper.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyDrivedVehicleFragment extends BaseFragment implements View.OnClickListener {
	
	private TextView mTvCitys; // 常跑城市
	
	private TextView mTvVehiclelocation; // 车牌省份简称
	private EditText mEtVehicleNO; // 车牌号
	private TextView mTvVehicleType; // 车辆样式
	private TextView mTvVehicleWeight; // 车辆载重
	private TextView mTvVehicleLength; // 车辆长度
	
	private RelativeLayout mVehicleNOLayout;
	private RelativeLayout mVehicleWeigthLayout;
	private RelativeLayout mVehicleTypeLayout;
	private RelativeLayout mVehicleLengtLayout;
	private RelativeLayout mVehicleCitys;
	private RelativeLayout mTitleLayout;
	
	private Button mBtnSave;
	
	/**
	 * The current city selection. setData fills it from the loaded area list, the selection
	 * screen's result replaces it, and it is turned back into VehicleOperate entries before each
	 * save.
	 */
	private List<Element> mSelectedCities = new ArrayList<Element>();
	/**
	 * One request object is reused across saves. setData seeds its plate and image lists, and the
	 * save path overwrites the form fields before every post.
	 */
	private VehicleRequest request = new VehicleRequest();
	private String cityCodes = "";
	/**
	 * Stays empty until a vehicle exists. A non-empty id picks the update endpoint over save and
	 * unlocks the approval screen. It is set from the arguments in edit mode or from the save
	 * response.
	 */
	public String mVehicleId = "";
	public VehicleResponse vehicleResponse =  new VehicleResponse();
	/**
	 * The area list in server form. It is read from the response when editing and rebuilt from
	 * mSelectedCities before each save.
	 */
	List<VehicleOperate> vehicleOperateList =  null;
	String citys = "";
	/**
	 * Both values are read from the arguments. A nonzero total means edit mode. Bundle.getInt
	 * returns 0 for a missing key, so start becomes 0 unless it was passed, and a first save then
	 * goes on to the job settings screen.
	 */
	int toatl=0;
	int start = 1;
	public static MyDrivedVehicleFragment newInstance(Bundle bundle) {
		MyDrivedVehicleFragment fragment = new MyDrivedVehicleFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	/**
	 * The check status passed to ApproveActivity. It stays "0" unless setData loads a vehicle.
	 */
	String status = "0";
	private static final int REQUEST_CODE = 11;
	public static String inent_key = "vehicleReq";

	private static final int OPTION_SUCCESS = 1;
	/**
	 * Needs a saved vehicle id, so only an edited or just-saved vehicle can reach ApproveActivity.
	 * The plate is rebuilt from the prefix view plus the typed part. The image lists come from the
	 * request that setData seeded.
	 */
	public void onClickApplyForVehicleApprovingListener() {
		if("".equals(mVehicleId)){
			showToast("请先保存车辆");
			return;
		}else{
			Bundle bundle = new Bundle();
			bundle.putString("vehicle_no", this.mTvVehiclelocation.getText().toString() + this.mEtVehicleNO.getText().toString());
			bundle.putString("imageClass",request.getImageClass());
			bundle.putString("vehicle_pic",request.getVehicleImgList());
			bundle.putString("driver_pic",request.getDrivingLicenseImgList());
			bundle.putString("vehicle_id", mVehicleId);
			bundle.putString("status",status);
			MyDrivedVehicleManager.managerInstance(mContext).setContext(mContext);
			Intent intent = new Intent(getActivity(), ApproveActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
	
	
	/**
	 * Declares its own REQUEST_CODE of 1, separate from the private code 11 that this fragment
	 * passes to startActivityForResult.
	 */
	public interface REQUEST_CODELisener {
		int REQUEST_CODE = 1;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_my_drived_vehicle, container, false);
		initViews(view);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	private void initViews(View view){
		
		// The header id comes from the com.alvebex.pltpsuper R class, not this module's R.
		mTitleLayout = (RelativeLayout)view.findViewById(com.alvebex.pltpsuper.R.id.layout_subPage_head);
		mTitleLayout.setVisibility(View.GONE);
		mTvCitys = (TextView)view.findViewById(R.id.tv_citys);
		mTvVehiclelocation = (TextView)view.findViewById(R.id.tv_vehicle_location);
		mEtVehicleNO = (EditText)view.findViewById(R.id.et_vehicle_no);
		mTvVehicleType = (TextView)view.findViewById(R.id.tv_vehicle_style);
		mTvVehicleWeight = (TextView)view.findViewById(R.id.tv_vehicle_load);
		mTvVehicleLength = (TextView)view.findViewById(R.id.tv_vehicle_length);
		mVehicleNOLayout = (RelativeLayout)view.findViewById(R.id.rl_me_vehicle_NO);
		mVehicleWeigthLayout = (RelativeLayout)view.findViewById(R.id.rl_me_vehicle_load);
		mVehicleTypeLayout = (RelativeLayout)view.findViewById(R.id.rl_me_vehicle_style);
		mVehicleLengtLayout = (RelativeLayout)view.findViewById(R.id.rl_me_vehicle_length);
		mVehicleCitys = (RelativeLayout)view.findViewById(R.id.rl_me_vehicle_citys);
		mBtnSave = (Button)view.findViewById(R.id.btn_save);
		
		// Every row, the province prefix view and the save button all go to onClick, which tells
		// them apart by view id.
		mVehicleNOLayout.setOnClickListener(this);
		mVehicleTypeLayout.setOnClickListener(this);
		mVehicleWeigthLayout.setOnClickListener(this);
		mVehicleLengtLayout.setOnClickListener(this);
		mVehicleCitys.setOnClickListener(this);
		mBtnSave.setOnClickListener(this);
		mTvVehiclelocation.setOnClickListener(this);
		VehicleStringTool.lower2UpperCase(mEtVehicleNO);
		// Must run after the views are bound, because it writes the loaded vehicle into them.
		setData();			
	}
	
	private void setData(){
		Bundle bundle = getArguments();
		toatl = bundle.getInt("total");
		start = bundle.getInt("start");
		// Edit mode only. With a total of 0 the form starts blank and the button keeps its layout
		// text.
		if(toatl!=0){
			mBtnSave.setText("保存修改");
			vehicleResponse = (VehicleResponse) bundle.getSerializable("result");
			mVehicleId = vehicleResponse.getVehicleId();
			status = vehicleResponse.getCheckStatus();
			String carPicString = StringUtil.isEmptyByStr(vehicleResponse.getVehicleImgList(), "");
			String drivePics = StringUtil.isEmptyByStr(vehicleResponse.getDrivingLicenseImgList(), "");
			// The loaded plate and image lists are copied into the request so the approval screen
			// and a later update still carry them.
			request.setVehicleNo(vehicleResponse.getVehicleNo());
			request.setVehicleImgList(carPicString);
			request.setDrivingLicenseImgList(drivePics);
			String vehicleNO = vehicleResponse.getVehicleNo();
			// Splits the plate after its first character. For example, a seven-character plate
			// puts character one in the prefix view and the remaining six in the edit field, and
			// saving joins them again. The plate must have at least one character.
			mTvVehiclelocation.setText(vehicleNO.substring(0, 1));
			mEtVehicleNO.setText(vehicleNO.substring(1, vehicleNO.length()));
			// The length is shown with a 米 suffix, which the save path strips off again.
			mTvVehicleLength.setText(StringUtil.isEmptyByStr(vehicleResponse.getLength(), "")+"米");
			String vehicleType = StringUtil.isEmptyByStr(vehicleResponse.getVehicleType(), "");
			// Shows what Utils.getCarName returns for the stored type. The save path passes the
			// shown text through Utils.getCarType.
			mTvVehicleType.setText(Utils.getCarName(vehicleType));
			String ratifyLoad = vehicleResponse.getRatifyLoad();
			if(!StringUtil.isEmpty(ratifyLoad)){
				// A load with only zeros after the point is cut to its whole part. For example,
				// "12.0" becomes "12" and is shown as "12吨", while "12.5" is kept.
				if (ratifyLoad.matches("\\d+\\.0*")) {
					String initNumber = ratifyLoad.substring(0, ratifyLoad.indexOf("."));
					ratifyLoad = initNumber;
				}
			}
			mTvVehicleWeight.setText(ratifyLoad+"吨");
			// On first load the list is the response's own area list.
			if(vehicleOperateList == null){
				vehicleOperateList = vehicleResponse.getAreaList();
			}else{
				vehicleOperateList.clear();
			}
			if(vehicleOperateList!=null){
				// Seeds mSelectedCities so the selection screen opens with the saved cities
				// already chosen.
				convertVehicleOperatesToElements();
				// Joins the names with a full-width comma and uses the province name when an entry
				// has no city name. For example, entries (city null, province P) and (city C) give
				// "P，C".
				for(int i=0;i<vehicleOperateList.size();i++){
					String cityName = vehicleOperateList.get(i).getCityName();
					if(cityName==null){
						cityName = vehicleOperateList.get(i).getProvinceName();
					}
					if(i==vehicleOperateList.size()-1){
						citys =citys + cityName;
					}else{
						citys =citys + cityName + "，";
					}
				}
				// A single entry whose name is 全国 leaves the field blank instead of showing that
				// name.
				if(citys.equals("全国")){
					mTvCitys.setText("");
				}else{
					mTvCitys.setText(citys);
				}
				
			}
		}
	}
	
	private void startCommonCitiesSelectActivity() {
		Intent intent = new Intent(getActivity(), SelectedCityActivity.class);
		intent.putExtra("selected_cities", (Serializable) mSelectedCities);
		intent.putExtra("title", "选择常跑城市");
		intent.putExtra("SELECTED_TAG", "SHOW_OFTEN_SELECTED");
		intent.putExtra("SELECTED_LEVEL", "SECOND_CITY_LEVEL");
		// The result comes back in onActivityResult under REQUEST_CODE 11.
		startActivityForResult(intent, REQUEST_CODE);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Replaces the whole selection with the returned list and then redraws the field.
		if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE && data != null) {
			mSelectedCities = (List<Element>) data.getSerializableExtra("selected_cities");
			displaySelectedCommonCities();
		}
		// Checked for any request code. A result code of 22 from any screen this fragment started
		// closes the host activity.
		if (resultCode == 22) {
			getActivity().finish();
		}
	}
	
	/**
	 * Shows the names joined by a full-width comma with none after the last one, so A, B, C
	 * becomes "A，B，C". An empty selection blanks the field.
	 */
	private void displaySelectedCommonCities() {
		int size = mSelectedCities.size();
		StringBuilder sb = new StringBuilder();
		if (size > 0) {
			if (size > 1) {
				for (int i = 0; i < size - 1; i++) {
					Element element = mSelectedCities.get(i);
					sb.append(element.getName()).append("，");
				}
			}

			sb.append(mSelectedCities.get(size - 1).getName());
			mTvCitys.setText(sb.toString());
		} else {
			mTvCitys.setText("");
		}
	}
	
	/**
	 * Maps each area entry to an Element. A province becomes level 0 with parent -1, and a city
	 * becomes level 1 with its province code as parent, or -1 when that code is empty. Codes must
	 * be numeric strings, or Integer.valueOf throws.
	 */
	private void convertVehicleOperatesToElements() {
		if (vehicleOperateList != null) {
			for (VehicleOperate vehicleOperate : vehicleOperateList) {
				Element element = null;
				String cityName = vehicleOperate.getCityName();
				String cityCode = vehicleOperate.getCityCode();
				String provinceName = vehicleOperate.getProvinceName();
				String provinceCode = vehicleOperate.getProvinceCode();
				// An empty city code and the code "99" are handled alike. Such an entry becomes a
				// province Element only when its province code is non-empty and not "99".
				// Otherwise it adds nothing.
				if (TextUtils.isEmpty(cityCode) || ("99".equals(cityCode))) {
					// 无城市，或者是全部城市
					if (!TextUtils.isEmpty(provinceCode)) {
						if (!"99".equals(provinceCode)) { 
							// 不等于99，表示不是全国的
							element = new Element(provinceName, 0,
									Integer.valueOf(provinceCode), -1, true, false, false);
						}
					} 
				} else {
					element = new Element(cityName, 1,
							Integer.valueOf(cityCode), // id
							TextUtils.isEmpty(provinceCode) ? -1 : Integer.valueOf(provinceCode), // 父级ID
							false, false, false);
				}
				
				if (element != null) {
					mSelectedCities.add(element);
				}
			}
		}
	}
	
	/**
	 * The reverse of the loading mapping: a parent id of -1 marks a province entry with blank city
	 * fields, and anything else marks a city.
	 */
	private void convertElementsToVehicleOperates() {
		if (vehicleOperateList == null) {
			vehicleOperateList = new ArrayList<VehicleOperate>();
		} else {
			vehicleOperateList.clear();
		}
		
		if (mSelectedCities != null) {
			for (Element element : mSelectedCities) {
				VehicleOperate vehicleOperate = null;
				if (element.getParendId() == -1) {
					// 省份
					vehicleOperate = new VehicleOperate();
					vehicleOperate.setProvinceCode(String.valueOf(element.getId()));
					vehicleOperate.setProvinceName(element.getName());
					vehicleOperate.setCityCode("");
					vehicleOperate.setCityName("");
				} else {
					// 城市
					vehicleOperate = new VehicleOperate();
					int parentID = element.getParendId();
					vehicleOperate.setProvinceCode(String.valueOf(parentID));
					// The province name is looked up from the parent id in CitiesManager. If the
					// lookup finds nothing, the name is left unset while the code is still sent.
					Element parentElement = CitiesManager.getInstance().getParentByID(parentID);
					if (parentElement != null) {
						vehicleOperate.setProvinceName(parentElement.getName());
					}
					vehicleOperate.setCityCode(String.valueOf(element.getId()));
					vehicleOperate.setCityName(element.getName());
				}
				
				vehicleOperateList.add(vehicleOperate);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rl_me_vehicle_load) {
			VehicleStringTool.showPopuWeight(getActivity(), mTvVehicleWeight, "载重");
		} else if (id == R.id.rl_me_vehicle_style) {
			VehicleStringTool.showPopuType(getActivity(), mTvVehicleType, "车型");
		} else if (id == R.id.rl_me_vehicle_length) {
			VehicleStringTool.showPopuCarLength(getActivity(), mTvVehicleLength, "车长");
		} else if (id == R.id.rl_me_vehicle_citys) {
			startCommonCitiesSelectActivity();
		} else if (id == R.id.btn_save) {
			// The save button is disabled at once so a second tap can't post twice. Every early
			// exit below and both network callbacks turn it back on.
			if (mBtnSave.isClickable()) {
				setSaveButtonUnclickable();
				String vehicleNOSelect = StringUtil.isEmptyByStr(mTvVehiclelocation.getText().toString().trim(), "");
				String vehicleNOInput = StringUtil.isEmptyByStr(mEtVehicleNO.getText().toString().trim(), "");
						
				// The checks run in this order: plate, type, load, length, then cities. Only the
				// first failure shows a toast.
				boolean result = vehicleNumCheck(getActivity(), mEtVehicleNO, vehicleNOSelect + vehicleNOInput);
				if (!result) {
					setSaveButtonClickable();
					return;
				} else if ("".equals(mTvVehicleType.getText().toString().trim())) {
					setSaveButtonClickable();
					VehicleStringTool.showToast(getActivity(), "请选择车辆类型哦~");
				} else if("".equals(mTvVehicleWeight.getText().toString().trim())) {
					setSaveButtonClickable();
					VehicleStringTool.showToast(getActivity(), "请选择车辆载重哦~");
				} else if ("".equals(mTvVehicleLength.getText().toString().trim())) {
					setSaveButtonClickable();
					VehicleStringTool.showToast(getActivity(), "请选择车辆长度哦~");
				} else {
					request.setVehicleNo(vehicleNOSelect + vehicleNOInput);
					request.setVehicleType(Utils.getCarType(mTvVehicleType.getText().toString()));
					String length = mTvVehicleLength.getText().toString();
					// Strips the display suffixes, so "9.6米" is sent as "9.6" and "12吨" as "12".
					// Text without a suffix is sent as is.
					if(length.contains("米")){
						request.setLength(length.replace("米", ""));
					}else{
						request.setLength(length);
					}
					String load = mTvVehicleWeight.getText().toString();
					if(load.contains("吨")){
						request.setRatifyLoad(load.replace("吨", ""));
					}else{
						request.setRatifyLoad(load);
					}

					request.setFlag("3");
					// The list is rebuilt before the cities check, but that check reads the
					// displayed text, not the list.
					convertElementsToVehicleOperates();
					if (!TextUtils.isEmpty(mTvCitys.getText().toString().trim())) {
						request.setAreaList(vehicleOperateList);
					} else {
						setSaveButtonClickable();
						VehicleStringTool.showToast(getActivity(), "请选择常跑城市哦~");
						return;
					}
					showNetStateAlert();
					saveOrUpdate(request);
				}
			}
			
		} else if (id == R.id.tv_vehicle_location) {
			VehicleStringTool.showPopCityForShort(getActivity(), mTvVehiclelocation, "选择省份");
		}
	}
	
	/**
	 * Returns false with a toast when StringUtil.judgeNull flags the field, then when the joined
	 * plate fails isVehicleNo. It returns true only when both checks pass.
	 */
	public static boolean vehicleNumCheck(Context context, TextView tv,
			String vehicleNum) {
		boolean result = true;
		if (StringUtil.judgeNull(tv)) {
			VehicleStringTool.showToast(context, "车牌号不能为空");
			result = false;
		} else if (!isVehicleNo(vehicleNum)) {
			VehicleStringTool.showToast(context, "车牌号不合法");
			result = false;
		}
		return result;
	}
	
	private void setSaveButtonUnclickable() {
		mBtnSave.setClickable(false);
	}

	private void setSaveButtonClickable() {
		mBtnSave.setClickable(true);
	}
	
	public static boolean isVehicleNo(String vehicleNo) {
		Pattern p = Pattern.compile("^[\u4e00-\u9fa5]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9]{1}$");
		Matcher m = p.matcher(vehicleNo);
		return m.matches();
	}
	
	/**
	 * Writes the in-memory login bean back to DataManager as JSON, so the haveMyCar flag set just
	 * before it is kept in the stored login data.
	 */
	private void saveLoginJsonString() {
		LoginBeanRsp loginBeanRsp = DataManager.getInstance().getmLoginBeanRsp();
		String userJsonString = JSON.toJSONString(loginBeanRsp);
		Log.d("MyDrivedVehicleActivity", "userJsonString saved");
		DataManager.getInstance().setLoginBeanRspData(userJsonString);
	}
	
	private void saveOrUpdate(VehicleRequest request) {
		// An empty id means no vehicle exists yet. "".equals handles null, so a null id also takes
		// the save branch.
		if("".equals(mVehicleId)||mVehicleId==null){
			request.OPERATION_CODE = pltpConfig.loadPLTPFleetUrl("/vehicleApi/vehicle/save");
			BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
				@Override
				public void onSuccess(PLTPResponse response) {
					hiddenNetStateAlert();
					setSaveButtonClickable();
					if(response!=null&&response.returnData!=null){
						List<VehicleResponse> vehicleResponse = JSON.parseArray(response.returnData,VehicleResponse.class);
						if(vehicleResponse!=null){
							// The new id is taken from the first returned element. Storing it
							// means a later save from this same screen goes through the update
							// branch.
							mVehicleId = vehicleResponse.get(0).getVehicleId();
							showToast("保存成功");
							DataManager.getInstance().getmLoginBeanRsp().setHaveMyCar("1");
							saveLoginJsonString();
							// When start is 0, the flow continues to job settings under
							// REQUEST_CODE, and a result code of 22 from there closes this screen.
							// Otherwise the screen closes now.
							if (start == 0) {
								Intent intent = new Intent(getActivity(), GetJobSettingActivity.class);
								intent.putExtra("start", 1);
								startActivityForResult(intent, REQUEST_CODE);
							} else {
								getActivity().finish();
							}

						}
					}
				}
				@Override
				public void onError(String response) {
					hiddenNetStateAlert();
					setSaveButtonClickable();
					if (!StringUtil.isEmpty(response)) {
						showToast(response);
					}
				}
			}, PLTPResponse.class,"save_vehicle_info");
		}else{
			// Update also needs the vehicle id set on the reused request.
			request.OPERATION_CODE = pltpConfig.loadPLTPFleetUrl("/vehicleApi/vehicle/update");
			request.setVehicleId(mVehicleId);
			
			BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
				@Override
				public void onSuccess(PLTPResponse response) {
					hiddenNetStateAlert();
					setSaveButtonClickable();

					if(response!=null&&response.returnData!=null){
						List<VehicleResponse> vehicleResponse = JSON.parseArray(response.returnData,VehicleResponse.class);
						if(vehicleResponse!=null){
							DataManager.getInstance().getmLoginBeanRsp().setHaveMyCar("1");
							showToast("修改成功");
							getActivity().finish();
						}
					}
				}
				@Override
				public void onError(String response) {
					hiddenNetStateAlert();
					setSaveButtonClickable();
					if (!StringUtil.isEmpty(response)) {
						showToast(response);
					}
				}
			}, PLTPResponse.class,"modify_vehicle_info");
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels both tagged posts so their callbacks, which touch the views and the activity,
		// don't run after the fragment is gone.
		cancelRequest();
	}

	private void cancelRequest() {
		VolleyNetManager.getInstance().cancelPendingRequests("save_vehicle_info");
		VolleyNetManager.getInstance().cancelPendingRequests("modify_vehicle_info");
	}
	
	/**
	 * Asks for the logged-in user's job status. It sends nothing when no login bean is held. A job
	 * status of 3 opens the job settings screen with start 1 and closes this one.
	 */
	private void getJobSetting() {
		GetJobStatusRequest request = new GetJobStatusRequest();
		if(DataManager.getInstance().getmLoginBeanRsp()!=null){
			request.setUserId(DataManager.getInstance().getmLoginBeanRsp().getId());
			request.OPERATION_CODE = pltpConfig.loadPLTPGetJobURL("/jobStatus/getStatus");
			showNetStateAlert();
			BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
				@Override
				public void onSuccess(PLTPResponse response) {
					// Takes the first parsed element of the returned data.
					GetJobStatusResponse getJobStatusResponse = JSON.parseArray(response.returnData, GetJobStatusResponse.class).get(0);
					hiddenNetStateAlert();
					if (getJobStatusResponse.getJobStatus() == 3) {
						Intent intent = new Intent(getActivity(), GetJobSettingActivity.class);
						intent.putExtra("start", 1);
						startActivity(intent);
						getActivity().finish();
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
