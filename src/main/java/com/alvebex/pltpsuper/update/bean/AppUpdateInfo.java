/*
 * Holds the fields of an update check result, each defaulting to zero or an empty string.
 */
package com.alvebex.pltpsuper.update.bean;

public class AppUpdateInfo {
    public int needUpdate = 0;
    public int enforce = 0;
    public String proName = "";
    public String proVer = ""; // 发布号
    public String desc = ""; // 发布内容描述
    public String downloadUrl = "";
    public int fileSize = 0; // 文件大小
}
