/*
 * Holds the protocol's status and error codes as constants in an interface, so they are implicitly
 * public, static and final, and a class can use the bare names by implementing the interface. Most
 * codes are Strings, such as SUCCESS "1" and FAIL "0". The scheduling group is int instead, so the
 * int SCHEDULING_SUCCESS and the String SUCCESS never compare equal even though both read as 1.
 * The String codes have the same type as the result and errorCode fields of HeadResultBean. The
 * codes fall into number bands: general checks 0 to 24, SMS codes 30 to 34, fund account and
 * payment codes 50 to 70, order payment 101 and 102, 201 for an existing exception, and 10000
 * upward for web access and vehicle login.
 */
package com.alvebex.pltpsuper.net.protocol.bean;

/**
 * Every constant here is a compile-time constant, so javac copies its value into each class that
 * reads it, and a changed value reaches those classes only after they are recompiled. Before
 * adding a code, check the existing values, because the bands are not contiguous and a reused
 * String would make two meanings indistinguishable to a caller comparing with equals. The int
 * codes overlap the String ones numerically: 3 is both SCHEDULING_DATA_ERROR and DATA_ERROR, so a
 * caller must know which family a field carries.
 */
public interface ErrorCode {

	/**
	 * 成功
	 */
	public static final String SUCCESS = "1";
	/**
	 * 失败
	 */
	public static final String FAIL = "0";
	/**
	 * 数据错误
	 */
	public static final String DATA_ERROR = "3";
	/**
	 * 数据重复
	 */
	public static final String DATA_REPEAT = "4";
	/**
	 * 验证码错误
	 */
	public static final String VERIFYCODE_ERROR = "5";
	/**
	 * 用户禁用
	 */
	public static final String USER_FORBIDDEN = "6";
	/**
	 * 手机号不存在
	 */
	public static final String MOBILE_ERROR = "7";
	/**
	 * 后台充值失败
	 */
	public static final String RECHARGE_DEAL_ERROR = "8";
	/**
	 * 车牌号已存在，不能重复添加
	 */
	public static final String VEHICLENO_EXISTS = "9";
	/**
	 * 司机手机号已存在，不能重复添加
	 */
	public static final String DRIVER_MOBILE_EXISTS = "10";
	/**
	 * 司机身份证号已存在，不能重复添加
	 */
	public static final String DRIVER_IDCARDNO_EXISTS = "11";
	/**
	 * 司机未认证
	 */
	public static final String NOT_IDENTIFICATION = "12";
	/**
	 * 密码错误
	 */
	public static final String PASSWD_ERROR = "13";
	/**
	 * 车辆被修改，不能操作
	 */
	public static final String VEHICLE_MODIFIED = "14";
	/**
	 * 司机被修改，不能操作
	 */
	public static final String DRVIER_MODIFIED= "15";
	/**
	 * vin号已存在，不能重复添加
	 */
	public static final String VIN_NUMBER_EXISTS = "16";
	/**
	 * 道路运输证号已存在，不能重复添加
	 */
	public static final String TRANSPORT_PERMIT_NO_EXISTS = "17";
	/**
	 * 用户信息被修改，不能操作
	 */
	public static final String USERINFO_MODIFIED = "18";
	/**
	 * 司机用户禁止登录
	 */
	public static final String USER_DRIVER = "19";
	/**
	 * 系统错误
	 */
	public static final String SYSTEM_ERROR = "20";
	/**
	 * 驾驶证号已存在，不能重复添加
	 */
	public static final String DRIVING_NO_EXISTS = "21";
	/**
	 * 车辆正在运输途中，不能操作
	 */
	public static final String VEHICLE_TRANSITING = "22";
	/**
	 * 车辆还没完成报道，不能操作
	 */
	public static final String VEHICLE_UNDONE = "23";
	/**
	 * 车辆已注销，不能操作
	 */
	public static final String VEHICLE_DISABLED = "24";
	/**
	 * 调度失败-状态错误
	 */
	public static final int SCHEDULING_STATUS_ERROR = 2;
	/**
	 * 调度失败-数据错误
	 */
	public static final int SCHEDULING_DATA_ERROR = 3;
	/**
	 * 调度失败-用户错误
	 */
	public static final int SCHEDULING_USER_ERROR = 4;

	/**
	 * 调度成功
	 */
	public static final int SCHEDULING_SUCCESS = 1;
	
	/**
	 * 发车数量超出可运输数量
	 */
	public static final int SCHEDULING_VEHICLE_OUT_NUM = 1001;
	
	/**
	 * 异常已存在
	 */
	public static final String EXCEPTION_EXIST = "201";
	
	/** 支付密码不存在 */
	public static final String PAYPWD_NOT_EXISTS = "70";
	/**
	 * 短信验证码错误
	 */
	public static final String SMSCODE_ERROR = "30";
	/**
	 * 短信验证码无效
	 */
	public static final String SMSCODE_INVALID = "31";
	/**
	 * 短信验证码输入错误次数过多
	 */
	public static final String SMSCODE_INPUT_ERROR = "32";
	/**
	 * 短信验证码过期
	 */
	public static final String SMSCODE_EXPIRE = "33";
	/** 短信异常 */
	public static final String SMSCODE_EXCEPTION = "34";
	
	//资金账户	
	/** 账户不存在 */
	public static final String CASHACCOUNT_NOT_EXISTS = "50";
	/** 余额不足 */
	public static final String INSUFFICIENT_BALANCE = "51";
	/** 账户金额错误 */
	public static final String AMOUNT_ERROR = "52";
	/** 支付密码错误 */
	public static final String PAYPWD_ERROR = "53";
	/** 冻结失败 */
	public static final String FREEZE_FAIL = "54";
	/** 解冻失败 */
	public static final String UNFREEZE_FAIL = "55";
	/** 支付失败 */
	public static final String PAY_FAIL = "56";
	/** 获取充值地址失败 */
	public static final String RECHARGE_URL_CREATE_FAIL = "57";
	/** 下一步充值参数错误 */
	public static final String RECHARGE_STEP_ERROR = "58";
	/** 下一步提现参数错误 */
	public static final String WITHDRAW_STEP_ERROR = "59";
	/** 该用户未实名 */
	public static final String NOT_AUTONYM = "60";
	/** 提现金额非法 */
	public static final String WITHDRAW_AMOUNT_INVALID = "61";
	/** 人工拆款失败 */
	public static final String CUT_INFORMATION_FEE_FAIL = "62";
	/** 支付密码未设置 */
	public static final String PAY_PWD_NOT_SET = "63";
	
	//支付模块
	/** 支付订单状态错误 */
	public static final String PAY_ORDER_STATUS_ERRPR = "64";
	/** 操作人无权限 */
	public static final String OPERATER_NOAOTH_ERRPR = "65";
	/** 平台商用户不存在 */
	public static final String PLTP_USER_NOT_FIND_ERRPR = "66";
	/** 支付系统异常 */
	public static final String PAY_SYSTEM_EXCEPTION = "67";
	/** 货主方用户不存在 */
	public static final String VENDER_USER_NOT_EXISTS = "68";
	/** 支付密码与系统密码一致*/
	public static final String PAYPWD_NOT_PAYPWD = "69";
	
	//订单支付相关
	/** 流水与订单金额不一致 */
	public static final String MONEY_INCONSISTENT = "101";
	/** 订单被修改,状态错误 */
	public static final String ORDER_EXIST_EXCEPTION = "102";
	
	//F5 WEB 参数问题
	/** 异常访问地址 */
	public static final String EXCEPTION_WRONG_URL = "10000";
	
	/** 车辆禁用*/
	public static final String VEHICLE_LOGIN_ERROR = "10001";
	
	/** 车辆未登录*/
	public static final String VEHICLE_LOGOUT_NULL = "10002";
	
}
