/*
 * Collects fixed build, device and channel constants for the app and resolves the installed
 * version name at run time. getVersionCode asks the package manager, reached through the
 * application cache, for this package's info and falls back to a fixed string when that lookup
 * throws.
 */
package com.alvebex.pltpsuper.config;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alvebex.pltpsuper.common.ApplicationCache;

public class Version {
	
	
	public static final double screenSize = 3.6; //屏幕尺寸（英寸）
	
	public static final int screenX = 480; //屏幕宽度
	
	public static final int screenY = 800; //屏幕高度
	
	
	public static final String proName = "PltpCarRiersApp_Android";
	/* 程序名，用于构造代码包名称 */
	
	public static final String APP_NAME = "PltpCarRiersApp.apk";
	/* 程序名，用于APP包名称 */
	
	public static final String minName = "PltpCarRiersApp";
	/* 程序简称 */
	
	public static final String channelID = "palmcity-2";
	/* 渠道号 */
	
	public static final String pubDate = "20140712090000";
	/* 编译时间 */
	
	public static final String terminal = "?_?_?_?";	
	/* ?_?： 1.供应商 ?_?： 2.终端类型 */
	 
	public static final String language = "chinese";
	/* 开发语言 */
	
	public static final String runEnv_name = "Android";
	/* 操作系统名 */
	
	public static final String runEnv_vendor = "google";
	/* 操作系统提供商 */
	
	public static final boolean isStandard = false;
	/* 是否是会标准产品 */
	
	public static String getVersionCode(){
		String versionName=null;
		try{
			PackageManager pm = ApplicationCache.instance().getPackageManager();
			PackageInfo info = pm.getPackageInfo(ApplicationCache.instance().getPackageName(),0);
			// The string returned is the version name, not the integer version code, despite the
			// method's name.
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception from the lookup yields this fixed name, so the failure path never
			// returns null.
			versionName = "0.9.0";
		}
		return versionName;
	}
}
