/*
 * Provides static Android network helpers: connectivity checks through ConnectivityManager, a
 * dialog that leads to Wi-Fi settings or retries, blocking HTTP calls through Apache
 * DefaultHttpClient that return a JSONObject, and asynchronous service calls sent through
 * ClientSession. A service call wraps a body object in a UserCenterRequest and parses the reply
 * into a CommonResponseBean. It treats a head result of "0" as success, then logs timing and
 * outcome through LogManager under a label chosen from the service code. Each blocking helper
 * builds and shuts down its own HTTP client on the calling thread, and the static methods keep no
 * shared state.
 */
package com.alvebex.pltpsuper.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import cm.framework.net.ClientSession;
import cm.framework.net.ControlRunnable;
import cm.framework.net.IErrorListener;
import cm.framework.net.IResponseListener;
import cm.framework.protocol.BaseHttpRequest;
import cm.framework.protocol.BaseHttpResponse;
import cm.framework.protocol.ErrorResponse;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.Log.log.manager.LogManager;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.OnResponseCallBack;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.ProtocolDef;
import com.alvebex.pltpsuper.net.protocol.UserCenterRequest;
import com.alvebex.pltpsuper.net.protocol.UserCenterResponse;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResultBean;
import com.alvebex.pltpsuper.net.protocol.bean.HeadResultBean;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.user_info.bean.MessageInsideNumReq;
import com.alvebex.pltpsuper.user_info.bean.MessageInsideNumResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络判断.
 */
public class NetUtil {
    
    private static final String TAG = NetUtil.class.getSimpleName();

    
    public NetUtil()
    {
        
    }
    AlertDialog.Builder builder = null;
    /**
     * 遍历所有网络，判断是否有已连接的网络.
     * @param con
     * @return
     */
    @SuppressWarnings("deprecation")
    public static boolean isConnectingToInternet(Context con)
    {
        // The system service can come back null, so the null check below makes the method report
        // false instead of throwing.
        ConnectivityManager connectivity = (ConnectivityManager)
                con.getSystemService( Context.CONNECTIVITY_SERVICE );
        if ( connectivity != null )
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();

            if ( info != null )
            {
                // The first network in any CONNECTED state returns true, whether or not it is the
                // active one. For example, with Wi-Fi disconnected and mobile data connected, the
                // loop reaches the mobile entry and returns true.
                for ( int i = 0; i < info.length; i++ )
                {
                    if ( info[i].getState() == NetworkInfo.State.CONNECTED )
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    } 


    /**
     * Relies on the active network's availability from isNetworkAvailable, not the all-networks
     * scan. An unavailable network opens the settings dialog with no retry action, and an
     * available one shows a short toast.
     */
    public static void checkNetOpened(final Context mContext) {

        if (!isNetworkAvailable(mContext)) {

            showSetNetworkUI(mContext);
        } else {
            Toast.makeText(mContext, "网络可用...", 1000).show();
            
        }

    }



    /**
     * 设置网络.
     *
     * @param mContext the m context
     */
    public static void showSetNetworkUI(Context mContext) {
        // An AlertDialog has to be shown from an Activity, so with any other Context this overload
        // silently does nothing.
        if (mContext instanceof Activity) {
            showSetNetworkUI(mContext, null);
        }
    }



    /**
     * 弹出网络设置对话框，可跳转到系统设置或重试.
     * @param mContext
     * @param retryRun 重试且网络可用时执行，可为null
     */
    public static void showSetNetworkUI(final Context mContext, final Runnable retryRun) {
        // Builds the dialog with three buttons. Settings opens the system Wi-Fi screen, Retry
        // re-checks the network and can keep the dialog open, and Back closes it.
        new AlertDialog.Builder(mContext)
                .setTitle("网络设置提示")
                .setMessage("网络连接不可用,是否进行设置?")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                            int which) {
                        Intent intent;
                        // Devices above API level 10 use the public Wi-Fi settings action. Older
                        // ones get an explicit component for the wireless settings screen with a
                        // VIEW action.
                        if (Build.VERSION.SDK_INT > 10) {
                            intent = new Intent("android.settings.WIFI_SETTINGS");
                        } else {
                            intent = new Intent();
                            ComponentName component = new ComponentName(
                                    "com.android.settings",
                                    "com.android.settings.WirelessSettings");
                            intent.setComponent(component);
                            intent.setAction("android.intent.action.VIEW");

                        }
                        // Starts the settings screen through the Context passed in, which the
                        // one-argument overload guarantees is an Activity.
                        mContext.startActivity(intent);
                        
                    }
                })
                .setNeutralButton("重试", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Re-checks the active network at the moment Retry is pressed, so the
                        // outcome depends on the state then and not when the dialog opened.
                        if (NetUtil.isNetworkAvailable(mContext)) {
                            try {
                                // The runtime class is the AlertDialog, so its superclass is
                                // Dialog. The lookup depends on Dialog declaring a private field
                                // with exactly this name.
                                Field field = dialog.getClass()
                                        .getSuperclass()
                                        .getDeclaredField(
                                                "mShowing");
                                field.setAccessible(true);
                                // 将mShowing变量设为true，使对话框可以正常关闭
                                field.set(dialog, true);
                            } catch (Exception e) {
                                // If the field lookup or write fails, the trace is printed and the
                                // dialog falls back to its default button behaviour of closing
                                // after the click.
                                e.printStackTrace();
                            }
                            // Dismiss runs after the flag is restored to true, so the dialog
                            // really closes before the retry action starts.
                            dialog.dismiss();
                            // The retry action runs only when the network check passed, and only
                            // once per press. A null action just closes the dialog.
                            if (retryRun != null) {
                                retryRun.run();
                            }

                        } else {
                            // With the flag set to false, the automatic dismissal that follows a
                            // button click finds the dialog marked as not showing and leaves it on
                            // screen. The user stays on the dialog until the network returns or
                            // they press Back.
                            try {
                                Field field = dialog.getClass()
                                        .getSuperclass()
                                        .getDeclaredField(
                                                "mShowing");
                                field.setAccessible(true);
                                // 将mShowing变量设为false，阻止对话框被关闭
                                field.set(dialog, false);
                            } catch (Exception e) {
                                // When reflection fails here, the dialog closes even though the
                                // network is still unavailable, and no retry action runs.
                                e.printStackTrace();
                            }
                            
                        }
                    }
                })
                .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores the flag before dismissing, because a failed Retry may have
                        // left it false, and then dismiss would not close the dialog.
                        try {
                            Field field = dialog.getClass()
                                    .getSuperclass()
                                    .getDeclaredField(
                                            "mShowing");
                            field.setAccessible(true);
                            // 将mShowing变量设为true，使对话框可以正常关闭
                            field.set(dialog, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                            
                        }
                        dialog.dismiss();
                    }
                })
                .show().setCanceledOnTouchOutside(false)
                ;
    }

   /**
    * 联网状态.
    *
    * @param context the context
    * @return true, if is network available
    */
   public static boolean isNetworkAvailable(Context context) {
       // Uses isAvailable on the active network, which can be true while the connection is still
       // being set up. checkConnect below uses the stricter isConnected.
       boolean flag = false;
       ConnectivityManager mgr = (ConnectivityManager) context
               .getSystemService(Context.CONNECTIVITY_SERVICE);
       if (mgr != null) {
           NetworkInfo networkinfo = mgr.getActiveNetworkInfo();
           if (networkinfo != null && networkinfo.isAvailable()) {
               flag = true;
           }
       }
       return flag;
   }

   /**
    * 测试URL地址是否能够联通.
    *
    * @param url the url
    * @return true, if is connnected
    */
   public static boolean isConnnected(String url) {
       // The probe is a POST with no body, so the server at this URL receives an empty POST.
       return isConnnected(new HttpPost(url));
   }

   private static boolean isConnnected(HttpUriRequest request) {
       DefaultHttpClient oHttpClient = new DefaultHttpClient();
       // Only the connect timeout is set to 3000 ms. Reading the response uses the client's
       // default socket settings.
       HttpConnectionParams.setConnectionTimeout(oHttpClient.getParams(),
               3000);
       try {
           HttpResponse httpResponse = oHttpClient.execute(request);
           int statusCode = httpResponse.getStatusLine().getStatusCode();
           // Only status 200 counts as reachable. A 204, a redirect that is not followed or any
           // error status gives false, and so do protocol and I/O exceptions, which are only
           // printed.
           if (HttpStatus.SC_OK == statusCode)
               return true;
       } catch (ClientProtocolException e) {
           e.printStackTrace();
       } catch (IOException e) {
           e.printStackTrace();
       } finally {
           // Shutting down in finally releases the connection on every path, including after an
           // exception, since each probe builds its own client.
           oHttpClient.getConnectionManager().shutdown();
       }
       return false;
   }


  /**
   * 联网GET数据
   * 
   * @param strUrl
   * @return JSONObject
   */
  public static JSONObject getResponseForGet(String strUrl,Context context) {
    // Sends two GET requests to the same URL, a probe and then the real one, and returns null if
    // the probe fails. Both block, so callers must be off the main thread, where Android throws
    // NetworkOnMainThreadException.
    return  isConnnected(new HttpGet(strUrl))?getResponseForGet(strUrl):null;
  }

  /**
   * 联网GET数据
   * 
   * @param strUrl
   * @return JSONObject
   */
  public static JSONObject getResponseForGet(String strUrl) {
    HttpGet httpRequest = new HttpGet(strUrl);
    return getRespose(httpRequest);
  }

  /**
   * 联网POST数据
   * 
   * @param market_uri
   * @return JSONObject
   */
  public static JSONObject getResponseForPost(String market_uri,
      List<NameValuePair> nameValuePairs,Context context) {
    
    // The reachability probe is a bodyless POST to the same URI, so the server sees two POSTs when
    // the probe succeeds. If the probe fails, the form is never sent and the result is null.
    return isConnnected(market_uri)?getResponseForPost(market_uri, nameValuePairs):null;
  }

  /**
   * 联网POST数据
   * 
   * @param market_uri
   * @return JSONObject
   */
  public static JSONObject getResponseForPost(String market_uri,
      List<NameValuePair> nameValuePairs) {
    JSONObject object = null;
    // A null or empty URI returns null without any network access.
    if (market_uri != null && !"".equals(market_uri)) {
      HttpPost request = new HttpPost(market_uri);
      try {
        // Pairs are form-encoded as UTF-8. An UnsupportedEncodingException is printed and leaves
        // the result null.
        request.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        object = getRespose(request);
      } catch (UnsupportedEncodingException e1) {
        e1.printStackTrace();
      }
    }
    return object;
  }

  /**
   * 链接网络取得返回值
   * 
   * @param httpRequest
   *          :http请求
   * @return JSONObject:服务器返回值
   */
  public static JSONObject getRespose(HttpUriRequest httpRequest) {
    DefaultHttpClient httpclient = new DefaultHttpClient();
    JSONObject result = null;
    try {
      // Result is null unless the status is 200 and the body parses as a JSON object. For example,
      // a 200 reply with body [1,2] raises JSONException and returns null, and a 500 reply is
      // never read.
      HttpResponse httpResponse = httpclient.execute(httpRequest);
      int statusCode = httpResponse.getStatusLine().getStatusCode();
      if (HttpStatus.SC_OK == statusCode) {
        String tem = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
        result = new JSONObject(tem);
      }
    } catch (ClientProtocolException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    } finally {
      // The body has already been read into a String before this shutdown, so closing the client
      // does not lose the response.
      httpclient.getConnectionManager().shutdown();
    }
    return result;
  }


  /**
   * 根据网络连接状态提示用户.
   * 
   * @param context
   *          上下文
   */
  public static void openGPSSettings(Context context) {
    LocationManager alm = (LocationManager) context
        .getSystemService(Context.LOCATION_SERVICE);
    // Uses the all-networks scan, so any connected network gives the locating toast, otherwise an
    // error toast. The GPS provider state does not change which toast appears.
    if (isConnectingToInternet(context)) {

      Toast.makeText(context, "定位中，请稍候...", 1000).show();

    } else {

      if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {

      }
      
      Toast.makeText(context, "网络错误,建议您检查网络连接后再试", Toast.LENGTH_SHORT).show();

    }

  }


   /**
    * 检查网络是否连接.
    *
    * @param mContext 上下文
    * @return true, if successful
    */
   public static boolean checkConnect(Context mContext) {
       // checkConnect is true only when the active network is fully connected. The boxed Boolean
       // is unboxed on return.
       Boolean isConect = false;
       ConnectivityManager cwjManager = (ConnectivityManager) mContext
               .getSystemService(Context.CONNECTIVITY_SERVICE);
       NetworkInfo info = cwjManager.getActiveNetworkInfo();
       if (info != null && info.isConnected()) {
           isConect = true;
       }
       return isConect;
   }

  /**
   * 网络和GPS都不可用时提示用户.
   * 
   * @param context
   *          上下文
   * @return 网络或GPS可用时为true
   */
  public static boolean openGPSSettingsTest(Context context) {
    boolean result = false;
    LocationManager alm = (LocationManager) context
        .getSystemService(Context.LOCATION_SERVICE);
    // The || short-circuits, so the GPS provider is queried only when no network is connected.
    // Either one alone makes the result true.
    if (isConnectingToInternet(context)
        || alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
      result = true;
      Toast.makeText(context, "定位中，请稍候...", 1000).show();
    } else {

      Toast.makeText(context, "网络错误,并且GPS没有打开,建议您检查网络连接或打开GPS后再试", 1000).show();

    }

    return result;
  }
  
  
  /**
   * Fills in the default service URI from ProtocolDef and passes the caller's requestMode through
   * unchanged.
   */
  public static void execute(final Context mContext,
          Object bodyObject, final String servCode,boolean requestMode,
          final InterfaceClass callBack)
  {
          execute(mContext, bodyObject, ProtocolDef.getAbsoluteUri(), servCode,requestMode, callBack);
  }
  
  /**
   * Main asynchronous service call. The caller's InterfaceClass receives onSucceed with the parsed
   * bean, onFailure when the head result is not "0", or onError with the transport error text.
   */
  public static void execute(final Context mContext,
          Object bodyObject,final String absoluteUri, final String servCode,boolean requestMode,
          final InterfaceClass callBack)
  {
      // Captured before submission, so the logged duration includes queueing and the full network
      // round trip.
      final long startTime = System.currentTimeMillis();
      
      // The call returns at once. The listeners below run later, when ClientSession delivers the
      // response or an error.
      ClientSession.getInstance().asynGetResponse(
              new UserCenterRequest(mContext, bodyObject, absoluteUri, servCode,requestMode),
              new IResponseListener() {
                  @Override
                  public void onResponse(
                          BaseHttpResponse baseResponse,
                          BaseHttpRequest baseRequest,
                          ControlRunnable controlRunnable) {
                      UserCenterResponse re = (UserCenterResponse) baseResponse;
                      // The reply text in jsonstr is parsed by fastjson into the common
                      // head-plus-body envelope.
                      CommonResponseBean mCommonResponseBean = JSON.parseObject(re.jsonstr, CommonResponseBean.class);

                      HeadResultBean mHeadResultBean = mCommonResponseBean.getHead();
                      
                      long stopTime = System.currentTimeMillis();
                      long useTime = stopTime - startTime;
                      
                      String title = NetUtil.getLogTitle(servCode) + "/ servCode : " + servCode;
                      // Success means the head result is exactly the string "0". Any other value,
                      // such as "1" or "00", takes the failure path.
                      if (mHeadResultBean.getResult().equals("0")) {
                          //成功Log保存
                          NetUtil.successLog(mContext, title, useTime);
                          // The log entry is written before the callback, so the timing is
                          // recorded even if the callback throws.
                          callBack.onSucceed(mCommonResponseBean);
                      }else {
                          //失败Log保存
                          NetUtil.faileLog(mContext, title, useTime, mHeadResultBean);
                          callBack.onFailure();
                      }
                  }
              }, new IErrorListener() {
                  @Override
                  public void onError(
                          ErrorResponse errorResponse,
                          BaseHttpRequest baseRequest,
                          ControlRunnable controlRunnable) {
                      // A null error response skips both logging and the callback, so the caller
                      // gets no notification at all in that case.
                      if (errorResponse != null) {
                          //错误Log保存
                          String title = NetUtil.getLogTitle(servCode) + "/ servCode : " + servCode;
                          // The callback receives the raw error description. The logged text
                          // instead uses StringUtil.isEmptyByStr with an empty-string fallback,
                          // together with the numeric error type.
                          callBack.onError(errorResponse.getErrorDesc());
                          String ErrorDesc = StringUtil.isEmptyByStr ( errorResponse.getErrorDesc(), "");
                          int ErrorType = errorResponse.getErrorType();
                          String errorStr = "ErrorDesc = " + ErrorDesc + "// ErrorType = " + ErrorType;
                          NetUtil.errorLog(mContext, title, errorStr);
                      }
                  }
              });
      
  }
  
  /**
   * Shortest overload: default URI from ProtocolDef and, through the overload below, a requestMode
   * of true.
   */
  public static void execute(final Context mContext,
          Object bodyObject, final String servCode,
          final InterfaceClass callBack)
  {
          execute(mContext, bodyObject, ProtocolDef.getAbsoluteUri(), servCode,
                  callBack);
  }
  
  public static void execute(final Context mContext,
          Object bodyObject, final String absoluteUri, final String servCode,
          final InterfaceClass callBack)
  {
      final long startTime = System.currentTimeMillis();
      
      // Same flow as the requestMode overload above, except the request is always built with
      // requestMode true.
      ClientSession.getInstance().asynGetResponse(
              new UserCenterRequest(mContext, bodyObject, absoluteUri, servCode,true),
              new IResponseListener() {
                  @Override
                  public void onResponse(
                          BaseHttpResponse baseResponse,
                          BaseHttpRequest baseRequest,
                          ControlRunnable controlRunnable) {
                      UserCenterResponse re = (UserCenterResponse) baseResponse;
                      CommonResponseBean mCommonResponseBean = JSON.parseObject(re.jsonstr,
                              CommonResponseBean.class);
                      
                      HeadResultBean mHeadResultBean = mCommonResponseBean.getHead();
                      
                      long stopTime = System.currentTimeMillis();
                      long useTime = stopTime - startTime;
                      
                      String title = NetUtil.getLogTitle(servCode) + "/ servCode : " + servCode;
                      if (mHeadResultBean.getResult().equals("0")) {
                          //成功Log保存
                          NetUtil.successLog(mContext, title, useTime);
                          callBack.onSucceed(mCommonResponseBean);
                      }else {
                          //失败Log保存
                          NetUtil.faileLog(mContext, title, useTime, mHeadResultBean);
                          callBack.onFailure();
                      }
                  }
              }, new IErrorListener() {
                  @Override
                  public void onError(
                          ErrorResponse errorResponse,
                          BaseHttpRequest baseRequest,
                          ControlRunnable controlRunnable) {
                      if (errorResponse != null)
                      {
                          //错误Log保存
                          String title = NetUtil.getLogTitle(servCode) + "/ servCode : " + servCode;
                          callBack.onError(errorResponse.getErrorDesc());
                          String ErrorDesc = StringUtil.isEmptyByStr ( errorResponse.getErrorDesc()
                                  , "");
                          int ErrorType = errorResponse.getErrorType();
                          String errorStr = "ErrorDesc = " + ErrorDesc + "// ErrorType = " + ErrorType;
                          NetUtil.errorLog(mContext, title, errorStr);
                      } 
                  }
              });
      
  }
  
  /**
   * Returns the request envelope as JSON text: a head with timing, service code and source, the
   * caller's body, and an MD5 sign. The sign is computed over the same envelope with a fixed sign
   * value in place.
   */
  public static String addJsonreqSearchCenter(Object bodyObject,String servCode)
  {
          CommonResultBean commonbean = new CommonResultBean();
          
          HeadResultBean headBean = new HeadResultBean();
          
          // Call time and sequence number both come from the system clock, read separately. Two
          // envelopes built in the same millisecond therefore share a sequence number.
          headBean.setCallTime(System.currentTimeMillis());
          headBean.setServCode(servCode);
          headBean.setSequenceNum(System.currentTimeMillis());
          headBean.setCallSource("Android");
          commonbean.setHead(headBean);
          // 先以固定盐值作为签名参与计算，再替换为整体的MD5
          commonbean.setSign( "SIGN_SALT_PLACEHOLDER");
          // The body is set before hashing, so the sign covers the head, the body and the fixed
          // sign value together.
          commonbean.setBody(bodyObject);
          
          // A verifier has to rebuild this exact JSON, with the fixed sign value in place, to
          // reproduce the hash.
          String sign = MD5Utils.getDefaultMd5String(JSON.toJSONString(commonbean));
          
          commonbean.setSign(sign);
          
          
          // The returned JSON differs from the hashed JSON only in the sign field.
          return JSON.toJSONString(commonbean);
          
          
  }
  
  
  /**
   * Sends a request built from a URL path instead of a service code. Only a response listener is
   * registered here, so the callback hears about replies but not about transport errors.
   */
  public static void execRequest(Context mContext,Object bodyObject,String urlPath,
          final OnResponseCallBack callBack){
          ClientSession.getInstance().asynGetResponse(
                  new UserCenterRequest(mContext, bodyObject,urlPath),
                  new IResponseListener() {
                      @Override
                      public void onResponse(BaseHttpResponse baseResponse, BaseHttpRequest baseRequest,
                              ControlRunnable controlRunnable){
                              UserCenterResponse re = (UserCenterResponse) baseResponse;
                              String response = re.getResponseContent();
                              System.out.println("response: "+response);
                              JSONObject jsonObj;
                              try {
                                  // A body that is not a JSON object reports "数据错误！" through
                                  // onError and stops, so neither onSucceed nor onFailure is
                                  // called.
                                  jsonObj = new JSONObject(response);
                              } catch (Exception e) {
                                  callBack.onError("数据错误！");
                                  return;
                              }
                              // optString returns an empty string when code is missing, which
                              // leads to onFailure. A numeric code also works, since {"code":0}
                              // yields "0" and counts as success.
                              String code = jsonObj.optString("code");
                              if("0".equals(code)){
                                  // Hands over the re-serialized JSONObject text, not the raw
                                  // response string.
                                  callBack.onSucceed(jsonObj.toString());
                              } else{
                                  callBack.onFailure();
                              }
                      }
                  });
          
  }
  
  /**
   * Writes a success entry at VERBOSE level, with the request label and elapsed milliseconds, for
   * example "耗时：250ms".
   */
  private static void successLog(Context mContext, String title, long useTime) {
      LogManager.getManager(mContext).log(title + " =成功", "耗时：" + useTime + "ms", android.util.Log.VERBOSE);
  }
  
  /**
   * The failure entry adds the formatted head fields from getFalseString to the elapsed time.
   */
  private static void faileLog(Context mContext, String title, long useTime, HeadResultBean mHeadResultBean) {
      LogManager.getManager(mContext).log(title + "======================请求失败信息===================", 
              "head 信息：" + NetUtil.getFalseString(mHeadResultBean) + "  /" + "耗时：" + useTime + "ms", 
              android.util.Log.VERBOSE);
  }
  
  /**
   * Error entries carry no timing, only the error description and type text built by the caller.
   */
  private static void errorLog(Context mContext, String title, String errorStr) {
      LogManager.getManager(mContext).log(title + "***********************请求错误信息******************", 
              errorStr, 
              android.util.Log.VERBOSE);
  }
  
  /**
   * Maps a service code to a readable label used in log titles. Branches are compared in order and
   * the first match wins. servCode must not be null, because equals is called on it directly.
   */
  public static String getLogTitle(String servCode) {
      String title;
      if (servCode.equals("S420004")) {
          title = "上传位置";
          
      } else if (servCode.equals("S100003A")) {
          title = "意见反馈";
          
      } else if (servCode.equals("S100011")) {
          title = "修改用户信息";
          
      } else if (servCode.equals("S410000")) {
          title = "驾驶员列表";
          
      } else if (servCode.equals("S420011")) {
          title = "驾驶员详情";
          
      } else if (servCode.equals("S410004")) {
          title = "（同意或者拒绝）分享位置";
          
      } else if (servCode.equals("S410005")) {
          title = "绑定-车绑司机";
          
      } else if (servCode.equals("S410003")) {
          title = "移除司机-取消车辆与司机绑定关系（或者司机列表删除司机）";
          
      } else if (servCode.equals("S410002")) {
          title = "驾驶员新增更新(新增/修改司机信息)";
          
      } else if (servCode.equals("S100011A")) {
          title = "用户企业认证LIST_RESPONSE";
          
      } else if (servCode.equals("S1000111A")) {
          title = "用户企业认证LIST_REQUEST";
          
      } else if (servCode.equals("S100010A")) {
          title = "用户企业认证";
          
      } else if (servCode.equals("S210001")) {
          title = "用户评价 新增";
          
      } else if (servCode.equals("S400006")) {
          title = "车主->车辆列表";
          
      } else if (servCode.equals("S400001")) {
          title = "车主->车辆信息详情";
          
      } else if (servCode.equals("S400002")) {
          title = "车主->车辆信息修改（更新车辆信息）";
          
      } else if (servCode.equals("S400008")) {
          title = "更改车辆定位方式";
          
      } else if (servCode.equals("S330005")) {
          title = "订单轨迹";
          
      } else if (servCode.equals("S400007")) {
          title = "获得绑定车辆列表";
          
      } else if (servCode.equals("S400007")) {
          title = "驾驶员详情";
          
      } else if (servCode.equals("S420009")) {
          title = "驾驶员状态更新";
          
      } else if (servCode.equals("S420008")) {
          title = "驾驶员更新或者新增";
          
      } else if (servCode.equals("S420010")) {
          title = "驾驶员车辆绑定";
          
      } else if (servCode.equals("S400009")) {
          title = "驾驶员登录-绑定车辆信息";
          
      } else if (servCode.equals("S940000")) {
          title = "意见反馈";
          
      } else if (servCode.equals("S420000")) {
          title = "选车列表";
          
      } else if (servCode.equals("S420005")) {
          title = "车牌验证";
          
      } else if (servCode.equals("S910000")) {
          title = "收藏列表";
          
      } else if (servCode.equals("S410003")) {
          title = "找车模板详情";
          
      } else if (servCode.equals("S410002")) {
          title = "找车模板删除";
          
      } else if (servCode.equals("S320000")) {
          title = "订单模板列表";
          
      } else if (servCode.equals("S300001")) {
          title = "订单保存";
          
      } else if (servCode.equals("S320001")) {
          title = "订单模板保存";
          
      } else if (servCode.equals("S320002")) {
          title = "订单模板删除";
          
      } else if (servCode.equals("S310014")) {
          title = "竞价确认成交";
          
      } else if (servCode.equals("S330000")) {
          title = "订单联系人列表";
          
      } else if (servCode.equals("S910001")) {
          title = "收藏添加";
          
      } else if (servCode.equals("S910002")) {
          title = "删除收藏";
          
      } else if (servCode.equals("S320003")) {
          title = "模板详情";
          
      } else if (servCode.equals("S400000")) {
          title = "车主->车辆列表信息";
          
      } else if (servCode.equals("S400005")) {
          title = "车辆认证接口";
          
      } else if (servCode.equals("S410004")) {
          title = "选车列表";
          
      } else if (servCode.equals("S310010")) {
          title = "用户评价";
          
      } else if (servCode.equals("S420003")) {
          title = "车辆历史评价";
          
      } else if (servCode.equals("S310009")) {
          title = "回复/拒绝（取消竞价）/删除议价";
          
      } else if (servCode.equals("S100001")) {
          title = "车主->我的主界面";
          
      } else if (servCode.equals("S200006")) {
          title = "车主->我的资料";
          
      } else if (servCode.equals("S500000")) {
          title = "车主->我的资金账号";
          
      } else if (servCode.equals("S500001")) {
          title = "实名认证";
          
      } else if (servCode.equals("S500006")) {
          title = "充值申请";
          
      } else if (servCode.equals("S500007")) {
          title = "实名认证详情";

      } else if (servCode.equals("S600000")) {
          title = "车主->交易列表";

      } else if (servCode.equals("S600001")) {
          title = "车主->交易详情信息";

      } else if (servCode.equals("S300000")) {
          title = "订单列表查询";

      } else if (servCode.equals("S300004")) {
          title = "订单列表查询 订单列表--驾驶员登录";

      } else if (servCode.equals("S300002")) {
          title = "ORDER_DEL";

      } else if (servCode.equals("S310011")) {
          title = "ORDER_BIDNG_CHILD";

      } else if (servCode.equals("S100016")) {
          title = "消息中心";

      } else if (servCode.equals("S100017")) {
          title = "USER_MESSAGE_DETAIL";

      } else if (servCode.equals("S100002")) {
          title = "主页订单条数";

      } else if (servCode.equals("S310007")) {
          title = "发起竞价";

      } else if (servCode.equals("S330003")) {
          title = "联系人删除";

      } else if (servCode.equals("S330001")) {
          title = "联系人更改/添加";

      } else if (servCode.equals("S400001")) {
          title = "车辆详情";

      } else if (servCode.equals("S400003")) {
          title = "删除车辆";

      } else if (servCode.equals("S310008")) {
          title = "关闭竞价";

      } else if (servCode.equals("S200010")) {
          title = "获得上车车辆信息";

      } else if (servCode.equals("S310008")) {
          title = "关闭竞价";

      } else if (servCode.equals("S200011")) {
          title = "上车";

      } else if (servCode.equals("S200012")) {
          title = "上下";

      } else if (servCode.equals("S100012")) {
          title = "更新pnid";

      } else if (servCode.equals("S310009")) {
          title = "拒绝 放弃承运，重新找车";

      } else if (servCode.equals("S100001")) {
          title = "我的模块（身份审核验证）";

      } else if (servCode.equals("S310005")) {
          title = "三方通话";

      } else if (servCode.equals("S310002")) {
          title = "异常申请";

      } else if (servCode.equals("S310010")) {
          title = "评价";

      } else if (servCode.equals("S310001")) {
          title = "竞价中 确认成交，付款，提货、签收、回单处理";

      } else if (servCode.equals("S300003")) {
          title = "订单详情";

      } else if (servCode.equals("S500005")) {
          title = "验证码";

      } else if (servCode.equals("S310001")) {
          title = "订单付款";

      } else if (servCode.equals("S310000")) {
          title = "提货、签收、回单申请";
          
      } else if (servCode.equals("S500005")) {
          title = "验证支付密码及手机短信码";

      } else if (servCode.equals("S500003")) {
          title = "提现申请";

      } else if (servCode.equals("S310003")) {
          title = "异常处理";

      } else if (servCode.equals("S310006")) {
          title = "异常处理-申请客服介入";

      } else if (servCode.equals("S920000")) {
          title = "获取广告";

      } else if (servCode.equals("S310004")) {
          title = "异常订单取消";

      } else if (servCode.equals("S310012")) {
          title = "订单跟踪";

      } else if (servCode.equals("S100002")) {
          title = "错误信息上传 ";

      } else if (servCode.equals("S100019")) {
          title = "信息未读个数";

      } else if (servCode.equals("S100020")) {
          title = "更新信息的未读状态";

      } else if (servCode.equals("S300013")) {
          title = "订单状态";
          
      } else if (servCode.equals("S410001")) {
          title = "绑定司机-用户信息校验（或者司机列表-司机信息详情）";
          
      } else if (servCode.equals("S330004")) {
          title = "车辆定位和订单定位(车辆位置查询)";
          
      } else if (servCode.equals("S100023")) {
          title = "积分查询";
          
      } else {
          // Any code not listed above is labelled with a question mark, so the log still shows the
          // raw code after the label.
          title = "？";
          
      }
      
      return title;
      
  }
  
  
  /**
   * Formats the head fields for a failure log. For example, call time 1500, error code E01, result
   * 1 and service code S100019 give "callTime = 1500// ErrorCode = E01// Result = 1// ServCode =
   * S100019".
   */
  public static String getFalseString(HeadResultBean mHeadResultBean) {
          
      // Concatenating with an empty string turns the call time into text. The other three fields
      // go through StringUtil.isEmptyByStr with the text "null" as the fallback.
      String callTime = mHeadResultBean.getCallTime() + "";
      String ErrorCode = StringUtil.isEmptyByStr ( mHeadResultBean.getErrorCode(), "null");
      String Result = StringUtil.isEmptyByStr ( mHeadResultBean.getResult(), "null");
      String ServCode = StringUtil.isEmptyByStr ( mHeadResultBean.getServCode(), "null");
      String errorStr = "callTime = " + callTime + "// ErrorCode = " + ErrorCode + "// Result = "
              + Result + "// ServCode = " + ServCode;
      
      return errorStr;
  }
  
  
  /**
   * 登陆后获取未读信息个数
   * 
   * @param context
   */
  public static void getUnreadMessageCount(final Context context) {
      // A null context returns at once, because both the broadcast and the request need a Context.
      if (context == null) {
          return;
      }
      
      MessageInsideNumReq req = new MessageInsideNumReq();
      LoginBeanRsp rsp = null;
      ApplicationCache cache = ApplicationCache.instance();
      if (cache != null) {
          rsp = cache.getmLoginBeanRsp();
      }
      // Without a cached login or a non-empty user id, no request is made and the count "0" is
      // broadcast as a String, so receivers still get an update.
      if (rsp == null || StringUtil.isEmpty(rsp.getId())) {
          //没有userId时，广播未读个数为0
          Intent intent = new Intent("com.alvebex.pltpsuper.update.unread_num");
          intent.putExtra("com.alvebex.pltpsuper.unread_message_num", "0");
          context.sendBroadcast(intent);
      } else {
          System.out.println("开始请求未读个数.....");
          req.setUserId(rsp.getId());
          // Uses service code S100019 with requestMode true. onFailure is not overridden, so a
          // non-"0" head result sends no broadcast.
          NetUtil.execute(context, req, "S100019", true, new InterfaceClass() {
              
              @Override
              public void onSucceed(CommonResponseBean mCommonResponseBean) {
                  super.onSucceed(mCommonResponseBean);
                  // Sends a broadcast only when the body is present and parses into
                  // MessageInsideNumResponse. An empty body leaves receivers with their previous
                  // count.
                  if (mCommonResponseBean != null && mCommonResponseBean.getBody() != null) {
                      MessageInsideNumResponse messageInsideNumResponse = JSON.parseObject(
                              mCommonResponseBean.getBody(),
                              MessageInsideNumResponse.class);
                      if (messageInsideNumResponse != null) {
                          Intent intent = new Intent("com.alvebex.pltpsuper.update.unread_num");
                          System.out.println("未读个数---" + messageInsideNumResponse.getUnReadNum());
                          // Uses the same action and extra key as the no-user branch above, so one
                          // receiver handles both.
                          intent.putExtra("com.alvebex.pltpsuper.unread_message_num",
                                  messageInsideNumResponse.getUnReadNum());
                          context.sendBroadcast(intent);
                      }
                  }
              }
              
              // Errors only reach the superclass handler, and no broadcast is sent, so the
              // displayed count stays unchanged after a failed request.
              @Override
              public void onError(String errorMsg) {
                  super.onError(errorMsg);
              }
          });
          
      }
      
  }
  
  
  
}
