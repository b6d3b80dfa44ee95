package com.alvebex.pltpsuper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.common.AppConst;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.utils.NetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unread-message count, asked of the server (S100019) and broadcast to the home tab's badge. */
@RunWith(RobolectricTestRunner.class)
public class UnreadCountTest extends AccountScreens {

    private String broadcastCount() {
        String count = null;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (AppConst.UPDATE_UNREAD_NUM.equals(intent.getAction())) {
                count = intent.getStringExtra(AppConst.UNREAD_MESSAGE_COUNT);
            }
        }
        return count;
    }

    @Test
    public void theUnreadCountOfTheUserIsBroadcast() {
        app.setLoginBeanRspData("{\"id\":\"101\",\"phone\":\"13800000000\"}");
        NetUtil.getUnreadMessageCount(app);
        Await.until("the unread count", () -> broadcastCount() != null);
        assertEquals("2", broadcastCount());
    }

    @Test
    public void loggedOutTheCountIsZeroWithoutAsking() {
        NetUtil.getUnreadMessageCount(app);
        assertEquals("0", broadcastCount());
        assertFalse(logged("request S100019", ""));
    }
}
