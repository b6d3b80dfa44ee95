/*
 * Hosts one of two fragments in a single container and keeps the title bar in step with it: a
 * vehicle fragment with a visible right button, or an approval-status fragment with that button
 * hidden. The module comes from the launching intent's extras. When the extras give none, a POST
 * request fetches the driven-vehicle info, and the first returned record decides the module. After
 * recreation from saved state, the fragment is found by tag instead of being added again. A shared
 * request tag links the request to its cancellation in onDestroy.
 */
package com.pelmelix.pltpsuper.getjob;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.BaseFragmentActivity;
import com.pelmelix.core.net.BuildRequestFactory;
import com.pelmelix.core.net.VolleyNetManager;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.user.request.VehicleViewRequest;
import com.pelmelix.core.net.model.user.response.VehicleResponse;
import com.alvebex.pltpsuper.utils.StringUtil;
import com.pelmelix.core.utils.logs.PltpLogs;

import java.util.List;

public class MyDrivedVehicleFragmentActivity extends BaseFragmentActivity {

    public final static int FLAG_MODULE_MY_DRIVED_VEHICLE = 1;// 我的驾驶车辆页面
    public final static int FLAG_MODULE_VEHICLE_APPROVE_STATUS = 2;// 查看我的车辆当前审核状态

    private static final String TAG_MY_DRIVED_VEHICLE = "my_drived_vehicle";
    private static final String TAG_MY_VEHICLE_APPROVE_STATUS = "my_vehicle_aprove_status";

    private static final int FLAG_DEFAULT_MODULE_NONE = -1;
    private static final String TAG = MyDrivedVehicleFragmentActivity.class.getSimpleName();

    public static final String TYPE_ENTER_MODULE = "enter_module";

    private TextView mTitleLeftContent;
    private TextView mTitleMiddleContent;
    private TextView mTitleRightContent;

    private View.OnClickListener mOnTitleLeftClickListener;
    private View.OnClickListener mOnTitleRightClickListener;

    private VehicleResponse mVehicleResponse;

    /**
     * Starts at -1, which is FLAG_DEFAULT_MODULE_NONE. It is set from the extras in initArguments
     * and overwritten with the shown module in addFragmentByModule.
     */
    private int mEnterModule = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_drived_vehicle_layout);
        // The order matters: initViews must run before setupListeners and the title-button
        // updates, which use the TextViews, and initArguments must run before initDisplayFragment
        // reads mEnterModule.
        initArguments();
        initViews();
        initListeners();
        setupListeners();
        FragmentManager fm = getSupportFragmentManager();
        // The fragment manager restores a tagged fragment by itself, so adding it again would
        // stack a duplicate; only the right button's text and visibility are set here.
        if (savedInstanceState != null && fm.findFragmentByTag(TAG_MY_DRIVED_VEHICLE) != null) {
            mTitleRightContent.setText(com.alvebex.pltpsuper.R.string.me_to_approve);
            mTitleRightContent.setVisibility(View.VISIBLE);
        } else if (savedInstanceState != null && fm.findFragmentByTag(TAG_MY_VEHICLE_APPROVE_STATUS) != null) {
            mTitleRightContent.setVisibility(View.GONE);
        } else {
            initDisplayFragment();
        }
    }

    private void initViews() {
        mTitleLeftContent = (TextView) findViewById(R.id.leftContent);
        mTitleLeftContent.setVisibility(View.VISIBLE);
        mTitleMiddleContent = (TextView) findViewById(R.id.middleContent);
        mTitleMiddleContent.setText(com.alvebex.pltpsuper.R.string.me_my_vehicle);
        mTitleRightContent = (TextView) findViewById(R.id.rightContent);

    }

    private void initListeners() {
        mOnTitleLeftClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };

        //点击申请驾驶证关联车辆
        mOnTitleRightClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reaches the vehicle fragment only if it is the one added; with the
                // status fragment or no fragment, it does nothing.
                MyDrivedVehicleFragment fragment = (MyDrivedVehicleFragment) getSupportFragmentManager()
                        .findFragmentByTag(TAG_MY_DRIVED_VEHICLE);
                if (fragment != null) {
                    fragment.onClickApplyForVehicleApprovingListener();
                }
            }
        };
    }

    private void setupListeners() {
        mTitleLeftContent.setOnClickListener(mOnTitleLeftClickListener);
        mTitleRightContent.setOnClickListener(mOnTitleRightClickListener);
    }

    private void initArguments() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key gives -1, so by default the module is looked up over the network.
            mEnterModule = bundle.getInt(TYPE_ENTER_MODULE, FLAG_DEFAULT_MODULE_NONE);
        } else {
            mEnterModule = FLAG_DEFAULT_MODULE_NONE;
        }

    }

    private void initDisplayFragment() {
        Bundle bundle = getIntent().getExtras();
        addFragmentByModule(mEnterModule, bundle);

    }

    private void addFragmentByModule(int flag, Bundle bundle) {
        // This guard matters because the method is also called from the asynchronous request
        // callback, which can arrive after the user has left.
        if (isFinishing()) {
            PltpLogs.d(TAG, "activity is finishing or destroyed.");
            return;
        } else {

            mEnterModule = flag;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // A flag other than 1, 2 or -1 matches no case, so no fragment is added and no request
            // is sent.
            switch (mEnterModule) {
                case FLAG_MODULE_MY_DRIVED_VEHICLE:
                    mTitleRightContent.setText(com.alvebex.pltpsuper.R.string.me_to_approve);
                    mTitleRightContent.setVisibility(View.VISIBLE);
                    ft.add(R.id.fl_my_drived_vehilce_container, MyDrivedVehicleFragment.newInstance(bundle), TAG_MY_DRIVED_VEHICLE);
                    // commitAllowingStateLoss lets the commit run from the network callback even
                    // after state has been saved, where commit would throw.
                    ft.commitAllowingStateLoss();
                    break;
                case FLAG_MODULE_VEHICLE_APPROVE_STATUS:
                    mTitleRightContent.setVisibility(View.GONE);
                    ft.add(R.id.fl_my_drived_vehilce_container, MyDrivedVehicleStatusFragment.newInstance(bundle), TAG_MY_VEHICLE_APPROVE_STATUS);
                    ft.commitAllowingStateLoss();
                    break;
                case FLAG_DEFAULT_MODULE_NONE:
                    // No fragment is added yet; onSuccess calls this method again with 1 or 2, so
                    // the lookup happens at most once per call.
                    executeVehicleDetailRequest();
                    break;
            }

        }

    }

    /**
     * 判断驾驶证关联的车辆信息
     */
    private void executeVehicleDetailRequest() {
        showNetStateAlert();
        VehicleViewRequest vehicleViewRequest = new VehicleViewRequest();
        vehicleViewRequest.OPERATION_CODE = pltpConfig.loadPLTPFleetUrl("/vehicleApi/vehicle/drived/vehicleInfo");
        BuildRequestFactory.getInstance().createRequestSessionPOST(vehicleViewRequest, new BuildRequestFactory.IPLTPResponse() {
            @Override
            public void onSuccess(PLTPResponse response) {
                // Only the first element is used, even if the list holds several vehicles.
                List<VehicleResponse> result = JSON.parseArray(response.returnData, VehicleResponse.class);
                hiddenNetStateAlert();
                if (result != null && result.size() != 0) {
                    mVehicleResponse = result.get(0);
                    Bundle bundle = new Bundle();
                    // The fragment receives total=1 and the record under "result"; in the empty
                    // branch it gets total=0 and no "result" key.
                    bundle.putInt("total", 1);
                    bundle.putInt("start", 1);
                    bundle.putSerializable("result", mVehicleResponse);
                    // 审核状态为"0"或"2"时进入我的驾驶车辆页面，否则查看审核状态
                    if ("0".equals(mVehicleResponse.getCheckStatus()) || "2".equals(mVehicleResponse.getCheckStatus())) {
                        addFragmentByModule(FLAG_MODULE_MY_DRIVED_VEHICLE, bundle);
                    } else {
                        addFragmentByModule(FLAG_MODULE_VEHICLE_APPROVE_STATUS, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("total", 0);
                    bundle.putInt("start", 1);
                    // A null or empty list still opens the vehicle fragment, with total 0, so the
                    // user can start an application.
                    addFragmentByModule(FLAG_MODULE_MY_DRIVED_VEHICLE, bundle);
                }

            }

            @Override
            public void onError(String response) {
                hiddenNetStateAlert();
                // On error no fragment is added, so the container stays empty; the toast appears
                // only for a non-empty message.
                if (!StringUtil.isEmpty(response)) {
                    showToast(response);
                }

            }
        }, PLTPResponse.class, "drived_vehicle_detail_info");
    }


    @Override
    protected void onDestroy() {
        // Cancels the request before teardown so its callback is not delivered to a destroyed
        // activity.
        VolleyNetManager.getInstance().cancelPendingRequests("drived_vehicle_detail_info");
        super.onDestroy();
    }
}
