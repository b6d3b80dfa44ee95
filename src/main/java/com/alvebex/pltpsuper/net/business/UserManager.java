/*
 * Keeps a single login-session manager that watches connectivity broadcasts, logs in again with
 * saved credentials when a usable network appears, and tells registered listeners about each
 * LinkCode transition. The receiver is registered on the context at construction. Its callback
 * calls onNetChange and then tryLogin, which loads username, password and the auto-login flag from
 * the ApplicationCache preferences and sends a request through NetUtil; that request's callback
 * publishes success or failure. The same object also loads province and city tables from bundled
 * JSON assets into static lists that the lookup methods search, so initialCityData must run before
 * those lookups.
 */
package com.alvebex.pltpsuper.net.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.cities.treeview.Element;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.LinkCode;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.LoginBeanReq;
import com.alvebex.pltpsuper.net.protocol.bean.response.LoginBeanRsp;
import com.alvebex.pltpsuper.utils.Constants;
import com.alvebex.pltpsuper.utils.DES;
import com.alvebex.pltpsuper.utils.MD5Utils;
import com.alvebex.pltpsuper.utils.NetUtil;
import com.alvebex.pltpsuper.utils.StringUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserManager {

    final static String TAG = "UserManager";

    private Context context;
    private ApplicationCache applicationCache;
    private ConnectivityManager connManager;
    private NetChangedReceiver netChangedReceiver;
    /**
     * Outcome of the latest login attempt, written only by the login callbacks.
     */
    private LinkCode linkState;

    /**
     * Volatile because the receiver callback rewrites them while other callers may read them.
     */
    private volatile String username, password;
    private boolean autoRelogin;
    // 省
    private static ArrayList<Element> provincesArrayList;
    // 市
    private static ArrayList<Element> citysArrayList;
    /**
     * A HashSet, so adding the same listener twice has no effect. All access is synchronized on
     * the set itself.
     */
    private Set<LinkStateChangeListener> listeners;
    private static UserManager instance;


    public static void initialize(Context context) {
        // Each call replaces the previous instance, and the new one registers its own receiver.
        instance = new UserManager(context);
    }

    private UserManager(Context context) {
        listeners = new HashSet<>();
        this.context = context;
        // The cast requires the given Context to be an ApplicationCache, otherwise a
        // ClassCastException is thrown. Facade passes its Application here.
        applicationCache = (ApplicationCache) this.context;
        onCreate();
    }

    public static UserManager getInstance() {
        return instance;
    }

    public interface LinkStateChangeListener {
        void onLinkStateChanged(LinkCode linkCode);
    }

    public void addLinkStateChangeListener(LinkStateChangeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeLinkStateChangeListener(LinkStateChangeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void onNetChange(LinkCode linkCode) {
        Object[] locallisteners;
        synchronized (listeners) {
            // The listeners are copied under the lock and called outside it. A callback can then
            // add or remove listeners without a ConcurrentModificationException and without
            // holding the lock.
            locallisteners = listeners.toArray();
        }
        for (Object listener : locallisteners) {
            ((LinkStateChangeListener) listener).onLinkStateChanged(linkCode);
        }
    }

    private void onCreate() {
        netChangedReceiver = new NetChangedReceiver();
        registerNetChangedReceiver();
    }

    @Override
    protected void finalize() throws Throwable {
        unRegisterNetChangedReceiver();
    }

    private void registerNetChangedReceiver() {
        if (netChangedReceiver != null) {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(netChangedReceiver, mFilter);
        }
    }

    private void unRegisterNetChangedReceiver() {
        if (netChangedReceiver != null) {
            context.unregisterReceiver(netChangedReceiver);
        }
    }

    private class NetChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The ConnectivityManager is looked up lazily on the first broadcast and reused
            // afterwards.
            if (connManager == null) {
                connManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
            NetworkInfo localNetworkInfo = intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "active network:" + networkInfo);
                Log.d(TAG, "changed network:" + localNetworkInfo);
            }
            // The connection is reported as down when there is no active network, or when the
            // broadcast describes a network of a different type than the active one. For example,
            // an active Wi-Fi network with a broadcast about the mobile network gives
            // NOT_CONNECTED. Otherwise listeners first get LOGINING, and then a login is
            // attempted.
            if (networkInfo == null || (localNetworkInfo != null
                    && networkInfo.getType() != localNetworkInfo.getType())) {
                onNetChange(LinkCode.NOT_CONNECTED);
            } else {
                onNetChange(LinkCode.LOGINING);
                tryLogin();
            }
        }
    }

    public void tryLogin() {
        // The preferences are reread on every attempt, so credentials saved after startup are
        // used.
        initUserSession();
        // A request is sent only when both credentials are non-empty and AUTO_LOGIN is true.
        // Otherwise nothing happens, and listeners stay at the LOGINING state set by the receiver.
        if (!StringUtil.isEmpty(username) && !StringUtil.isEmpty(password)
                && autoRelogin) {
            loginInBackground();
        }
    }

    public void loginInBackground() {
        // The request mode is fixed at true here. blockingLogin lets the caller choose the body,
        // service code and mode.
        login(buildReqeust(), "S100014", true);
    }

    public void blockingLogin(Object bodyObject, String servCode,
            boolean requestMode) {
        login(bodyObject, servCode, requestMode);
    }

    private void initUserSession() {
        username = applicationCache.sharedPrefs.getString(
                "USER_NAME", "");
        Constants.UserName = username;
        password = applicationCache.sharedPrefs.getString(
                "USER_PASSWORD", "");
        try {
            // The stored password is DES-decrypted and then MD5-hashed before it is sent. If
            // decrypt throws, the stack trace is printed and password keeps the stored string.
            if (!password.equals("")) {
            password = MD5Utils.Md5(DES.decrypt(password));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        autoRelogin = applicationCache.sharedPrefs.getBoolean(
                "AUTO_LOGIN", false);
    }

    private LoginBeanReq buildReqeust() {
        LoginBeanReq mLoginBeanReq = new LoginBeanReq();
        mLoginBeanReq.setUserName(username);
        mLoginBeanReq.setUserPwd(password);
        mLoginBeanReq.setUserType("2");
        mLoginBeanReq.setPnId("");
        return mLoginBeanReq;
    }

    private void login(Object bodyObject, String servCode, boolean requestMode) {

        // The callback runs whenever NetUtil reports a result, and each outcome ends with exactly
        // one onNetChange call.
        NetUtil.execute(context, bodyObject, servCode, requestMode, new InterfaceClass() {
            @Override
            public void onSucceed(CommonResponseBean mCommonResponseBean) {
                super.onSucceed(mCommonResponseBean);
                LoginBeanRsp bean = null;
                try {
                    // If parsing throws, the method returns before setmLoginBeanRsp, so listeners
                    // get LOGIN_FAILED and the cached bean is not replaced. The raw body is stored
                    // only after the parse succeeds.
                    bean = JSON.parseObject(mCommonResponseBean.getBody(),
                            LoginBeanRsp.class);
                    applicationCache.setLoginBeanRspData(mCommonResponseBean
                            .getBody());
                } catch (Exception e) {
                    e.printStackTrace();
                    linkState = LinkCode.LOGIN_FAILED;
                    onNetChange(linkState);
                    return;
                }

                applicationCache
                        .setmLoginBeanRsp(bean);
                linkState = LinkCode.LOGIN_SUCCESS;
                onNetChange(linkState);
            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                // Any transport or server error is reported to listeners as LOGIN_FAILED.
                linkState = LinkCode.LOGIN_FAILED;
                onNetChange(linkState);
                new Handler(context.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {

                    }

                });
            }
        });
    }

    /**
     * 获取城市编码
     */
    public String getCityCode(String city) {
        // A null input returns null. Otherwise every "市" character is removed before matching, so
        // a city given with that suffix matches an entry without it.
        if (city == null)
            return null;
        String mewCity = city.replace("市", "");
        AssetManager assets = context.getAssets();
        try {
            AssetFileDescriptor descptor = assets
                    .openFd("china_citys.mpg");
            FileInputStream fIn = descptor.createInputStream();
            String content = convertToString(fIn);
            // The asset is parsed as JSON, turned back into text and split on commas. Each piece
            // has its quotes removed and is then split on the colon into key and value. For
            // example, the piece "A":"12" becomes A and 12, and 12 is returned when the trimmed
            // city is A. The first matching key wins.
            String[] splitStr = JSON.parse(content).toString().split(",");
            String s = "";
            for (String str : splitStr) {
                String[] ss = str.replace("\"", "").split(":");
                if (mewCity.equals(ss[0])) {
                    s = ss[1];
                    Log.e("Ta", "s: " + s);
                    return s;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Also reached when no key matches, or when opening the asset throws IOException.
        return null;
    }

    private String convertToString(FileInputStream inputStream) {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder result = new StringBuilder();
        try {
            String line = null;
            // readLine drops the line terminators, so each line is given a "\n" again and the
            // result ends with one. The reader uses the platform default charset.
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStreamReader.close();
                inputStream.close();
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // On a read error, whatever was read before the failure is returned.
        return result.toString();
    }

    // 获取全部省
    public ArrayList<Element> getProvince() {
        // Null until initialCityData has run. The list is static, so all instances share it.
        return provincesArrayList;
    }

    // 获取全部市
    public ArrayList<Element> getCitys() {
        return citysArrayList;
    }

    public void initialCityData() {
        // Both lists are replaced on every call rather than appended to. If a JSONException stops
        // parsing partway, they keep the entries added up to that point.
        provincesArrayList = new ArrayList<>();
        citysArrayList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(readJsonFile());
            JSONArray provinces = jsonObject.getJSONArray("China");
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = (JSONObject) provinces.get(i);
                // The casts assume P_ID is stored as a JSON integer and P_Name as a string. Any
                // other type throws ClassCastException, which the JSONException handler does not
                // catch.
                int provinceID = (Integer) province.get("P_ID");
                String provinceName = (String) province.get("P_Name");
                String shortName = (String) province.get("P_Short");
                // Provinces get 0 as the second constructor argument and -1 as the fourth. Cities
                // below get 1 and the province's id, and getParentByID relies on that link.
                Element e = new Element(provinceName, 0, provinceID, -1, true,
                        false, false);
                e.setShortName(shortName);
                provincesArrayList.add(e);
                JSONArray citys = province.getJSONArray("Province");
                if (citys != null) {
                    for (int j = 0; j < citys.length(); j++) {
                        JSONObject city = (JSONObject) citys.get(j);
                        int cityID = (Integer) city.get("C_ID");
                        String cityName = (String) city.get("C_Name");
                        Element cE = new Element(cityName, 1, cityID, e.getId(),
                                false, false, false);
                        citysArrayList.add(cE);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String readJsonFile() {
        try {
            ByteArrayOutputStream sb = new ByteArrayOutputStream();
            // The asset is copied in 1024-byte chunks and decoded as UTF-8 only once it has been
            // fully read. An IOException gives null.
            InputStream is = context.getAssets().open("city_convert.json");
            byte[] buf = new byte[1024];
            int len = -1;
            while ((len = is.read(buf)) != -1) {
                sb.write(buf, 0, len);
            }
            is.close();
            return sb.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * A linear scan over the provinces that returns the first one whose id equals the argument, or
     * null if none does. It needs initialCityData to have run first, or provincesArrayList is
     * null.
     */
    public Element getParentByID(int parendId) {
        for (int i = 0; i < provincesArrayList.size(); i++) {
            Element element = provincesArrayList.get(i);
            if (element.getId() == parendId)
                return element;
        }
        return null;
    }

    public Element getElementByCity(String city) {
        for (int i = 0; i < citysArrayList.size(); i++) {
            Element element = citysArrayList.get(i);
            // Names are compared exactly, so unlike getCityCode a trailing "市" is not stripped
            // here.
            if (element.getName().equals(city))
                return element;
        }

        return null;
    }

    /**
     * Returns the province's short name, a space and the city name. For a city C whose parent id
     * matches a province with short name P, the result is "P C". It returns an empty string, not
     * null, when either lookup fails.
     */
    public String appendProviceAndCity(String city) {
        StringBuffer sb = new StringBuffer();
        Element cityElement = getElementByCity(city);
        if (cityElement == null)
            return "";
        Element pElement = getParentByID(cityElement.getParendId());
        if (pElement == null)
            return "";
        sb.append(pElement.getShortName());
        sb.append(" ");
        sb.append(cityElement.getName());
        return sb.toString();
    }

    /**
     * Returns the same Element, or null, that getElementByCity gives for this name.
     */
    public Element getCode(String city) {
        Element cityElement = getElementByCity(city);
        if (cityElement == null)
            return null;
        return cityElement;

    }
}
