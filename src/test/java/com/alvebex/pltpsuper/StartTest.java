/*
 * Drives the app's start-up under Robolectric, with the StandIn rule's server running for each
 * test. The chain runs from the launch intent through InitActivity and the swiped-through
 * GuideActivity to MainActivity's FragmentTabHost. Each step builds the next activity from the
 * intent the one before started, read after idling the main looper; the home, slideThroughTheGuide
 * and started helpers hold that chain. Other tests check what the application sets up, the boot
 * receiver, the back-button exit and the first location reading. Each test sets login, preferences
 * and position through ApplicationCache before it builds screens.
 */
package com.alvebex.pltpsuper;

import static com.alvebex.pltpsuper.login.AccountScreens.tapTab;
import static com.alvebex.pltpsuper.login.AccountScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;

import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.common.LogUncaughtExceptionHandler;
import com.alvebex.pltpsuper.guide.GuideActivity;
import com.alvebex.pltpsuper.guide.InitActivity;
import com.alvebex.pltpsuper.highway.data.prefence.LocationPrefence;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.net.business.UserManager;
import com.alvebex.pltpsuper.user_info.service.GetUnreadCountPeriodService;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.Callable;

import net.duohuo.dhroid.dialog.DialogImpl;
import net.duohuo.dhroid.dialog.IDialog;
import net.duohuo.dhroid.ioc.InjectUtil;
import net.duohuo.dhroid.ioc.annotation.Inject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The start of the program: the app process, the launcher chain to the home tabs, boot, back and location. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A JUnit rule, so the server is started before and stopped after every test; tests read its
     * request log and seed its store through standIn.server.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Login response JSON handed to setLoginBeanRspData; its id 101 is the user the logged-in test
     * adds to the server store's online set.
     */
    private static final String LOGIN = "{\"id\":\"101\",\"synId\":\"501\",\"loginName\":\"13800000000\","
            + "\"phone\":\"13800000000\",\"isDriver\":\"0\"}";

    /**
     * The application, used for its preferences, system services, login state and the intents it
     * starts.
     */
    private ApplicationCache app;

    @Before
    public void setUp() {
        app = ApplicationCache.instance();
    }

    static class Injected {
        @Inject
        IDialog dialog;
    }

    @Test
    public void theAppProcessInitialises() {
        // the host has no device id when the application starts: give the device one and let the app read it again
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        // Reflection reaches initDeviceInfo by name, so renaming that method breaks this test at
        // run time rather than at compile time.
        ReflectionHelpers.callInstanceMethod(app, "initDeviceInfo");
        // The client_preferences file is where start-up writes the push settings and the device id
        // checked below.
        SharedPreferences prefs = app.getSharedPreferences("client_preferences", Context.MODE_PRIVATE);
        assertEquals("1234567890", prefs.getString("API_KEY", null));
        assertEquals("127.0.0.1", prefs.getString("XMPP_HOST", null));
        assertEquals(5222, prefs.getInt("XMPP_PORT", 0));
        assertEquals(R.drawable.ic_launcher, prefs.getInt("NOTIFICATION_ICON", 0));
        assertEquals("860000000000001", prefs.getString("DEVICE_ID", null));
        // Non-empty province and city lists show that start-up loaded the region data into
        // UserManager.
        assertFalse(UserManager.getInstance().getProvince().isEmpty());
        assertFalse(UserManager.getInstance().getCitys().isEmpty());
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof LogUncaughtExceptionHandler);
        // The default of -1 makes this check fail if start-up never wrote the Wi-Fi sleep policy.
        assertEquals(Settings.System.WIFI_SLEEP_POLICY_NEVER,
                Settings.System.getInt(app.getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, -1));
        Injected injected = new Injected();
        InjectUtil.inject(injected);
        assertTrue(injected.dialog instanceof DialogImpl);
    }

    @Test
    public void theLauncherShowsTheGuideOnceThenTheHomeTab() {
        // The launch intent comes from the manifest's LAUNCHER entry, so the next assertion ties
        // the manifest to InitActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(InitActivity.class.getName(), launch.getComponent().getClassName());
        // started idles the main looper before reading the intent, so intents started from work
        // posted by onCreate or onResume are included.
        Intent next = started(Robolectric.buildActivity(InitActivity.class, launch).setup().get());
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        next = slideThroughTheGuide(Robolectric.buildActivity(GuideActivity.class, next).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.tabhost);
        assertEquals(5, tabs.getTabWidget().getTabCount());
        assertEquals(MainActivity.TAB_MAINPAGE, tabs.getCurrentTabTag());
        assertEquals("接活", text(main, R.id.circleProgressView));
        // The banner image request shows up only in the server's log, so the test polls the log
        // rather than a view.
        Await.until("the server's banner", new Callable<Boolean>() {
            public Boolean call() {
                return standIn.server.log().contains("file banner1.png");
            }
        });

        // a later start of the same version goes straight to the home screen
        next = started(Robolectric.buildActivity(InitActivity.class, launch).setup().get());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bootStartsTheLaunchScreen() throws Exception {
        // sendBroadcast only queues delivery; idling the main looper runs the boot receiver before
        // its started activity is read from the application's shadow.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(InitActivity.class.getName(), started.getComponent().getClassName());
        // An activity started from a receiver's context needs FLAG_ACTIVITY_NEW_TASK, because
        // there is no calling task to join.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The receiver writes to log_start66.txt in the app's private dump directory; the test
        // reads the file as UTF-8 and looks for the receiver's entry.
        File log = new File(app.getDir("dump", Context.MODE_PRIVATE), "log_start66.txt");
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("BootReceiver onReceive"));
    }

    @Test
    public void tabsSwitchAndTheOrderTabSendsALoggedOutUserToLogin() {
        MainActivity main = home();
        // tapTab returns the FragmentTabHost, so each step can check the tag of the tab that is
        // now current.
        FragmentTabHost tabs = tapTab(main, 1);
        assertEquals(MainActivity.TAB_CAR, tabs.getCurrentTabTag());
        assertEquals(main.getString(R.string.no_result_tip), text(main, R.id.txt_no_result_tip));
        assertEquals(MainActivity.TAB_DRIVER, tapTab(main, 2).getCurrentTabTag());
        assertEquals("我的司机", text(main, R.id.tv_top_bar_title));
        assertTrue(main.findViewById(R.id.btn_insert_driver).isShown());
        // Logged out, tab 4 shows the login-or-register hint, and its login button starts
        // LoginActivity.
        assertEquals(MainActivity.TAB_ME, tapTab(main, 4).getCurrentTabTag());
        assertEquals(main.getString(R.string.me_login_or_register), text(main, R.id.tv_me_login_hint));
        main.findViewById(R.id.btn_user_center_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());

        // Tapping tab 0 first puts the host back on the home tab. The next line then shows that
        // tapping the order tab while logged out leaves the current tab unchanged.
        assertEquals(MainActivity.TAB_MAINPAGE, tapTab(main, 0).getCurrentTabTag());
        assertEquals(MainActivity.TAB_MAINPAGE, tapTab(main, 3).getCurrentTabTag());
        // The intent from the login button was taken just before the tab taps, so this one is the
        // intent the order tab started.
        Intent login = started(main);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_NO_HISTORY keeps the login screen off the back stack once the user leaves
        // it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void aLoggedInUserGetsTheOrderTabAndTheirAccount() {
        // Storing the login response makes ApplicationCache report a logged-in user to the screens
        // built after it.
        app.setLoginBeanRspData(LOGIN);
        // Adds user 101 to the server store's online set before the home screen sends its
        // requests.
        standIn.server.store.online.add("101");
        final MainActivity main = home();
        assertEquals(MainActivity.TAB_ORDER, tapTab(main, 3).getCurrentTabTag());
        // Logged in, the order tab opens in place and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.findViewById(R.id.layout_self_order).isShown());

        tapTab(main, 4);
        // The member's name and points arrive from the server after the tab opens, so both texts
        // are polled together.
        Await.until("the member and their points", new Callable<Boolean>() {
            public Boolean call() {
                return "张三".equals(text(main, R.id.tv_me_login_hint)) && "120".equals(text(main, R.id.center_myscore));
            }
        });
        assertFalse(main.findViewById(R.id.btn_user_center_login).isShown());
    }

    @Test
    public void backReturnsHomeAndTwoQuickPressesLeave() {
        MainActivity main = home();
        // A license value is stored first, so the test can see the exit clear it to an empty
        // string.
        app.getSharedPreferences("highway_city", Context.MODE_PRIVATE).edit().putString("license", "x").commit();
        tapTab(main, 1);
        // The first back press from a non-home tab only returns to the home tab.
        main.onBackPressed();
        assertEquals(MainActivity.TAB_MAINPAGE, ((FragmentTabHost) main.findViewById(R.id.tabhost)).getCurrentTabTag());
        assertFalse(main.isFinishing());

        // On the home tab, a back press shows the exit toast instead of finishing.
        main.onBackPressed();
        assertEquals("再次点击返回退出", ShadowToast.getTextOfLatestToast());
        // Advancing the main looper's clock three seconds lets that press expire, so the following
        // press starts the exit window again and does not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A second press inside that window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Leaving also starts GetUnreadCountPeriodService with an intent carrying
        // stopService=true.
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(GetUnreadCountPeriodService.class.getName(), stop.getComponent().getClassName());
        assertTrue(stop.getBooleanExtra("stopService", false));
        assertEquals("", app.getSharedPreferences("highway_city", Context.MODE_PRIVATE).getString("license", null));
    }

    @Test
    public void theFirstFixGivesTheCityAndItsWeather() {
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("朝阳区");
        address.setAddressLine(0, "北京市朝阳区建国路");
        // DeviceLocation.set gives the device this position and address for the home screen's
        // location request.
        DeviceLocation.set(app, 39.92, 116.44, address);

        final MainActivity main = home();
        // The weather text joins the city and district with the weather line the server answers,
        // so it is polled until that answer is shown.
        Await.until("the weather of the city", new Callable<Boolean>() {
            public Boolean call() {
                return "北京市朝阳区\n晴 3~12℃".equals(text(main, R.id.weatherDescription));
            }
        });
        // The city comes from the address locality and the district from its sub-locality.
        assertEquals("北京市", app.getCurrentCity());
        assertEquals("朝阳区", app.getCurrentDistrict());
        // A new LocationPrefence that loads the saved location shows the address line was
        // persisted, not only held in memory.
        LocationPrefence saved = new LocationPrefence(app);
        saved.load();
        assertEquals("北京市朝阳区建国路", saved.getBdLocation().getAddrStr());
        assertEquals(39.92, app.getBdLocation().getLatitude(), 1e-9);
    }

    /** The home screen as a user reaches it from the launcher, through the guide. */
    private MainActivity home() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Intent guide = started(Robolectric.buildActivity(InitActivity.class, launch).setup().get());
        Intent main = slideThroughTheGuide(Robolectric.buildActivity(GuideActivity.class, guide).setup().get());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Pages to the last guide picture and drags on past it, as a user does; returns what the guide starts. */
    private static Intent slideThroughTheGuide(GuideActivity guide) {
        // The jump without animation to the last page leaves only the drag past the end to make
        // the guide start the next screen.
        ViewPager pages = (ViewPager) guide.findViewById(R.id.viewpager);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        pages.beginFakeDrag();
        // A negative drag of half the pager's width moves the content left, as a swipe toward a
        // following page does.
        pages.fakeDragBy(-pages.getWidth() / 2f);
        pages.endFakeDrag();
        return started(guide);
    }

    private static Intent started(Activity activity) {
        // Idling first runs any work the activity posted, so an intent started from a posted task
        // is not missed; a null result means nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
