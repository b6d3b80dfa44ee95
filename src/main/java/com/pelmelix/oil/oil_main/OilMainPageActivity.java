/*
 * Loads the oil-card home summary and card list from service Y100000 each time the screen resumes
 * while the user is logged in. A fresh OilUserReq per request picks up the current user id. The
 * answer refills the three summary texts and replaces the card rows shown through a SimpleAdapter.
 * When the user is not logged in, onCreate opens LoginActivity and leaves this page underneath, so
 * the next onResume after a successful login loads the data.
 */
package com.pelmelix.oil.oil_main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelmelix.oil.base.OilBaseApplication;
import com.pelmelix.oil.base.ProtocolDef;
import com.pelmelix.oil.base.SubPageActivity;
import com.pelmelix.oil.oil_data.bean.OilMainPageRsp;
import com.pelmelix.oil.oil_data.bean.OilUserReq;
import com.pelmelix.oil.oil_net.FastJsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加油（油卡首页）：油卡余额、累计加油量、累计返利合计和我的油卡列表（Y100000）。
 * 未登录时先去登录，登录后回到本页再加载。
 */
public class OilMainPageActivity extends SubPageActivity {

	private TextView tvCardBalance, tvOil, tvRebate;
	private final List<Map<String, String>> cards = new ArrayList<Map<String, String>>();
	private SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.oil_mainpage);
		setTitle("我的油卡");
		tvCardBalance = (TextView) findViewById(R.id.tv_card_balance);
		tvOil = (TextView) findViewById(R.id.tv_oil);
		tvRebate = (TextView) findViewById(R.id.tv_rebate);
		ListView listView = (ListView) findViewById(R.id.oil_card_list_view);
		adapter = new SimpleAdapter(this, cards, R.layout.oil_main_card_item,
				new String[] { "cardNo", "vehicleNo", "balance" },
				new int[] { R.id.oil_card_number, R.id.vehicle_number, R.id.oil_card_balance });
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.mainPageNoDataView));
		if (!ApplicationCache.instance().isLogin()) {
			startActivity(new Intent(this, LoginActivity.class));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the data is fetched again each time the user comes back to this
		// page.
		if (ApplicationCache.instance().isLogin()) {
			loadMainPage();
		}
	}

	private void loadMainPage() {
		// Each listener hides this indicator again, whether the result is success, a null answer
		// or an error.
		showNetStateAlert();
		FastJsonRequest<OilMainPageRsp> request = new FastJsonRequest<OilMainPageRsp>(Request.Method.POST,
				ProtocolDef.getOilAbsoluteUri(), new OilUserReq(), "Y100000", OilMainPageRsp.class,
				new Response.Listener<OilMainPageRsp>() {
					@Override
					public void onResponse(OilMainPageRsp response) {
						hiddenNetStateAlert();
						// A null answer keeps whatever the page already shows.
						if (response == null) {
							showToast("获取油卡信息失败");
							return;
						}
						tvCardBalance.setText(OilMyAccountActivity.toMoney(response.getCardBalance()));
						// Example: "120" shows as "120升"; an empty value shows nothing.
						tvOil.setText(TextUtils.isEmpty(response.getOilAmount()) ? "" : response.getOilAmount() + "升");
						tvRebate.setText(response.getRebate());
						// Cleared before refilling so that repeated resumes do not stack duplicate
						// card rows.
						cards.clear();
						if (response.getCardList() != null) {
							for (OilMainPageRsp.OilCard card : response.getCardList()) {
								Map<String, String> row = new HashMap<String, String>();
								row.put("cardNo", "卡号: " + card.getCardNo());
								row.put("vehicleNo", card.getVehicleNo());
								// Example: a card balance of "300" shows as "300.00元".
								row.put("balance", OilMyAccountActivity.toMoney(card.getBalance()));
								cards.add(row);
							}
						}
						adapter.notifyDataSetChanged();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						hiddenNetStateAlert();
						showToast("获取油卡信息失败");
					}
				}, this);
		OilBaseApplication.getInstance().addToRequestQueue(request, "TAG", null, true);
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		// The back button closes this page after the base handling.
		finish();
	}
}
