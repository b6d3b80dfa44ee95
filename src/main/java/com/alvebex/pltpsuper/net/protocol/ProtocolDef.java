/*
 * Holds the string codes that name each server interface, a few type values and int request codes,
 * and lazily resolves three server URLs. The URL getters read the "androidpn" properties through
 * StringUtil.loadProperties, with ApplicationCache.instance() as context, and cache each result in
 * a private static field. UserCenterRequest calls getAbsoluteUri when it is given no URL, and
 * passes a code from here to NetUtil.addJsonreqSearchCenter as servCode. Several constants hold
 * the same code value, so the server receives an identical code for either name.
 */
package com.alvebex.pltpsuper.net.protocol;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.util.Properties;

/**
 * @说明 协议定义
 */
public class ProtocolDef {
	// 协议路径
	public final static String METHOD_APPUPDATE = "appupdate";// app更新

	/**
	 * Unlike the S-prefixed codes below, this and METHOD_APPUPDATE are lowercase method names.
	 */
	public final static String METHOD_BUSSTATION_QUERY = "getstop"; // 专线车站查询

	/**
	 * 全局协议存放路径
	 */
	public static final String USER_REQUEST = "S1000111A";
	/**
	 * USER_AUTHENTICATION and USER_LIST_REQUEST share "S100011A", while USER_REQUEST and
	 * USER_COMPANY share "S1000111A"; the two values differ by one digit, so count the ones when
	 * editing.
	 */
	public static final String USER_AUTHENTICATION = "S100011A";
	public static final String USER_COMPANY = "S1000111A";
	/**
	 * 获取用户列表请求串
	 */
	public static final String USER_LIST_REQUEST = "S100011A";
	/**
	 * 获取用户列表响应串
	 */
	public static final String USER_LIST_RESPONSE = "S100010A";
	/**
	 * 用户信息接口
	 */
	public static final String USER_INFO = "S100010A";
	// 应用升级
	public static final String VERSIONCHECK = "S100000";

	public static final String FEEDBACK = "S100003";
	
	/**
	 * A separate string from FEEDBACK: the "A" suffix makes the server see a different code.
	 */
	public static final String FEEDBACK_NEW = "S100003A";

	/**
	 * APP_ERROR and ORDERMENU both send "S100002".
	 */
	public static final String APP_ERROR = "S100002";// 异常日志

	/**
	 * MYSYSTEM and MY carry the same code, "S100001".
	 */
	public static final String MYSYSTEM = "S100001";

	public static final String MY = "S100001";
	// 获取验证码
	public static final String SMSCODE = "S100004";
	// 校验验证码
	public static final String SMSCHECKCODE = "S100005";

	// 校验手机是否已经注册
	public static final String USERPHONECHECK = "S200005";
	// 注册
	public static final String QUICKREGISTER = "S100009";
	// 获取协议密钥
	public static final String COMPLETEREGISTER = "S200007";
	// 校验验证码
	public static final String CHECKUSERSMSCODE = "S900001";

	// 获取用户信息
	public static final String MYUSERINFO = "S200006";

	// 修改用户信息
	public static final String MODIFYUSERINFO = "S100011";

	public static final String CHECKREALNAMEINFO = "S500007";

	// 修改交易密码
	public static final String MODIFYPAYPAYPASSWORD = "S500002";

	// 校验交易密码
	public static final String VERIFICATIONPAYPW = "S500005";

	// 修改登录密码
	public static final String MODIFYPASSWORD = "S200003";

	// 重置登录密码 (找回密码时)
	public static final String RESETUSERPASSWORD = "S100007";

	// 忘记密码
	public static final String FORGETPWD = "S100008";

	// 客户修改登录密码
	public static final String MODIFYPWD = "S100007";

	// 实名认证
	public static final String CHECKREALNAME = "S500001";

	public static final String PUTCASHREQUST = "S500003"; // 提现请求

	/**
	 * AUTH_CODE shares "S500005" with VERIFICATIONPAYPW.
	 */
	public static final String AUTH_CODE = "S500005"; // 授权校验码

	public static final String RECHANGREQUST = "S500006"; // 充值请求

	public static final String MY_ACCONUT_INFO = "S500000"; // 账户信息

	public static final String MY_ACCONUT_TRADE_LIST = "S600000"; // 账户交易记录信息列表

	public static final String MY_ACCONUT_TRADE_INFO = "S600001"; // 账户交易记录详情信息

	public static final String VEHICLEDELETE = "S400003"; // 车辆删除

	public static final String VEHICLESLIST = "S400000"; // 车辆列表

	public static final String VEHICLEDETAIL = "S400001"; // 车辆详细

	/**
	 * VEHICLES_INFO and VEHICLEDETAIL both send "S400001".
	 */
	public static final String VEHICLES_INFO = "S400001";// 车辆

	public static final String VEHICLES_OPER = "S400002";// 车辆操作（包含新增、修改）

	public static final String VEHICLES_APPROVE = "S400005";// 车辆审核和操作

	public static final String VEHICLES_LIST = "S400006";// 车辆审核和操作列表查询

	public static final String VEHICLECHECK = "S400004"; // 车辆认证

	public static final String VEHILENOCHECK = "S420005"; // 车牌认证

	/**
	 * CONSIGNORTYPE and CARRIERSTYPE are the type values "1" and "2", not interface codes.
	 */
	public static final String CONSIGNORTYPE = "1"; // 货主端类型

	public static final String CARRIERSTYPE = "2"; // 承运端类型

	public static final String VEHICLEMODELIST = "S410000"; // 车辆车型列表

	public static final String VEHICLEMODEADD = "S410001"; // 车辆车型添加

	public static final String VEHICLEMODEDELETE = "S410002"; // 车辆车型删除

	public static final String VEHICLEMODEINFO = "S410003"; // 车辆车型详情

	public static final String VEHICLESELECTBYCONDITIONS = "S410004"; // 车辆车型根据条件搜索

	public static final String VEHICLESELECT = "S420000"; // 车辆选择

	/**
	 * DRIVER_LIST through DRIVER_POSITION_LOCAL reuse S410000 to S410004, the same codes as
	 * VEHICLEMODELIST through VEHICLESELECTBYCONDITIONS, so a request built from either name sends
	 * an identical code.
	 */
	public final static String DRIVER_LIST = "S410000";// 驾驶员信息列表

	public final static String DRIVER_LIST_INFO = "S410001";// 驾驶员信息列表子项布局

	public final static String DRIVER_ADD_OR_UPDATEL = "S410002";// 添加或修改驾驶员

	public final static String DRIVER_DEL = "S410003";// 删除驾驶员

	public final static String DRIVER_POSITION_LOCAL = "S410004";// 用户的经纬度上传

	public final static String DRIVER_BINDING = "S410005";// 驾驶员绑定车辆

	public final static String DRIVER_UPDATEOR_INSERT_INFO = "S420008";// 更新或插入车辆信息

	public final static String DRIVER_UPDATE_STATUS = "S420009";// 绑定车辆更新认证状态

	public final static String DRIVER_BIND_VEHILE_LIST = "S400009";// 绑定的车辆信息列表

	public final static String DRIVER_BIND_VEHILE = "S420010";// 根据手机号查询驾驶员在当前货主下是否绑定有效车辆

	public final static String DRIVER_INFO = "S420011";// 查询驾驶员信息

	public final static String BIND_VEHILE_LIST = "S400007";// 记录查询

	public final static String DRIVERMODIFYPASSWORD = "S420006";// 驾驶员修改密码

	public final static String DRIVER_LIST_POSITION = "S800003";// 获取某个驾驶员的经纬度

	public final static String VEHILE_POSITION = "S330004";// 获取车辆经纬度

	public final static String VEHILE_TRAJECTORY = "S330005";// 获取车辆历史轨迹

	public final static String VEHILE_POSITION_WAY = "S400008"; // 单个车辆的位置信息获取（轨迹回放）

	public static final String CONTACTLIST = "S330000";// 联系人

	public static final String ADDCONTACTS = "S330001";// 添加联系人

	public static final String UP_VEHICLE_INFO = "S200010";// 车辆列表信息

	public static final String UP_DOWN_VEH = "S200011";// 上下车辆接口

	public static final String DOWN_VEH = "S200012";// 下车接口

	public static final String DELETECONTACTS = "S330003";// 删除联系人

	public static final String ORDERSAVE = "S300001";// 下单任务新增接口

	public static final String ORDER_SEARCH_DRIVER = "S300004";// 司机端首页订单查询

	public static final String ORDERINFO = "S300003";// 订单详情接口

	public static final String ORDERMODELLIST = "S320000"; // 行程模板列表信息

	public static final String ORDERMODELSAVE = "S320001"; // 行程模板新增接口

	public static final String ORDERMODELDETLETE = "S320002"; // 行程模板删除接口

	public static final String ORDERMODELINFO = "S320003"; // 行程模板详情接口

	public static final String ORDER_SEARCH = "S300000"; // 订单列表查询

	public static final String ORDER_DEL = "S300002";

	public static final String ORDERMENU = "S100002"; // 应用菜单URL

	public static final String ORDER_PAY = "S310001"; // 订单支付求确认

	/**
	 * Same code "S310014" as CONSIGNORCOMFIRMPAYACOUNT.
	 */
	public static final String OrderFinishPaymentConfirm = "S310014"; // 订单完成后托运人确认支付

	/**
	 * CONFIRM holds the same "S310001" as ORDER_PAY.
	 */
	public static final String CONFIRM = "S310001";

	public static final String ORDER_APPLAY = "S310000"; // 订单竞价推送

	public static final String EX_APPLICATION = "S310002"; // 订单异常申请

	public static final String EX_HANDLER = "S310003"; // 订单异常处理

	public static final String EX_CANCEL = "S310004"; // 订单取消

	public static final String EX_CALLCENTER = "S310006"; // 订单异常呼叫中心

	public static final String THREE_CALLING = "S310005"; // 第三方支付信息

	public static final String ORDER_BIDNG_CHILD = "S310011"; // 竞价信息查询详情列表项

	public static final String CLOSE_ORDER = "S310008";

	public static final String USERBID = "S310007"; // 用户竞价请求

	/**
	 * REFUSE_ORDER and ORDERREFUSE share "S310009".
	 */
	public static final String REFUSE_ORDER = "S310009";// 订单拒绝接口

	public static final String ORDERREFUSE = "S310009"; // 订单拒绝

	public static final String MYEVALUTION = "S310010"; // 我的评价

	/**
	 * EVALUATION repeats the "S310010" of MYEVALUTION; MYEVALUTION_ADD uses a different code,
	 * "S210001".
	 */
	public static final String EVALUATION = "S310010";

	public static final String ORDERFOLLOW = "S310012"; // 订单跟踪

	public static final String XMPP_PNID = "S100012";
	
	/**
	 * A lowercase name rather than an S-code, like the METHOD_ constants.
	 */
	public static final String HB_USERCENTERINFO = "userInfo";
	
	/**
	 * A separate code from DRIVER_POSITION_LOCAL ("S410004"), though the comments on both describe
	 * uploading coordinates.
	 */
	public static final String UPDATE_POSITION="S420004"; // 上传经纬度协议
	
	public static final String JUMP_ORDERSTATUS_CODE="S300013";     //查询车当前于订单状态

	public static final String GET_UNREAD_MESSAGE_COUNT="S100019";//查询未读消息数量

	public static final String REFRESH_PNID="S200008"; // 刷新唯一码
	
	public static final String STATIONS = "S990001A";// 专线车站
	
	public static final String USER_MESSAGE = "S100016"; // 站内消息

	public static final String USER_MESSAGE_DETAIL = "S100017";// 消息详情

	public static final String MYEVALUTION_ADD = "S210001"; // 评价
	
	public static final String USER_SCORE = "S100023"; // 星级评分

	public static final String UPDATE_UNREAD_STATUS = "S100020"; // 修改消息状态

	public static final String LOGINSYSTEM = "S100014"; // 用户登录

	public static final String LOGINOUT = "S100015"; // 用户登出

	public static final String COLLECTIONLIST = "S910000"; // 收藏列表信息

	public static final String COLLECTIONADD = "S910001"; // 添加收藏

	public static final String COLLECTIONDELETE = "S910002"; // 删除收藏

	public static final String ADVERTISEMENT_INFO = "S920000"; // 开机广告页请求

	public static final  String CONSIGNORCOMFIRMPAYACOUNT = "S310014";  //竞价订单确认后支付

	public static final String IDEAR_BACK = "S940000"; // 意见请求接口

	public static final String LOGINOUTSYSTEM = "S200001";// 登出系统

	public static final String USERREGISTERYPE = "S200002";// 用户注册类别

	public static final String VEHICLEHISTORYEVALUATION = "S420003";//车辆历史评价

	/**
	 * These three are ints, kept apart from the string protocol codes: the request code is 100 and
	 * the two result codes are 102 and 103.
	 */
	public static final int REQESTCODE = 100;// 查询 请求码
	public static final int STARTSESULTCODE = 102;// 查询 结果码
	public static final int ENDSESULTCODE = 103;// 查询 结果码
	public final static String STREAM_CIPHERING = "STREAM_CIPHER_KEY_PLACEHOLDER";

	/**
	 * Cache for getAbsoluteUri; it stays null until the first call, and only that getter sets it.
	 */
	private static String ABSOLUTEURI;

	private static String SERVER_DOMAIN_URL;

	private static String SERVER_UPLOAD_URL;

	/**
	 * Reloads the "androidpn" properties on every call while the cached value is null or empty, so
	 * a missing ABSOLUTEURI key (getProperty then returns null) means a fresh load each time; once
	 * a non-empty value is cached, it is returned without reading again.
	 */
	public static String getAbsoluteUri() {
		if(!(ABSOLUTEURI != null && !"".equals(ABSOLUTEURI))){
			Properties properties = new Properties();
			properties = StringUtil.loadProperties(ApplicationCache.instance(),"androidpn");
			ABSOLUTEURI = properties.getProperty("ABSOLUTEURI");
		}
		return ABSOLUTEURI;
	}

	/**
	 * Same lazy pattern as getAbsoluteUri, for the key SERVER_DOMAIN_URL; each getter loads the
	 * properties file on its own, so the first calls to all three read it three times.
	 */
	public static String getServerDomainURL() {
		if (!(SERVER_DOMAIN_URL != null && !"".equals(SERVER_DOMAIN_URL))) {
			Properties properties = new Properties();
			properties = StringUtil.loadProperties(
					ApplicationCache.instance(), "androidpn");
			SERVER_DOMAIN_URL = properties.getProperty("SERVER_DOMAIN_URL");
		}
		return SERVER_DOMAIN_URL;
	}

	/**
	 * Same pattern for SERVER_UPLOAD_URL; the three caches are independent, so a value can be
	 * loaded here while the others are still null.
	 */
	public static String getServerUploadURL() {
		if (!(SERVER_UPLOAD_URL != null && !"".equals(SERVER_UPLOAD_URL))) {
			Properties properties = new Properties();
			properties = StringUtil.loadProperties(
					ApplicationCache.instance(), "androidpn");
			SERVER_UPLOAD_URL = properties.getProperty("SERVER_UPLOAD_URL");
		}
		return SERVER_UPLOAD_URL;
	}
}
