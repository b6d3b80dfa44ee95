package com.pelmelix.core;

/**
 * 表单上传（车辆照片）的结果，由上传代码写入，页面读取后复位
 */
public class PltpCoreConst {

	/** 最近一次上传是否成功 */
	public static volatile boolean uploadSuccsess;

	/** 最近一次上传失败时的结果码，如 "E290002"（账号已在别处登录） */
	public static volatile String upload_errormsg = "";

	/** 最近一次上传成功时返回的车辆（VehicleResponse） */
	public static volatile Object object;
}
