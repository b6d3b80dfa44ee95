/*
 * Stores one BDLocation as a fastjson string under the key bdLocation. load replaces the in-memory
 * value with the stored one, or with null when nothing is stored or it cannot be parsed. commit
 * writes the in-memory value back.
 */
package com.alvebex.pltpsuper.highway.data.prefence;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;

/**
 * 最近一次有效定位的本地存储，存在名为 account 的 SharedPreferences 中。由 dhroid 的 @Inject 创建。
 */
public class LocationPrefence {

	private final Context context;

	/** 存储名 */
	public String account = "location";
	private BDLocation bdLocation;

	public LocationPrefence(Context context) {
		this.context = context.getApplicationContext();
	}

	public void load() {
		String json = context.getSharedPreferences(account, Context.MODE_PRIVATE).getString("bdLocation", null);
		try {
			bdLocation = json == null ? null : JSON.parseObject(json, BDLocation.class);
		} catch (Exception e) {
			e.printStackTrace();
			bdLocation = null;
		}
	}

	public void commit() {
		// Putting a null string removes the key, so after committing a null location, load yields
		// null.
		context.getSharedPreferences(account, Context.MODE_PRIVATE).edit()
				.putString("bdLocation", bdLocation == null ? null : JSON.toJSONString(bdLocation))
				.commit();
	}

	public BDLocation getBdLocation() {
		return bdLocation;
	}

	public void setBdLocation(BDLocation bdLocation) {
		this.bdLocation = bdLocation;
	}
}
