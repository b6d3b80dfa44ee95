/*
 * Sends one member-info request through BuildRequestFactory to the server started by the standIn
 * rule, and checks that failures come back through onError. askMemberInfo stores whichever
 * callback fires in a field and blocks until one has; the tests then read those fields.
 */
package com.pelmelix.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.StandIn;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.pelmelix.core.PLTPConfig;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.user.request.MemberInfoReq;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The error paths of the REST path the other version's screens take; its success (the logged-in user's member
 * info on the "me" tab) is StartTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildRequestFactoryTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private PLTPResponse succeeded;
    private String error;

    @Before
    public void setUp() {
        // Puts user 101 into the application cache directly, with no login request. The server
        // refuses the member-info request, and its message reaches onError.
        ApplicationCache.instance().setLoginBeanRspData("{\"id\":\"101\",\"phone\":\"13800000000\"}");
    }

    private void askMemberInfo() {
        MemberInfoReq req = new MemberInfoReq();
        // The operation code is the full user-service URL that PLTPConfig builds from this path.
        req.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPUserURL("/appweb/member/member/userInfoDetail.json");
        BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
            public void onSuccess(PLTPResponse response) {
                succeeded = response;
            }

            public void onError(String msg) {
                error = msg;
            }
        }, PLTPResponse.class);
        // The callbacks may run after the call returns, so the test polls until either field is
        // set.
        Await.until("an answer", new Callable<Boolean>() {
            public Boolean call() {
                return succeeded != null || error != null;
            }
        });
    }

    @Test
    public void aRefusalReachesOnErrorWithTheServersMessage() {
        askMemberInfo();
        assertEquals("请重新登录", error);
        assertNull(succeeded);
    }

    @Test
    public void anUnreachableServerReachesOnError() {
        // With the server stopped, onError gets a non-empty message; its exact text is not
        // checked.
        standIn.server.stop();
        askMemberInfo();
        assertTrue(error.length() > 0);
    }
}
