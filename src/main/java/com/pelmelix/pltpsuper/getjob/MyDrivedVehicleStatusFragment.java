/*
 * Shows a driver's vehicle record and lets the driver resubmit its regular operating cities. The
 * record is a VehicleResponse passed in the fragment arguments, and its approval status decides
 * which status label or image is shown and whether editing is locked. Operating areas move between
 * three forms: VehicleOperate lists from the server, Element lists for the city picker, and a
 * comma-joined string in the cities field. On save, the selected Elements become VehicleOperates
 * and are sent with the vehicle and licence images as a form upload on a background thread. A
 * main-thread Handler then reports the result and closes the screen on success.
 */
package com.pelmelix.pltpsuper.getjob;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvebex.pltpsuper.common.BaseFragment;
import com.pelmelix.core.PltpCoreConst;
import com.pelmelix.core.business.CitiesManager;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.pelmelix.core.cities.tree.levl.SelectedCityActivity;
import com.pelmelix.core.net.model.user.request.VehicleOperate;
import com.pelmelix.core.net.model.user.request.VehicleRequest;
import com.pelmelix.core.net.model.user.response.VehicleResponse;
import com.pelmelix.core.utils.SingleLoginStateUtils;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.pelmelix.core.utils.VehicleStringTool;
import com.alvebex.pltpsuper.utils.imageupload.FileUtil;
import com.pelmelix.core.utils.picTools.ImageUtils;
import com.alvebex.pltpsuper.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles every click on the screen itself and routes by view id in onClick.
 */
public class MyDrivedVehicleStatusFragment extends BaseFragment implements
		View.OnClickListener {
	private static final String TAG = MyDrivedVehicleStatusFragment.class
			.getSimpleName();
	private ImageView mImageView;
	private ImageView mImgDriveLicense, mImgVehicleHead, mImgVehicleSideOne,
			mImgVehicleSideTwo;
	private TextView mRight, mApproveStatus;
	private Button mBtnSave;
	private RelativeLayout mVehicleNOLayout, mVehicleWeigthLayout,
			mVehicleTypeLayout, mVehicleLengtLayout, mVehicleCitys;
	private EditText mEtVehicleNO;
	private TextView mTvVehicleType, mTvCitys,
			mTvVehiclelocation, mTvVehicleWeight, mTvVehicleLength;
	private TextView mTvVehicleHead, mTvVehicleSideOne, mTvVehicleSideTwo,
			mTvDriveLicense;
	private RelativeLayout mTitleLayout;
	private TextView mLeftCntent;
	private TextView mMiddleContent;
	/**
	 * Approval status code from the record. It stays "1" only if no record arrives in the
	 * arguments.
	 */
	private String status = "1";
	public ArrayList<String> list_car_head = new ArrayList<String>();
	public ArrayList<String> list_car_side_one = new ArrayList<String>();
	public ArrayList<String> list_car_side_two = new ArrayList<String>();
	public ArrayList<String> list_driving = new ArrayList<String>();
	/**
	 * Request code for the city picker, matched again in onActivityResult.
	 */
	private static final int REQUEST_CODE = 11;
	private VehicleResponse vehicleResponse = new VehicleResponse();
	private VehicleRequest vehicleRequest = new VehicleRequest();
	/**
	 * Current city selection, shared by the picker launch, the cities field text and the save
	 * conversion.
	 */
	private List<Element> mSelectedCities = new ArrayList<Element>();
	/**
	 * what codes posted from the upload thread to mHandler.
	 */
	private static final int OPTION_SUCCESS = 1, OPTION_FAIL = 2;

	/**
	 * The bundle should carry the VehicleResponse under the key "result", which setData reads.
	 */
	public static MyDrivedVehicleStatusFragment newInstance(Bundle bundle) {
		MyDrivedVehicleStatusFragment myDrivedVehicleStatusFragment = new MyDrivedVehicleStatusFragment();
		myDrivedVehicleStatusFragment.setArguments(bundle);
		return myDrivedVehicleStatusFragment;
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
		View view = inflater.inflate(R.layout.activity_approve_status,
				container, false);
		initViews(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Layout ids from two R classes are used, so the shared title bar ids come from the
	 * com.alvebex R and the rest from the local R.
	 */
	private void initViews(View view) {
		mTitleLayout = (RelativeLayout) view
				.findViewById(com.alvebex.pltpsuper.R.id.layout_subPage_head);
		// The in-layout title bar is hidden, so the leftContent back control and the hidden mRight
		// only take effect if other code shows them.
		mTitleLayout.setVisibility(View.GONE);
		mImageView = (ImageView) view.findViewById(R.id.imageview_id);
		mApproveStatus = (TextView) view.findViewById(R.id.approve_status);
		mBtnSave = (Button) view.findViewById(R.id.btn_save);
		mTvVehicleHead = (TextView) view.findViewById(R.id.tv_vehicle_ahead);
		mTvVehicleSideOne = (TextView) view
				.findViewById(R.id.tv_vehicle_side_one);
		mTvVehicleSideTwo = (TextView) view
				.findViewById(R.id.tv_vehicle_side_two);
		mTvDriveLicense = (TextView) view.findViewById(R.id.tv_driving_license);
		mImgVehicleHead = (ImageView) view.findViewById(R.id.iv_vehicle_ahead);
		mImgVehicleSideOne = (ImageView) view
				.findViewById(R.id.iv_vehicle_side_one);
		mImgVehicleSideTwo = (ImageView) view
				.findViewById(R.id.iv_vehicle_side_two);
		mImgDriveLicense = (ImageView) view
				.findViewById(R.id.iv_driving_license);
		mLeftCntent = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.leftContent);
		mMiddleContent = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.middleContent);
		mMiddleContent.setText(R.string.me_my_vehicle);
		mLeftCntent.setVisibility(View.VISIBLE);
		mLeftCntent.setOnClickListener(this);
		mTvCitys = (TextView) view.findViewById(R.id.tv_citys);
		mTvVehiclelocation = (TextView) view
				.findViewById(R.id.tv_vehicle_location);
		mEtVehicleNO = (EditText) view.findViewById(R.id.et_vehicle_no);
		mTvVehicleType = (TextView) view.findViewById(R.id.tv_vehicle_style);
		mTvVehicleWeight = (TextView) view.findViewById(R.id.tv_vehicle_load);
		mTvVehicleLength = (TextView) view.findViewById(R.id.tv_vehicle_length);

		mVehicleNOLayout = (RelativeLayout) view
				.findViewById(R.id.rl_me_vehicle_NO);
		mVehicleWeigthLayout = (RelativeLayout) view
				.findViewById(R.id.rl_me_vehicle_load);
		mVehicleTypeLayout = (RelativeLayout) view
				.findViewById(R.id.rl_me_vehicle_style);
		mVehicleLengtLayout = (RelativeLayout) view
				.findViewById(R.id.rl_me_vehicle_length);
		mVehicleCitys = (RelativeLayout) view
				.findViewById(R.id.rl_me_vehicle_citys);

		mRight = (TextView) view.findViewById(com.alvebex.pltpsuper.R.id.rightContent);
		mBtnSave = (Button) view.findViewById(R.id.btn_save);
		mRight.setText(R.string.me_to_approve);
		mRight.setOnClickListener(this);
		mRight.setVisibility(View.GONE);

		mVehicleNOLayout.setOnClickListener(this);
		mVehicleTypeLayout.setOnClickListener(this);
		mVehicleWeigthLayout.setOnClickListener(this);
		mVehicleLengtLayout.setOnClickListener(this);
		mVehicleCitys.setOnClickListener(this);
		mBtnSave.setOnClickListener(this);
		mTvVehiclelocation.setOnClickListener(this);
		VehicleStringTool.lower2UpperCase(mEtVehicleNO);
		mImgVehicleHead.setOnClickListener(this);
		mImgVehicleSideOne.setOnClickListener(this);
		mImgVehicleSideTwo.setOnClickListener(this);
		mImgDriveLicense.setOnClickListener(this);
		// setData runs last because it writes into all the views looked up above.
		setData();
	}

	/**
	 * Fills the views from the argument record and seeds carTotal, driverLicenseTotal and
	 * mSelectedCities for a later save. Nothing happens without arguments or a record.
	 */
	private void setData() {
		Bundle extras = getArguments();
		if (extras != null) {
			vehicleResponse = (VehicleResponse) extras.getSerializable("result");
			if (vehicleResponse != null) {
				String vehicleNO = vehicleResponse.getVehicleNo();
				status = vehicleResponse.getCheckStatus();
				// A status outside "0" to "3" changes no label or image, but the fields below are
				// still filled.
				if (status.equals("0")) {
					mApproveStatus.setVisibility(View.VISIBLE);
					mImageView.setVisibility(View.GONE);
				} else if (status.equals("3")) { // 认证中
					mApproveStatus.setVisibility(View.VISIBLE);
					mApproveStatus.setText("认证中");
					mApproveStatus
							.setBackgroundResource(R.drawable.getjob_setting_message_red);
					mApproveStatus.setTextColor(0xFFFF5122);
					mImageView.setVisibility(View.GONE);
					// In review ("3") and approved ("1") lock the fields. Failed ("2") and "0"
					// leave them editable.
					setVisibleOrGone();
				} else if (status.equals("1")) { // 认证通过
					mApproveStatus.setVisibility(View.GONE);
					mImageView.setVisibility(View.VISIBLE);
					setVisibleOrGone();
				} else if (status.equals("2")) { // 认证失败
					mApproveStatus.setVisibility(View.VISIBLE);
					mApproveStatus.setText("认证失败");
					mImageView.setVisibility(View.GONE);
				}
				// The plate is split into its first character and the remainder, so "A12345" shows
				// "A" and "12345". A null or empty plate throws here.
				mTvVehiclelocation.setText(vehicleNO.substring(0, 1));
				mEtVehicleNO.setText(vehicleNO.substring(1, vehicleNO.length()));
				// An empty length still shows the unit, so the field reads "米".
				mTvVehicleLength.setText(StringUtil.isEmptyByStr(vehicleResponse.getLength(), "")+"米");
				String vehicleType = StringUtil.isEmptyByStr(vehicleResponse.getVehicleType(), "");
				if("".equals(vehicleType)){
					mTvVehicleType.setText("其他");
				}else{
					mTvVehicleType.setText(Utils.getCarName(vehicleType));
				}
				// The load is cut at the first dot, so "12.50" becomes "12" and shows as "12吨". A
				// null load shows as "null吨".
				String ratifyLoad = vehicleResponse.getRatifyLoad();
				if(!StringUtil.isEmpty(ratifyLoad)
				&& ratifyLoad.contains(".")){
					ratifyLoad =  ratifyLoad.substring(0,ratifyLoad.indexOf("."));
				}
				mTvVehicleWeight.setText(ratifyLoad+"吨");
				// On a first load the list is the record's own area list. If a list already exists
				// it is only cleared, and the loop below then adds nothing.
				if (vehicleOperateList == null) {
					vehicleOperateList = vehicleResponse.getAreaList();
				} else {
					vehicleOperateList.clear();
				}
				if (vehicleOperateList != null) {
					convertVehicleOperatesToElements();
					for (int i = 0; i < vehicleOperateList.size(); i++) {
						String cityName = vehicleOperateList.get(i)
								.getCityName();
						if (cityName == null) {
							cityName = vehicleOperateList.get(i)
									.getProvinceName();
						}
						// Names are comma-joined with no trailing comma. A city with no name falls
						// back to its province name, so [Beijing, null city in Hebei] gives
						// "Beijing,Hebei".
						if (i == vehicleOperateList.size() - 1) {
							citys = citys + cityName;
						} else {
							citys = citys + cityName + ",";
						}
					}
					// A single nationwide entry leaves the field empty.
					// convertVehicleOperatesToElements also skips it, so saving requires a new
					// choice.
					if(citys.equals("全国")){
						mTvCitys.setText("");
					}else{
						mTvCitys.setText(citys);
					}
				}
				String carPicString = StringUtil.isEmptyByStr(
						vehicleResponse.getVehicleImgList(), "");
				String drivePics = StringUtil.isEmptyByStr(
						vehicleResponse.getDrivingLicenseImgList(), "");
				// Up to three vehicle URLs fill the head, side one and side two images in that
				// order. Extra entries are neither shown nor kept in carTotal.
				if (!"".equals(carPicString)) {
					String[] carPicArray = carPicString.split(",");
					for (int i = 0; i < carPicArray.length; i++) {
						if (i == 0) {
							ImageLoader.getInstance().displayImage(
									carPicArray[i], mImgVehicleHead);
						} else if (i == 1) {
							ImageLoader.getInstance().displayImage(
									carPicArray[i], mImgVehicleSideOne);
						} else if (i == 2) {
							ImageLoader.getInstance().displayImage(
									carPicArray[i], mImgVehicleSideTwo);
						}
						if (i < 3) {
							carTotal.add(carPicArray[i]);
						}
					}
					mTvVehicleHead.setVisibility(View.GONE);
					mTvVehicleSideOne.setVisibility(View.GONE);
					mTvVehicleSideTwo.setVisibility(View.GONE);
				}
				// Only the first licence URL is shown and kept, so driverLicenseTotal holds at
				// most one entry from here.
				if (!"".equals(drivePics)) {
					String drivePicsArray[] = drivePics.split(",");
					if (drivePicsArray.length > 0) {
						String driverLicensePicUrl = drivePicsArray[0];
						if (!TextUtils.isEmpty(driverLicensePicUrl)) {
							ImageLoader.getInstance().displayImage(
									driverLicensePicUrl, mImgDriveLicense);
							driverLicenseTotal.add(driverLicensePicUrl);
							mTvDriveLicense.setVisibility(View.GONE);
						}
					}

				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Plate clicks do nothing. The weight, type and length pickers write straight into their
		// text views.
		int id = v.getId();
		if (id == com.alvebex.pltpsuper.R.id.leftContent) {
			getActivity().finish();
		} else if (id == R.id.rl_me_vehicle_NO) {
			// 车牌号不可修改
		} else if (id == R.id.rl_me_vehicle_load) {
			VehicleStringTool.showPopuWeight(getActivity(), mTvVehicleWeight,"载重");
		} else if (id == R.id.rl_me_vehicle_style) {
			VehicleStringTool.showPopuType(getActivity(), mTvVehicleType,"车型");
		} else if (id == R.id.rl_me_vehicle_length) {
			VehicleStringTool.showPopuCarLength(getActivity(), mTvVehicleLength,"车长");
		} else if (id == R.id.rl_me_vehicle_citys) {
			startCommonCitiesSelectActivity();
		} else if (id == R.id.btn_save) {
			// Saving is refused while the cities field is blank, which is also the case after a
			// nationwide-only record is loaded.
			if(TextUtils.isEmpty(mTvCitys.getText().toString().trim())){
				showToast("请选择常跑城市哦~");
			}else{
				// vehicleOperateList must be rebuilt from mSelectedCities before the request,
				// because mdifyVehicleInfo sends that list as the area list.
				convertElementsToVehicleOperates();
				mdifyVehicleInfo(vehicleRequest);
			}
		}
	}

	/**
	 * Passes the current selection so the picker opens with it preselected. Title, tag and level
	 * extras set the picker's mode to second-level cities.
	 */
	private void startCommonCitiesSelectActivity() {
		Intent intent = new Intent(getActivity(), SelectedCityActivity.class);
		intent.putExtra("selected_cities",
				(Serializable) mSelectedCities);
		intent.putExtra("selected_cities",
				(Serializable) mSelectedCities);
		intent.putExtra("title", "常跑城市");
		intent.putExtra("SELECTED_TAG",
				"SHOW_OFTEN_SELECTED");
		intent.putExtra("SELECTED_LEVEL",
				"SECOND_CITY_LEVEL");
		startActivityForResult(intent, REQUEST_CODE);
	}

	/**
	 * 返回值处理
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE:
			// Any result for this request code with data replaces the whole selection, whatever
			// the result code, and redraws the field.
			if (data != null) {
				mSelectedCities = (List<Element>) data
						.getSerializableExtra("selected_cities");
				displaySelectedCommonCities();
			}
			break;
		}
	}

	/**
	 * Locks the plate, type, load, length and image views and greys their text. The cities row and
	 * the save button stay active.
	 */
	private void setVisibleOrGone() {
		mTvVehiclelocation.setClickable(false);
		mTvVehiclelocation.setTextColor(0xFFAAAAAA);
		mEtVehicleNO.setFocusable(false);
		mEtVehicleNO.setClickable(false);
		mEtVehicleNO.setTextColor(0xFFAAAAAA);
		mTvVehicleType.setTextColor(0xFFAAAAAA);
		mTvVehicleWeight.setTextColor(0xFFAAAAAA);
		mTvVehicleLength.setTextColor(0xFFAAAAAA);
		mVehicleTypeLayout.setClickable(false);
		mVehicleWeigthLayout.setClickable(false);
		mVehicleLengtLayout.setClickable(false);
		mImgVehicleHead.setClickable(false);
		mImgVehicleSideOne.setClickable(false);
		mImgVehicleSideTwo.setClickable(false);
		mImgDriveLicense.setClickable(false);
	}

	/**
	 * Area list shared by setData, both conversions and the request. It is null until setData or a
	 * save creates it.
	 */
	private List<VehicleOperate> vehicleOperateList = null;
	/**
	 * Comma-joined city names built in setData. It is a field, so repeated setData calls append to
	 * earlier text.
	 */
	String citys = "";

	/**
	 * 将{@link VehicleOperate}转换成{@link Element}
	 */
	private void convertVehicleOperatesToElements() {
		// Entries with a city code become level 1 Elements whose parent is the province code, or
		// -1 if that is empty. Entries with only a province code become level 0 Elements with
		// parent -1. Codes must be numeric or Integer.valueOf throws NumberFormatException.
		if (vehicleOperateList != null) {
			for (VehicleOperate vehicleOperate : vehicleOperateList) {
				String cityName = vehicleOperate.getCityName();
				String cityCode = vehicleOperate.getCityCode();
				String provinceName = vehicleOperate.getProvinceName();
				String provinceCode = vehicleOperate.getProvinceCode();

				Element element = null;
				if (!TextUtils.isEmpty(cityCode)) {
					int cityId = Integer.valueOf(cityCode);
					int provinceId = -1;
					if (!TextUtils.isEmpty(provinceCode)) {
						provinceId = Integer.valueOf(provinceCode);
					}
					element = new Element(cityName, 1, cityId,
							provinceId, false, false, false);
				} else if (!TextUtils.isEmpty(provinceCode)) {
					element = new Element(provinceName, 0,
							Integer.valueOf(provinceCode), -1, true, false,
							false);
				}
				// Entries with neither code are dropped, and so is any entry whose province name
				// is "全国".
				if (element != null) {
					if(!"全国".equals(provinceName)){
						mSelectedCities.add(element);
					}
				}
			}
		}
	}

	/**
	 * Joins selected names with commas, so [A, B, C] gives "A,B,C". An empty selection clears the
	 * field, which then blocks saving.
	 */
	private void displaySelectedCommonCities() {
		int size = mSelectedCities.size();
		StringBuilder sb = new StringBuilder();

		if (size > 0) {
			if (size > 1) {
				for (int i = 0; i < size - 1; i++) {
					Element element = mSelectedCities.get(i);
					sb.append(element.getName());
					sb.append(",");
				}
			}
			sb.append(mSelectedCities.get(size - 1).getName());
			mTvCitys.setText(sb.toString());
		} else {
			mTvCitys.setText("");
		}
	}

	/**
	 * 将{@link Element}转换成{@link VehicleOperate}集合
	 *
	 */
	private void convertElementsToVehicleOperates() {
		// The list is reused, not replaced, so the same list object later passed to setAreaList is
		// refilled on each save.
		if (vehicleOperateList == null) {
			vehicleOperateList = new ArrayList<VehicleOperate>();
		} else {
			vehicleOperateList.clear();
		}
		if (mSelectedCities != null) {
			for (Element element : mSelectedCities) {
				VehicleOperate vehicleOperate;
				// The parent id -1 set in convertVehicleOperatesToElements marks a province-only
				// choice, so its own id becomes the province code.
				if (element.getParendId() == -1) {// 如果父级ID等于-1说明只选择省份
					vehicleOperate = new VehicleOperate();
					vehicleOperate.setProvinceCode(String.valueOf(element.getId()));
					vehicleOperate.setProvinceName(element.getName());
					vehicleOperate.setCityCode("");
					vehicleOperate.setCityName("");
				} else {
					vehicleOperate = new VehicleOperate();
					int provinceCode = element.getParendId();
					vehicleOperate.setProvinceCode(String.valueOf(provinceCode));
					// The province name is looked up by parent id and left unset if CitiesManager
					// has no such province.
					Element provinceElement = CitiesManager.getInstance()
							.getParentByID(provinceCode);
					if (provinceElement != null) {
						vehicleOperate.setProvinceName(provinceElement.getName());
					}
					vehicleOperate.setCityCode(String.valueOf(element.getId()));
					vehicleOperate.setCityName(element.getName());
				}
				vehicleOperateList.add(vehicleOperate);
			}
		}
	}

	/**
	 * Vehicle image sources in upload order. Each is a local file URI or a remote URL, and at most
	 * three come from setData.
	 */
	private ArrayList<String> carTotal = new ArrayList<String>();
	/**
	 * Driving licence image sources, uploaded after the vehicle images.
	 */
	private ArrayList<String> driverLicenseTotal = new ArrayList<String>();

	/**
	 * Does nothing unless a login response exists, because its id is put into the request JSON.
	 */
	private void mdifyVehicleInfo(VehicleRequest vehicleRequest) {
		if (mDataManager.getmLoginBeanRsp() != null) {
			final List<File> imageFileList = new ArrayList<File>();
			int carPic = 0;
			int driverLisence = 0;
			if(carTotal.size()!=0){
				for (int i = 0; i < carTotal.size(); i++) {
					// Local URIs become files from their path. Remote URLs use ImageLoader's disc
					// cache file for that URL, so the image must already be cached.
					if (FileUtil.isLocalFile(carTotal.get(i))) {
						File file = new File(Uri.parse(carTotal.get(i)).getPath());
						imageFileList.add(file);
						carPic++;
					} else {
						imageFileList.add(ImageLoader.getInstance().getDiscCache()
								.get(carTotal.get(i)));
						carPic++;
					}
				}
			}
			if(driverLicenseTotal.size()!=0){
				for (int i = 0; i < driverLicenseTotal.size(); i++) {
					if (FileUtil.isLocalFile(driverLicenseTotal.get(i))) {
						File file = new File(Uri.parse(driverLicenseTotal.get(i)).getPath());
						imageFileList.add(file);
						driverLisence++;
					} else {
						imageFileList.add(ImageLoader.getInstance().getDiscCache()
								.get(driverLicenseTotal.get(i)));
						driverLisence++;
					}
				}
			}
			// Tells the server how to split the ordered file list. Three car images and one
			// licence give "vehicleImg:3,drivingLicenseImg:1", and the counts must match the order
			// files were added.
			vehicleRequest.setImageClass("vehicleImg:" + carPic
					+ ",drivingLicenseImg:" + driverLisence);
			// Plate, type, load and length are copied from the loaded record, not read back from
			// the text views, so only the area list and images come from this screen.
			vehicleRequest.setVehicleId(vehicleResponse.getVehicleId());
			vehicleRequest.setVehicleNo(vehicleResponse.getVehicleNo());
			vehicleRequest.setVehicleType(vehicleResponse.getVehicleType());
			vehicleRequest.setRatifyLoad(vehicleResponse.getRatifyLoad());
			vehicleRequest.setLength(vehicleResponse.getLength());
			vehicleRequest.setAreaList(vehicleOperateList);
			vehicleRequest.setFlag("3");
			showNetStateAlert();
			// The JSON is built on the calling thread before the worker starts, so the worker only
			// uploads.
			final String strReq = ImageUtils.addJsonreqSearchCenter(
					vehicleRequest, mDataManager.getmLoginBeanRsp().getId());
			// The upload runs off the main thread. Its outcome is read from the static
			// PltpCoreConst.uploadSuccsess flag as soon as sendFormImage returns, and the flag is
			// reset so the next upload starts from false.
			new Thread(new Runnable() {
				@Override
				public void run() {
					ImageUtils.sendFormImage(pltpConfig.loadPLTPFleetUrl("/vehicleApi/vehicle/update"),
							imageFileList, strReq);
					if (PltpCoreConst.uploadSuccsess) {
						PltpCoreConst.uploadSuccsess = false;
						Message msg = new Message();
						msg.what = OPTION_SUCCESS;
						mHandler.sendMessage(msg);
					} else {
						mHandler.sendEmptyMessage(OPTION_FAIL);
					}

				}
			}).start();
		}
	}

	/**
	 * Created with the no-argument constructor, so it runs on the looper of the thread that built
	 * the fragment, where the upload result may touch views.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The reply may arrive after the screen closes, and then it is dropped without
			// touching any views.
			if ((getActivity() == null) || getActivity().isFinishing()) {
				return;
			}
			switch (msg.what) {
			case OPTION_SUCCESS:
				Toast.makeText(getActivity(), "修改成功", 1000).show();
				hiddenNetStateAlert();
				getActivity().finish();
				break;
			case OPTION_FAIL:
				hiddenNetStateAlert();
				// The "E290002" code is cleared before the dialog is shown, so a later failure
				// falls through to the plain failure toast unless the code is set again.
				if ("E290002".equals(PltpCoreConst.upload_errormsg)) {
					PltpCoreConst.upload_errormsg = "";

					SingleLoginStateUtils.getInstance().showQuitedDialog(
									getActivity());
				} else {
					Toast.makeText(getActivity(), "修改失败", 1000).show();
				}
				break;
			default:
				break;
			}
		}
	};

}
