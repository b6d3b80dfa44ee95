/*
 * Shared constants: integer codes for actions and dialog kinds, preference keys, broadcast action
 * strings, approval-state strings, timers in milliseconds and password length limits. Some codes
 * share a value (UPDATA and MODIFY_VEHICLE are both 1; ADD_VEHICLE and ORTHER are both 2), so each
 * code is only unique within the group it is compared against.
 */
package com.alvebex.pltpsuper.common;

public class AppConst {

	/** 版本更新 */
	public static final int UPDATA = 1;

	/** 什么也不做 */
	public static final int DO_NOTHING = 0;

	/** 新增车辆 */
	public static final int ADD_VEHICLE = 2;

	/** 修改车辆 */
	public static final int MODIFY_VEHICLE = 1;

	public static final int ORTHER = 2;

	/** 广播action：开机广播 */
	public static final String BOOT_COMPLETE = "com.alvebex.pltpsuper.common.locationUpdateService";

	/**
	 * Content URI string used to identify a data-change source.
	 */
	public static final String CONTENT_DATABASE_URI = "content://contact.change.database";

	/**
	 * SharedPreferences key under which the device identifier is cached.
	 */
	public static final String DEVICE_ID = "DEVICE_ID";

	/** 需要修改定位时间时间 */
	public static final long UPDATE_CITY_TIMER = 60 * 60 * 1000;

	// 获取已审核状态
	public static final String HAS_APPROVE = "1";
	// 获取审核中状态
	public static final String APPROVE_ING = "3";
	// 获取去审核的数据
	public static final String GO_APPROVE = "0";
	// 获取审核失败的数据
	public static final String FAILURE_APPROVE = "2";

	/**
	 * Together with MIN_LENGTH_PASSWORD this bounds accepted password lengths to 6..14 characters.
	 */
	public static final int MAX_LENGTH_PASSWORD = 14; // 密码最大输入长度

	public static final int MIN_LENGTH_PASSWORD = 6; // 密码最小输入长度

	public static final String USER_PASSWORD = "USER_PASSWORD"; // 记住密码

	public static final String AUTO_LOGIN = "AUTO_LOGIN"; // 自动登录
	public static final String REGISTER_PHONE = "REGISTER_PHONE"; // 注册手机号码
	/**
	 * The stored key is the literal "REGISTER_PHONE_TIME", not the constant's name.
	 */
	public static final String REGISTER_SMS_TIME = "REGISTER_PHONE_TIME"; // 注册短信发送时间

	public static final String FORGETPWD_PHONE = "FORGETPWD_PHONE";
	public static final String FORGETPWD_SMS_TIME = "FORGETPWD_PHONE_TIME";

	public static final String USER_NAME = "USER_NAME";

	/**
	 * 3600000 / 10 = 360000 ms, which is six minutes.
	 */
	public static final long INTERVERAL_MONITORIN_TIME = 3600000 / 10;

	public static final int VEHICLE_CHECK = 6;

	public static final int VEHICLE_UPDATE = 7;

	public static final int VEHICLE_APPROVE = 8;

	public static final int VEHICLE_INFO = 9;

	public static final int VIEW_VEHICLE = 10;

	public static final int VEHICLE_LOAD = 11;

	public static final int VEHICLE_LENGTH = 12;

	public static final int FEEDBACK = 13;

	public static final String WEATHER_CITY_KEY = "city";

	/**
	 * 天气广播接收
	 */
	public static final String WEATHER_INTENT = "com.alvebex.pltpsuper.common.weather";

	/**
	 * Broadcast action string for login status changes.
	 */
	public static final String LOGIN_SUCCESS = "com.alvebex.pltpsuper.login_status";

	/** 有无语音播报设置 */
	public static final String SETTING_VOICE = "SETTING_VOICE";

	/** 有无消息提示设置 */
	public static final String SETTING_MESSAGE = "SETTING_MESSAGE";

	/** 有新消息 */
	public static final String UNREAD_INCRESS = "com.alvebex.pltpsuper.unread_increase";

	/** 未读消息数 */
	public static final String UNREAD_MESSAGE_COUNT = "com.alvebex.pltpsuper.unread_message_num";

	/**
	 * Broadcast action for refreshing the shown unread count, separate from the increase and count
	 * actions above.
	 */
	public static final String UPDATE_UNREAD_NUM = "com.alvebex.pltpsuper.update.unread_num";

	/** 车辆图型种类 */
	public static final int VEHICLE_STYLE = 5;

	/** 车辆注册城市 */
	public static final int VEHICLE_ZONE = 4;

	/** 车辆驾驶证 */
	public static final int VEHICLE_CARD = 3;

}
