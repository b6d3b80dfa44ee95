/*
 * Configures a WebView for a JavaScript-driven map page and shows a spinner dialog while it loads.
 * When the view is inflated with attributes, the constructor builds the dialog and runs
 * initWebView, which applies settings, registers a script bridge and web clients, then calls
 * showUrl to load a bundled asset page. A shared Handler turns what-codes into dialog actions: 0
 * shows the dialog, 1 cancels it and 2 pauses for a second. The one-argument constructor only
 * stores the context, so none of this setup happens through it.
 */
package com.tm.mapapi.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alvebex.pltpsuper.R;
import com.tm.mapapi.common.JavaScriptinterface;
import com.tm.mapapi.listener.HarlanWebChromeClient;
import com.tm.mapapi.listener.HarlanWebViewClient;

@SuppressLint("SetJavaScriptEnabled")
public class MapWebView extends WebView {

    /**
     * Null unless the two-argument constructor ran.
     */
    private ProgressDialog    mProgressDialog = null;

    Activity                  mActivity       = new Activity();

    Context                   mContext;

    JavaScriptinterface       mJavaScriptinterface;

    /**
     * Created during field initialization with no explicit Looper, so it dispatches on the thread
     * that constructs the view.
     */
    Handler                   mHandler        = new Handler() {

                                                  public void handleMessage(Message msg) {
                                                      if (!Thread.currentThread().isInterrupted()) {
                                                          switch (msg.what) {
                                                              case 0:
                                                                  mProgressDialog.show();
                                                                  break;
                                                              case 1:
                                                                  mProgressDialog.cancel();
                                                                  break;
                                                              case 2:
                                                                  try {
                                                                      // Sleeps on that same thread, which blocks its
                                                                      // message processing for one second.
                                                                      Thread.sleep(1000L);
                                                                  } catch (InterruptedException e) {
                                                                      e.printStackTrace();
                                                                  }
                                                                  break;
                                                              default:
                                                                  break;
                                                          }
                                                      }
                                                  }

                                              };


    public  MapWebView(Context context) {
        super(context);
        this.mContext = context;
    }

    public  MapWebView(Context context, AttributeSet attrs) {

        super(context, attrs);
        this.mContext = context;
        // The dialog must exist before initWebView runs, because showUrl posts message 0, which
        // shows it.
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("Please Wait...");
        mProgressDialog.setCanceledOnTouchOutside(false);
        initWebView(context);
    }

    public void initWebView(Context context) {

        WebSettings webSettings = this.getSettings();

        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setBuiltInZoomControls(true);

        webSettings.setLoadWithOverviewMode(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setDatabaseEnabled(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mJavaScriptinterface = new JavaScriptinterface(context);
        // Page scripts reach mJavaScriptinterface through the global object named android.
        addJavascriptInterface(mJavaScriptinterface, "android");
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // The chrome client receives mHandler, the handler that shows and cancels the dialog.
        this.setWebChromeClient(new HarlanWebChromeClient(context, mHandler));

        this.setWebViewClient(new HarlanWebViewClient(context));

        String url = "";

        // If the resource lookup throws, url stays empty and loading still proceeds.
        try {
            url = context.getResources().getString(R.color.green);
        } catch (Exception e) {

        }

        showUrl(url);
    }

    /**
     * Load the web page
     * 
     * @param url
     */
    private void showUrl(final String url) {

        // The message is queued rather than handled at once, so the dialog appears when the
        // handler's thread next processes messages.
        mHandler.sendEmptyMessage(0);
        String strdec;

        if (!url.startsWith("http://")) {
            strdec = "http://" + url;
        }

        // The bundled asset page is loaded whatever url holds.
        this.loadUrl("file:///android_asset/control.html");
    }


}
