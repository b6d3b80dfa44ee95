package com.pelmelix.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.StandIn;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.pelmelix.core.PLTPConfig;
import com.pelmelix.core.net.model.PLTPResponse;
import com.pelmelix.core.net.model.user.request.MemberInfoReq;
import com.pelmelix.core.net.model.user.response.MemberInfoRsp;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The REST path the other version's screens take: the logged-in user goes along, answers come to the screen. */
@RunWith(RobolectricTestRunner.class)
public class BuildRequestFactoryTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private PLTPResponse succeeded;
    private String error;

    @Before
    public void setUp() {
        ApplicationCache.instance().setLoginBeanRspData("{\"id\":\"101\",\"phone\":\"13800000000\"}");
    }

    private void askMemberInfo() {
        MemberInfoReq req = new MemberInfoReq();
        req.OPERATION_CODE = PLTPConfig.getInstance().loadPLTPUserURL("/appweb/member/member/userInfoDetail.json");
        BuildRequestFactory.getInstance().createRequestSessionPOST(req, new BuildRequestFactory.IPLTPResponse() {
            public void onSuccess(PLTPResponse response) {
                succeeded = response;
            }

            public void onError(String msg) {
                error = msg;
            }
        }, PLTPResponse.class);
        Await.until("an answer", new Callable<Boolean>() {
            public Boolean call() {
                return succeeded != null || error != null;
            }
        });
    }

    @Test
    public void theLoggedInUserGetsTheAnswerRows() {
        standIn.server.store.online.add("101");
        askMemberInfo();
        MemberInfoRsp member = JSON.parseArray(succeeded.returnData, MemberInfoRsp.class).get(0);
        assertEquals("张三", member.getName());
    }

    @Test
    public void aRefusalReachesOnErrorWithTheServersMessage() {
        askMemberInfo();
        assertEquals("请重新登录", error);
        assertNull(succeeded);
    }

    @Test
    public void anUnreachableServerReachesOnError() {
        standIn.server.stop();
        askMemberInfo();
        assertTrue(error.length() > 0);
    }
}
