/*
 * Runs as a started, unbound service that uploads the app's log file when a network is available.
 * onStartCommand checks the network and that the log path exists, writes a start marker, then
 * hands off to a worker thread that sends the file with device and user details. The worker
 * reports success or failure to a handler, which prints the outcome and stops the service. On
 * success the uploaded file is deleted and a fresh log is begun with system info.
 */
package com.alvebex.pltpsuper.Log.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.alvebex.pltpsuper.Log.log.manager.LogManager;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.net.protocol.bean.request.LoginfoReq;
import com.alvebex.pltpsuper.utils.Constants;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.imageupload.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogService extends Service {

    /**
     * Cached application object, set once in onCreate; the worker reads login state from it.
     */
    protected ApplicationCache mCommonApplication;
    private static final int UPDATE_FILE_OK_TAG = 1; //上传日志成功
    private static final int UPDATE_FILE_ERROR_TAG = 2; //上传日志失败

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mCommonApplication == null) {
            mCommonApplication = (ApplicationCache) getApplication();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a network, or when no log file exists, nothing is uploaded and nothing in this
        // class stops the service.
        if (NetUtil.isNetworkAvailable(getApplicationContext())) {
            File file = new File(LogUtils.getLogFileName(getApplicationContext()));
            // Passes whenever the path exists, as a file or a directory.
            if (file.exists() || file.isDirectory()) {
                LogManager.getManager(getApplicationContext()).log("开始上传日志", "", android.util.Log.VERBOSE);
                uploadLogInfo(getApplicationContext(), mCommonApplication, file);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void uploadLogInfo(final Context mContext, final ApplicationCache mCommonApp, final File file) {
        final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE); //获取设备唯一码
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoginfoReq loginfo = new LoginfoReq();
                loginfo.setImel("" + tm.getDeviceId());
                if (mCommonApp.isLogin() == true) {
                    loginfo.setLoginName(mCommonApp.getmLoginBeanRsp().getLoginName());
                    loginfo.setUserId(mCommonApp.getmLoginBeanRsp().getId());
                }
                String req = NetUtil.addJsonreqSearchCenter(loginfo, "S800002_logapi");
                List<File> fileList = new ArrayList<>();
                fileList.add(file);
                try {
                    // An exception from the send reports failure and ends the worker before the
                    // success flag is consulted.
                    ImageUtils.sendFormImage(LogConfigs.uploadURL(), fileList, req);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(UPDATE_FILE_ERROR_TAG);
                    return;
                }
                // Success is decided by the static flag in Constants, read after the send returns.
                if (Constants.uploadSuccsess == true) {
                    System.out.println("==========================================================上传日志成功");
                    for (int i = 0; i < fileList.size(); i++) {
                        fileList.get(i).delete();
                    }
                    File file = new File(LogUtils.getLogFileName(mContext));
                    // The uploaded file came from this same path, so if the delete above succeeded
                    // the path is gone and this branch recreates the file with system info as its
                    // first entry.
                    if (!file.exists() || file.isDirectory()) {
                        //删除原有的
                        FileUtils.delete(file);
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        String msg = Utils.buildSystemInfo(mContext);
                        LogManager.getManager(mContext).log("开始写入日志", msg, android.util.Log.VERBOSE);
                    }
                    handler.sendEmptyMessage(UPDATE_FILE_OK_TAG);
                } else {
                    LogManager.getManager(mContext).log("==日志上传：失败 ===", "", android.util.Log.VERBOSE);
                    handler.sendEmptyMessage(UPDATE_FILE_ERROR_TAG);
                }
            }
        }).start();
    }

    /**
     * Created while the service is constructed, so its messages are handled on that thread's
     * looper rather than the worker's; every message, whatever its tag, ends by stopping the
     * service.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_FILE_OK_TAG:
                    System.out.println("===========log======OK");
                    break;
                case UPDATE_FILE_ERROR_TAG:
                    System.out.println("===========log======error");
                    break;
            }
            stopService(new Intent(getApplicationContext(), LogService.class));
            System.out.println("===========log======stop service");
        }
    };
}
