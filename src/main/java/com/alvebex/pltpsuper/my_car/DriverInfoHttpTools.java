/*
 * Wraps the driver and vehicle server calls: each call sends a request bean under a service code
 * string through NetUtil.execute and reports the outcome to the caller's Handler as a Message. The
 * Message's what field is the only way callers tell results apart, so every receiving handler must
 * switch on the same numbers used here. Vehicle updates take a different path. The request is
 * serialized to a string, then posted with image files on a new thread while a progress dialog is
 * shown, and the result is read from static fields in Constants.
 */
package com.alvebex.pltpsuper.my_car;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.my_car.bean.CheckPhoneBean;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverAddOrUpdateReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverDelReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.DriverDetailReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleAddOrUpdateReq;
import com.alvebex.pltpsuper.net.protocol.bean.request.VehicleDetailReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.DriverDetailRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehicleAddOrUpdateRsp;
import com.alvebex.pltpsuper.net.protocol.bean.response.VehicleDetailRsp;
import com.alvebex.pltpsuper.utils.Constants;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.imageupload.ImageUtils;

import java.io.File;
import java.util.List;

public class DriverInfoHttpTools {

    /**
     * 检查查手机号是否存在接口
     * 号码判断 1
     * 名称 2
     */
    public static void driverPhoneHttpCheck(Context mContext, DriverDetailReq driverDetailReq, final Handler handler,
        final int tag) {
        NetUtil.execute(mContext, driverDetailReq, "S410001", true, new InterfaceClass() {
            @Override
            public void onSucceed(CommonResponseBean mCommonResponseBean) {
                super.onSucceed(mCommonResponseBean);
                // The parsed response travels in a CheckPhoneBean together with the queried phone
                // number, so the handler can match a result to its input.
                DriverDetailRsp driverDRsp = JSON.parseObject(mCommonResponseBean.getBody(), DriverDetailRsp.class);
                // A body that parses to null is reported as what 3 with no obj, instead of the
                // caller's tag.
                if (driverDRsp == null) {
                    Message nullMsg = Message.obtain();
                    nullMsg.what = 3;
                    handler.sendMessage(nullMsg);
                } else {
                    CheckPhoneBean bean = new CheckPhoneBean();
                    bean.setPhoneNumber(driverDetailReq.getDriverMoblie());
                    bean.setDriverDRsp(driverDRsp);

                    Message msg = Message.obtain();
                    msg.obj = bean;
                    msg.what = tag;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Errors always use what 33 with the error text as obj, whatever the tag. A
                // handler that issues checks under several tags therefore sees one shared error
                // code.
                Message msg = Message.obtain();
                msg.obj = errorMsg;
                msg.what = 33;
                handler.sendMessage(msg);
            }
        });
    }

    public static void driverPhoneHttpCheck(Context mContext, DriverDetailReq driverDetailReq,
        final Handler mHandlerCheck) {
        // Uses the default tag 1. Callers that need to tell a name check apart pass their own tag,
        // such as 2 from the doc comment above.
        driverPhoneHttpCheck(mContext, driverDetailReq, mHandlerCheck, 1);
    }

    /**
     * 绑定新司机/编辑司机资料
     */
    public static void bindingHttp(Context mContext, DriverAddOrUpdateReq DBindReq, final Handler hander) {
        NetUtil.execute(mContext, DBindReq, "S410005", new InterfaceClass() {
            @Override
            public void onSucceed(CommonResponseBean mCommonResponseBean) {
                super.onSucceed(mCommonResponseBean);
                // Only success is signalled, as what 4 with no obj. This callback overrides no
                // onError, so nothing is sent to the handler from here on failure.
                hander.sendEmptyMessage(4);
            }
        });
    }

    /**
     * 删除/解绑司机
     */
    public static void removeHttp(Context mContext, DriverDelReq delReq, final Handler hander) {
        NetUtil.execute(mContext, delReq, "S410003", true, new InterfaceClass() {
            @Override
            public void onSucceed(CommonResponseBean mCommonResponseBean) {
                super.onSucceed(mCommonResponseBean);
                // Success is signalled as what 273 with no obj. As with binding, no message
                // reaches the handler from this callback on failure.
                hander.sendEmptyMessage(273);
            }
        });
    }

    /**
     * 获取车辆资料
     */
    public static void getVehicleDetail(Context mContext, VehicleDetailReq vehicleDetailReq, final Handler handler) {
        NetUtil.execute(mContext, vehicleDetailReq, "S400001", true, new InterfaceClass() {
            @Override
            public void onSucceed(CommonResponseBean mCommonResponseBean) {
                super.onSucceed(mCommonResponseBean);
                VehicleDetailRsp vehicleDetailRsp =
                    JSON.parseObject(mCommonResponseBean.getBody(), VehicleDetailRsp.class);
                Message msg = Message.obtain();
                // obj holds whatever the parse returned, so the handler for what 304 must allow
                // for a null response.
                msg.obj = vehicleDetailRsp;
                msg.what = 304;
                handler.sendMessage(msg);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Failure is what 305 with no obj; the error text is not forwarded.
                handler.sendEmptyMessage(305);
            }
        });
    }

    /**
     * 更新车辆资料
     */
    public static void updateVehicleInfo(final Context mContext, final VehicleAddOrUpdateReq vehicleAddOrUpdateReq,
        final List<File> imageFileList, final Handler mHandler) {
        // The dialog is created and shown on the calling thread, so mContext must be able to host
        // a dialog.
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("请稍后...");
        dialog.show();
        // The request string is built with service code S400002 on the calling thread, before the
        // worker starts.
        final String strReq = NetUtil.addJsonreqSearchCenter(vehicleAddOrUpdateReq, "S400002");
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The upload blocks the worker thread, and its result is read afterwards from
                    // Constants instead of being returned.
                    ImageUtils.sendFormImage(imageFileList, strReq);
                    dialog.dismiss();
                    if (Constants.uploadSuccsess) {
                        // The flag is cleared right after reading so the next upload starts from
                        // false. Constants.uploadSuccsess and Constants.object are shared by every
                        // call.
                        Constants.uploadSuccsess = false;
                        Message message = new Message();
                        VehicleAddOrUpdateRsp vehicleAddOrUpdateRsp;
                        vehicleAddOrUpdateRsp = (VehicleAddOrUpdateRsp) Constants.object;
                        message.obj = vehicleAddOrUpdateRsp;
                        message.what = 7;
                        mHandler.sendMessage(message);
                    } else {
                        mHandler.sendEmptyMessage(-1);
                    }
                }
            }).start();
        } catch (Exception e) {
            // The catch covers only creating and starting the thread; exceptions thrown inside
            // run() are not caught here.
            e.printStackTrace();
            mHandler.sendEmptyMessage(-1);
        }
    }
}
