/*
 * Adds a thin horizontal progress bar over a WebView and keeps it updated by wrapping whatever
 * chrome client is set. Callers still receive progress and title callbacks through their own
 * client.
 */
package com.pelmelix.oil.oil_ext_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView
 */
public class ProgressWebView extends WebView {

	private ProgressBar progressbar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// These are AbsoluteLayout parameters: full width, 6 pixels tall, placed at x 0 and y 0
		// inside the web view.
		progressbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
		addView(progressbar);
		// Installs the wrapper with no client, so the bar updates even if a caller never sets one.
		setWebChromeClient(null);
	}

	/**
	 * 进度由本控件显示，标题和进度再转给调用方的 client
	 */
	@Override
	public void setWebChromeClient(final WebChromeClient client) {
		super.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden; any lower value shows it again.
				progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
				progressbar.setProgress(newProgress);
				if (client != null) {
					client.onProgressChanged(view, newProgress);
				}
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				if (client != null) {
					client.onReceivedTitle(view, title);
				}
			}
		});
	}
}
