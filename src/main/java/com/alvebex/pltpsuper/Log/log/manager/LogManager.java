/*
 * Hands out one shared ILogManager, built lazily from the first non-null context, and uploads a
 * log file on a background thread. The upload tags the file with the device ID and, when logged
 * in, the user's login name and ID, then posts it as a form. On success it deletes the file and
 * starts a fresh log headed by system information. Failures are only printed, and the caller gets
 * no result.
 */
package com.alvebex.pltpsuper.Log.log.manager;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alvebex.pltpsuper.Log.utils.FileUtils;
import com.alvebex.pltpsuper.Log.utils.LogConfigs;
import com.alvebex.pltpsuper.Log.utils.LogUtils;
import com.alvebex.pltpsuper.Log.utils.Utils;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.net.protocol.bean.request.LoginfoReq;
import com.alvebex.pltpsuper.utils.Constants;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.imageupload.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LogManager {

    private static ILogManager sManager;

    /**
     * Synchronized so that concurrent first calls build only one instance; later calls ignore
     * their context and return the existing one.
     */
    public static synchronized ILogManager getManager(Context context) {
        // A null context returns null, even if an instance already exists.
        if (context == null) return null;

        if (sManager == null) {
            sManager = new LogManagerImpl(context);
        }

        return sManager;
    }

    public static void uploadLogInfo(final Context mContext, final ApplicationCache mCommonApp, final File file) {
        final TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE); //获取设备唯一码
        // Runs on its own thread so the network send does not block the caller; nothing signals
        // completion.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoginfoReq loginfo = new LoginfoReq();
                loginfo.setImel("" + tm.getDeviceId());
                // User fields are sent only for a logged-in session; otherwise the request carries
                // just the device ID.
                if (mCommonApp.isLogin() == true) {
                    loginfo.setLoginName(mCommonApp.getmLoginBeanRsp().getLoginName());
                    loginfo.setUserId(mCommonApp.getmLoginBeanRsp().getId());
                }
                String req = NetUtil.addJsonreqSearchCenter(loginfo, "S800002_logapi");
                List<File> fileList = new ArrayList<>();
                fileList.add(file);
                try {
                    ImageUtils.sendFormImage(LogConfigs.uploadURL(), fileList, req);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The outcome is read from the shared static flag in Constants after the send
                // returns, not from a return value.
                if (Constants.uploadSuccsess == true) {
                    System.out.println("==========================================================上传日志成功");
                    for (int i = 0; i < fileList.size(); i++) {
                        fileList.get(i).delete();
                    }
                    // Rebuilds the path of the current log file; when it is not a regular file it
                    // is recreated and its first entry is the system info.
                    File file = new File(LogUtils.getLogFileName(mContext));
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
                }
            }
        }).start();
    }
}
