/*
 * Fixed settings for log storage and upload: folder and file names, age, size and count limits,
 * and the upload endpoint.
 */
package com.alvebex.pltpsuper.Log.utils;

import com.alvebex.pltpsuper.net.protocol.ProtocolDef;

public class LogConfigs {

    // 文件夹路径
    public static final String LOG_FILE_DIR = "SuperApp_Log";

    // 日志文件名称
    public static final String CRASH_FILE_NAME = "crash.txt";

    // 文件的最大天数
    public static final long FILE_MAX_DAY = 10;

    // 文件的最大容量：2M   上传最大尺寸
    public static final double FILE_MAX_SIZE = 2;

    // wifi容量：0.5M
    public static final double FILE_WIFI_UPLOAD_SIZE = 0.5;

    // 一次上传的最大 文件个数
    public static final int UPLOAD_FILE_MAX_NUMBER = 5;

    // 日志上传地址：http://域名:端口/applogapi/upload
    public static final String UPLOAD_SUFFIX = "/applogapi/upload";

    /**
     * 上传日志地址
     */
    public static String uploadURL() {
        // Built on each call, so the URL follows whatever server base ProtocolDef returns at that
        // moment.
        return ProtocolDef.getServerUploadURL() + UPLOAD_SUFFIX;
    }
}
