package com.alvebex.pltpsuper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.StandIn;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.ApplicationCache;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the account screens as a user does, against the stand-in server started for each test. */
public abstract class AccountScreens {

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
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    protected static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    protected static void press(Activity screen, int view) {
        screen.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the tip dialog shown last (ShowAlertDialog). */
    protected static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_vehile_status)).getText().toString();
    }

    protected static void awaitTip(final String text) {
        Await.until("the tip " + text, () -> text.equals(tip()));
    }

    protected static void awaitClosed(final Activity screen) {
        Await.until(screen.getClass().getSimpleName() + " to close", screen::isFinishing);
    }

    /** Waits for the server to refuse the S-code with the message, then checks that the screen stays open. */
    protected void assertRefused(Activity screen, String servCode, String message) throws InterruptedException {
        awaitAnswer(servCode);
        assertTrue(logged("answer ", message));
        assertFalse(screen.isFinishing());
    }

    /** Waits for the server's (first) answer to the given S-code, then lets the screen handle it. */
    private void awaitAnswer(final String servCode) throws InterruptedException {
        Await.until("the answer to " + servCode, () -> logged("answer ", "\"servCode\":\"" + servCode + "\""));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
