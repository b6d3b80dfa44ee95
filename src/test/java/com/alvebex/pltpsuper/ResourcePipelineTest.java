/*
 * Checks that resources packaged by aapt reach the code through the app's generated R under
 * Robolectric. The one test loads the raw androidpn properties resource and checks that the XMPP
 * host and API base URI name the local machine. It then reads the app_name string.
 */
package com.alvebex.pltpsuper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources aapt packages are read through the program's own R under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void settingsPointAtThisMachine() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Properties props = new Properties();
        // Properties.load parses the raw resource's key=value lines, so a key missing from the
        // file makes getProperty return null and fails the assertion.
        props.load(context.getResources().openRawResource(R.raw.androidpn));
        assertEquals("127.0.0.1", props.getProperty("XMPP_HOST"));
        assertEquals("http://127.0.0.1:18080/api", props.getProperty("ABSOLUTEURI"));
        assertEquals("PltpSuper", context.getString(R.string.app_name));
    }
}
