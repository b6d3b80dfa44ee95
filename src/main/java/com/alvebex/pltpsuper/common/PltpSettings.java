/*
 * Makes sure the system Wi-Fi sleep policy is "never", so Wi-Fi stays on after the screen locks.
 * The setting is written only when it differs, and the state before and after is logged under the
 * caller's tag.
 */
package com.alvebex.pltpsuper.common;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

/**
 * @classDesc 功能描述: 平台配置类
 */
public class PltpSettings {
	
	/**
	 * 设置系统设置中:锁屏后是否保持wifi一直开着
	 * @param ctx
	 * @param TAG 类名
	 */
	public static void setSystemWifiOpen(Context ctx,String TAG){
		boolean aBoolean = false;
		
		if(Settings.System.getInt(ctx.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, 0) == Settings.System.WIFI_SLEEP_POLICY_NEVER){
			aBoolean = true ;
		}
		Log.e(TAG,"settings wifi before: "+aBoolean);
		if (!aBoolean) {
			Log.e(TAG,"execute Settings");
			// After the write, aBoolean holds putInt's result, so the "after" log shows whether
			// the write succeeded.
			aBoolean =Settings.System.putInt(ctx.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_NEVER);
		}
		Log.e(TAG,"settings wifi after:"+aBoolean);
	}
}
