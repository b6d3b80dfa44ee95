package com.alvebex.pltpsuper.utils;

/**
 * 全局共享的状态
 */
public class Constants {

	/** 当前登录账号 */
	public static String UserName;

	/** 最近一次表单上传（ImageUtils.sendFormImage）是否成功，读取方用后复位 */
	public static volatile boolean uploadSuccsess;

	/** 最近一次表单上传返回的数据（保存车辆 S400002 时为 VehicleAddOrUpdateRsp） */
	public static volatile Object object;
}
