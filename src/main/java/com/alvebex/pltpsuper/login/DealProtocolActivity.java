/*
 * Shows the service agreement as a sub-page. It sets the titled layout and back icon, then loads a
 * bundled HTML asset into the WebView, and tapping the back icon closes the page.
 */
package com.alvebex.pltpsuper.login;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;

/**
 * 交易协议
 */
public class DealProtocolActivity extends SubPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_deal_protocol,"服务协议", null);
		setLeftView(R.drawable.top_back_bg);
		WebView wv_container = (WebView) findViewById(R.id.wv_container);
		wv_container.loadUrl("file:///android_asset/deal_protocol.htm");
	}

	@Override
	public void setLeftViewOnClick(View view) {
			super.setLeftViewOnClick(view);
			finish();
	}
	
}
