/*
 * Loads a user's pickup settings (a list of origin-to-destination route lines plus four on/off
 * tags), lets the user edit them, and uploads them again. onCreate runs init() to bind views and
 * preselect tag one, then getSettingDetail() fetches settings and passes them to getDate(), which
 * fills the adapter and tag buttons. Tapping the start or end field opens a city picker;
 * onActivityResult hands the pick to setTextView(), which stores names and codes in fields that
 * the add button reads to build a new line. complete() turns the tag strings into labels and posts
 * everything. Unsaved edits make leaving ask first.
 */
package com.pelmelix.pltpsuper.getjob;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.pelmelix.core.business.CitiesManager;
import com.pelmelix.core.business.DataManager;
import com.alvebex.pltpsuper.cities.treeview.CitySelectCallback;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.pelmelix.core.cities.tree.levl.SelectedCityActivity;
import com.pelmelix.core.net.BuildRequestFactory;
import com.alvebex.pltpsuper.net.protocol.CallInterface;
import com.pelmelix.core.net.model.PLTPResponse;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.alvebex.pltpsuper.ext_widget.ShowAlertDialog;
import com.alvebex.pltpsuper.ext_widget.xlistview.XListView;
import com.pelmelix.pltpsuper.getjob.bean.request.GetSettingRequest;
import com.pelmelix.pltpsuper.getjob.bean.request.UpdateJobStatusRequest;
import com.pelmelix.pltpsuper.getjob.bean.request.UpdateSettingRequest;
import com.pelmelix.pltpsuper.getjob.bean.response.GetSettingResponse;
import com.pelmelix.pltpsuper.getjob.bean.response.JobLabel;
import com.pelmelix.pltpsuper.getjob.bean.response.VehicleSourceLine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：接货设置界面
 */
public class GetJobSettingActivity extends BaseFragmentActivity implements View.OnClickListener, CitySelectCallback {
    private TextView mLeftBack;
    private TextView mTitle;
    private TextView mRightContent;
    private Button mAddBtn, mGetGoods, mVehicleBack, mGoodDriver, mVehicleGood;
    private TextView mStart, mEnd;
    private XListView mListView;
    private GetJobSettingAdapter mAdapter;
    private List<Element> mSelectedCities = new ArrayList<>();
    /**
     * The flags only record the last tap. Whether a tap selects or clears a tag is read from its stored text
     * (empty = not selected), so a tag shown selected, preset or loaded, is cleared and an unselected one selected.
     */
    private boolean isTagOne = false, isTagTwo = false, isTagThree = false, isTagFour = false;
    /**
     * Each holds the tag's text while it is selected and "" while cleared; complete() sends one
     * label per non-empty string, so these strings, not the isTag flags, decide what is saved.
     */
    private String getTagOne = "", getTagTwo = "", getTagThree = "", getTagFour = "";
    /**
     * The route lines shown and uploaded. The adapter is built on this list in init(), and
     * getSettingDetail() may replace the reference with the server's list before getDate() runs.
     */
    private List<VehicleSourceLine> mList = new ArrayList<>();
    private List<VehicleSourceLine> list = null;
    /**
     * Labels from the server, used by getDate() to mark tags; complete() clears it and refills it
     * from the four tag strings before upload.
     */
    List<JobLabel> jobLabel = new ArrayList<>();
    /**
     * Set by every tag tap, start or end tap and added line, and cleared only after a successful
     * upload; isChange() combines it with the adapter's own flag.
     */
    boolean isModif = false;
    /**
     * Values compared with index in setTextView(): FROM stores into the origin fields, anything
     * else into the destination fields.
     */
    public static final int FROM = 1;
    public static final int TO = 2;
    /**
     * Read from the "start" extra, default 1. With 1, a successful save goes on to
     * updateGetJobStatus(); with 2, leaving without saving sets RESULT_CANCELED.
     */
    int start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getjob_setting);
        init();
        start = getIntent().getIntExtra("start", 1);
        // Must run after init(), because the reply handler calls getDate(), which writes the tag
        // buttons and mAdapter.
        getSettingDetail();
    }

    /**
     * Every picker launch uses this code, so picker results come through the first branch of
     * onActivityResult, where index decides which field is filled.
     */
    private static final int REQUEST_CODE = 11;

    /**
     * 作用：显示线路和标签数据，无线路时按当前城市生成默认线路
     */
    private void getDate(List<VehicleSourceLine> list, List<JobLabel> jobLabel) {
        // With no lines, one default line is built. If the saved origin-city map is empty it is
        // the fixed pair "北京市"/"11" to "全国"/"99"; otherwise it starts at the saved city.
        if (list.size() == 0) {
            VehicleSourceLine vehicleSourceLine = new VehicleSourceLine();
            if (DataManager.getInstance().getOriginCity().size() <= 0) {
                vehicleSourceLine.setFromProvinceName("北京市");
                vehicleSourceLine.setFromProvinceCode("11");
                vehicleSourceLine.setToProvinceName("全国");
                vehicleSourceLine.setToProvinceCode("99");
            } else {
                try {
                    Map<String, String> map = new HashMap<String, String>();
                    CitiesManager manager = CitiesManager.getInstance();
                    map = DataManager.getInstance().getOriginCity();
                    String currentCity = map.get("selected_city_key");
                    String currentCityCode = map.get("selected_cityCode_key");
                    vehicleSourceLine.setFromCityName(currentCity);
                    vehicleSourceLine.setFromCityCode(currentCityCode);
                    // The first two digits of the city code become the province code: a code
                    // "320100" gives "32", parsed to 32 for the province lookup. If the prefix is
                    // not numeric, the catch leaves only the city fields set, and the line is
                    // still added.
                    String fromParentCode = currentCityCode.substring(0, 2);
                    Element parent = manager.getProvinceElementByCode(Integer.parseInt(fromParentCode));
                    vehicleSourceLine.setFromProvinceName(parent.getName());
                    vehicleSourceLine.setFromProvinceCode(fromParentCode);
                    vehicleSourceLine.setToProvinceName("全国");
                    vehicleSourceLine.setToProvinceCode("99");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
            // A default line also marks tag one selected, matching what init() already showed.
            list.add(vehicleSourceLine);
            getTagOne = mGetGoods.getText().toString();
            mGetGoods.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
            mGetGoods.setTextColor(0xffff5122);
        } else {
            // With saved lines, tag one is first cleared and is selected again only if a label
            // with code "1" exists. Tags two to four change only when their labels appear. The
            // stored value is the server's label value, and any non-empty value counts as
            // selected.
            getTagOne = "";
            mGetGoods.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_gray);
            mGetGoods.setTextColor(0xffaaaaaa);

            for (int i = 0; i < jobLabel.size(); i++) {
                if (jobLabel.get(i).getLabelCode().equals("1")) {
                    getTagOne = jobLabel.get(i).getLabelValue(); // 随时装货
                    mGetGoods.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
                    mGetGoods.setTextColor(0xffff5122);
                } else if (jobLabel.get(i).getLabelCode().equals("2")) {
                    getTagTwo = jobLabel.get(i).getLabelValue();
                    mGoodDriver.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
                    mGoodDriver.setTextColor(0xffff5122);
                } else if (jobLabel.get(i).getLabelCode().equals("3")) {
                    getTagThree = jobLabel.get(i).getLabelValue();// 老司机
                    mVehicleBack.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
                    mVehicleBack.setTextColor(0xffff5122);
                } else if (jobLabel.get(i).getLabelCode().equals("4")) {
                    mVehicleGood.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
                    mVehicleGood.setTextColor(0xffff5122);
                    getTagFour = jobLabel.get(i).getLabelValue(); //车况好
                }
            }
        }
        // In the fetch path, list is mList itself, so the adapter now shows the same list instance
        // that the add button and complete() change.
        mAdapter.updateAdapter(list);
    }

    /**
     * Binds views and click listeners and shows tag one as selected. It must run before
     * getSettingDetail(), since getDate() uses these buttons and the adapter.
     */
    private void init() {
        mAddBtn = (Button) findViewById(R.id.btn_add);
        mGetGoods = (Button) findViewById(R.id.btn_back_vehicle);
        mVehicleBack = (Button) findViewById(R.id.btn_hurry_go);
        mGoodDriver = (Button) findViewById(R.id.btn_all_time_go);
        mVehicleGood = (Button) findViewById(R.id.btn_wait_three_days);
        mStart = (TextView) findViewById(com.alvebex.pltpsuper.R.id.tv_start);
        mEnd = (TextView) findViewById(com.alvebex.pltpsuper.R.id.tv_end);
        mListView = (XListView) findViewById(R.id.lv_id);
        mLeftBack = (TextView) findViewById(R.id.leftContent);
        mTitle = (TextView) findViewById(R.id.middleContent);
        mRightContent = (TextView) findViewById(R.id.rightContent);
        mTitle.setText(R.string.getjob_setting);
        mRightContent.setText(R.string.complete);
        mLeftBack.setVisibility(View.VISIBLE);
        mLeftBack.setOnClickListener(this);
        mGetGoods.setOnClickListener(this);
        mRightContent.setOnClickListener(this);
        mGoodDriver.setOnClickListener(this);
        mVehicleBack.setOnClickListener(this);
        mVehicleGood.setOnClickListener(this);
        mStart.setOnClickListener(this);
        mEnd.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        // Tag one starts shown as selected, with getTagOne set to match; getDate() may change both.
        mGetGoods.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
        mGetGoods.setTextColor(0xffff5122);
        getTagOne = mGetGoods.getText().toString();

        mAdapter = new GetJobSettingAdapter(mList, this);
        mListView.setAdapter(mAdapter);
        // Pull-to-refresh and load-more are both off, so the list shows only the lines held in
        // mList.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * True when a tag, field or added line changed here (isModif) or when the adapter reports a
     * change to its rows.
     */
    private boolean isChange() {
        return isModif || mAdapter.isChange();
    }

    @Override
    public void onBackPressed() {
        // Unsaved changes open the save-or-leave dialog instead of closing at once; the left
        // header button does the same.
        if (isChange()) {
            showOperation();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_back_vehicle:
                if ("".equals(getTagOne)) {
                    mGetGoods.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
                    mGetGoods.setTextColor(0xffff5122);
                    getTagOne = mGetGoods.getText().toString();
                    isTagOne = false;
                } else {
                    mGetGoods.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_gray);
                    mGetGoods.setTextColor(0xffaaaaaa);
                    getTagOne = "";
                    isTagOne = true;
                }
                isModif = true;
                break;
            // The button, field and tag number do not share names: btn_hurry_go drives
            // mVehicleBack and getTagThree (sent as code "3"), and btn_all_time_go below drives
            // mGoodDriver and getTagTwo (sent as code "2").
            case R.id.btn_hurry_go:
                if ("".equals(getTagThree)) {
                    mVehicleBack.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
                    mVehicleBack.setTextColor(0xffff5122);
                    getTagThree = mVehicleBack.getText().toString();
                    isTagThree = false;
                } else {
                    mVehicleBack.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_gray);
                    mVehicleBack.setTextColor(0xffaaaaaa);
                    getTagThree = "";
                    isTagThree = true;
                }
                isModif = true;
                break;
            case R.id.btn_all_time_go:
                if ("".equals(getTagTwo)) {
                    mGoodDriver.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
                    mGoodDriver.setTextColor(0xffff5122);
                    getTagTwo = mGoodDriver.getText().toString();
                    isTagTwo = false;
                } else {
                    mGoodDriver.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_gray);
                    mGoodDriver.setTextColor(0xffaaaaaa);
                    getTagTwo = "";
                    isTagTwo = true;
                }
                isModif = true;
                break;
            case R.id.btn_wait_three_days:
                if ("".equals(getTagFour)) {
                    mVehicleGood.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_red);
                    mVehicleGood.setTextColor(0xffff5122);
                    getTagFour = mVehicleGood.getText().toString();
                    isTagFour = false;
                } else {
                    mVehicleGood.setBackgroundResource(com.alvebex.pltpsuper.R.drawable.getjob_setting_message_gray);
                    mVehicleGood.setTextColor(0xffaaaaaa);
                    getTagFour = "";
                    isTagFour = true;
                }
                isModif = true;
                break;
            // index = 1 sends the picker result to mStart. The current origin city name is passed
            // as the preselection, with no default display name. isModif is set at the tap even if
            // the picker is later cancelled.
            case com.alvebex.pltpsuper.R.id.tv_start:
                index = 1;
                startCommonCitiesSelectActivity(10001, fromCtiyName, "选择始发地", null);
                isModif = true;
                break;
            case com.alvebex.pltpsuper.R.id.tv_end:
                // The destination picker gets "全国" as its default name, which also makes
                // startCommonCitiesSelectActivity add the all-province extra.
                index = 2;
                startCommonCitiesSelectActivity(10002, toCtiyName, "选择目的地", "全国");
                isModif = true;
                break;
            case R.id.btn_add:
                // Checks run in order: empty origin, empty destination, ten-line cap, then
                // duplicate. Each failure shows a toast and adds nothing.
                if ("".equals(mStart.getText().toString())) {
                    showToast("请输入始发地");
                    return;
                }
                if ("".equals(mEnd.getText().toString())) {
                    showToast("请输入目的地");
                    return;
                }
                if (mList.size() == 10) { // 最多只能添加10条
                    Toast.makeText(this, R.string.getjob_most_rout_toast, 1000).show();
                    return;
                }
                String start = mStart.getText().toString();
                String end = mEnd.getText().toString();
                // setTextView() shows "province-city", while isHas() compares province and city
                // joined with no separator, so the dash is removed: "P-C" becomes "PC".
                if (start.contains("-")) {
                    start = start.replace("-", "");
                }
                if (end.contains("-")) {
                    end = end.replace("-", "");
                }
                boolean isHas = isHas(start, end);
                if (isHas) {
                    Toast.makeText(this, R.string.getjob_add_rout_toast, 1000).show();
                    return;
                }
                isModif = true;
                VehicleSourceLine vehicleOperate = new VehicleSourceLine();
                // Built from the fields setTextView() last wrote. City name and code are set only
                // when present. Zero codes are then replaced with 99 in the fields themselves,
                // which keeps that value until the next pick writes them again. Example: a
                // province-only destination with province code 32 gets no city code and
                // to-province code "32".
                if (fromCtiyName != null)
                    vehicleOperate.setFromCityName(fromCtiyName);
                if (fromCityCode != 0)
                    vehicleOperate.setFromCityCode(fromCityCode + "");
                if (toCtiyName != null)
                    vehicleOperate.setToCityName(toCtiyName);
                if (toCityCode != 0)
                    vehicleOperate.setToCityCode(toCityCode + "");
                if (fromCityCode == 0)
                    fromCityCode = 99;
                if (fromProvinceCode == 0)
                    fromProvinceCode = 99;
                vehicleOperate.setFromProvinceCode(fromProvinceCode + "");
                vehicleOperate.setFromProvinceName(fromProvinceName);
                if (toCityCode == 0)
                    toCityCode = 99;
                if (toProvinceCode == 0)
                    toProvinceCode = 99;
                vehicleOperate.setToProvinceCode(toProvinceCode + "");
                vehicleOperate.setToProvinceName(toProvinceName);
                // The line is appended, the adapter refreshed, and both fields emptied, so the
                // next add needs a new origin and destination.
                mList.add(vehicleOperate);
                mAdapter.updateAdapter(mList);
                mStart.setText("");
                mEnd.setText("");
                break;

            case R.id.leftContent:
                if (isChange()) {
                    showOperation();
                } else {
                    finish();
                }
                break;
            case R.id.rightContent:
                complete();

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data means the picker returned nothing and no field changes. The list field is
        // created or cleared here but not read again in this method.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                if (list == null) {
                    list = new ArrayList<VehicleSourceLine>();
                } else {
                    list.clear();
                }

                if (index == 1) {
                    setTextView(mStart, index, data);
                } else {
                    setTextView(mEnd, index, data);
                }
            }
        } else if (requestCode == 10001 && resultCode == RESULT_OK) {
            setTextView(mStart, index, data);
        } else if (requestCode == 10002 && resultCode == RESULT_OK) {
            setTextView(mStart, index, data);
        }
    }

    /**
     * type goes into the "SELECT_TYPE" extra, but the activity is always started with
     * REQUEST_CODE. A non-empty disName adds both the default display name and the all-province
     * flag.
     */
    private void startCommonCitiesSelectActivity(int type, String city, String title, String disName) {
        Intent intent = new Intent(this, SelectedCityActivity.class);
        intent.putExtra("SELECT_DATA", city);
        intent.putExtra("SELECT_TYPE", type);
        intent.putExtra("title", title);
        intent.putExtra("SELECTED_TAG", "SHOW_LEVEL_SELECTED");
        intent.putExtra("SELECTED_LEVEL", "SECOND_CITY_LEVEL");
        if (!TextUtils.isEmpty(disName)) {
            intent.putExtra("SELECTED_DEFAULT_DIS", disName);
            intent.putExtra("SELECTED_ALL_PROVINCE_DIS", true);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Runs only when login data exists; otherwise nothing is requested, getDate() is never called,
     * and the screen keeps an empty list with tag one selected by init().
     */
    private void getSettingDetail() {
        final GetSettingRequest req = new GetSettingRequest();
        req.OPERATION_CODE = pltpConfig.loadPLTPGetJobURL("/vehiclesource/get");
        if (DataManager.getInstance().getmLoginBeanRsp() != null) {
            req.setUserId(DataManager.getInstance().getmLoginBeanRsp().getId());
            showNetStateAlert();
            BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {

                @Override
                public void onSuccess(PLTPResponse response) {
                    // returnData is parsed as an array and only its first element is used. mList
                    // and jobLabel are replaced only by non-empty lists, so an empty reply keeps
                    // the empty list and getDate() builds the default line.
                    List<GetSettingResponse> resoult = JSON.parseArray(response.returnData, GetSettingResponse.class);
                    if (resoult != null) {
                        if (resoult.size() > 0) {
                            List<VehicleSourceLine> jobSettings = resoult.get(0).getJobLine();
                            if (jobSettings != null && jobSettings.size() > 0) {
                                // From here on, the parsed list is the one that adds and uploads
                                // change.
                                mList = jobSettings;
                            }
                            List<JobLabel> lab1 = resoult.get(0).getLabel();
                            if (lab1 != null && lab1.size() > 0) {
                                jobLabel = lab1;
                            }
                        }
                    }
                    getDate(mList, jobLabel);

                    hiddenNetStateAlert();
                }

                @Override
                public void onError(String response) {
                    // On failure the spinner is hidden and nothing else happens; getDate() is not
                    // called, so no default line is built.
                    hiddenNetStateAlert();
                }
            }, PLTPResponse.class);
        }
    }

    /**
     * Each line is numbered by its position as a string, "0" to "n-1", so the order of mList is
     * the order sent.
     */
    private void complete() {
        final UpdateSettingRequest req = new UpdateSettingRequest();
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setJobLineNo(i + "");
        }
        req.setJobLine(mList);
        if (jobLabel != null) {
            jobLabel.clear();
        }
        // Each non-empty tag string adds one label with a fixed code and value, whatever text the
        // button or server held. Tags one and four selected give labels "1" and "4", in that
        // order.
        if (!getTagOne.equals("")) {
            final JobLabel label = new JobLabel();
            label.setLabelCode("1");
            label.setLabelValue("随时装货");
            jobLabel.add(label);
        }
        if (!getTagTwo.equals("")) {
            final JobLabel label = new JobLabel();
            label.setLabelCode("2");
            label.setLabelValue("返程车");
            jobLabel.add(label);
        }
        if (!getTagThree.equals("")) {
            final JobLabel label = new JobLabel();
            label.setLabelCode("3");
            label.setLabelValue("老司机");
            jobLabel.add(label);
        }
        if (!getTagFour.equals("")) {
            final JobLabel label = new JobLabel();
            label.setLabelCode("4");
            label.setLabelValue("车况好");
            jobLabel.add(label);
        }
        req.setLabel(jobLabel);
        req.OPERATION_CODE = pltpConfig.loadPLTPGetJobURL("/vehiclesource/upset");
        // Without login data, no request is sent and the user gets no message.
        if (DataManager.getInstance().getmLoginBeanRsp() != null) {
            req.setUserId(DataManager.getInstance().getmLoginBeanRsp().getId());
            showNetStateAlert();
            BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {

                @Override
                public void onSuccess(PLTPResponse response) {
                    // isModif is cleared only on success, so after a failed save, leaving still
                    // asks whether to save.
                    isModif = false;
                    hiddenNetStateAlert();
                    showToast("设置成功");
                    // When start is 1, the screen stays open until the status update answers;
                    // otherwise it returns RESULT_OK and closes.
                    if (1 == start) {
                        updateGetJobStatus();
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                }

                @Override
                public void onError(String response) {
                    hiddenNetStateAlert();
                    showToast("设置失败");
                }
            }, PLTPResponse.class);
        }
    }

    private String mCity;

    /**
     * 设置目的地和始地
     */
    private void setTextView(TextView tv, int index, Intent data) {
        // The city name defaults to "" and the code to "0" when the extras are absent. A null
        // province name means a province-level pick: city then holds the province's name and
        // cityCode its code.
        String city = StringUtil.isEmptyByStr(data.getStringExtra("selected_city_key"), "");
        mCity = city;
        String cityCode = StringUtil.isEmptyByStr(data.getStringExtra("selected_cityCode_key"), "0");
        String provinceName = data.getStringExtra("selected_provinceName");
        Log.e("-----------", city + "---" + cityCode + "------" + provinceName);
        int cityCodeNumber = 0;
        if (cityCode == null) {
            showToast("输入的地址无效，请重新输入");
        } else {
            if (provinceName == null) {
                tv.setText(city);
                if (index == FROM) {
                    fromProvinceName = city;
                    fromProvinceCode = Integer.parseInt(cityCode);
                    fromCtiyName = null;
                    fromCityCode = 0;
                } else {
                    // For a destination, code "0" means "全国" and is stored as province code 99
                    // with no city.
                    if ("0".equals(cityCode)) {
                        tv.setText("全国");
                        toProvinceName = "全国";
                        toProvinceCode = 99;
                        toCtiyName = null;
                        toCityCode = 0;
                    } else {
                        toProvinceName = city;
                        toProvinceCode = Integer.parseInt(cityCode);
                        toCtiyName = null;
                        // cityCodeNumber is still 0 here, so a province-only destination keeps no
                        // city code, and the add button later writes 99 into this field.
                        toCityCode = cityCodeNumber;
                    }
                }
            } else {
                // With a province name and a non-zero code, the province code is the first two
                // digits: "320100" gives province 32 and city code 320100. When the city name
                // contains the province name, or is empty, only the province is shown and the city
                // name is stored as "".
                if (!cityCode.equals("0")) {
                    String cityCode1 = cityCode.substring(0, 2);
                    if (city.contains(provinceName) || "".equals(city)) {
                        tv.setText(provinceName);
                    } else {
                        tv.setText(provinceName + "-" + city);
                    }
                    if (index == FROM) {
                        fromProvinceCode = Integer.parseInt(cityCode1);
                        fromProvinceName = provinceName;
                        fromCityCode = Integer.parseInt(cityCode);
                        if (city.contains(provinceName) || "".equals(city)) {
                            fromCtiyName = "";
                        } else {
                            fromCtiyName = city;
                        }
                    } else {
                        toProvinceCode = Integer.parseInt(cityCode1);
                        toProvinceName = provinceName;
                        toCityCode = Integer.parseInt(cityCode);
                        if (city.contains(provinceName) || "".equals(city)) {
                            toCtiyName = "";
                        } else {
                            toCtiyName = city;
                        }
                    }
                } else if (cityCode.equals("0")) {
                    // With code "0", the province name is replaced by the name of the element
                    // getParentByID(0) returns, both codes are stored as 0, and the shown city
                    // name drops its first two characters.
                    String cityCode1 = cityCode;
                    Element parent = CitiesManager.getInstance().getParentByID(Integer.parseInt(cityCode1));
                    provinceName = parent.getName();
                    if (city.contains(provinceName) || "".equals(city)) {
                        tv.setText(provinceName);
                    } else {
                        tv.setText(provinceName + "-" + city.substring(2, city.length()));
                    }
                    if (index == FROM) {
                        fromProvinceCode = Integer.parseInt(cityCode1);
                        fromProvinceName = provinceName;
                        fromCityCode = Integer.parseInt(cityCode);
                        if (city.contains(provinceName) || "".equals(city)) {
                            fromCtiyName = "";
                        } else {
                            fromCtiyName = city;
                        }
                    } else {
                        toProvinceCode = Integer.parseInt(cityCode1);
                        toProvinceName = provinceName;
                        toCityCode = Integer.parseInt(cityCode);
                        if (city.contains(provinceName) || "".equals(city)) {
                            toCtiyName = "";
                        } else {
                            toCtiyName = city;
                        }
                    }
                }

            }

        }

    }

    @Override
    public void execute(Element selectedElement) {
    }

    /**
     * The last picked origin and destination, written by setTextView() and read by the add button,
     * which also overwrites zero codes with 99.
     */
    int fromCityCode;
    String fromCtiyName;
    int fromProvinceCode;
    String fromProvinceName;
    int toCityCode;
    String toCtiyName;
    int toProvinceCode;
    String toProvinceName;
    /**
     * 1 for origin and 2 for destination. It is set before the picker opens and read when its
     * result arrives.
     */
    int index;

    /**
     * For each line it builds a key of city alone, province alone, or province followed by city,
     * whichever names are present, for both ends, and matches them against the dash-stripped field
     * texts. A line with province "P" and city "" gives key "P", which matches a field showing
     * "P".
     */
    private boolean isHas(String start, String end) {
        boolean ishas = false;
        String from = null, to = null;
        for (int i = 0; i < mList.size(); i++) {
            if ((mList.get(i).getFromProvinceName() == null) && (mList.get(i).getFromCityName()) != null) {
                from = mList.get(i).getFromCityName();
            }
            if ((mList.get(i).getFromCityName() == null) && (mList.get(i).getFromProvinceName()) != null) {
                from = mList.get(i).getFromProvinceName();
            }
            if ((mList.get(i).getFromProvinceName() != null) && (mList.get(i).getFromCityName()) != null) {
                from = mList.get(i).getFromProvinceName() + mList.get(i).getFromCityName();
            }
            if ((mList.get(i).getToProvinceName() == null) && (mList.get(i).getToCityName()) != null) {
                to = mList.get(i).getToCityName();
            }
            if ((mList.get(i).getToCityName() == null) && (mList.get(i).getToProvinceName()) != null) {
                to = mList.get(i).getToProvinceName();
            }

            if ((mList.get(i).getToCityName() != null) && (mList.get(i).getToProvinceName()) != null) {
                to = mList.get(i).getToProvinceName() + mList.get(i).getToCityName();
            }
            if (from.equals(start) && to.equals(end)) {
                ishas = true;
                break;
            }
        }
        return ishas;
    }

    void showOperation() {
        // The first callback leaves without saving, setting RESULT_CANCELED when start is 2; the
        // second saves through complete(), which then finishes on success.
        ShowAlertDialog.showPromptAlertDialog(GetJobSettingActivity.this, "您将退出，是否保存？", "取消", "确定", new CallInterface() {
            @Override
            public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {

            }

            @Override
            public void execute() {
                if (start == 2) {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        }, new CallInterface() {
            @Override
            public void initViewData(TextView title, TextView content, View okBtn, View cancelBtn, ImageView imageTip) {

            }

            @Override
            public void execute() {
                complete();

            }
        });
    }

    /**
     * 更新接货状态
     */
    private void updateGetJobStatus() {
        final UpdateJobStatusRequest request = new UpdateJobStatusRequest();
        request.setJobStatus(1);
        request.setUserId(mDataManager.getmLoginBeanRsp().getId());
        request.OPERATION_CODE = pltpConfig.loadPLTPGetJobURL("/jobStatus/updateStatus");
        BuildRequestFactory.getInstance().createRequestSessionPOST(request, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                setResult(22);
                Intent intent = new Intent(GetJobSettingActivity.this, GetJobActivity.class);
                startActivity(intent);
                GetJobSettingActivity.this.finish();
            }

            @Override
            public void onError(String response) {
                showToast("更新接货状态失败");
            }
        }, PLTPResponse.class);
    }

}
