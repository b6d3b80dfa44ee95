/*
 * Exercises the home tab of MainActivity against the StandIn server. The tests cover the server's
 * banner and its web page, sharing and native links, the weather request that is limited to once
 * an hour, the job-taking button as it changes with login, vehicle and job status, the fuel-card
 * home and the remaining shortcuts. The login and screen helpers such as logIn, press, started,
 * tapTab, settle and logged come from AccountScreens. loggedIn sets a login directly on the
 * application and marks the user online in the store, without passing through the login screen.
 * home() builds MainActivity and idles the main looper, and MeTabTest reuses it.
 */
package com.alvebex.pltpsuper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.config.Version;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.map.AMapActivity;
import com.alvebex.pltpsuper.user_info.ServiceStationsActivity;
import com.baidu.location.BDLocation;
import com.pelmelix.core.business.DataManager;
import com.pelmelix.core.net.model.user.response.BannerInfo;
import com.pelmelix.oil.base.OilBaseApplication;
import com.pelmelix.oil.oil_main.OilMainPageActivity;
import com.pelmelix.oil.oil_main.OilWebViewActivity;
import com.pelmelix.pltpsuper.getjob.GetJobActivity;
import com.pelmelix.pltpsuper.getjob.GetJobSettingActivity;
import com.pelmelix.pltpsuper.getjob.MyDrivedVehicleFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;

/** The entries of the home tab and the banner's web page. */
@RunWith(RobolectricTestRunner.class)
public class MainPageEntriesTest extends AccountScreens {

    /**
     * A stored login for user "101"; loggedIn fills the %s with haveMyCar.
     */
    static final String LOGIN = "{\"id\":\"101\",\"synId\":\"501\",\"loginName\":\"13800000000\",\"phone\":\"13800000000\","
            + "\"name\":\"张三\",\"haveMyCar\":\"%s\",\"uaaId\":\"501\",\"tokenId\":\"t1\"}";

    /** The oil module's request queue is a singleton made on the application of the test that first used it. */
    @Before
    public void newOilRequestQueue() {
        ReflectionHelpers.setStaticField(OilBaseApplication.class, "instance", null);
    }

    /** Logged in as the stored login of the seeded user, with the given haveMyCar. */
    void loggedIn(String haveMyCar) {
        // The format string is filled, for example with "0", to put a login with "haveMyCar":"0"
        // into the application.
        app.setLoginBeanRspData(String.format(LOGIN, haveMyCar));
        // Adds "101" to the store's online set, alongside the application-side login set on the
        // line above.
        standIn.server.store.online.add("101");
    }

    /** The home tab as the launcher chain ends on it. */
    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The idle lets the launch's posted work finish before tests read the views.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static ViewPager pager(MainActivity main) {
        // The pager is the first child of view_pager_content.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.view_pager_content)).getChildAt(0);
    }

    /** The pager's page that shows the server's banner image, not the placeholder. */
    private static View banner(MainActivity main) {
        ViewPager pager = pager(main);
        // A forced layout makes the pager create its page views; without it getChildAt(0) would be
        // null.
        pager.measure(0, 0);
        pager.layout(0, 0, 480, 200);
        View page = pager.getChildAt(0);
        // Returns null when there is no page or no background, or when the background is still the
        // home_ad_normal placeholder.
        return page != null && page.getBackground() != null
                && shadowOf(page.getBackground()).getCreatedFromResId() != R.drawable.home_ad_normal ? page : null;
    }

    @Test
    public void theDashboardShowsTheBannerWhosePageOpensAndShares() {
        MainActivity main = home();
        // The first launch records the current version code as the first-supernatant value.
        assertEquals(Version.getVersionCode(), DataManager.getInstance().getFirstSupernatant());
        Await.until("the server's banner", () -> banner(main) != null);
        // after 我的 and back, the home tab's new view shows the banner again, with its dot
        tapTab(main, 4);
        tapTab(main, 0);
        Await.until("the banner again", () -> banner(main) != null);
        // One indicator dot in viewGroup corresponds to the single banner.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.viewGroup)).getChildCount());
        ViewPager pager = pager(main);
        // The click listener is attached only once the banner data has arrived, so the test waits
        // for it before clicking.
        Await.until("the server's banner", () -> {
            pager.measure(0, 0);
            pager.layout(0, 0, 480, 200);
            return pager.getChildCount() > 0 && pager.getChildAt(0).hasOnClickListeners();
        });
        pager.getChildAt(0).performClick();

        Intent page = started(main, OilWebViewActivity.class);
        // The banner opens OilWebViewActivity with a title and sharing turned on.
        assertEquals("平台公告", page.getStringExtra("title"));
        assertTrue(page.getBooleanExtra("is_share", false));
        OilWebViewActivity web = Robolectric.buildActivity(OilWebViewActivity.class, page).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:18080/files/notice.html", shadowOf(view).getLastLoadedUrl());
        // The page is loaded from the server's files with the header agent=app.
        assertEquals("app", shadowOf(view).getLastAdditionalHttpHeaders().get("agent"));
        assertTrue(web.findViewById(R.id.rightView).isShown());

        press(web, R.id.rightView);
        // Sharing starts a chooser, and its EXTRA_INTENT carries the text made from the title,
        // "，点击查看：" and the URL.
        Intent share = shadowOf(web).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("平台公告，点击查看：http://127.0.0.1:18080/files/notice.html", share.getStringExtra(Intent.EXTRA_TEXT));

        // Logged out, a native link first opens LoginActivity. An OK result after the login lets
        // the page go on to OilMainPageActivity.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "native://open?android=com.pelmelix.oil.oil_main.OilMainPageActivity");
        Intent login = started(web, LoginActivity.class);
        logIn("13800000000", "123456");
        shadowOf(web).receiveResult(login, Activity.RESULT_OK, null);
        started(web, OilMainPageActivity.class);
    }

    @Test
    public void theWeatherOfTheCityIsAskedOnceAnHour() {
        BDLocation location = new BDLocation();
        location.setProvince("河北省");
        location.setCity("石家庄市");
        location.setDistrict("长安区");
        // The location is preset on the application so that home asks for the weather of 石家庄市.
        app.setBdLocation(location);
        MainActivity main = home();
        Await.until("the weather", () -> "石家庄市\n多云 5~15℃".equals(text(main, R.id.weatherDescription)));
        MainActivity again = home();
        // A second home within the hour shows the same text from the first answer. The log
        // confirms that only one weather request was made.
        assertEquals("石家庄市\n多云 5~15℃", text(again, R.id.weatherDescription));
        assertEquals(1, standIn.server.log().stream().filter(line -> line.contains("request /other/weather")).count());

        // Resetting CITY_UPDATE_DATE_KEY to 0 makes the last update old enough that the broadcast
        // asks again, now for 邢台市. That request ends in "未获取到位置".
        app.getSharedPreferences("client_preferences", Context.MODE_PRIVATE).edit().putLong("CITY_UPDATE_DATE_KEY", 0).commit();
        location.setCity("邢台市");
        again.sendBroadcast(new Intent("com.alvebex.pltpsuper.common.weather"));
        Await.until("no weather", () -> "未获取到位置".equals(text(again, R.id.progressbar_mapsend)));
    }

    @Test
    public void jobTakingFollowsTheLoginTheVehicleAndTheJobStatus() {
        MainActivity main = home();
        // Logged out, the button reads "接活" and opens LoginActivity.
        assertEquals("接活", text(main, R.id.circleProgressView));
        press(main, R.id.acceptRl);
        started(main, LoginActivity.class);

        // With haveMyCar "0", the button opens MyDrivedVehicleFragmentActivity with start 0 and
        // enter_module 1.
        loggedIn("0");
        press(main, R.id.acceptRl);
        Intent vehicle = started(main, MyDrivedVehicleFragmentActivity.class);
        assertEquals(0, vehicle.getIntExtra("start", -1));
        assertEquals(1, vehicle.getIntExtra("enter_module", -1));

        loggedIn("1");
        // User 101 gets user 131's jobLines and jobStatus 1. The init_ami broadcast makes home
        // fetch the job status again, which turns the button into "接活中".
        standIn.server.store.userById("101").put("jobLines", standIn.server.store.userById("131").get("jobLines"));
        standIn.server.store.userById("101").put("jobStatus", 1);
        main.sendBroadcast(new Intent("com.pelmelix.core.main.init_ami"));
        Await.until("the job status", () -> "接活中".equals(text(main, R.id.circleProgressView)));
        press(main, R.id.acceptRl);
        started(main, GetJobActivity.class);

        standIn.server.store.userById("101").put("jobStatus", 3);
        main.sendBroadcast(new Intent("com.pelmelix.core.main.init_ami"));
        // Job status 3 changes no text to wait for, so the test waits for the server's answer in
        // the log and then settles. The button then opens GetJobSettingActivity with start 1.
        Await.until("the job status", () -> logged("answer ", "\"jobStatus\":3"));
        settle();
        press(main, R.id.acceptRl);
        assertEquals(1, started(main, GetJobSettingActivity.class).getIntExtra("start", 0));
    }

    @Test
    public void theFuelCardHomeShowsTheCardsOfTheLogin() {
        MainActivity main = home();
        press(main, R.id.rl_chargeOil);
        Intent oil = started(main, OilMainPageActivity.class);
        // Logged out, the fuel-card home opens LoginActivity.
        OilMainPageActivity loggedOut = Robolectric.buildActivity(OilMainPageActivity.class, oil).setup().get();
        started(loggedOut, LoginActivity.class);

        logIn("13800000000", "123456");
        // After logIn, a new instance built from the same intent shows the card totals and a list
        // of two cards.
        OilMainPageActivity cards = Robolectric.buildActivity(OilMainPageActivity.class, oil).setup().get();
        Await.until("the fuel cards", () -> "1000.50元".equals(text(cards, R.id.tv_card_balance)));
        assertEquals("400.5升", text(cards, R.id.tv_oil));
        assertEquals("77", text(cards, R.id.tv_rebate));
        assertEquals(2, ((ListView) cards.findViewById(R.id.oil_card_list_view)).getAdapter().getCount());
    }

    @Test
    public void vehiclesTrafficStationsAndTheLoginShortcut() {
        MainActivity main = home();
        press(main, R.id.tv_login);
        // Pressing tv_login while logged out shows a dialog whose positive button opens
        // LoginActivity.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started(main, LoginActivity.class);

        press(main, R.id.rl_driverIv);
        Intent login = started(main, LoginActivity.class);
        logIn("13800000000", "123456");
        // After the OK result from the login started by the driver entry, the tab host is on
        // TAB_CAR.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.tabhost);
        assertEquals(MainActivity.TAB_CAR, tabs.getCurrentTabTag());

        // Returning to TAB_MAINPAGE is needed before the home tab's remaining entries can be
        // pressed.
        tabs.setCurrentTabByTag(MainActivity.TAB_MAINPAGE);
        shadowOf(Looper.getMainLooper()).idle();
        press(main, R.id.rl_highway_real_condition);
        Intent traffic = started(main, AMapActivity.class);
        // The traffic entry opens AMapActivity titled "实时路况" with traffic display turned on.
        assertEquals("实时路况", traffic.getStringExtra("title"));
        assertTrue(traffic.getBooleanExtra("isShownTrafficEnable", false));
        press(main, R.id.rl_contactIv);
        started(main, ServiceStationsActivity.class);
        press(main, R.id.tv_login);
        // Once logged in, tv_login shows a dialog whose message contains the phone number.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("13800000000"));
    }
}
