/*
 * Makes sure the shared ProtocolDef.cache holds a subscriber identifier and a license, then shows
 * CityRoadFragment in the holder view. The identifier comes from the IMSI or, failing that, a
 * prefixed WiFi MAC address. The license is read from HighWayCityPrefence; only when it is blank
 * and a network is available is it fetched by a Volley request, whose XML reply is parsed for
 * userinfo/license. Apart from callbacks that arrive after onDestroy, every path ends in
 * initCityRoadView, with or without a license.
 */
package com.alvebex.pltpsuper.highway.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.highway.data.prefence.HighWayCityPrefence;
import com.alvebex.pltpsuper.highway.protocrol.MyUrlUtils;
import com.alvebex.pltpsuper.highway.protocrol.ProtocolDef;
import com.alvebex.pltpsuper.highway.utils.AbsTractRequestQueue;
import com.alvebex.pltpsuper.highway.utils.MyByteRequest;
import com.alvebex.pltpsuper.utils.NetUtil;

import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.ioc.InjectUtil;
import net.duohuo.dhroid.ioc.annotation.Inject;
import net.duohuo.dhroid.util.NetworkUtils;

import org.json.JSONObject;
import org.json.XML;

public class HighWayListActivity extends FragmentActivity implements View.OnClickListener ,RefreshRegister{

	@Inject
	IDialog mToast;

	/**
	 * Modal spinner shown only while the license request is in flight.
	 */
	ProgressDialog dialog = null;

	/**
	 * Set in onDestroy; both Volley listeners check it so they touch neither the dialog nor the
	 * fragment manager after teardown.
	 */
	private boolean destroyed = false;

	@Inject
	HighWayCityPrefence cityPrefence;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_highwaylist);
		ImageButton highway_back = (ImageButton)findViewById(R.id.highway_back);
		highway_back.setOnClickListener(this);
		// Injection must come before initRegister, which dereferences cityPrefence.
		InjectUtil.inject(this);
		dialog = new ProgressDialog(this);
		dialog.setCancelable(false);
		dialog.setMessage("注册服务");
		initRegister();
	}

	private void initRegister() {
		TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (!TextUtils.isEmpty(telMgr.getSubscriberId())) {
			ProtocolDef.cache.IMSI = telMgr.getSubscriberId();
		} else {
			// 无IMSI时用WiFi MAC地址代替
			String strMacAdd = "500" + NetworkUtils.getWifiAddress(this);
			// Colons become 'z', so an address like aa:bb:cc yields 500aazbbzcc.
			strMacAdd = strMacAdd.replace(':', 'z');
			ProtocolDef.cache.IMSI = strMacAdd;
		}
		/**注册服务，返回license*/
		cityPrefence.load();
		ProtocolDef.cache.strLicense = cityPrefence.getLicense();
		boolean isNetWorkAvailable = NetUtil.isNetworkAvailable(this);
		/** 如果网络不可用并且缓存中无license**/
		if((!isNetWorkAvailable) && (TextUtils.isEmpty(ProtocolDef.cache.strLicense) || TextUtils.isEmpty(ProtocolDef.cache.strLicense
				.trim()))){
			initCityRoadView();
		}else{
			if((!TextUtils.isEmpty(ProtocolDef.cache.strLicense)) && (!TextUtils.isEmpty(ProtocolDef.cache.strLicense
					.trim()))){
				initCityRoadView();
			}else{
				//缓存中无license,需要从服务器请求license
				MyByteRequest request = new MyByteRequest(MyUrlUtils.getRegisterUrl(), null,successListener, errorListener);
				AbsTractRequestQueue.instance(this).add(request);
				dialog.show();
			}
		}
	}

	private void initCityRoadView() {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The fragment gets this activity as its RefreshRegister, so it can call register() to run
		// initRegister again.
		ft.replace(R.id.holder, new CityRoadFragment(this));
		// Allows the commit even after state has been saved, since this can run from a late
		// network callback.
		ft.commitAllowingStateLoss();
	}


	/**监听服务注册事件*/
	Response.Listener<byte[]> successListener = new Response.Listener<byte[]>() {
		@Override
		public void onResponse(byte[] response) {
			if (destroyed) {
				return;
			}
			try {
				dialog.dismiss();
				// Bytes are decoded with the platform default charset; if userinfo is missing,
				// optJSONObject yields null and the resulting exception is caught below, which
				// still shows the fragment.
				JSONObject json = XML.toJSONObject(new String(response));
				ProtocolDef.cache.strLicense = json.optJSONObject("userinfo").optString("license");
				if((!TextUtils.isEmpty(ProtocolDef.cache.strLicense)) && (!TextUtils.isEmpty(ProtocolDef.cache.strLicense
						.trim()))){
					initCityRoadView();
				}else{
					//注册服务器返回值字段，校验不正确
					initCityRoadView();
				}
			} catch (Exception e) {
				//xml转换异常
				initCityRoadView();
				e.printStackTrace();
			}
		}
	};


	Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			if (destroyed) {
				return;
			}
			dialog.dismiss();
			initCityRoadView();
		}
	};



	@Override
	public void onClick(View v ){
		switch (v.getId()) {
		case R.id.highway_back:
			onBackPressed();
			break;
		}
	}

	@Override
	public void register() {
		initRegister();
	}

	@Override
	protected void onDestroy() {
		// Flagged before teardown so that pending listeners return early.
		destroyed = true;
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
