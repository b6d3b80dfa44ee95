/*
 * Shows a vehicle record passed in through the launching Intent, lets the user edit it when its
 * check status allows, and submits the edits with its photos as a multipart upload. onCreate finds
 * the views in init and then fills them in setData from the serialized VehicleResponse. setData
 * also turns the response's area list into Element nodes for the city selector, and records the
 * shown type and load so that unchanged values can be sent back in their original form. The save
 * button converts the selected nodes back into VehicleOperate items and calls mdifyVehicleInfo,
 * which uploads on a background thread and reports through mHandler, reading the outcome from
 * static flags in PltpCoreConst.
 */
package com.pelmelix.pltpsuper.getjob;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmelix.core.BaseFragmentActivity;
import com.pelmelix.core.PltpCoreConst;
import com.pelmelix.core.activity.CommonCitiesSelectorActivity;
import com.pelmelix.core.business.CitiesManager;
import com.pelmelix.core.cities.tree.Element;
import com.pelmelix.core.net.model.user.request.VehicleOperate;
import com.pelmelix.core.net.model.user.request.VehicleRequest;
import com.pelmelix.core.net.model.user.response.VehicleResponse;
import com.pelmelix.core.utils.SingleLoginStateUtils;
import com.pelmelix.core.utils.StringUtil;
import com.pelmelix.core.utils.Utils;
import com.pelmelix.core.utils.VehicleStringTool;
import com.pelmelix.core.utils.picTools.FileUtil;
import com.pelmelix.core.utils.picTools.ImageUtils;
import com.pelmelix.core.view.NetStateAlert;
import com.pelmelix.oil.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 查看车辆信息界面
 */
public class ApproveStatusActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * up to approve layout
     */
    private TextView mApproveStatus;

    /**
     * Save button; its click rebuilds the area list from the selected cities and then submits the
     * request.
     */
    private Button  mBtnSave;

    /**
     * 图标
     */
    private ImageView mImageView;

    /**
     * left button.
     */
    private TextView mLeftCntent;

    /**
     * center title.
     */
    private TextView mMiddleContent;

    /**
     * Check status code; setData replaces this default with the response's value, and only "0" to
     * "3" change the layout.
     */
    private String   status    = "1";

    /**
     * right text.
     */
    private TextView mRight;

    /**
     * text head
     */
    private TextView                    mTvVehicleHead;
    /**
     * Hint text over the first side photo slot, hidden in setData once any car pictures are
     * present.
     */
    private TextView                    mTvVehicleSideOne;
    /**
     * Hint text over the second side photo slot, hidden together with the other car hints.
     */
    private TextView                    mTvVehicleSideTwo;
    /**
     * Hint text over the licence slot, hidden only when the first licence URL is non-empty.
     */
    private TextView                    mTvDriveLicense;
    /**
     * 车牌省份简称
     */
    private TextView                    mTvVehiclelocation;
    /**
     * edit of vehicle NO
     */
    private EditText                    mEtVehicleNO;
    /**
     * text type
     */
    private TextView                    mTvVehicleType;
    /**
     * text weight
     */
    private TextView                    mTvVehicleWeight;
    /**
     * text length
     */
    private TextView                    mTvVehicleLength;
    /**
     * layout of vehicle NO
     */
    private RelativeLayout              mVehicleNOLayout;
    /**
     * layout of vehicle type
     */
    private RelativeLayout              mVehicleTypeLayout;
    /**
     * layout of vehicle weight
     */
    private RelativeLayout              mVehicleWeigthLayout;
    /**
     * layout of vehicle length
     */
    private RelativeLayout              mVehicleLengtLayout;
    /**
     * 常跑城市布局
     */
    private RelativeLayout              mVehicleCitys;
    /**
     * Comma-joined names of the frequently run cities; mdifyVehicleInfo refuses to submit while
     * its trimmed text is empty.
     */
    private TextView                    mTvCitys;

    /**
     * Photo slots for up to three car pictures and one licence picture; setData loads URLs into
     * them and setVisibleOrGone makes them unclickable.
     */
    private ImageView mImgVehicleHead;
    private ImageView mImgVehicleSideOne;
    private ImageView mImgVehicleSideTwo;
    private ImageView mImgDriveLicense;

    /**
     * Distinct request codes for the car head, two side and driving licence photo slots.
     */
    private static final int            REQUESTCODE_PHOTO_CAR_HEAD = 100;
    private static final int            REQUESTCODE_PHOTO_CAR_SIDE_ONE = 300;
    private static final int            REQUESTCODE_PHOTO_CAR_SIDE_TWO = 400;
    private static final int            REQUESTCODE_PHOTO_DRIVING      = 200;

    public ArrayList<String>      list_car_head = new ArrayList<String>();
    public ArrayList<String>   list_car_side_one = new ArrayList<String>();
    public ArrayList<String>   list_car_side_two = new ArrayList<String>();
    public ArrayList<String>      list_driving  = new ArrayList<String>();

    /**
     * Message codes that the upload thread posts to mHandler.
     */
    private static final int OPTION_SUCCESS = 1;
    private static final int OPTION_FAIL = 2;

    /**
     * Progress dialog created in mdifyVehicleInfo and dismissed by mHandler, so handler messages
     * are expected only after a submit has shown it.
     */
    private NetStateAlert dialog;

    /**
     * Vehicle as received; replaced in setData by the "result" extra and read again on save for
     * the vehicle id and the original values of unchanged fields.
     */
    private VehicleResponse             vehicleResponse     = new VehicleResponse();
    /**
     * Single request object, filled again by mdifyVehicleInfo on each save.
     */
    private VehicleRequest              vehicleRequest      = new VehicleRequest();

    /**
     * Chosen cities as city-tree nodes; seeded from the response's area list and replaced
     * wholesale by the selector's result.
     */
    private List<Element>               mSelectedCities     = new ArrayList<Element>();

    /**
     * Request code for the common-city selector, the only code handled in onActivityResult.
     */
    private static final int REQUEST_CODE                   = 11;

    /**
     * Area list in server form; taken from the response in setData and rebuilt from
     * mSelectedCities before every save.
     */
    List<VehicleOperate>                vehicleOperateList  = null;

    /**
     * City text built in setData by appending to this field.
     */
    String citys = "";

    /**
     * 初始显示的载重数值（不含单位）
     */
    private String mShownLoad;

    /**
     * 初始显示的车型名称
     */
    private String mShownType;

    /**
     * Car picture URIs in slot order; each entry becomes one uploaded file and is counted in the
     * vehicleImg part of the image-class tag.
     */
    private ArrayList<String> carTotal = new ArrayList<String>();
    /**
     * Licence picture URIs; each entry becomes one uploaded file counted as drivingLicenseImg.
     */
    private ArrayList<String> driverLicenseTotal = new ArrayList<String>();
    /**
     * 初始化
     * 
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_status);
        // init must run first because setData writes into the views it finds.
        init();
        setData();
    }

    /**
     * 控件初始化
     */
    private void init() {

        mImageView = (ImageView) findViewById(R.id.imageview_id);
        mApproveStatus = (TextView) this.findViewById(R.id.approve_status);
        mBtnSave = (Button) this.findViewById(R.id.btn_save);

        mTvVehicleHead = (TextView) findViewById(R.id.tv_vehicle_ahead);
        mTvVehicleSideOne = (TextView) findViewById(R.id.tv_vehicle_side_one);
        mTvVehicleSideTwo = (TextView) findViewById(R.id.tv_vehicle_side_two);
        mTvDriveLicense = (TextView) findViewById(R.id.tv_driving_license);

        mImgVehicleHead = (ImageView) findViewById(R.id.iv_vehicle_ahead);
        mImgVehicleSideOne = (ImageView) findViewById(R.id.iv_vehicle_side_one);
        mImgVehicleSideTwo = (ImageView) findViewById(R.id.iv_vehicle_side_two);
        mImgDriveLicense = (ImageView) findViewById(R.id.iv_driving_license);

        // Title bar views come from the core module's resources rather than this app's R.
        mLeftCntent = (TextView) this.findViewById(com.alvebex.pltpsuper.R.id.leftContent);
        mMiddleContent = (TextView) this.findViewById(com.alvebex.pltpsuper.R.id.middleContent);
        mMiddleContent.setText(R.string.me_my_vehicle);
        mLeftCntent.setVisibility(View.VISIBLE);
        mLeftCntent.setOnClickListener(this);

        mTvCitys = (TextView) findViewById(R.id.tv_citys);

        mTvVehiclelocation = (TextView) this.findViewById(R.id.tv_vehicle_location);
        mEtVehicleNO = (EditText) this.findViewById(R.id.et_vehicle_no);
        mTvVehicleType = (TextView) this.findViewById(R.id.tv_vehicle_style);
        mTvVehicleWeight = (TextView) this.findViewById(R.id.tv_vehicle_load);
        mTvVehicleLength = (TextView) this.findViewById(R.id.tv_vehicle_length);
        mVehicleNOLayout = (RelativeLayout) this.findViewById(R.id.rl_me_vehicle_NO);
        mVehicleWeigthLayout = (RelativeLayout) this.findViewById(R.id.rl_me_vehicle_load);
        mVehicleTypeLayout = (RelativeLayout) this.findViewById(R.id.rl_me_vehicle_style);
        mVehicleLengtLayout = (RelativeLayout) this.findViewById(R.id.rl_me_vehicle_length);
        mVehicleCitys = (RelativeLayout) this.findViewById(R.id.rl_me_vehicle_citys);
        mRight = (TextView) this.findViewById(com.alvebex.pltpsuper.R.id.rightContent);
        mBtnSave = (Button) this.findViewById(R.id.btn_save);
        mRight.setText(R.string.me_to_approve);
        mRight.setOnClickListener(this);
        // The right-hand action is hidden, so only the left back button is active in the title
        // bar.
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
    }

    //将初始数据传过来，绑定数据
    private void setData() {
        // The screen is filled only when the extras hold a VehicleResponse under the key "result".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vehicleResponse = (VehicleResponse) bundle.getSerializable("result");
            if (vehicleResponse != null) {
                String vehicleNO = vehicleResponse.getVehicleNo();
                status = vehicleResponse.getCheckStatus();
                // "0" and "2" show the text label and leave the fields editable, "1" shows the
                // icon, and "1" and "3" lock the fields through setVisibleOrGone; any other value
                // changes no visibility here.
                if (status.equals("0")) {
                    mApproveStatus.setVisibility(View.VISIBLE);
                    mImageView.setVisibility(View.GONE);
                } else if (status.equals("3")) {
                    mApproveStatus.setVisibility(View.VISIBLE);
                    mApproveStatus.setText("认证中");
                    mApproveStatus.setBackgroundResource(R.drawable.getjob_setting_message_red);
                    mApproveStatus.setTextColor(0xFFFF5122);
                    mImageView.setVisibility(View.GONE);
                    setVisibleOrGone();
                } else if (status.equals("1")) {
                    mApproveStatus.setVisibility(View.GONE);
                    mImageView.setVisibility(View.VISIBLE);
                    setVisibleOrGone();
                } else if (status.equals("2")) {
                    mApproveStatus.setVisibility(View.VISIBLE);
                    mApproveStatus.setText("认证失败");
                    mImageView.setVisibility(View.GONE);
                }
                // The plate's first character goes to the prefix field and the rest to the editor,
                // e.g. a seven-character plate splits 1 + 6; an empty plate makes substring(0, 1)
                // throw StringIndexOutOfBoundsException.
                mTvVehiclelocation.setText(vehicleNO.substring(0, 1));
                mEtVehicleNO.setText(vehicleNO.substring(1, vehicleNO.length()));

                // Length is shown with a metre suffix, which mdifyVehicleInfo strips again before
                // comparing with the original.
                mTvVehicleLength.setText(StringUtil.isEmptyByStr(vehicleResponse.getLength(), "") + "米");
                String vehicleType = StringUtil.isEmptyByStr(vehicleResponse.getVehicleType(), "");
                // An empty type shows the fallback label; mShownType keeps whichever label was
                // shown so that an unchanged label sends the original type code on save.
                if ("".equals(vehicleType)) {
                    mTvVehicleType.setText("其他");
                } else {
                    mTvVehicleType.setText(Utils.getCarName(vehicleType));
                }
                mShownType = mTvVehicleType.getText().toString();
                String ratifyLoad = vehicleResponse.getRatifyLoad();
                // Load is cut at the decimal point for display, e.g. "12.5" shows as "12吨" and
                // mShownLoad becomes "12", so an untouched load is still sent as "12.5".
                if (!StringUtil.isEmpty(ratifyLoad) && ratifyLoad.contains(".")) {
                    ratifyLoad = ratifyLoad.substring(0, ratifyLoad.indexOf("."));
                }
                mTvVehicleWeight.setText(ratifyLoad + "吨");
                mShownLoad = String.valueOf(ratifyLoad);
                // On the first pass the response's own area list is used; if a list was already
                // set it is cleared instead.
                if (vehicleOperateList == null) {
                    vehicleOperateList = vehicleResponse.getAreaList();
                } else {
                    vehicleOperateList.clear();
                }
                if (vehicleOperateList != null) {
                    convertVehicleOperatesToElements();

                    // Joins each area's city name, or its province name when the city name is
                    // null, with commas between entries, e.g. areas A and B give "A,B".
                    for (int i = 0; i < vehicleOperateList.size(); i++) {
                        String cityName = vehicleOperateList.get(i).getCityName();
                        if (cityName == null) {
                            cityName = vehicleOperateList.get(i).getProvinceName();
                        }
                        if (i == vehicleOperateList.size() - 1) {
                            citys = citys + cityName;
                        } else {
                            citys = citys + cityName + ",";
                        }
                    }
                    // When the joined text is exactly "全国" the city text stays empty, so a save
                    // will ask for a city choice.
                    if (citys.equals("全国")) mTvCitys.setText("");
                    else mTvCitys.setText(citys);
                }
                //设置车辆图片
                String carPicString = StringUtil.isEmptyByStr(vehicleResponse.getVehicleImgList(), "");
                String drivePics = StringUtil.isEmptyByStr(vehicleResponse.getDrivingLicenseImgList(), "");
                if (!"".equals(carPicString)) {
                    String[] carPicArray = carPicString.split(",");
                    int carPicCount = 0;
                    for (int i = 0; i < carPicArray.length; i++) {
                        if (i == 0){
                            ImageLoader.getInstance().displayImage(carPicArray[i], mImgVehicleHead);
                            carPicCount = i+1;
                        }
                        else if (i == 1) {
                            ImageLoader.getInstance().displayImage(carPicArray[i], mImgVehicleSideOne);
                            carPicCount = i+1;
                        }
                        else if (i == 2) {
                            ImageLoader.getInstance().displayImage(carPicArray[i], mImgVehicleSideTwo);
                            carPicCount = i+1;
                        }
                        // carPicCount stays at 3 from the fourth URL on, so carTotal gets at most
                        // three entries: with four URLs, i = 3 fails 3 < 3 and is skipped.
                        if (i<carPicCount){
                            carTotal.add(carPicArray[i]);
                        }
                    }
                    // The car hints are hidden whenever the list string is non-empty, even when it
                    // has fewer than three URLs.
                    mTvVehicleHead.setVisibility(View.GONE);
                    mTvVehicleSideOne.setVisibility(View.GONE);
                    mTvVehicleSideTwo.setVisibility(View.GONE);
                }
                // Only the first licence URL is shown and queued for upload; an empty first entry
                // leaves the licence hint visible.
                if (!"".equals(drivePics)) {
                    String[] drivePicsArray = drivePics.split(",");
                    if (drivePicsArray.length > 0) {
                        String driverLicensePicUrl = drivePicsArray[0];
                        if (!TextUtils.isEmpty(driverLicensePicUrl)) {
                            ImageLoader.getInstance().displayImage(driverLicensePicUrl, mImgDriveLicense);
                            driverLicenseTotal.add(driverLicensePicUrl);
                            mTvDriveLicense.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * 按钮跳转
     * 
     * @param v
     */
    public void onClick(View v) {
        // Dispatches on view id; the plate row has an explicit empty branch, and ids with no
        // branch are ignored.
        int id = v.getId();
        if (id == com.alvebex.pltpsuper.R.id.leftContent) {
            finish();
        } else if (id == R.id.rl_me_vehicle_NO) {
            // 车牌号栏不响应点击
        } else if (id == R.id.rl_me_vehicle_load) {
            // Each popup is given the field's TextView, and save later reads the current values
            // back from these same TextViews.
            VehicleStringTool.showPopuWeight(this, mTvVehicleWeight, "载重");
        } else if (id == R.id.rl_me_vehicle_style) {
            VehicleStringTool.showPopuType(this, mTvVehicleType, "车型");
        } else if (id == R.id.rl_me_vehicle_length) {
            VehicleStringTool.showPopuCarLength(this, mTvVehicleLength, "车长");
        } else if (id == R.id.rl_me_vehicle_citys) {
            startCommonCitiesSelectActivity();
        } else if (id == R.id.btn_save) {
            // The area list must be rebuilt from mSelectedCities before the request is filled,
            // because mdifyVehicleInfo attaches that list.
            convertElementsToVehicleOperates();
            mdifyVehicleInfo(vehicleRequest);
        }
    }
    /**
     * Passes the current selection so the selector can start from it; the result comes back under
     * the same key in onActivityResult.
     */
    private void startCommonCitiesSelectActivity() {
        Intent intent = new Intent(ApproveStatusActivity.this, CommonCitiesSelectorActivity.class);
        intent.putExtra("selected_cities", (Serializable) mSelectedCities);
        startActivityForResult(intent, REQUEST_CODE);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data Intent keeps the old selection; otherwise the list is replaced and the city
        // text redrawn, whatever resultCode is.
        switch (requestCode) {
            case REQUEST_CODE:
                if (data != null) {
                    mSelectedCities = (List<Element>) data.getSerializableExtra("selected_cities");
                    displaySelectedCommonCities();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 禁止编辑车辆信息（认证中或认证成功时）
     */
    private void setVisibleOrGone() {
        // Greys out and disables the editing controls; the city row and the save button stay
        // active, so cities can still be changed and submitted.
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
     * Each city code gives a city-level node under its province id, or -1 without a province code;
     * a province code alone gives a parentless province node. Codes must be numeric, since
     * Integer.valueOf throws NumberFormatException otherwise. Areas named "全国" and areas with
     * neither code are not added.
     */
    private void convertVehicleOperatesToElements() {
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
                    // 1 表示城市级节点
                    element = new Element(cityName, 1, cityId, provinceId, false,
                                          false, false);
                } else if (!TextUtils.isEmpty(provinceCode)) {
                    // 0 表示省级节点
                    element = new Element(provinceName, 0,
                                          Integer.valueOf(provinceCode), -1, true, false,
                                          false);
                }
                if (element != null && !provinceName.equals("全国")) {
                    mSelectedCities.add(element);
                }

            }
        }

    }

    /**
     * 展示
     */
    private void displaySelectedCommonCities() {
        // Joins the node names with commas, e.g. three nodes give "A,B,C"; an empty selection
        // clears the text, which blocks the next save.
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
     * A node with parent id -1 becomes a province-only entry with empty city fields. Any other
     * node becomes a city entry whose province name is looked up in CitiesManager by parent id and
     * stays unset if no parent is found.
     */
    private void convertElementsToVehicleOperates() {
        if (vehicleOperateList == null) {
            vehicleOperateList = new ArrayList<VehicleOperate>();
        } else {
            vehicleOperateList.clear();
        }
        if (mSelectedCities != null) {
            for (Element element : mSelectedCities) {
                VehicleOperate vehicleOperate;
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
                    Element provinceElement = CitiesManager.getInstance().getParentByID(provinceCode);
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
     * 编辑车辆信息接口
     * @param request
     */
    private void mdifyVehicleInfo(VehicleRequest request) {
        // Nothing happens without a login response, because its id is put into the request string.
        if (mDataManager.getmLoginBeanRsp() != null) {
            final List<File> imageFileList = new ArrayList<File>();
            int carPic = 0;
            int driverLisence = 0;
            // Local URIs map to their file path and remote URLs to the image loader's disc-cache
            // file; e.g. three car pictures and one licence give
            // "vehicleImg:3,drivingLicenseImg:1".
            if (carTotal.size() != 0) {
                for (int i=0;i<carTotal.size();i++){
                    if (FileUtil.isLocalFile(carTotal.get(i))){
                        File file = new File(Uri.parse(carTotal.get(i)).getPath());
                        imageFileList.add(file);
                        carPic++;
                    }else {
                        imageFileList.add(ImageLoader.getInstance().getDiscCache().get(carTotal.get(i)));
                        carPic++;
                    }
                }
            }
            if (driverLicenseTotal.size() != 0){
                for (int i=0;i<driverLicenseTotal.size();i++){
                    if (FileUtil.isLocalFile(driverLicenseTotal.get(i))){
                        File file = new File(Uri.parse(driverLicenseTotal.get(i)).getPath());
                        imageFileList.add(file);
                        driverLisence++;
                    }else {
                        imageFileList.add(ImageLoader.getInstance().getDiscCache().get(driverLicenseTotal.get(i)));
                        driverLisence++;
                    }
                }
            }
            request.setImageClass("vehicleImg:"+carPic+","+"drivingLicenseImg:"+driverLisence);
            request.setVehicleId(vehicleResponse.getVehicleId());
            // The plate is rebuilt from the prefix field and the editor text.
            request.setVehicleNo(mTvVehiclelocation.getText().toString() + mEtVehicleNO.getText().toString());
            String type = mTvVehicleType.getText().toString();
            // Type, load and length are sent in their original form when the shown text is
            // unchanged, so a load of "12.5" shown as "12" keeps its decimals; edited type labels
            // go through Utils.getCarType, and other edited values are sent as shown.
            request.setVehicleType(type.equals(mShownType) ? vehicleResponse.getVehicleType() : Utils.getCarType(type));
            String load = mTvVehicleWeight.getText().toString().replace("吨", "");
            request.setRatifyLoad(load.equals(mShownLoad) ? vehicleResponse.getRatifyLoad() : load);
            String length = mTvVehicleLength.getText().toString().replace("米", "");
            request.setLength(length.equals(StringUtil.isEmptyByStr(vehicleResponse.getLength(), ""))
                ? vehicleResponse.getLength() : length);
            // Submission needs non-blank city text; otherwise only a prompt toast is shown and no
            // dialog or thread starts.
            if (!TextUtils.isEmpty(mTvCitys.getText().toString().trim())) {
                request.setAreaList(vehicleOperateList);
                request.setFlag("3");
                // The dialog cannot be cancelled, so the screen stays blocked until mHandler
                // dismisses it.
                dialog = new NetStateAlert(this);
                dialog.setCancelable(false);
                dialog.setTitle("数据加载中...");
                dialog.show();
                // The request string is built on the main thread before the upload thread starts,
                // and is captured as final.
                final String strReq = ImageUtils.addJsonreqSearchCenter(request, mDataManager
                    .getmLoginBeanRsp().getId());
                // The upload blocks on a new thread; its outcome is read from the static
                // PltpCoreConst.uploadSuccsess flag, which is reset after a success so the next
                // upload starts from false.
                new Thread(new Runnable() {
                    public void run() {
                        String path = pltpConfig
                            .loadPLTPFleetUrl("/vehicleApi/vehicle/update");
                        ImageUtils.sendFormImage(path, imageFileList, strReq);
                        if (PltpCoreConst.uploadSuccsess) {
                            PltpCoreConst.uploadSuccsess = false;
                            Message message = new Message();
                            message.what = OPTION_SUCCESS;
                            mHandler.sendMessage(message);
                        } else {
                            mHandler.sendEmptyMessage(OPTION_FAIL);
                        }
                    }
                }).start();
            } else {
                showToast("请选择常跑城市哦~");
            }
        }
    }

    /**
     * Created on the thread that builds the activity, so the dialog and toasts are handled there.
     * Success closes the screen; a failure whose PltpCoreConst.upload_errormsg equals "E290002"
     * clears that message and shows the quit dialog, and any other failure shows a toast.
     */
    Handler mHandler = new Handler() {
                         @Override
                         public void handleMessage(final Message msg) {
                             switch (msg.what) {
                                 case OPTION_SUCCESS:
                                     Toast.makeText(ApproveStatusActivity.this, "修改成功", 1000).show();
                                     dialog.dismiss();
                                     ApproveStatusActivity.this.finish();
                                     break;
                                 case OPTION_FAIL:
                                     dialog.dismiss();
                                     if ("E290002".equals(PltpCoreConst.upload_errormsg)) {
                                         PltpCoreConst.upload_errormsg = "";
                                         SingleLoginStateUtils.getInstance().showQuitedDialog(
                                             ApproveStatusActivity.this);
                                     } else {
                                         Toast.makeText(ApproveStatusActivity.this, "修改失败", 1000)
                                             .show();
                                     }
                                     break;
                             }
                         }
                     };

}
