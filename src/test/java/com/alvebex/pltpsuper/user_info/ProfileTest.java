/*
 * Covers the screens reached from the home page and the me tab for user 101 (phone 13800000000).
 * These are profile editing, settings, feedback, the message centre and what its messages open,
 * points, service stations, web pages, app update and log upload. Most tests log in and navigate
 * through helpers inherited from AccountScreens, act on views, then check toasts, tips, started
 * screens or services, and the records kept in standIn.server.store. The private helpers add a
 * home screen on a chosen tab, the More screen, a lookup of one stored message, a tap on a message
 * row and a wait for a started screen.
 */
package com.alvebex.pltpsuper.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.Log.log.manager.LogManager;
import com.alvebex.pltpsuper.Log.utils.LogService;
import com.alvebex.pltpsuper.Log.utils.LogUtils;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.login.LoginActivity;
import com.alvebex.pltpsuper.my_driver.LocationShareActivity;
import com.alvebex.pltpsuper.net.protocol.bean.response.MessageInsideInfoRsp;
import com.alvebex.pltpsuper.photo.PhotoListActivity;
import com.pelmelix.core.activity.MoreActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Profile, settings, feedback, messages, location share, points, stations, about, update, log upload. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AccountScreens {

    /** The home screen of a logged-in user, on the tab given (0 home page, 4 me). */
    private MainActivity home(int tab) {
        // Every home screen comes from a fresh login with the test account. homeWithBanner then
        // gives the main screen, and tapTab switches to the tab index given.
        logIn("13800000000", "123456");
        MainActivity main = homeWithBanner();
        tapTab(main, tab);
        return main;
    }

    private MoreActivity more() {
        // More is reached from the me tab (index 4) through its rightContent view.
        return follow(home(4), R.id.rightContent, MoreActivity.class);
    }

    private JSONObject message(String insideId) {
        // Reads the message with this insideId from the server's store for user 101. get() throws
        // NoSuchElementException when none matches, which fails the test.
        return standIn.server.store.messages(standIn.server.store.userById("101")).stream().map(m -> (JSONObject) m)
                .filter(m -> insideId.equals(m.getString("insideId"))).findFirst().get();
    }

    /** The message centre with its list loaded, after a tap on the row of the message. */
    private UserMessageActivity tapMessage(String insideId) {
        UserMessageActivity centre = open(UserMessageActivity.class);
        ListView list = (ListView) centre.findViewById(R.id.xListView);
        // Waits until the adapter holds more than two rows, the point from which the messages
        // count as loaded.
        Await.until("the messages", () -> list.getAdapter().getCount() > 2);
        // Row 0 is skipped and null items are passed over before the cast to MessageInsideInfoRsp.
        // Every row whose insideId matches is clicked, not just the first.
        for (int row = 1; row < list.getAdapter().getCount(); row++) {
            Object item = list.getAdapter().getItem(row);
            if (item != null && insideId.equals(((MessageInsideInfoRsp) item).getInsideId())) {
                list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            }
        }
        // Runs what the click queued on the main looper, so a started screen or toast is in place
        // when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return centre;
    }

    private static Intent awaitStarted(Activity from) {
        // The wait peeks without consuming, so the started screen stays queued.
        // getNextStartedActivity then takes the intent off the queue.
        Await.until("a screen to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void editTheProfileWithANewAvatar() throws Exception {
        UserInfoActivity info = follow(home(4), R.id.rl_login_register, UserInfoActivity.class);
        // mUserInfo is set once the profile arrives, and the edits start only after that.
        Await.until("the profile", () -> info.mUserInfo != null);
        File picture = File.createTempFile("head", ".jpg");
        // Four bytes form a JPEG start-of-image and end-of-image marker. The server store later
        // holds exactly these 4 bytes.
        Files.write(picture.toPath(), new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9 });
        press(info, R.id.iv_userinfo_headpng);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(PhotoListActivity.class.getName(), pick.getComponent().getClassName());
        // Answers the photo picker as PhotoListActivity would: RESULT_OK with an ArrayList holding
        // the one file path under IMAGE_DATA.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("IMAGE_DATA", new ArrayList<>(Arrays.asList(picture.getPath()))));
        type(info, R.id.et_userinfo_name, "张三丰");
        press(info, R.id.btn_userinfo_save);
        awaitClosed(info);

        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());
        JSONObject user = standIn.server.store.userById("101");
        assertEquals("张三丰", user.getString("name"));
        // headPicId is a URL. Removing everything up to /files/ leaves the store's file key, whose
        // data must be the 4 uploaded bytes.
        assertEquals(4, standIn.server.store.files.get(user.getString("headPicId").replaceAll(".*/files/", "")).data.length);
        // The app's cached login data carries the new name too, not only the server.
        assertEquals("张三丰", app.getmLoginBeanRsp().getName());
    }

    @Test
    public void theNameIsRequiredAndLockedOnceCertified() {
        UserInfoActivity info = follow(home(4), R.id.rl_login_register, UserInfoActivity.class);
        long now = SystemClock.uptimeMillis();
        // A touch-down on the name field, sent before the profile has arrived, already raises the
        // certified-user toast.
        info.findViewById(R.id.et_userinfo_name).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("用户认证通过，不可以修改用户名", ShadowToast.getTextOfLatestToast());
        Await.until("the profile", () -> info.mUserInfo != null);
        type(info, R.id.et_userinfo_name, "");
        press(info, R.id.btn_userinfo_save);
        assertEquals("用户名不能为空", tip());
        // The empty name is stopped on the device, so the save request S100011 is never logged.
        assertFalse(logged("request S100011", ""));
    }

    @Test
    public void settingsSwitchOffNotificationsAndSound() {
        UserSettingActivity settings = follow(more(), R.id.rl_me_setting, UserSettingActivity.class);
        CheckBox messages = (CheckBox) settings.findViewById(R.id.cb_set_msg);
        assertTrue(messages.isChecked() && ((CheckBox) settings.findViewById(R.id.cb_set_voice)).isChecked());
        press(settings, R.id.cb_set_msg);
        press(settings, R.id.cb_set_voice);
        // The default true means a missing key would fail the check, so the preferences must hold
        // false explicitly.
        assertFalse(app.sharedPrefs.getBoolean("SETTINGS_NOTIFICATION_ENABLED", true));
        assertFalse(app.sharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED", true));
        // A freshly opened settings screen shows the saved state.
        assertFalse(((CheckBox) open(UserSettingActivity.class).findViewById(R.id.cb_set_msg)).isChecked());
    }

    @Test
    public void feedbackOfASystemErrorUploadsTheLog() {
        UserFeedbackActivity feedback = follow(more(), R.id.rl_me_feed_back, UserFeedbackActivity.class);
        // The contact field is filled in with the logged-in phone number.
        assertEquals("13800000000", text(feedback, R.id.et_feedback_contact));
        type(feedback, R.id.et_feedback_content, "地图打不开");
        press(feedback, R.id.btn_feedback_confirm);
        awaitClosed(feedback);

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        JSONObject sent = standIn.server.store.feedback.getJSONObject(0);
        // The feedback stored on the server has type systemError and the typed text as descri.
        // Sending it also starts LogService.
        assertEquals("systemError", sent.getString("feedbackType"));
        assertEquals("地图打不开", sent.getString("descri"));
        assertNotNull(startedService(LogService.class));
    }

    @Test
    public void feedbackNeedsItsTextAndAContact() {
        // Logs in without the home screen and opens the feedback screen directly.
        logIn("13800000000", "123456");
        UserFeedbackActivity feedback = open(UserFeedbackActivity.class);
        press(feedback, R.id.btn_feedback_confirm);
        assertEquals("请填写您的意见与建议", tip());
        type(feedback, R.id.et_feedback_content, "地图打不开");
        // The contact is cleared here because the screen fills it in with the phone number.
        type(feedback, R.id.et_feedback_contact, "");
        press(feedback, R.id.btn_feedback_confirm);
        assertEquals("请填写您的联系方式", tip());
        // Neither empty case sends the feedback request S100003A.
        assertFalse(logged("request S100003A", ""));
    }

    @Test
    public void theMessageCentreMarksAMessageRead() {
        logIn("13800000000", "123456");
        // Message 201 opens no screen. Tapping it sets its status on the server to 2 and
        // broadcasts unread_increase.
        assertNull(shadowOf(tapMessage("201")).getNextStartedActivity());
        Await.until("the read mark", () -> "2".equals(message("201").getString("status")));
        Await.until("the unread broadcast", () -> shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.alvebex.pltpsuper.unread_increase".equals(i.getAction())));
    }

    @Test
    public void loggedOutTheMessageCentreSendsToLogin() {
        UserMessageActivity centre = open(UserMessageActivity.class);
        // Without a login, the centre sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOrderMessageOpensTheOrder() {
        logIn("13800000000", "123456");
        // Message 202 opens the order detail screen, with the order's id, status, confirmation
        // state and number as string extras.
        Intent order = awaitStarted(tapMessage("202"));
        assertEquals("com.alvebex.pltpsuper.order.ui.OrderDetailStateActivity", order.getComponent().getClassName());
        assertEquals("301", order.getStringExtra("orderId"));
        assertEquals("5", order.getStringExtra("status"));
        assertEquals("0", order.getStringExtra("confirmstate"));
        assertEquals("DD2311150001", order.getStringExtra("orderNo"));
    }

    @Test
    public void agreeToALocationShareOnce() {
        logIn("13800000000", "123456");
        Intent share = awaitStarted(tapMessage("204"));
        assertEquals("204", share.getStringExtra("insideId"));
        // The share screen is built from the started intent, which carries the message's insideId.
        LocationShareActivity screen = Robolectric.buildActivity(LocationShareActivity.class, share).setup().get();
        Await.until("the request", () -> "王五".equals(text(screen, R.id.et_apply_name)));
        assertEquals("A12345", text(screen, R.id.vehicle_number));
        // Agreeing marks message 204 as replied (isReply 1) with bindStatus 10402 on the server. A
        // second tap on it only shows the already-replied toast.
        press(screen, R.id.btn_agree);
        awaitTip("操作成功！");
        assertEquals("1", message("204").getString("isReply"));
        assertEquals("10402", message("204").getString("bindStatus"));

        tapMessage("204");
        assertEquals("您已经回复", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPointsPageNewestFirst() {
        // With the atuo_score extra, a successful login starts the points screen, and that intent
        // builds UserMyscoreActivity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("atuo_score", "1")).setup().get();
        type(login, R.id.et_login_phone, "13800000000");
        type(login, R.id.et_login_pass, "123456");
        press(login, R.id.btn_login);
        UserMyscoreActivity points = Robolectric.buildActivity(UserMyscoreActivity.class, awaitStarted(login)).setup().get();
        ListView list = (ListView) points.findViewById(R.id.scoreListView);
        // The first page shows 10 records and the adapter counts 2 more rows besides them, so 12
        // means the page has arrived.
        Await.until("the first page", () -> list.getAdapter().getCount() == 10 + 2);
        assertEquals("120", text(points, R.id.total_score));
        // Row 1 holds the first record, the newest one.
        assertEquals("兑换礼品", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.holer_note)).getText());
        points.onLoadMore();
        // Loading more adds a single record, so there are 11 + 2 = 13 rows. Row 11 then holds the
        // eleventh and oldest record.
        Await.until("the last page", () -> list.getAdapter().getCount() == 11 + 2);
        assertEquals("注册奖励", ((TextView) list.getAdapter().getView(11, null, list).findViewById(R.id.holer_note)).getText());
    }

    @Test
    public void callAServiceStation() {
        ServiceStationsActivity stations = follow(home(0), R.id.rl_contactIv, ServiceStationsActivity.class);
        ExpandableListView list = (ExpandableListView) stations.findViewById(R.id.expandableListView1);
        // Waits until an adapter is attached, since the checks below need the station groups.
        Await.until("the stations", () -> list.getExpandableListAdapter() != null);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertTrue(list.isGroupExpanded(0));
        // Children are built straight from the adapter. The second station of group 0 has no
        // number and shows the placeholder text.
        View second = list.getExpandableListAdapter().getChildView(0, 1, false, null, list);
        assertEquals("暂无电话信息", ((TextView) second.findViewById(R.id.tv_tel)).getText());
        // Tapping the phone row of the first station shows its number in a dialog. ok() confirms
        // it, and the dialer is started with a tel: URI of that number.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).findViewById(R.id.tel_layout).performClick();
        assertEquals("010-65000000", tip());
        ok();
        Intent dial = shadowOf(stations).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65000000", dial.getDataString());
    }

    @Test
    public void aboutUsAndTheNewDriverGuideShowTheirPages() throws Exception {
        AboutUsActivity about = follow(more(), R.id.rl_me_about, AboutUsActivity.class);
        assertEquals("file:///android_asset/aboutus.htm", shadowOf((WebView) about.findViewById(R.id.wv_container)).getLastLoadedUrl());
        WebView guide = (WebView) open(FreshDriverGuideActivity.class).findViewById(R.id.wv_container);
        assertEquals("file:///android_asset/freshdriverguide.htm", shadowOf(guide).getLastLoadedUrl());
        for (String page : new String[] { "aboutus.htm", "freshdriverguide.htm" }) {
            // Scanner with the \A delimiter reads the whole asset as one token, so each page must
            // exist and contain a closing html tag.
            assertTrue(new java.util.Scanner(app.getAssets().open(page), "UTF-8").useDelimiter("\\A").next().contains("</html>"));
        }
    }

    @Test
    public void updateToTheNewVersionAndInstallIt() {
        MoreActivity more = more();
        press(more, R.id.rl_me_version_update);
        // The dialog names the current and new versions and the change notes. Confirming it starts
        // VersionUpdateService.
        awaitTip("当前版本v1.0升级到v1.1是否更新?\n[更新内容]\n修复已知问题");
        ok();
        assertNotNull(startedService(VersionUpdateService.class));

        // The service is then run directly. With external storage not mounted it only toasts.
        // After MEDIA_MOUNTED it fetches the APK and starts the installer.
        Robolectric.buildService(VersionUpdateService.class).create().startCommand(0, 1);
        assertEquals("请插入SD卡", ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildService(VersionUpdateService.class).create().startCommand(0, 1);
        Intent install = awaitStarted(more);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installed file has the same length as the APK in the server's store, and the service
        // is stopped afterwards.
        assertEquals(standIn.server.store.files.get("pltpsuper-1.1.apk").data.length, new File(install.getData().getPath()).length());
        assertEquals(VersionUpdateService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void anUpToDateAppIsToldSo() {
        // Setting the server's versionCode to 1.0, the current version named in the update dialog,
        // leaves nothing newer to offer.
        standIn.server.store.version.put("versionCode", "1.0");
        press(more(), R.id.rl_me_version_update);
        Await.until("the toast", () -> "当前版本已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLogIsUploadedThenStartedAfresh() throws Exception {
        logIn("13800000000", "123456");
        // Writes a known line so that both the upload and the reset of the log file can be traced.
        LogManager.getManager(app).log("测试", "上传前的一行", android.util.Log.INFO);
        File file = new File(LogUtils.getLogFileName(app));
        Robolectric.buildService(LogService.class).create().startCommand(0, 1);
        // First an app-log entry naming the phone number must be logged. Then the local file is
        // recreated without the old line, and the uploaded file, keyed with a log- prefix in the
        // store, holds that line.
        Await.until("the upload", () -> logged("app log ", "13800000000"));
        Await.until("a fresh log", () -> file.exists() && !new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("上传前的一行"));
        String name = standIn.server.store.files.keySet().stream().filter(n -> n.startsWith("log-")).findFirst().get();
        assertTrue(new String(standIn.server.store.files.get(name).data, "UTF-8").contains("上传前的一行"));
    }

    @Test
    public void withoutALogFileNothingIsUploaded() {
        // With the log file removed, running LogService sends no S800002_logapi request. The
        // looper is idled so any queued work has run before the check.
        new File(LogUtils.getLogFileName(app)).delete();
        Robolectric.buildService(LogService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(logged("request S800002_logapi", ""));
    }
}
