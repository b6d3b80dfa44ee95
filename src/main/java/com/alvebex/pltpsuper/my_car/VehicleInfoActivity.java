/*
 * Drives the screen for viewing, editing or adding one vehicle, choosing the mode from the "id"
 * extra (1 edit, 2 add, 10 view). VehicleInfoHolder owns the views and the vehicle detail, and
 * VehicleInfoEvent sends the add/update requests; both are given mHandler. Their results come back
 * here as messages, so the handler is where each flow goes on. The mode and the clickWho string,
 * which records which button started a save, are read there together. Around the vehicle save,
 * this activity also binds or creates the chosen driver and submits the vehicle for approval.
 */
package com.alvebex.pltpsuper.my_car;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.my_car.bean.VehicleList;
import com.alvebex.pltpsuper.my_car.listener.VehicleInfoEvent;
import com.alvebex.pltpsuper.my_car.listener.VehicleInfoHolder;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverAddOrUpdateReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleAddOrUpdateReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleOperate;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleSubmitCheckReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverDetailRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverList;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehicleAddOrUpdateRsp;
import com.alvebex.pltpsuper.photo.adapter.HorizontalPhotoListAdapter;
import com.alvebex.pltpsuper.utils.DecorUtil;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.utils.Utils;
import com.alvebex.pltpsuper.utils.imageupload.FileUtil;
import com.alvebex.pltpsuper.utils.imageupload.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 车辆信息action
 */
public class VehicleInfoActivity extends SubPageActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Request codes for the login screen. When it returns with no data, REQ_FINISH repeats the
     * right-button click and REQ_NEXT repeats the holder's submit button click.
     */
    public static final int REQ_FINISH = 2111 ;           // 完成
    public static final int REQ_NEXT = 2112 ;             // 下一步
    /**
     * Holds the same value as mId for modes 1, 2 and 10, and stays 0 for any other id; the handler
     * reads it to know whether the save was an add (2).
     */
    public int btnReq ;
    // 列表传递数据
    private VehicleList vehicleList = new VehicleList();
    // 车辆基本信息
    private VehicleInfoEvent event;
    private VehicleInfoHolder mHolder;

    /**
     * 车辆图片空的时候使用
     */
    public ArrayList<String> list_car = new ArrayList<String>();
    public ArrayList<String> list_driving = new ArrayList<String>();
    /**
     * Each adapter is built around the initial list instance; later photo results are passed in
     * through updaedataChange rather than shared through this field.
     */
    public HorizontalPhotoListAdapter adapter_car = new HorizontalPhotoListAdapter(list_car, this);
    public HorizontalPhotoListAdapter adapter_driving = new HorizontalPhotoListAdapter(list_driving, this);

    /**
     * Screen mode from the intent; 10 makes both photo lists read-only.
     */
    public int mId;
    // 车辆提交审核 - 所属地区
    public List<VehicleOperate> operateList = new ArrayList<>();
    /**
     * rightBtnStr is "完成" only in modes 1 and 2, so in view mode the right button's save branch
     * never runs. version is "1" for a new vehicle and otherwise comes from the loaded detail.
     */
    public String rightBtnStr = "" , vehicleId , version ;
    // 车辆提交审核 , 点击事件
    private VehicleAddOrUpdateReq vehicleAddOrUpdateReq = new VehicleAddOrUpdateReq();
    /**
     * Which action started the current save: "" (none or reset), "topBtn" (right button), or the
     * "approve" and "bottom" values the handler also tests. Message 6 and message 7 both branch on
     * it.
     */
    public String clickWho = "" ;
    /**
     * Vehicle id handed back by the driver screen (request 404) when it returns without result
     * code 200.
     */
    public String returnVehicleId = "" ;
    public String vehicleNo = "" ;
    public VehicleAddOrUpdateRsp vehicleAddOrUpdateRsp = new VehicleAddOrUpdateRsp();
    /**
     * Check status and bind-driver flag of the loaded vehicle, set to "" for a new vehicle or from
     * message 9; the duplicate-plate and approval branches read them.
     */
    private String vehicleStatus ,isBindDriver ;
    /**
     * Set to the saved vehicle id before approval in the add-mode approve branch.
     */
    String updateVid = "" ;

    /**
     * Created without a looper argument, so it runs on the thread that builds the activity. Each
     * case finishes a network step started elsewhere: -1 failure, 6 plate duplicate check, 7
     * add/update reply, 8 approval submitted, 9 vehicle detail loaded.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -1:
                    // A failed add clears clickWho so the next duplicate check result is treated
                    // as a plain check.
                    if (btnReq == 2){
                        clickWho = "";
                    }
                    event.showDialog(8, "提交数据失败!", "提示" , 0);
                    break;
                case 6:// 检查车牌号是否重复
                    // A status of "0" means no other vehicle uses this plate; any other value
                    // blocks the save with a dialog.
                    String status = (String) msg.obj;
                    // With no pending action the result is only reported, and nothing is saved.
                    if ("".equals(clickWho)) {
                        if (!"0".equals(status)) {
                            event.showDialog(8, "已经存在相同的车牌号", "车辆信息" , 0);
                        }
                    } else if ("topBtn".equals(clickWho)) {// 走的是顶部按钮
                        if (!"0".equals(status)) {
                            event.showDialog(8, "已经存在相同的车牌号", "车辆信息" , 0);
                        } else {
                            event.upDateVehicle(vehicleAddOrUpdateReq);
                        }
                    } else if ("approve".equals(clickWho)) {
                        if (!"0".equals(status)) {
                            event.showDialog(0, "此车牌号，已有其他车主提交，并审核通过", "车辆审核", 0);
                        } else {
                            // Vehicles in status "2" or "3" are not saved again; the dialog only
                            // reports that review is under way.
                            if ("2".equals(vehicleStatus)){
                                event.showDialog(0, "车旺将会在3天内完成审核", "车辆审核", 1);
                            }else if ("3".equals(vehicleStatus)){
                                event.showDialog(0, "车旺将会在3天内完成审核", "车辆审核", 1);
                            }else if ("0".equals(vehicleStatus)){
                                // In status "0", a vehicle whose driver is marked bound ("1") is
                                // refused before saving.
                                if (isBindDriver.equals("1")){
                                    event.showDialog(0, "此车牌绑定司机，已经绑定其他车辆，请修改司机", "车辆审核", 1);
                                }else {
                                    event.upDateVehicle(vehicleAddOrUpdateReq);
                                }
                            }else {
                                event.upDateVehicle(vehicleAddOrUpdateReq);
                            }
                        }
                    } else if ("bottom".equals(clickWho)) {
                        if (!"0".equals(status)) {
                            event.showDialog(8, "已经存在相同的车牌号", "车辆信息" , 0);
                        } else {
                            // From the bottom button only status "2" is held back; every other
                            // status saves.
                            if ("2".equals(vehicleStatus)){
                                event.showDialog(0, "车旺将会在3天内完成审核", "车辆审核", 1);
                            }else {
                                event.upDateVehicle(vehicleAddOrUpdateReq);
                            }
                        }
                    }
                    break;
                case 7:// 添加编辑车辆信息
                    vehicleAddOrUpdateRsp = (VehicleAddOrUpdateRsp) msg.obj ;
                    // Keeps the vehicle id already held when the reply carries none, so an edit
                    // without a new id still refers to the same vehicle.
                    if (!"".equals(vehicleAddOrUpdateRsp.getVehicleId ()) && vehicleAddOrUpdateRsp.getVehicleId () != null){
                        vehicleId = vehicleAddOrUpdateRsp.getVehicleId ();
                    }

                    // In add mode this case always ends here: a right-button save binds the chosen
                    // driver to the new id and plate, then shows success. Any other clickWho does
                    // nothing further.
                    if (btnReq == 2){
                        if (clickWho.equals ("topBtn")){
                            // The plate string passed on is the plate prefix view followed by the
                            // number view, the same pair the duplicate check uses.
                            bindDriver(vehicleId,StringUtil.getViewSpaceByStr (mHolder.mVehiclePlate) + StringUtil.getViewSpaceByStr (mHolder.mVehicleNumber)) ;
                            event.showDialog (8 , "已经成功添加车辆" , "车辆信息" , 2);
                        }
                        break;
                    }else if ("approve".equals(clickWho)){
                        if (mId == 2){
                            updateVid = vehicleId ;
                            bindDriver(vehicleId,StringUtil.getViewSpaceByStr (mHolder.mVehiclePlate) + StringUtil.getViewSpaceByStr (mHolder.mVehicleNumber)) ;
                            approve(StringUtil.isEmptyByStr (updateVid, ""));
                        }else {
                            // Editing goes back to the listed vehicle's id. A vehicle whose detail
                            // status is "1" or "3" just closes the screen; any other status is
                            // submitted through approve, whose success arrives as message 8.
                            vehicleId = vehicleList.getVehicleId();
                            String  vStatus = mHolder.vehicleDetailRsp.getCheckStatus();
                            boolean statusVer = false ;
                            if ("1".equals(vStatus) || "3".equals(vStatus)){
                                statusVer = true;
                            }

                            if (statusVer){
                                finish();
                            }else {
                                approve(vehicleId);
                            }
                        }
                    }else if ("topBtn".equals(clickWho)){
                        event.showDialog (8 ,  "修改车辆信息成功" , "修改车辆" , 2);
                        // Resetting clickWho makes a later duplicate check result only report, not
                        // save again.
                        clickWho = "" ;
                    }
                    break;
                case 8://提交审核
                    event.showDialog(8, "车辆将会在3天内完成审核", "提交认证", 2);
                    break;
                case 9:// 获取车辆详情
                    // Each detail field falls back to "" so the string comparisons in message 6
                    // and isAuthor never see null from this path.
                    isBindDriver = StringUtil.isEmptyByStr (mHolder.vehicleDetailRsp.getBindDriverStatus (), "") ;
                    version = StringUtil.isEmptyByStr (mHolder.vehicleDetailRsp.getVersion (), "") ;
                    vehicleStatus = StringUtil.isEmptyByStr(mHolder.vehicleDetailRsp.getCheckStatus(), "");
                    vehicleNo = StringUtil.isEmptyByStr(mHolder.vehicleDetailRsp.getVehicleNo(), "");
                    // Status "1" hides the right save button, just as onCreate does for a listed
                    // vehicle in that status.
                    if (vehicleStatus.equals("1")){
                        rightView.setVisibility(View.INVISIBLE);
                    }
                    // The views are filled first, then the holder applies the mode defaults.
                    mHolder.setData(mHolder.vehicleDetailRsp);
                    mHolder.setDefault(mId);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read without a null check, so the launching screen must always pass
        // "vehicle" and "id".
        vehicleList = (VehicleList) getIntent().getExtras().getSerializable("vehicle");
        mId = getIntent().getExtras().getInt("id");
        switch (mId) {
            case 1:
                setContentLayout(R.layout.activity_vehicle_info_layout, "修改车辆", null);
                setRightView(R.drawable.bg_button_active, "直接保存");
                rightBtnStr = "完成";
                btnReq = 1;
                DecorUtil.addGuide(this, DecorUtil.Guide.modify_driver);
                break;
            case 2:
                setContentLayout(R.layout.activity_vehicle_info_layout, "添加车辆", null);
                setRightView(R.drawable.bg_button_active, "直接保存");
                rightBtnStr = "完成";
                btnReq = 2 ;
                DecorUtil.addGuide(this, DecorUtil.Guide.add_vehicle);
                // A new vehicle starts at version "1"; other modes take version from message 9.
                version = "1" ;
                break;
            case 10:
                setContentLayout(R.layout.activity_vehicle_info_layout, "查看车辆", null);
                rightView.setVisibility(View.VISIBLE);
                btnReq = 10 ;
                break;
        }
        // A listed vehicle with a non-empty id is loaded from the server, and its detail arrives
        // as message 9. With an empty id the screen starts blank and the status fields are set to
        // "" so later comparisons have values.
        if (!"".equals(vehicleList.getVehicleId ())){
            if (vehicleList.getCheckStatus().equals("1")) {
                rightView.setVisibility(View.INVISIBLE);
            }
            vehicleId = vehicleList.getVehicleId ();
            mHolder = new VehicleInfoHolder(mContext, mCommonApplication, mHandler, view, mId, this , vehicleId);
            mHolder.getVehicleDetail (vehicleId);
        }else {
            vehicleStatus = "" ;
            vehicleId = "" ;
            isBindDriver = "" ;
            mHolder = new VehicleInfoHolder(mContext, mCommonApplication, mHandler, view, mId, this , "");
        }
        // Built after mHolder because the event object takes the holder and the shared request
        // object.
        event = new VehicleInfoEvent(mHolder, mContext, mHandler, mCommonApplication,vehicleAddOrUpdateReq);
        setLeftView(R.drawable.top_back_bg);
        // Must run after mHolder exists, since it wires the holder's two photo lists to the
        // adapters and to onItemClick.
        testImgData();
    }

    /**
     * 测试图片数据
     */
    private void testImgData() {

        mHolder.hlist_pic_car.setAdapter(adapter_car);
        mHolder.hlist_pic_driving.setAdapter(adapter_driving);
        mHolder.hlist_pic_car.setOnItemClickListener(this);
        mHolder.hlist_pic_driving.setOnItemClickListener(this);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        event.onFragmentClickListener(v);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Car photos allow up to 5 and return as request 1000. The driving photo allows 1 and
        // returns as request 1001. Editability comes from isAuthor except in view mode, where it
        // is always off.
        if (parent == mHolder.hlist_pic_car) {
            if (mId == 10) {
                startPhotoActivityForResult(list_car, getString(R.string.photo_title_car), false, 5,1000);
            } else {
                startPhotoActivityForResult(list_car, getString(R.string.photo_title_car), isAuthor(vehicleStatus, "car"), 5, 1000);
            }
        } else if (parent == mHolder.hlist_pic_driving) {
            if (mId == 10) {
                startPhotoActivityForResult(list_driving, getString(R.string.photo_title_car_driver), false, 1, 1001);
            } else {
                startPhotoActivityForResult(list_driving, getString(R.string.photo_title_car_driver), isAuthor(vehicleStatus, "driver"), 1, 1001);
            }
        }
    }

    @Override
    public void setRightViewOnClick(View view) {
        super.setRightViewOnClick(view);
        // Double taps are dropped, and the login check comes first. A logged-out user is sent to
        // login with REQ_FINISH, and onActivityResult repeats this click once they return logged
        // in.
        if (!Utils.isFastDoubleClick ()){
            if (mCommonApplication.isLogin()) {
                // Despite the name, this is the full plate: prefix view text plus number view
                // text, both trimmed.
                String mobileNo = StringUtil.isEmptyByStr ( mHolder.mVehiclePlate.getText().toString().trim() + mHolder.mVehicleNumber.getText().toString().trim(),"") ;

                if ("完成".equals(rightBtnStr)) {
                    clickWho = "topBtn";
                    // In add mode a vehicle that already got an id from an earlier save is updated
                    // directly at version 1. Otherwise the plate is checked for duplicates first,
                    // and message 6 with clickWho "topBtn" performs the save.
                    if (btnReq  == 2){
                        if (!"".equals (vehicleId)){
                            vehicleAddOrUpdateReq.setVersion("1");
                            vehicleAddOrUpdateReq.setVehicleId (vehicleId);
                            event.upDateVehicle (vehicleAddOrUpdateReq);
                        }else {
                            mHolder.checkMobileReq(mobileNo, clickWho);
                        }
                    }else {
                        // Edit mode skips the duplicate check and sends the version loaded with
                        // the detail.
                        vehicleAddOrUpdateReq.setVersion(version);
                        vehicleAddOrUpdateReq.setVehicleId (vehicleId);
                        event.upDateVehicle (vehicleAddOrUpdateReq);
                    }
                }

            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivityForResult(intent, REQ_FINISH);
            }
        }
    }


    @Override
    public void setLeftViewOnClick(View view) {
        super.setLeftViewOnClick(view);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A login screen returns with no data, so this branch repeats the action that needed
        // login. It does so only if the user is now logged in.
        if (data == null){
            if (requestCode == REQ_FINISH){
                if (mCommonApplication.isLogin()) {
                    if (rightView != null) {
                        rightView.performClick();
                    }
                }
            }else if (requestCode == REQ_NEXT){
                if (mCommonApplication.isLogin()) {
                    if (mHolder.mBtnSubmit != null){
                        mHolder.mBtnSubmit.performClick ();
                    }
                }
            }
        }else {
            // Request 111 is a picker whose result code says which field it filled: 222 model, 333
            // plate prefix, 444 area list, 555 length, 666 load.
            if (requestCode == 111) {
                // 车辆型号，车牌类型，所属地区，车长，载重
                Bundle mbundle = data.getExtras();
                if (mbundle != null) {
                    String resault = StringUtil.isEmptyByStr(mbundle.getString("resault"), "");
                    switch (resultCode) {
                        case 222:
                            mHolder.mVehicleStyle.setText(resault);
                            break;
                        case 333:
                            mHolder.mVehiclePlate.setText(resault);
                            break;
                        case 444:
                            mHolder.mVehicleZone.setText(resault);
                            // The area list is rebuilt from the returned text each time. For
                            // example "A,B" yields two VehicleOperate entries, each with its code
                            // from Utils.getProvinceCode. An empty result leaves the list empty,
                            // and split drops trailing empty parts, so "A," gives one entry.
                            operateList.clear();
                            if (resault.contains(",")) {
                                String[] areas = resault.split(",");
                                for (int j = 0; j < areas.length; j++) {
                                    VehicleOperate vehicleOperate = new VehicleOperate();
                                    vehicleOperate.setAreaName(areas[j]);
                                    vehicleOperate.setAreaCode(Utils.getProvinceCode(areas[j]));
                                    operateList.add(vehicleOperate);
                                }
                            } else {
                                if (!"".equals(resault)) {
                                    VehicleOperate vehicleOperate = new VehicleOperate();
                                    vehicleOperate.setAreaName(resault);
                                    vehicleOperate.setAreaCode(Utils.getProvinceCode(resault));
                                    operateList.add(vehicleOperate);
                                }
                            }
                            break;
                        case 555:
                            mHolder.mVehicleLength.setText(resault);
                            break;
                        case 666:
                            mHolder.mVehicleLoad.setText(resault);
                            break;
                    }
                }
            } else if (requestCode == 1000) {
                if (resultCode == RESULT_OK) {
                    // The returned list replaces the field and is handed to the adapter, so a
                    // later onItemClick opens the photo screen with the new selection.
                    list_car = (ArrayList<String>) data.getSerializableExtra("IMAGE_DATA");
                    adapter_car.updaedataChange(list_car);
                }
            } else if (requestCode == 1001) {
                if (resultCode == RESULT_OK) {
                    list_driving = (ArrayList<String>) data.getSerializableExtra("IMAGE_DATA");
                    adapter_driving.updaedataChange(list_driving);
                }
            }else if (requestCode == 404){// 选择司机
                // Result 200 is a driver picked from the list: the name and mobile are shown, and
                // the picked DriverList is stored on the event for bindDriver. A name containing
                // "用户没有" is shown as empty.
                if (resultCode == 200){
                    event.driverList = (DriverList) data.getExtras ().getSerializable ("driverList") ;
                    String driverName = StringUtil.isEmptyByStr (data.getExtras ().getString ("driverName"),"");
                    String driverMobile = StringUtil.isEmptyByStr (data.getExtras ().getString ("driverMobile"),"");
                    if (driverName.contains ("用户没有")){
                        driverName = "" ;
                    }
                    mHolder.mName.setText (driverName);
                    mHolder.mDriverAndTel.setText (driverMobile);
                }else {
                    // Any other result code comes from the driver edit screen. When both are
                    // present, the returned detail's driverId is copied onto the returned
                    // DriverList, so bindDriver takes the bind path instead of creating a driver.
                    returnVehicleId = data.getExtras ().getString ("vehicleId") ;
                    DriverList driverList = (DriverList)data.getSerializableExtra ("driverList")  ;
                    DriverDetailRsp dDRsp = (DriverDetailRsp) data.getSerializableExtra ("dDRsp") ;
                    if (driverList != null){
                        if (dDRsp != null){
                            driverList.setDriverId (dDRsp.getDriverId ());
                        }
                        mHolder.mName.setText(driverList.getDriverName());
                        mHolder.mDriverAndTel.setText(driverList.getMobile());

                        event.driverList = driverList ;
                        event.dDRsp = dDRsp ;
                    }
                    clickWho = "";
                    // Clears clickWho so a later duplicate check result does not repeat a save.
                    setResult(0);
                }
            }
        }
    }

    /**
     * 绑定司机
     */
    public void bindDriver(String vehicleId,String vehicleNo) {
        // Does nothing when no driver has been picked. A driver without an id is created together
        // with the vehicle link through driverAddOrUpdate. One with an id is bound using the
        // stored detail and the logged-in user's id.
        if (event.driverList != null){
            if (StringUtil.isEmpty (event.driverList.getDriverId ())){// 没有司机ID时添加司机
                driverAddOrUpdate("S410005",vehicleId,vehicleNo);
            }else {
                DriverInfoHttpTools.bindingHttp(this, DriverRequestTool.bindDriverReq(event.dDRsp,mCommonApplication.getmLoginBeanRsp().getId(),vehicleId,vehicleNo), mHandler);
            }
        }
    }

    /**
     * 添加编辑司机
     */
    private void driverAddOrUpdate(final String serviceCode,final String vehicleId,final String vehicleNo) {
        // Runs on a worker thread because sendFormImage uploads files. Its result never reaches
        // mHandler; an exception posts message -1 so the screen reports the failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String imageType = "";
                List<File> imageFileList = new ArrayList<>();
                // The id, version, registration and operate-case fields come only from a driver
                // detail loaded earlier. Name, mobile and remark come from the picked DriverList,
                // which bindDriver has already checked for null.
                DriverAddOrUpdateReq driverAddOrUpdateReq = new DriverAddOrUpdateReq();
                    if (event.dDRsp != null){
                        driverAddOrUpdateReq.setUserId (mCommonApplication.getmLoginBeanRsp ().getId ());
                        driverAddOrUpdateReq.setDriverId (StringUtil.isEmptyByStr (event.dDRsp.getDriverId (),""));
                        driverAddOrUpdateReq.setVehicleDriverId (StringUtil.isEmptyByStr (event.dDRsp.getVehicleDriverId (),""));
                        driverAddOrUpdateReq.setVersion (StringUtil.isEmptyByStr (event.dDRsp.getVersion (),""));
                        if (event.dDRsp.getIsMyDriver () != null){
                            driverAddOrUpdateReq.setIsMyDriver (event.dDRsp.getIsMyDriver ());
                        }
                        if (event.dDRsp.getIsRegistor () != null){
                            driverAddOrUpdateReq.setIsRegistor (event.dDRsp.getIsRegistor ());
                        }
                        driverAddOrUpdateReq.setOperateCase (event.dDRsp.getStatus () + "");
                    }
                    driverAddOrUpdateReq.setDriverName (StringUtil.isEmptyByStr (event.driverList.getDriverName ()));
                    driverAddOrUpdateReq.setMobile (StringUtil.isEmptyByStr (event.driverList.getMobile ()));
                    // The login name is the same mobile number.
                    driverAddOrUpdateReq.setLoginName (StringUtil.isEmptyByStr (event.driverList.getMobile ()));
                    driverAddOrUpdateReq.setVehicleId (StringUtil.isEmptyByStr (vehicleId,""));
                    driverAddOrUpdateReq.setVehicleNo (StringUtil.isEmptyByStr (vehicleNo));
                    driverAddOrUpdateReq.setRemark (StringUtil.isEmptyByStr (event.driverList.getRemark ()));
                    // imageType lists the uploaded images in the same order as imageFileList, each
                    // tag followed by how many local files it adds.
                    int countSum ;
                    int httpCountSum ;
                    if (event.driverList != null && !StringUtil.isEmpty (event.driverList.getDriverImg ())){
                        countSum = 0;
                        httpCountSum = 0 ;
                        // A local path becomes a file to upload. A server address adds no file,
                        // and the test below leaves such an image out of imageType.
                        if (FileUtil.isLocalFile(event.driverList.getDriverImg())) {
                            File file = new File(Uri.parse (event.driverList.getDriverImg()).getPath());
                            imageFileList.add(file);
                            countSum += 1;
                        } else {//后台返回的 图片地址
                            httpCountSum += 1;
                        }
                        // With a single image one counter is 1 and the other 0, so the tag is
                        // added only for a local file. For example, local driver image and
                        // server-hosted licence image give imageType "driverImg:1" and one file.
                        if (countSum != 0 || httpCountSum <= 0){
                            if (!TextUtils.isEmpty(imageType)) {
                                imageType += ",";
                            }

                            imageType += "driverImg:" + countSum;
                        }
                    }

                    if (event.driverList != null && !StringUtil.isEmpty (event.driverList.getDrivingNoImg ())){
                        countSum = 0;
                        httpCountSum = 0 ;
                        if (FileUtil.isLocalFile(event.driverList.getDrivingNoImg())) {
                            File file = new File(Uri.parse (event.driverList.getDrivingNoImg()).getPath());
                            imageFileList.add(file);
                            countSum += 1;
                        } else {//后台返回的 图片地址
                            httpCountSum += 1;
                        }
                        if (countSum != 0 || httpCountSum <= 0){
                            if (!TextUtils.isEmpty(imageType)) {
                                imageType += ",";
                            }
                            imageType += "identificationImg:" + countSum;
                        }
                    }

                    driverAddOrUpdateReq.setImageClass (imageType);
                    // The request body is wrapped with the service code and sent as a form
                    // together with the files.
                    String req = NetUtil.addJsonreqSearchCenter(driverAddOrUpdateReq, serviceCode);
                    try {
                        ImageUtils.sendFormImage(imageFileList, req);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mHandler.sendEmptyMessage(-1);
                    }
            }
        }).start();
    }

    /**
     *  认证审核
     */
    public void approve(String vehicleId) {
        Log.e("Ta",  "approve");
        // Submits the vehicle for review under the logged-in user. Success posts message 8, which
        // shows the review dialog. Failure posts nothing, so the screen stays as it is.
        VehicleSubmitCheckReq vehicleSubmitCheckReq = new VehicleSubmitCheckReq();
        vehicleSubmitCheckReq.setUserId(mCommonApplication.getmLoginBeanRsp().getId());
        vehicleSubmitCheckReq.setVehicleId(vehicleId);
        NetUtil.execute(mContext, vehicleSubmitCheckReq, "S400005", new InterfaceClass() {
            @Override
            public void onSucceed(CommonResponseBean mCommonResponseBean) {
                super.onSucceed(mCommonResponseBean);
                Message msg = Message.obtain();
                msg.what = 8 ;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFailure() {
                super.onFailure();
            }
        });
    }

    /***
     * 车主可否拍摄图片
     * @param status
     */
    private boolean isAuthor(String status, String flag) {
        // Decides whether the owner may change photos in a list. Statuses "1" and "3" allow car
        // photos but lock the driving photo, so isAuthor("3", "driver") returns false. Every other
        // status, including "" for a new vehicle, allows both.
        boolean flag_ = true;
        if ("1".equals(status)) {
            if ("car".equals(flag)) {
                flag_ = true;
            } else {
                flag_ = false;
            }
        } else if ("3".equals(status)) {
            if ("car".equals(flag)) {
                flag_ = true;
            } else {
                flag_ = false;
            }
        } else if ("0".equals(status)) {
            flag_ = true;
        } else if ("2".equals(status)) {
            flag_ = true;
        }
        return flag_;

    }

}
