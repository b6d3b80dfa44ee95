/*
 * Tests ApplicationCache's stored login. setLoginBeanRspData saves the login response encrypted in
 * the client_preferences entry userOnlineData. getmLoginBeanRsp falls back to that entry when its
 * in-memory login is null.
 */
package com.alvebex.pltpsuper.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The login the application keeps DES-encrypted in its preferences, restored on the next start. */
@RunWith(RobolectricTestRunner.class)
public class StoredLoginTest {

    private static final String LOGIN = "{\"id\":\"101\",\"synId\":\"501\",\"phone\":\"13800000000\",\"name\":\"张三\"}";

    @Test
    public void theStoredLoginIsEncryptedAndComesBackAfterARestart() {
        ApplicationCache app = ApplicationCache.instance();
        assertTrue(app.setLoginBeanRspData(LOGIN));
        String stored = app.getSharedPreferences("client_preferences", Context.MODE_PRIVATE)
                .getString("userOnlineData", "");
        // The phone number must not appear in the stored text, which shows the login is not kept
        // as plain JSON.
        assertFalse(stored.contains("13800000000"));

        // Clearing the in-memory login forces the next reads to restore it from preferences, as
        // after a restart.
        ReflectionHelpers.setField(app, "mLoginBeanRsp", null);
        assertTrue(app.isLogin());
        assertEquals("101", app.getmLoginBeanRsp().getId());
        assertEquals("张三", app.getmLoginBeanRsp().getName());
    }

    @Test
    public void aDamagedStoredLoginMeansLoggedOut() {
        ApplicationCache app = ApplicationCache.instance();
        // A stored value that does not decrypt must read as no login rather than throw.
        app.getSharedPreferences("client_preferences", Context.MODE_PRIVATE).edit()
                .putString("userOnlineData", "not-des-text").commit();
        assertNull(app.getmLoginBeanRsp());
        assertFalse(app.isLogin());
    }
}
