/*
 * Turns notification text into a NotifyBean by parsing it as JSON with fastjson. Callers share one
 * instance created when the class loads, and getInstance ignores its context argument.
 */
package com.alvebex.pltpsuper.net.xmpp.models;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

public class NotifyModel {
	
	private final String TAG = "NotifyModel";
	private static NotifyModel notifyModel = new NotifyModel();
	
	public static NotifyModel getInstance(Context context) {
		return notifyModel;
	}
	
	/**
	 * Returns null for null or empty input. A JSONException is logged and also ends in null, so
	 * callers see a single null result for any failure.
	 */
	public NotifyBean getNotify(String notify){
		if (notify != null && notify.length() > 0) {
			Log.d(TAG, notify);
			NotifyBean bean = null;
			try {
				bean = JSON.parseObject(notify, NotifyBean.class);
			} catch (JSONException e) {
				Log.e(TAG,"json error: "+ e.toString());
			}		
			if (bean == null) {
				Log.e(TAG, "getNotify failed!");
				bean = null;
			} 
			return  bean;
		}
		return null;
	}
}
