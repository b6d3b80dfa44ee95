package com.alvebex.pltpsuper.common;

import static org.junit.Assert.assertTrue;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.DeviceLocation;
import com.alvebex.pltpsuper.StandIn;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The location service as the program runs it: its injected preferences, the device's fix handed over by the
 * location stand-in, and the position upload (S420004) of the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreServiceLocationTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aFixOfTheDeviceIsUploadedForTheLoggedInUser() throws Exception {
        ApplicationCache app = ApplicationCache.instance();
        app.setLoginBeanRspData("{\"id\":\"101\",\"synId\":\"501\",\"phone\":\"13800000000\"}");
        DeviceLocation.set(app, 39.9, 116.4, null);

        Robolectric.buildService(CoreService.class).create();

        Await.until("the position upload", new Callable<Boolean>() {
            public Boolean call() {
                for (String line : standIn.server.log()) {
                    if (line.startsWith("request S420004") && line.contains("39.9") && line.contains("116.4")
                            && line.contains("501")) {
                        return true;
                    }
                }
                return false;
            }
        });
        assertTrue(app.isLogin());
    }
}
