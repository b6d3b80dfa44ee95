/*
 * Tests CoreService's location reports through the AccountScreens base, which supplies the
 * application, the StandIn server and the login helpers. Each test plants a last-known position,
 * logs in and starts the service with the intent the login started. It then counts the S420004
 * requests in the server's log that carry the login's synId 501. Reports arrive asynchronously, so
 * counts are read after polling, a short sleep and a main-looper idle. A connectivity broadcast
 * triggers the re-login that releases queued positions.
 */
package com.alvebex.pltpsuper.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.login.AccountScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The location service a login starts reports the phone's position (S420004 with the login's
 * synId); GPS fixes seen while the link is not logged in are queued and sent after the re-login.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceLocationTest extends AccountScreens {

    /**
     * The position carries the given provider name, but it is always planted as the network
     * provider's last-known location, with that provider enabled. The two queuing tests therefore
     * differ only in that name.
     */
    private void fix(String provider, double lat, double lng) {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    /** Logs in as a user does and starts the location service that the login starts. */
    private CoreService logInAndStartTheService() {
        logIn("13800000000", "123456");
        // startedService returns the intent the login started for CoreService; the service is
        // created and given one start command with start id 1.
        return Robolectric.buildService(CoreService.class, startedService(CoreService.class)).create().startCommand(0, 1).get();
    }

    /** Lets the fixes and start commands of the service's start be reported; gives the number of reports. */
    private int settled() throws InterruptedException {
        // After the first report, the sleep and idle let the reports from the rest of the start
        // arrive, so the returned count is the settled baseline.
        Await.until("the first report", () -> reports() > 0);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        return reports();
    }

    private int reports() {
        int count = 0;
        for (String line : standIn.server.log()) {
            // Only S420004 requests whose body has userId 501 count; that is the login's synId,
            // not its id 101.
            count += line.startsWith("request S420004") && line.contains("\"userId\":\"501\"") ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theLoggedInPhoneReportsItsPosition() {
        fix(LocationManager.NETWORK_PROVIDER, 39.9, 116.4);
        logInAndStartTheService();
        // The server stores the reported position under user id 101.
        Await.until("the stored position", () -> standIn.server.store.userById("101").containsKey("position"));
        JSONObject position = standIn.server.store.userById("101").getJSONObject("position");
        assertEquals(39.9, position.getDoubleValue("lat"), 1e-6);
        assertEquals(116.4, position.getDoubleValue("lng"), 1e-6);
        assertTrue(app.getSharedPreferences("location", 0).getAll().keySet().stream().anyMatch(key -> key.startsWith("time:")));
    }

    @Test
    public void withoutAFixOrALoginNothingIsReported() throws InterruptedException {
        // The service is created and started without the login's intent and with no login. The
        // position is planted only after that, and a second start command with a null intent
        // follows.
        ServiceController<CoreService> controller = Robolectric.buildService(CoreService.class).create().startCommand(0, 1);
        fix(LocationManager.NETWORK_PROVIDER, 39.9, 116.4);
        controller.get().onStartCommand(null, 0, 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, reports());
        // the service stops without a fault
        controller.destroy();
    }

    @Test
    public void gpsFixesSeenBeforeTheReloginAreSentAfterIt() throws InterruptedException {
        fix(LocationManager.GPS_PROVIDER, 30.5, 114.3);
        logInAndStartTheService();
        int before = settled();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Exactly one more report after the re-login is the queued GPS position.
        Await.until("the queued report", () -> reports() == before + 1);
    }

    @Test
    public void networkFixesAreNotQueued() throws InterruptedException {
        fix(LocationManager.NETWORK_PROVIDER, 30.5, 114.3);
        logInAndStartTheService();
        int before = settled();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Two S100014 answers mean the first login and the re-login are done; after them the count
        // must not grow.
        Await.until("the re-login", () -> answers("S100014") == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, reports());
    }
}
