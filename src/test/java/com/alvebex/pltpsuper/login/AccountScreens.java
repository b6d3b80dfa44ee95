package com.alvebex.pltpsuper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.StandIn;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.home.MainActivity;
import com.alvebex.pltpsuper.photo.PhotoListActivity;
import com.alvebex.pltpsuper.photo.view.HorizontalListView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the account screens as a user does, against the stand-in server started for each test. */
public abstract class AccountScreens {

    /** The stored login of the seeded owner 张三 (user 101). */
    public static final String OWNER = "{\"id\":\"101\",\"synId\":\"501\",\"loginName\":\"13800000000\","
            + "\"phone\":\"13800000000\",\"name\":\"张三\",\"perCheckStatus\":\"1\",\"isDriver\":\"0\"}";

    @Rule
    public final StandIn standIn = new StandIn();

    protected ApplicationCache app;

    @Before
    public void setUp() {
        app = ApplicationCache.instance();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(ApplicationCache.instance(), screen)).setup().get();
    }

    /** Presses the view and opens the screen that it starts. */
    protected static <T extends Activity> T follow(Activity from, int view, Class<T> screen) {
        press(from, view);
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    protected static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    public static void press(Activity screen, int view) {
        screen.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the tip dialog shown last (ShowAlertDialog); null while another dialog (a progress one) is last. */
    protected static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog == null ? null : (TextView) dialog.findViewById(R.id.tv_vehile_status);
        return tip == null ? null : tip.getText().toString();
    }

    /** Taps 确定 of the dialog shown last (ShowAlertDialog or CustomDialog). */
    protected static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int view) {
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The next screen the activity started: its class is checked, the Intent returned. */
    public static Intent started(Activity from, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The home screen once its home tab has shown the server's banner. */
    public static MainActivity homeWithBanner() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until("the home tab's banner", () -> ((ViewGroup) main.findViewById(R.id.viewGroup)).getChildCount() > 0);
        return main;
    }

    /** The home screen, logged in with the stored login, once its home tab has shown the server's banner. */
    public static MainActivity homeLoggedIn(String login) {
        ApplicationCache.instance().setLoginBeanRspData(login);
        return homeWithBanner();
    }

    /** The number of rows of a list with a header or footer, without them. */
    public static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Row i of a list with a header or footer, as the list draws it. */
    public static View row(ListView list, int i) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(i, null, list);
    }

    /** Taps the list's footer (load the next page). */
    public static void loadMore(ListView list) {
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap at the centre of the view, through its window; a list's tap delays pass. */
    public static void fingerTap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the tab of the home screen. */
    public static FragmentTabHost tapTab(MainActivity main, int tab) {
        FragmentTabHost tabs = (FragmentTabHost) main.findViewById(R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    /** Lets a reply that the server has sent reach the screen. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lets Utils.isFastDoubleClick pass the next tap (it drops one within 800 ms of the last). */
    public static void pause() {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static void awaitTip(final String text) {
        Await.until("the tip " + text, () -> text.equals(tip()));
    }

    protected static void awaitClosed(final Activity screen) {
        Await.until(screen.getClass().getSimpleName() + " to close", screen::isFinishing);
    }

    /** The Intent of the service's start among the starts not yet looked at (the login starts several), or null. */
    protected Intent startedService(Class<? extends Service> service) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
            if (service.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Taps the first cell of the photo strip and answers the photo list it opens with one picture; returns the request. */
    protected static Intent attachPhoto(Activity screen, int strip) throws IOException {
        File photo = File.createTempFile("photo", ".png");
        Files.copy(new File("stubs/server/files/banner1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        HorizontalListView photos = (HorizontalListView) screen.findViewById(strip);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra(PhotoListActivity.IMAGE_DATA, new ArrayList<String>(Arrays.asList(photo.getPath()))));
        return asked;
    }

    /** Waits for the server to refuse the S-code with the message, then checks that the screen stays open. */
    protected void assertRefused(Activity screen, String servCode, String message) throws InterruptedException {
        awaitAnswer(servCode);
        assertTrue(logged("answer ", message));
        assertFalse(screen.isFinishing());
    }

    /** Waits for the server's (first) answer to the given S-code, then lets the screen handle it. */
    private void awaitAnswer(final String servCode) {
        Await.until("the answer to " + servCode, () -> logged("answer ", "\"servCode\":\"" + servCode + "\""));
        settle();
    }

    /** Whether the server logged a line that starts with the prefix and contains the part. */
    protected boolean logged(String prefix, String part) {
        for (String line : standIn.server.log()) {
            if (line.startsWith(prefix) && line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** How many answers the server logged that contain the part. */
    protected long answers(String part) {
        return standIn.server.log().stream().filter(line -> line.startsWith("answer ") && line.contains(part)).count();
    }

    /** The SMS code the server "sent" to the phone, read from its log. */
    protected String smsCode(String phone) {
        final String prefix = "SMS code for " + phone + ": ";
        Await.until("an SMS code for " + phone, () -> logged(prefix, ""));
        String code = null;
        for (String line : standIn.server.log()) {
            if (line.startsWith(prefix)) {
                code = line.substring(prefix.length());
            }
        }
        return code;
    }

    /** Logs in on LoginActivity as a login gate opens it. */
    protected LoginActivity logIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_login_pass, password);
        press(login, R.id.btn_login);
        awaitClosed(login);
        return login;
    }
}
