/*
 * Stores small pieces of state for the driver pages. Login calls go straight to ApplicationCache.
 * Guide and overlay versions, the get-job status, the saved cargo list with its server time, and
 * the last search route live in one private preferences file. Each setter writes with commit(), so
 * the value is on disk before it returns. Each getter returns a fixed default when its key is
 * missing.
 */
package com.pelmelix.core.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.pelmelix.core.net.model.goods.response.ReceivesGoodsListResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 司机端页面的数据：登录信息交给 ApplicationCache，其余（引导页版本、浮层版本、接活状态和货源、
 * 找货的始发地/目的地等）存在 SharedPreferences 里。
 */
public class DataManager {

	private static final String PREFS_NAME = "pltp_driver_data";

	private static final String KEY_FIRST_START_GUIDE = "first_start_guide";
	private static final String KEY_FIRST_SUPERNATANT = "first_supernatant";
	private static final String KEY_STATUS_FROM_GET_JOB = "status_from_get_job";
	private static final String KEY_GET_JOB_LIST = "get_job_list";
	private static final String KEY_SERVICE_TIME = "service_time";
	private static final String KEY_ORIGIN_CODE = "origin_code";
	private static final String KEY_DESTINATION_CODE = "destination_code";
	/** 城市选择结果里的两个键，始发城市按同样的键保存 */
	private static final String KEY_SELECTED_CITY = "selected_city_key";
	private static final String KEY_SELECTED_CITY_CODE = "selected_cityCode_key";

	private static DataManager instance;

	public static synchronized DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	/**
	 * Fetched on every call rather than kept in a field; Android caches the instance per file
	 * name, so repeated calls return the same object cheaply.
	 */
	private SharedPreferences prefs() {
		return ApplicationCache.instance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	// ---------- 登录 ----------

	public boolean isLogin() {
		return ApplicationCache.instance().isLogin();
	}

	public LoginBeanRsp getmLoginBeanRsp() {
		return ApplicationCache.instance().getmLoginBeanRsp();
	}

	public boolean setLoginBeanRspData(String loginData) {
		return ApplicationCache.instance().setLoginBeanRspData(loginData);
	}

	// ---------- 引导页、浮层 ----------

	/**
	 * 看过引导页的版本名，没有看过为 ""
	 */
	public String getFirstStartGuide() {
		return prefs().getString(KEY_FIRST_START_GUIDE, "");
	}

	public void setFirstStartGuide(String versionName) {
		// commit() does the write on the calling thread, and its boolean result is not checked
		// here.
		prefs().edit().putString(KEY_FIRST_START_GUIDE, versionName).commit();
	}

	/**
	 * 显示过首页浮层的版本名，没有显示过为 ""
	 */
	public String getFirstSupernatant() {
		return prefs().getString(KEY_FIRST_SUPERNATANT, "");
	}

	public void setFirstStartSupernatant(String versionName) {
		prefs().edit().putString(KEY_FIRST_SUPERNATANT, versionName).commit();
	}

	// ---------- 接活 ----------

	/**
	 * 离开接活页时的状态：1 接活中，2 已离开，0 没有记录
	 */
	public int getStatusFromGetJob() {
		return prefs().getInt(KEY_STATUS_FROM_GET_JOB, 0);
	}

	public void setStatusFromGetJob(int status) {
		prefs().edit().putInt(KEY_STATUS_FROM_GET_JOB, status).commit();
	}

	/**
	 * 离开接活页时的货源列表，没有记录为 null
	 */
	public List<ReceivesGoodsListResponse> getList() {
		// Two cases give null: nothing was saved (or setList(null) cleared it), or the stored text
		// cannot be parsed into the list, since any parse exception is caught here.
		String json = prefs().getString(KEY_GET_JOB_LIST, null);
		if (json == null) {
			return null;
		}
		try {
			return JSON.parseArray(json, ReceivesGoodsListResponse.class);
		} catch (Exception e) {
			return null;
		}
	}

	public void setList(List<ReceivesGoodsListResponse> list) {
		// A null list puts a null string, which Android treats as removing the key, so getList
		// then returns null again. Otherwise the whole list is stored as one JSON array string.
		prefs().edit().putString(KEY_GET_JOB_LIST, list == null ? null : JSON.toJSONString(list)).commit();
	}

	/**
	 * 货源列表对应的服务器时间（毫秒）
	 */
	public long getServiceTime() {
		// 0 when nothing has been saved.
		return prefs().getLong(KEY_SERVICE_TIME, 0);
	}

	public void setServiceTime(long serviceTime) {
		prefs().edit().putLong(KEY_SERVICE_TIME, serviceTime).commit();
	}

	// ---------- 找货线路 ----------

	/**
	 * 上次找货的始发地编码，没有为 null
	 */
	public String getOriginCode() {
		return prefs().getString(KEY_ORIGIN_CODE, null);
	}

	public void setOriginCode(String originCode) {
		// Passing null removes the key, after which getOriginCode returns null.
		prefs().edit().putString(KEY_ORIGIN_CODE, originCode).commit();
	}

	/**
	 * 上次找货的目的地编码，没有为 null
	 */
	public String getDestinationCode() {
		return prefs().getString(KEY_DESTINATION_CODE, null);
	}

	public void setDestinationCode(String destinationCode) {
		prefs().edit().putString(KEY_DESTINATION_CODE, destinationCode).commit();
	}

	/**
	 * 选过的始发城市：键 selected_city_key（城市名）、selected_cityCode_key（城市编码）；没有选过为空表
	 */
	public Map<String, String> getOriginCity() {
		Map<String, String> map = new HashMap<String, String>();
		SharedPreferences prefs = prefs();
		// Both entries must be present. If only one was saved, the result is still an empty map
		// and never half-filled; for example, a saved name with no code gives {}.
		String city = prefs.getString(KEY_SELECTED_CITY, null);
		String cityCode = prefs.getString(KEY_SELECTED_CITY_CODE, null);
		if (city != null && cityCode != null) {
			map.put(KEY_SELECTED_CITY, city);
			map.put(KEY_SELECTED_CITY_CODE, cityCode);
		}
		return map;
	}

}
