/*
 * Shows the wallet balances and account number, first from values passed in the launching intent
 * and then from account service Z000006, which is requested on every resume. Both sources go
 * through showAccount, which formats amounts with toMoney. OilMainPageActivity also uses toMoney
 * for its money texts.
 */
package com.pelmelix.oil.oil_main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MeFragment;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pelmelix.oil.base.OilBaseApplication;
import com.pelmelix.oil.base.ProtocolDef;
import com.pelmelix.oil.base.SubPageActivity;
import com.pelmelix.oil.oil_data.pay.req.QueryAccountInfoByUserIdReq;
import com.pelmelix.oil.oil_data.pay.rsp.QueryAccountInfoByUserIdRsp;
import com.pelmelix.oil.oil_net.FastJsonRequest;

import java.util.Locale;

/**
 * 我的钱包：先显示“我的”页面传来的余额和账户号，再显示账户服务（Z000006）答复的账户
 */
public class OilMyAccountActivity extends SubPageActivity {

	private TextView tvBalance, tvBalanceCanUse, tvAccountNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.oil_myaccount_activity);
		setTitle("我的钱包");
		tvBalance = (TextView) findViewById(R.id.tv_account_balance);
		tvBalanceCanUse = (TextView) findViewById(R.id.tv_account_balance_can_use);
		tvAccountNo = (TextView) findViewById(R.id.tv_account_no);
		// Fills the views before the request answers; a missing extra shows as blank.
		showAccount(null, getIntent().getStringExtra(MeFragment.MYACCOUNT_BALANCE),
				getIntent().getStringExtra(MeFragment.MYACCOUNT_INSIDEACCOUNTNO));
	}

	@Override
	protected void onResume() {
		super.onResume();
		FastJsonRequest<QueryAccountInfoByUserIdRsp> request = new FastJsonRequest<QueryAccountInfoByUserIdRsp>(
				Request.Method.POST, ProtocolDef.getOilPayAbsoluteUri(), new QueryAccountInfoByUserIdReq(), "Z000006",
				QueryAccountInfoByUserIdRsp.class, new Response.Listener<QueryAccountInfoByUserIdRsp>() {
					@Override
					public void onResponse(QueryAccountInfoByUserIdRsp response) {
						// A null answer leaves the current values in place; only Volley errors
						// show the toast.
						if (response != null) {
							showAccount(response.getBalance(), response.getUsableBalance(), response.getAccountNo());
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						showToast("获取账户信息失败");
					}
				}, this);
		OilBaseApplication.getInstance().addToRequestQueue(request, "TAG", null, true);
	}

	/**
	 * 每项显示为所给的值，空值显示为空（Z000006 的答复替换“我的”页面传来的内容）
	 */
	private void showAccount(String balance, String usableBalance, String accountNo) {
		tvBalance.setText(toMoney(balance));
		tvBalanceCanUse.setText(toMoney(usableBalance));
		// An empty number clears the text rather than showing the bare prefix.
		tvAccountNo.setText(TextUtils.isEmpty(accountNo) ? "" : "账户号: " + accountNo);
	}

	/**
	 * 金额保留两位小数，如 "12.5" 显示 "12.50元"；空值显示 ""，不是数字时原样显示
	 */
	static String toMoney(String money) {
		if (TextUtils.isEmpty(money)) {
			return "";
		}
		try {
			// Locale.CHINA keeps the dot as the decimal separator whatever the device locale.
			// Example: "3" gives "3.00元", while "abc" falls into the catch and is returned as
			// "abc".
			return String.format(Locale.CHINA, "%.2f元", Double.parseDouble(money));
		} catch (NumberFormatException e) {
			return money;
		}
	}

	@Override
	public void setLeftViewOnClick(View view) {
		super.setLeftViewOnClick(view);
		// Closes this page when the back button is pressed.
		finish();
	}
}
