/*
 * Checks the push side of the app against a Prosody class rule and the local server. A login
 * starts NotificationService, and the service's push id is registered on the user. A log-out stops
 * the service and hands that id back. A pushed message becomes a notification whose tap opens
 * UserMessageActivity. The user's settings and the message's notify flag decide whether anything
 * is shown. logInAndConnect must run before any push, since the server delivers only to a user
 * holding a push id, and stopService destroys the service after each test.
 */
package com.alvebex.pltpsuper.net.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.Prosody;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.user_info.UserMessageActivity;
import com.alvebex.pltpsuper.user_info.UserSecurity;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/** The push connection follows the login, a pushed notification and its tap, the push id. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AccountScreens {

    @ClassRule
    public static final Prosody prosody = new Prosody();

    /**
     * mmsi becomes the notification id. That is why the tests look up notification 1 for this
     * message and 2, 3 and 99 for the others.
     */
    private static final String MESSAGES = "{\"notify\":\"y\",\"mmsi\":1}";

    private ServiceController<NotificationService> service;

    /** Logs in, runs the push service the login starts (Robolectric records it), waits for its push id. */
    private void logInAndConnect() {
        logInAndConnect("13800000000", "101");
    }

    private void logInAndConnect(String phone, String id) {
        logIn(phone, "123456");
        // The login only records the start of NotificationService. The controller builds the
        // service from that recorded intent and runs create and startCommand, so it actually
        // connects.
        service = Robolectric.buildService(NotificationService.class, startedService(NotificationService.class)).create().startCommand(0, 1);
        // The connection is ready once the server's store has a pnId for the user.
        Await.until("the push id", () -> standIn.server.store.userById(id).containsKey("pnId"));
    }

    @After
    public void stopService() {
        // A test that already destroyed the service sets the field to null, so it is not destroyed
        // twice.
        if (service != null) {
            service.destroy();
        }
    }

    /** Asks the stand-in server's push sender to notify user 101. */
    private static String push(String message) throws Exception {
        return push("101", message);
    }

    private static String push(String userId, String message) throws Exception {
        // Both the title and the message are URL-encoded, because both hold Chinese text or JSON.
        URL url = new URL("http://127.0.0.1:18080/push?userId=" + userId + "&title=" + URLEncoder.encode("车旺", "UTF-8") + "&message="
                + URLEncoder.encode(message, "UTF-8"));
        try (InputStream in = url.openStream(); Scanner answer = new Scanner(in, "UTF-8")) {
            // The server's first answer line, such as delivered or no push id, becomes the result.
            return answer.nextLine();
        }
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void thePushConnectionStartsWithTheLoginAndStopsWithTheLogOut() throws Exception {
        logInAndConnect();
        assertEquals("delivered", push(MESSAGES));

        UserSecurity security = open(UserSecurity.class);
        press(security, R.id.btn_logout);
        awaitClosed(security);
        // The log-out stops the service, but under Robolectric that is only recorded, so the
        // controller destroys it by hand.
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        service = null;
        // the log-out hands the push id back: no push reaches the logged-out user, nor 王五 who logs in on this phone
        assertEquals("no push id", push(MESSAGES));
        // User 122 logs in on the same device. A push to 101 still finds no id, and a push to 122
        // is delivered.
        logInAndConnect("13900000022", "122");
        assertEquals("no push id", push(MESSAGES));
        assertEquals("delivered", push("122", MESSAGES));
    }

    @Test
    public void aPushedNotificationIsShownAndItsTapOpensTheMappedScreen() throws Exception {
        logInAndConnect();
        assertEquals("delivered", push(MESSAGES));
        // The push reaches the phone asynchronously, so the test waits until the manager holds one
        // notification.
        Await.until("the notification", () -> shadowOf(notifications()).size() == 1);

        Notification notification = shadowOf(notifications()).getNotification(1);
        assertEquals("车旺", shadowOf(notification).getContentTitle());
        assertEquals("您有新的消息，请查看", shadowOf(notification).getContentText());
        // Sending the content intent stands in for the user's tap on the notification.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(UserMessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("message", opened.getStringExtra("type"));
        assertEquals("0", opened.getStringExtra("page"));
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        // Masking with the three flags checks only that all of them are set, whatever other flags
        // the intent carries.
        assertEquals(flags, opened.getFlags() & flags);
    }

    @Test
    public void thePushIdIsRegisteredWithTheServer() {
        // The DEVICE_ID stored before login is what the server records as tokenId.
        app.sharedPrefs.edit().putString("DEVICE_ID", "860000000000001").commit();
        logInAndConnect();
        Await.until("the push id kept", () -> !app.getAppPnId().isEmpty());

        JSONObject user = standIn.server.store.userById("101");
        // The id is kept locally under XMPP_USERNAME and returned by getAppPnId, and both must
        // equal the server's pnId.
        assertEquals(app.sharedPrefs.getString("XMPP_USERNAME", null), user.getString("pnId"));
        assertEquals(app.getAppPnId(), user.getString("pnId"));
        assertEquals("860000000000001", user.getString("tokenId"));
    }

    @Test
    public void theSettingsAndTheMessageDecideWhatIsShown() {
        Notifier notifier = new Notifier(app);
        // With sound off, notification 2's defaults hold only lights and vibrate.
        app.sharedPrefs.edit().putBoolean("SETTINGS_SOUND_ENABLED", false).commit();
        notifier.notify("1", "1234567890", "车旺", "{\"notify\":\"y\",\"mmsi\":2}", "");
        assertEquals(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE,
                shadowOf(notifications()).getNotification(2).defaults);

        // Neither of these two is shown: the first has notify n, and the second's id 99 stays
        // empty, as the lookups below check.
        notifier.notify("2", "1234567890", "车旺", "{\"notify\":\"n\",\"mmsi\":3}", "");
        notifier.notify("3", "1234567890", "车旺", "{\"notify\":\"y\",\"mmsi\":99}", "");
        // Once notifications are disabled, even MESSAGES, which has notify y and mmsi 1, shows
        // nothing.
        app.sharedPrefs.edit().putBoolean("SETTINGS_NOTIFICATION_ENABLED", false).commit();
        notifier.notify("4", "1234567890", "车旺", MESSAGES, "");
        assertNull(shadowOf(notifications()).getNotification(3));
        assertNull(shadowOf(notifications()).getNotification(99));
        assertNull(shadowOf(notifications()).getNotification(1));
    }
}
