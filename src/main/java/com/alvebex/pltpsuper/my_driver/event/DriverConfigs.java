package com.alvebex.pltpsuper.my_driver.event;

/** 
 * @ClassName: DriverConfigs 
 * @Description: (fragment与activity数据交互) 
 */
public class DriverConfigs {
	
	// 0, 不做任何处理
	public static final int DIALOG_DONOTHING = 0;       
	
	// 车辆未绑定司机（查看信息与本车运输任务有关联）
	public static final int DIALOG_DRIVER_BIND_NO_TRANS = 1;
	
	// 车辆未绑定司机（查看信息与本车运输任务无关）
	public static final int DIALOG_DRIVER_NO_BIND = 2;
	
	// 删除、增加未绑定司机（本车司机可以删除，其他司机无权解绑）
	public static final int DIALOG_REMOVE_DRIVER = 3;
	
	/**
	 * Several values below repeat across groups. For example, 1 is also DIALOG_BINDDING,
	 * S_DRIVER_LIST_SUC, S_DRIVER_DETAIL_SUC and D_PHONE_CHECK. A handler can only tell codes
	 * apart if it receives codes from a single group.
	 */
	public static final int DIALOG_ADD_DRIVER = 4;
	
	/**
	 * The DIALOG_ values must stay distinct from each other, or a switch over them will not
	 * compile with duplicate case labels.
	 */
	public static final int DIALOG_NO_UER_ADD_DRIVER = 5;
	
	/**
	 * These are compile-time constants, so users inline them. Changing a value means recompiling
	 * every class that uses it.
	 */
	public static final int DIALOG_ADD_DRIVER_NO_CANCEL = 6;
	
	//更换司机
	public static final int DIALOG_CHANGE_DRIVER = 7;
	
	//更换司机-(新)
	public static final int DIALOG_CHANGE_DRIVER_NEW = 8;
	//直接删除司机
	public static final int DIALOG_REMOVE_DRIVER_NO = 9;
	
	// <更换司机> or <删除司机> --> 更新首页，关闭信息详情
	public static final int DIALOG_UPDATE_DRIVER_INFO = 10;
	
	// <更换司机> or <删除司机> --> 更新首页，关闭信息详情
	public static final int DIALGO_CLOSE_VIEW = 11;
	
	// 回到车辆列表
	public static final int DIALOG_TO_VEHICLE_LIST = 110;
	
	// 特殊情况下直接跳转到输入手机号
	public static final int DIALGO_GONE_CANLE = -1;
	
	// <新增司机> --> 查看消息详情
	public static final int DIALOG_BINDDING = 1;
	
	// <更换、解绑> --> 查看消息详情
	public static final int DIALOG_BINDDING_NEW = 2;

	// s410000 司机列表返回成功
	public static final int S_DRIVER_LIST_SUC = 1;

	// s410000 司机列表返回异常或响应失败
	public static final int S_DRIVER_LIST_FAI = 2;

	// s410001 司机详情返回成功
	public static final int S_DRIVER_DETAIL_SUC = 1;

	// s410001 司机详情返回异常或响应失败
	public static final int S_DRIVER_DETAIL_ERR = 2;

	// s410002 司机添加或更新返回成功
	public static final int S_DRIVER_ADDORUPDATE_SUC = 1;

	// s410002 司机添加或更新返回异常或响应失败
	public static final int S_DRIVER_ADDORUPDATE_ERR = 2;

	// s410003 删除司机成功
	public static final int S_DRIVER_DEL_SUC = 273;

	// s410003 删除司机异常或响应失败
	public static final int S_DRIVER_DEL_ERR = 274;

	// s330004 车辆位置返回成功
	public static final int S_VEHILE_POSITION_SUC = 288;

	// s330004 车辆位置返回异常或响应失败
	public static final int S_VEHILE_POSITION_ERR = 289;

	// s410004 位置共享返回成功
	public static final int S_DRIVER_POSITION_SUC = 1;

	// s410004 位置共享返回异常或响应失败
	public static final int S_DRIVER_POSITION_ERR = 2;
	
	// S100017 消息详情返回成功
	public static final int S_MSG_INFO_SUC = 320;
	
	// S100017 消息详情返回失败
	public static final int S_MSG_INFO_ERR = 321;
	
	// 车辆信息返回成功
	public static final int S_VEHILE_INFO_SUC = 304;

	// 车辆信息返回异常或失败
	public static final int S_VEHILE_INFO_ERR = 305;
	
	// 手机验证成功
	public static final int D_PHONE_CHECK = 1;
	
	// 手机验证成功返回空
	public static final int D_PHONE_CHECK_NULL = 3;
	
	// 手机验证返回成功且不为空，返回司机详情
	public static final int D_PHONE_CHECK_DETAILS = 6;
	
	// 手机验证失败
	public static final int D_PHONE_CHECK_FAI = 33;
	
	// 绑定司机成功
	public static final int D_BINDING_SUC = 4;
	
	// 删除司机成功
	public static final int D_DRIVER_DEL_SUC = 5;
	
	// 上传文件成功
	public static final int S_UPLOAD_SUCCEED = 17;
	
	// 上传文件失败
	public static final int S_UPLOAD_ERROR = 16;
	
	// 获取上传凭证异常或失败
	public static final int S_UPLOAD_FAILURE = 18;
}
