/*
 * Lets a driver submit a vehicle for approval with four photos: front, two sides and driving
 * licence. setdate fills the screen from intent extras and, unless status is "2", previews any
 * existing pictures. Each image tap opens PhotoSelectActivity, and onActivityResult stores the
 * picked path in that slot's one-element list and previews it. Saving requires all four lists to
 * be filled in this session, because existing pictures are only displayed and never put into the
 * lists. requstApprove uploads the files on a worker thread and reads the outcome from static
 * PltpCoreConst fields. It reports to mHandler on the UI thread, which on success calls
 * vehicleQueryDetail to open the vehicle screen.
 */
package com.pelmelix.pltpsuper.getjob;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.pelmelix.core.PltpCoreConst;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.user.request.VehicleRequest;
import com.pelmelix.core.net.model.user.request.VehicleViewRequest;
import com.pelmelix.core.net.model.user.response.VehicleResponse;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.photo.PhotoListActivity;
import com.pelmelix.core.utils.photo.PhotoSelectActivity;
import com.alvebex.pltpsuper.utils.imageupload.FileUtil;
import com.pelmelix.core.utils.picTools.ImageUtils;
import com.pelmelix.core.view.NetStateAlert;
import com.alvebex.pltpsuper.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 审核页面
 * 
 */
public class ApproveActivity extends BaseFragmentActivity implements View.OnClickListener {
	private TextView mLeft;
	private TextView mTitle;
	private TextView mRight;

	private Button mBtnApprove;
	private TextView mTvVehicleNO;
	private TextView mTvVehicleHead;
	private TextView mTvVehicleSideOne;
	private TextView mTvVehicleSideTwo;
	private TextView mTvDriveLicense;
	private ImageView mImgVehicleHead;
	private ImageView mImgVehicleSideOne;
	private ImageView mImgVehicleSideTwo;
	private ImageView mImgDriveLicense;
	private String vehicleNO;

	/**
	 * Message codes posted from the upload thread to mHandler.
	 */
	private static final int OPTION_SUCCESS = 1;
	private static final int OPTION_FAIL = 2;

	/**
	 * One list per photo slot, each holding at most one path because onActivityResult clears
	 * before adding; an empty list blocks saving.
	 */
	public ArrayList<String> list_car_head = new ArrayList<String>();
	public ArrayList<String> list_car_side_one = new ArrayList<String>();
	public ArrayList<String> list_car_side_two = new ArrayList<String>();
	public ArrayList<String> list_driving = new ArrayList<String>();
	/**
	 * Reused across saves; requstApprove overwrites its image class and vehicle id every time.
	 */
	private VehicleRequest vehicleRequest = new VehicleRequest();

	/**
	 * Request codes that route each picker result back to its slot in onActivityResult.
	 */
	private static final int REQUESTCODE_PHOTO_CAR_HEAD = 100;
	private static final int REQUESTCODE_PHOTO_DRIVING = 200;
	private static final int REQUESTCODE_PHOTO_CAR_SIDE_ONE = 300;
	private static final int REQUESTCODE_PHOTO_CAR_SIDE_TWO = 400;

	/**
	 * Rebuilt on every submit in slot order: three vehicle paths, then one licence path.
	 */
	private ArrayList<String> carTotal = new ArrayList<String>();
	private ArrayList<String> driverLicenseTotal = new ArrayList<String>();
	private NetStateAlert dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_approve);
		init();
		setdate();
	}

	private void init() {
		mBtnApprove = (Button) findViewById(R.id.btn_save);
		mTvVehicleNO = (TextView) findViewById(R.id.tv_vehicle_no);
		mTvVehicleHead = (TextView) findViewById(R.id.tv_vehicle_ahead);
		mTvVehicleSideOne = (TextView) findViewById(R.id.tv_vehicle_side_one);
		mTvVehicleSideTwo = (TextView) findViewById(R.id.tv_vehicle_side_two);
		mTvDriveLicense = (TextView) findViewById(R.id.tv_driving_license);
		mImgVehicleHead = (ImageView) findViewById(R.id.iv_vehicle_ahead);
		mImgVehicleSideOne = (ImageView) findViewById(R.id.iv_vehicle_side_one);
		mImgVehicleSideTwo = (ImageView) findViewById(R.id.iv_vehicle_side_two);
		mImgDriveLicense = (ImageView) findViewById(R.id.iv_driving_license);

		this.mLeft = (TextView) findViewById(com.alvebex.pltpsuper.R.id.leftContent);
		this.mTitle = (TextView) findViewById(com.alvebex.pltpsuper.R.id.middleContent);
		this.mRight = (TextView) findViewById(com.alvebex.pltpsuper.R.id.rightContent);

		mTitle.setText(R.string.me_to_approve);
		mLeft.setVisibility(View.VISIBLE);

		mLeft.setOnClickListener(this);
		mImgVehicleHead.setOnClickListener(this);
		mImgVehicleSideOne.setOnClickListener(this);
		mImgVehicleSideTwo.setOnClickListener(this);
		mImgDriveLicense.setOnClickListener(this);
		mBtnApprove.setOnClickListener(this);
	}

	String vehicleId;

	private void setdate() {
		Bundle bundle = this.getIntent().getExtras();
		// vehicle_no is shown as given, while the other extras default to an empty string when
		// missing.
		String vehicleNo = bundle.getString("vehicle_no");
		String vehicle_pic = StringUtil.isEmptyByStr(bundle.getString("vehicle_pic"), "");
		String driver_pic = StringUtil.isEmptyByStr(bundle.getString("driver_pic"), "");

		String status = StringUtil.isEmptyByStr(bundle.getString("status"), "");
		// Kept in a field because requstApprove sends it with the upload.
		vehicleId = StringUtil.isEmptyByStr(bundle.getString("vehicle_id"), "");

		mTvVehicleNO.setText(vehicleNo);
		if (!"2".equals(status)) {
			if (!"".equals(vehicle_pic)) {
				try {
					// vehicle_pic is a comma-separated list whose first three entries go to front,
					// side one and side two. With "a,b" the first two are shown, index 2 throws,
					// the exception is caught, and all three hint labels are still hidden below.
					String[] carPicArray = vehicle_pic.split(",");
					ImageLoader.getInstance().displayImage(carPicArray[0], mImgVehicleHead);
					ImageLoader.getInstance().displayImage(carPicArray[1], mImgVehicleSideOne);
					ImageLoader.getInstance().displayImage(carPicArray[2], mImgVehicleSideTwo);
				} catch (Exception e) {
					e.printStackTrace();
				}

				mTvVehicleHead.setVisibility(View.GONE);
				mTvVehicleSideOne.setVisibility(View.GONE);
				mTvVehicleSideTwo.setVisibility(View.GONE);
			}

			if (!"".equals(driver_pic)) {
				ImageLoader.getInstance().displayImage(driver_pic, mImgDriveLicense);
				mTvDriveLicense.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Slots are checked in a fixed order and only the first empty one is reported; with front
		// and licence both missing, only the front prompt appears.
		if (id == R.id.btn_save) {
			// 保存该审核车辆。

			if (list_car_head.size() == 0) {
				Toast.makeText(this, "请上传车前图片", 1000).show();
			} else if (list_car_side_one.size() == 0) {
				Toast.makeText(this, "请上传车侧1图片", 1000).show();
			} else if (list_car_side_two.size() == 0) {
				Toast.makeText(this, "请上传车侧2图片", 1000).show();
			} else if (list_driving.size() == 0) {
				Toast.makeText(this, "请上传行驶证图片", 1000).show();
			} else {
				requstApprove(vehicleRequest);
			}
		} else if (com.alvebex.pltpsuper.R.id.leftContent == id) {
			finish();
		} else if (R.id.iv_vehicle_ahead == id) {
			this.startPhotoSelectActivityForResult(list_car_head, REQUESTCODE_PHOTO_CAR_HEAD);
		} else if (R.id.iv_vehicle_side_one == id) {
			this.startPhotoSelectActivityForResult(list_car_side_one, REQUESTCODE_PHOTO_CAR_SIDE_ONE);
		} else if (R.id.iv_vehicle_side_two == id) {
			this.startPhotoSelectActivityForResult(list_car_side_two, REQUESTCODE_PHOTO_CAR_SIDE_TWO);
		} else if (R.id.iv_driving_license == id) {
			this.startPhotoSelectActivityForResult(list_driving, REQUESTCODE_PHOTO_DRIVING);
		}

	}

	private void startPhotoSelectActivityForResult(ArrayList<String> list_image, int requestCode) {
		Intent intent = new Intent(this, PhotoSelectActivity.class);
		// The slot's current list is handed to the picker under "image_path", the same key the
		// picker's result is read from.
		intent.putExtra("image_path", list_image);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Casts the list to ArrayList for the extra, so passing another List type throws
	 * ClassCastException.
	 */
	public void startPhotoActivityForResult(List<String> list_image, String title, boolean isEdit, int pic_max, int requestCode) {
		Intent intent = new Intent(this, PhotoListActivity.class);
		intent.putExtra("IMAGE_DATA", (ArrayList<String>) list_image);
		intent.putExtra("TITLE", title);
		intent.putExtra("ISEDIT", isEdit);
		intent.putExtra("PIC_MAX", pic_max);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// In every case only RESULT_OK with a non-empty path replaces the slot; a cancelled picker
		// leaves the previous choice in place.
		switch (requestCode) {
		case REQUESTCODE_PHOTO_CAR_HEAD:
			if (resultCode == RESULT_OK) {
				String headPicUri = (String) data.getSerializableExtra("image_path");
				if (!TextUtils.isEmpty(headPicUri)) {
					list_car_head.clear();
					list_car_head.add(headPicUri);
					if (list_car_head.size() != 0) {
						showPic(list_car_head, mImgVehicleHead, mTvVehicleHead);
					}
				}
			}
			break;

		case REQUESTCODE_PHOTO_DRIVING:
			if (resultCode == RESULT_OK) {
				String driverLicensePicUri = (String) data.getSerializableExtra("image_path");
				if (!TextUtils.isEmpty(driverLicensePicUri)) {
					list_driving.clear();
					list_driving.add(driverLicensePicUri);
					if (list_driving.size() != 0) {
						showPic(list_driving, mImgDriveLicense, mTvDriveLicense);
					}
				}
			}
			break;

		case REQUESTCODE_PHOTO_CAR_SIDE_ONE:
			if (resultCode == RESULT_OK) {
				String sideOnePicUri = (String) data.getSerializableExtra("image_path");
				if (!TextUtils.isEmpty(sideOnePicUri)) {
					list_car_side_one.clear();
					list_car_side_one.add(sideOnePicUri);
					if (list_car_side_one.size() != 0) {
						showPic(list_car_side_one, mImgVehicleSideOne, mTvVehicleSideOne);
					}
				}
			}
			break;
		case REQUESTCODE_PHOTO_CAR_SIDE_TWO:
			if (resultCode == RESULT_OK) {
				String sideTwoPicUri = (String) data.getSerializableExtra("image_path");
				if (!TextUtils.isEmpty(sideTwoPicUri)) {
					list_car_side_two.clear();
					list_car_side_two.add(sideTwoPicUri);
					if (list_car_side_two.size() != 0) {
						showPic(list_car_side_two, mImgVehicleSideTwo, mTvVehicleSideTwo);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	private void showPic(List<String> list, ImageView imageView, TextView textView) {
		ImageLoader.getInstance().displayImage("file:///" + list.get(0), imageView);
		textView.setVisibility(View.GONE);
	}

	/**
	 * Assumes every slot list has at least one entry, which onClick checks before calling; get(0)
	 * would throw otherwise.
	 */
	private void requstApprove(VehicleRequest request) {
		// 重新提交时不保留上一次的图片
		carTotal.clear();
		driverLicenseTotal.clear();
		carTotal.add(list_car_head.get(0));
		carTotal.add(list_car_side_one.get(0));
		carTotal.add(list_car_side_two.get(0));
		driverLicenseTotal.add(list_driving.get(0));
		List<File> imageFileList = new ArrayList<File>();
		File file;
		int carPic = 0;
		int driverLisence = 0;
		if ((carTotal.size()) != 0) {

			for (int i = 0; i < carTotal.size(); i++) {
				// A local path becomes a File from its URI path; anything else is taken from
				// ImageLoader's disc cache under that string.
				if (FileUtil.isLocalFile(carTotal.get(i))) {

					file = new File(Uri.parse(carTotal.get(i)).getPath());
					imageFileList.add(file);
					carPic++;
				}
				else {

					imageFileList.add(ImageLoader.getInstance().getDiscCache().get(carTotal.get(i)));
					carPic++;
				}

			}
		}

		if (driverLicenseTotal.size() != 0) {

			for (int i = 0; i < driverLicenseTotal.size(); i++) {
				if (FileUtil.isLocalFile(driverLicenseTotal.get(i))) {

					file = new File(Uri.parse(driverLicenseTotal.get(i)).getPath());
					imageFileList.add(file);
					driverLisence++;
				}
				else {

					imageFileList.add(ImageLoader.getInstance().getDiscCache().get(driverLicenseTotal.get(i)));
					driverLisence++;
				}

			}
		}
		// Both counters rise in either branch, so with one path per slot the class string is
		// "vehicleImg:3,drivingLicenseImg:1". This matches the order of imageFileList: three
		// vehicle files, then the licence.
		request.setImageClass("vehicleImg:" + carPic + "," + "drivingLicenseImg:" + driverLisence);

		request.setVehicleId(vehicleId);

		// Without a login response nothing is shown or sent, and the tap has no visible effect.
		if (DataManager.getInstance().getmLoginBeanRsp() != null) {
			dialog = new NetStateAlert(this);
			dialog.setCancelable(false);
			dialog.setTitle("数据加载中...");
			dialog.show();
			// Built on the UI thread from the request and the logged-in user's id, then passed
			// with the files to the upload.
			final String resultStatus = ImageUtils.addJsonreqSearchCenter(request, DataManager.getInstance().getmLoginBeanRsp().getId());
			new Thread(new Runnable() {

				@Override
				public void run() {
					// sendFormImage runs on this worker thread, and the result is then read from
					// the static PltpCoreConst.uploadSuccsess and PltpCoreConst.object. The flag
					// is reset to false so the next upload is not read as a success.
					ImageUtils.sendFormImage(pltpConfig.loadPLTPFleetUrl("/vehicleApi/vehicle/applyAuthentication"), imageFileList, resultStatus);

					if (PltpCoreConst.uploadSuccsess) {
						PltpCoreConst.uploadSuccsess = false;
						Message msg = new Message();
						VehicleResponse vehicleAddOrUpdateRsp = (VehicleResponse) PltpCoreConst.object;
						msg.obj = vehicleAddOrUpdateRsp;
						msg.what = OPTION_SUCCESS;
						mHandler.sendMessage(msg);
					}
					else {
						mHandler.sendEmptyMessage(OPTION_FAIL);
					}
				}
			}).start();
		}

	}

	/**
	 * Constructed without a Looper, so it runs on the thread that creates the activity; both
	 * branches dismiss the dialog opened in requstApprove.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case OPTION_SUCCESS: {
				Toast.makeText(ApproveActivity.this, "上传成功", 1000).show();
				dialog.dismiss();
				vehicleQueryDetail();
				break;
			}
			case OPTION_FAIL:
				dialog.dismiss();
				Toast.makeText(ApproveActivity.this, "上传失败", 1000).show();
				break;
			}
		}
	};

	/**
	 * 车辆详情
	 * 
	 */
	public void vehicleQueryDetail() {

		// Posts to the vehicle info endpoint and uses only the first element of the returned
		// array.
		VehicleViewRequest request = new VehicleViewRequest();
		request.OPERATION_CODE = pltpConfig.loadPLTPFleetUrl("/vehicleApi/vehicle/drived/vehicleInfo");
		BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {

			@Override
			public void onSuccess(PLTPResponse response) {
				VehicleResponse vehicleResponse = JSON.parseArray(response.returnData, VehicleResponse.class).get(0);
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("total", 1);
				bundle.putSerializable("result", vehicleResponse);
				// Check status "0" or "2" opens the vehicle screen with enter_module 1. Any other
				// status uses enter_module 2 and first finishes the activity held by
				// MyDrivedVehicleManager, so the new screen replaces it.
				if("0".equals(vehicleResponse.getCheckStatus())||"2".equals(vehicleResponse.getCheckStatus())){
				 bundle.putInt("enter_module", 1);
				intent.setClass(ApproveActivity.this, MyDrivedVehicleFragmentActivity.class);
				intent.putExtras(bundle);
				}else{
					bundle.putInt("enter_module",2);
					intent.setClass(ApproveActivity.this, MyDrivedVehicleFragmentActivity.class);
					intent.putExtras(bundle);
					Activity activity=(Activity)MyDrivedVehicleManager.managerInstance(ApproveActivity.this).getContext();
					activity.finish();
				}
				// This screen closes after starting the vehicle screen, in both branches.
				startActivity(intent);
				finish();
			}

			// On error nothing is shown and this screen stays open.
			@Override
			public void onError(String msg) {

			}
		}, PLTPResponse.class);
	}
}
