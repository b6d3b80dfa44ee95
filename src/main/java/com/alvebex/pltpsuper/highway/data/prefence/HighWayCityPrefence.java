/*
 * Persists the highway list as a fastjson string and the license as plain text under two keys of
 * one private SharedPreferences file. load reads both into memory and commit writes the in-memory
 * values back. The setters change memory only, so a change survives a restart only after commit.
 */
package com.alvebex.pltpsuper.highway.data.prefence;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.highway.data.bean.HighWayCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 城际高速列表和路况服务 license 的本地缓存，存在名为 account 的 SharedPreferences 中。由 dhroid 的 @Inject 创建。
 */
public class HighWayCityPrefence {

	private final Context context;

	/** 存储名 */
	public String account = "highway_city";
	/** 高速列表，load() 后为缓存的内容，不为 null */
	public List<HighWayCityBean> list = new ArrayList<HighWayCityBean>();
	private String license;

	public HighWayCityPrefence(Context context) {
		this.context = context.getApplicationContext();
	}

	public void load() {
		SharedPreferences sp = context.getSharedPreferences(account, Context.MODE_PRIVATE);
		List<HighWayCityBean> cached = null;
		try {
			// A missing key passes null to parseArray, and a corrupt string throws and is logged;
			// in both cases list falls back to an empty list below.
			cached = JSON.parseArray(sp.getString("list", null), HighWayCityBean.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		list = cached == null ? new ArrayList<HighWayCityBean>() : cached;
		license = sp.getString("license", null);
	}

	public void commit() {
		// SharedPreferences commit writes to disk synchronously on the calling thread before
		// returning.
		context.getSharedPreferences(account, Context.MODE_PRIVATE).edit()
				.putString("list", JSON.toJSONString(list))
				.putString("license", license)
				.commit();
	}

	public List<HighWayCityBean> getList() {
		return list;
	}

	public void setList(List<HighWayCityBean> list) {
		this.list = list;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}
}
