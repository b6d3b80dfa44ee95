/*
 * Covers the "me" tab of MainActivity, which is tab 4 in meTab(), against the StandIn server. The
 * tests cover its summary of account, wallet, coupons and status, the login that leads on to
 * authentication or a vehicle, and the rows that open member info, safety, more, the wallet,
 * rebates, coupons and the points mall. comeBack pauses and resumes the tab's fragment directly so
 * that it asks for its data again. Most tests change the server's store or the login and then call
 * comeBack before waiting on the new texts. The login helpers and the shared app and standIn come
 * from AccountScreens.
 */
package com.alvebex.pltpsuper.home;

import static com.alvebex.pltpsuper.home.MainPageEntriesTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.login.RegisterActivity;
import com.alvebex.pltpsuper.user_info.UserInfoActivity;
import com.alvebex.pltpsuper.user_info.UserSecurity;
import com.pelmelix.core.activity.MoreActivity;
import com.pelmelix.core.activity.UserInfoAuthenticationActivity;
import com.pelmelix.core.utils.photo.PhotoSelectActivity;
import com.pelmelix.oil.coupon.CouponListActivity;
import com.pelmelix.oil.base.OilBaseApplication;
import com.pelmelix.oil.oil_main.HistoryRebetaActivity;
import com.pelmelix.oil.oil_main.OilMyAccountActivity;
import com.pelmelix.oil.oil_main.OilWebViewActivity;
import com.pelmelix.pltpsuper.getjob.MyDrivedVehicleFragmentActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** The rows of the "me" tab, the fuel-card screens they open and the points mall's page. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends AccountScreens {

    /** The oil module's request queue is a singleton made on the application of the test that first used it. */
    @Before
    public void newOilRequestQueue() {
        ReflectionHelpers.setStaticField(OilBaseApplication.class, "instance", null);
    }

    private static MainActivity meTab() {
        // home() comes from MainPageEntriesTest; tab index 4 is the "me" tab.
        MainActivity main = home();
        tapTab(main, 4);
        return main;
    }

    /** Leaves the tab for another screen and comes back, as a user does. */
    private static void comeBack(MainActivity main) {
        // Pending work is idled first so the fragment is settled before its pause and resume.
        shadowOf(Looper.getMainLooper()).idle();
        // Both calls go to the fragment registered under TAB_ME. The waits that follow show that
        // its resume fetches the summary again.
        main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_ME).onPause();
        main.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_ME).onResume();
    }

    @Test
    public void theSummaryShowsTheAccountTheWalletAndTheCoupons() {
        MainActivity main = meTab();
        // Logged out, the tab shows the login and register buttons and hides the wallet.
        assertTrue(main.findViewById(R.id.rl_login_contain_buttons).isShown());
        assertFalse(main.findViewById(R.id.tv_my_coast_account).isShown());
        press(main, R.id.btn_user_center_register);
        started(main, RegisterActivity.class);

        logIn("13800000000", "123456");
        // Without comeBack the tab would keep the logged-out summary after logIn.
        comeBack(main);
        // The wallet, coupon count and status all come from the server's data for user 101.
        Await.until("the wallet and the coupons", () -> "12.50元".equals(text(main, R.id.tv_my_coast_account))
                && "2张".equals(text(main, R.id.tv_my_coupon)) && "认证通过".equals(text(main, R.id.tv_user_status)));
        assertFalse(main.findViewById(R.id.rl_login_contain_buttons).isShown());

        // With no oilAccount and no coupons, the tab shows "0张" and hides the wallet.
        standIn.server.store.userById("101").remove("oilAccount");
        standIn.server.store.userById("101").remove("coupons");
        comeBack(main);
        Await.until("no balance and no coupons", () -> "0张".equals(text(main, R.id.tv_my_coupon))
                && !main.findViewById(R.id.tv_my_coast_account).isShown());
    }

    @Test
    public void aLoginFromARowGoesOnToTheAuthenticationWhoseUploadPutsItInReview() throws Exception {
        MainActivity main = meTab();
        press(main, R.id.rl_me_authentication);
        Intent login = started(main, LoginActivity.class);
        logIn("13800000000", "123456");
        // The OK result from the login started by the authentication row opens
        // UserInfoAuthenticationActivity.
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        UserInfoAuthenticationActivity auth = Robolectric.buildActivity(UserInfoAuthenticationActivity.class,
                started(main, UserInfoAuthenticationActivity.class)).setup().get();

        // Submitting checks the id number first and the id-card picture second, with one toast for
        // each.
        press(auth, R.id.user_info_authentication);
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.text_userinfo_idcard, "110101199001011234");
        press(auth, R.id.user_info_authentication);
        assertEquals("请上传身份证图片", ShadowToast.getTextOfLatestToast());
        press(auth, R.id.picture_user_person);
        // The chosen photo is a small temporary file, passed back as
        // PhotoSelectActivity.IMAGE_PATH in the result.
        File photo = File.createTempFile("idcard", ".png");
        Files.write(photo.toPath(), new byte[] { (byte) 0x89, 'P', 'N', 'G' });
        shadowOf(auth).receiveResult(started(auth, PhotoSelectActivity.class), Activity.RESULT_OK,
                new Intent().putExtra(PhotoSelectActivity.IMAGE_PATH, photo.getPath()));
        press(auth, R.id.user_info_authentication);
        // A successful submit closes the screen, toasts and stores exactly one image for user 101.
        awaitClosed(auth);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertEquals(1, standIn.server.store.userById("101").getJSONArray("idCardImg").size());

        comeBack(main);
        // After the upload, the status row changes to "认证中".
        Await.until("the status in review", () -> "认证中".equals(text(main, R.id.tv_user_status)));
    }

    @Test
    public void aDriverWithAVehicleWhoLogsInFromItsRowGoesOnToIt() {
        MainActivity main = meTab();
        pause();
        press(main, R.id.rl_me_my_vehicle);
        Intent login = started(main, LoginActivity.class);
        // Logging in as 13900000031 from the vehicle row leads straight on to
        // MyDrivedVehicleFragmentActivity.
        logIn("13900000031", "123456");
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        started(main, MyDrivedVehicleFragmentActivity.class);
    }

    @Test
    public void theRowsOpenMemberInfoSafetyMoreAndTheWallet() {
        logIn("13800000000", "123456");
        MainActivity main = meTab();
        Await.until("the wallet", () -> "12.50元".equals(text(main, R.id.tv_my_coast_account)));
        press(main, R.id.rl_login_register);
        started(main, UserInfoActivity.class);
        press(main, R.id.rl_me_my_account);
        started(main, UserSecurity.class);
        press(main, R.id.rightContent);
        started(main, MoreActivity.class);
        press(main, R.id.rl_me_my_coast_account);
        Intent wallet = started(main, OilMyAccountActivity.class);
        // The wallet row passes the balance as "12.5" and the account number as extras.
        assertEquals("12.5", wallet.getStringExtra("balance"));
        assertEquals("6001010000000101", wallet.getStringExtra("insideAccountNo"));

        OilMyAccountActivity account = Robolectric.buildActivity(OilMyAccountActivity.class, wallet).setup().get();
        // The spendable balance is shown at once, from the "12.5" extra formatted to two decimals.
        // The total balance, "15.50元", arrives later from the server.
        assertEquals("12.50元", text(account, R.id.tv_account_balance_can_use));
        Await.until("the account", () -> "15.50元".equals(text(account, R.id.tv_account_balance)));
        assertEquals("账户号: 6001010000000101", text(account, R.id.tv_account_no));

        // after 张三's log out, 王师傅 (no oil account) sees no balance of 张三 in his wallet
        UserSecurity security = open(UserSecurity.class);
        // Logging out goes through UserSecurity and closes it.
        press(security, R.id.btn_logout);
        awaitClosed(security);
        logIn("13900000031", "123456");
        comeBack(main);
        pause();
        press(main, R.id.rl_me_my_coast_account);
        OilMyAccountActivity other = Robolectric.buildActivity(OilMyAccountActivity.class,
                started(main, OilMyAccountActivity.class)).setup().get();
        // For a user without an oil account, the answer leaves both the spendable balance and the
        // account number empty.
        Await.until("his account's answer", () -> text(other, R.id.tv_account_balance_can_use).isEmpty());
        assertEquals("", text(other, R.id.tv_account_no));
    }

    @Test
    public void theRebatesAndTheCouponsArePaged() {
        logIn("13800000000", "123456");
        MainActivity main = meTab();
        press(main, R.id.rl_me_golden_coin);
        HistoryRebetaActivity rebates = Robolectric.buildActivity(HistoryRebetaActivity.class,
                started(main, HistoryRebetaActivity.class)).setup().get();
        ListView list = (ListView) rebates.findViewById(R.id.lv_detail);
        Await.until("the first page", () -> "77".equals(text(rebates, R.id.total_rebeta_text)));
        // Header and footer rows are subtracted so that only rebate rows are counted: ten on the
        // first page.
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        ((View) rebates.findViewById(R.id.xlistview_footer_content).getParent()).performClick();
        // Clicking the footer's parent loads the next page, which brings the count to eleven rows.
        Await.until("the next page", () -> list.getAdapter().getCount() - list.getHeaderViewsCount()
                - list.getFooterViewsCount() == 11);

        press(main, R.id.rl_me_my_coupon);
        Intent coupons = started(main, CouponListActivity.class);
        CouponListActivity all = Robolectric.buildActivity(CouponListActivity.class, coupons).setup().get();
        ListView couponList = (ListView) all.findViewById(R.id.lv_coupon);
        // The coupon list holds three coupons, counted without header and footer.
        Await.until("the coupons", () -> couponList.getAdapter().getCount() - couponList.getFooterViewsCount()
                - couponList.getHeaderViewsCount() == 3);
        standIn.server.store.userById("101").remove("coupons");
        CouponListActivity none = Robolectric.buildActivity(CouponListActivity.class, coupons).setup().get();
        // After the coupons are removed, a new list's answer reports totalNum 0. Once that answer
        // settles, the list shows the no-coupon title.
        Await.until("the answer", () -> logged("answer ", "\"totalNum\":0"));
        settle();
        assertTrue(none.findViewById(R.id.tv_title_nocoupon).isShown());
    }

    @Test
    public void thePointsMallOpensWithTheLoginAndItsNativeLinks() {
        logIn("13800000000", "123456");
        MainActivity main = meTab();
        press(main, R.id.rl_me_silver_coin);
        Intent mall = started(main, OilWebViewActivity.class);
        // The mall row opens OilWebViewActivity with servCode "Y300000".
        assertEquals("Y300000", mall.getStringExtra("servCode"));
        OilWebViewActivity web = Robolectric.buildActivity(OilWebViewActivity.class, mall).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webview);
        String tokenId = app.getmLoginBeanRsp().getTokenId();
        // The mall URL is the server's page with the login's uaaId and tokenId appended.
        Await.until("the mall page", () -> ("http://127.0.0.1:18080/files/mall.html?uaaId=501&tokenId=" + tokenId)
                .equals(shadowOf(view).getLastLoadedUrl()));
        assertEquals("app", shadowOf(view).getLastAdditionalHttpHeaders().get("agent"));
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "积分商城");
        // A title received by the web chrome client is copied into the top bar.
        assertEquals("积分商城", text(web, R.id.tv_top_bar_title));

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "native://open?android=com.pelmelix.oil.coupon.CouponListActivity");
        started(web, CouponListActivity.class);
        // With activity checking on, a native link to a class that cannot be started makes the
        // screen toast "调用本地应用失败!".
        shadowOf(app).checkActivities(true);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "native://open?android=com.pelmelix.None");
        assertEquals("调用本地应用失败!", ShadowToast.getTextOfLatestToast());
        // a page of another host that the mall links to opens no screen
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://localhost:18080/files/mall.html");
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view,
                "native://open?android=com.pelmelix.oil.coupon.CouponListActivity");
        // Once the page has moved to that other host, the native link starts nothing.
        assertEquals(null, shadowOf(web).getNextStartedActivity());

        // With no pages in the store, the server answers with "没有页面 POINTS_MALL_URL" and the web
        // view loads nothing.
        standIn.server.store.pages.clear();
        OilWebViewActivity empty = Robolectric.buildActivity(OilWebViewActivity.class, mall).setup().get();
        Await.until("the refusal", () -> logged("answer ", "没有页面 POINTS_MALL_URL"));
        settle();
        assertEquals(null, shadowOf((WebView) empty.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
