/*
 * Shows a sub page with a fixed title that loads a bundled asset HTML guide into the layout's
 * WebView, and closes when the left header view is tapped.
 */
package com.alvebex.pltpsuper.user_info;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.SubPageActivity;

public class FreshDriverGuideActivity extends SubPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayout(R.layout.activity_deal_protocol, "新手上路", null);
        setLeftView(R.drawable.top_back_bg);
        WebView webView = (WebView) findViewById(R.id.wv_container);
        // Only wv_container from the activity_deal_protocol layout is used here.
        webView.loadUrl("file:///android_asset/freshdriverguide.htm");
    }

    @Override
    public void setLeftViewOnClick(View v) {
        super.setLeftViewOnClick(v);
        this.finish();
    }
}
