/*
 * Exercises NetUtil.execute with an S100014 login request against the server of the StandIn rule.
 * A wrong password ends in onFailure and a stopped server ends in onError. A further test checks
 * which fields addJsonreqSearchCenter writes into the envelope's body. The login helper records
 * whichever callback fires into the three fields and blocks until one of them is set, so each test
 * asserts on the outcome only after the answer arrives.
 */
package com.alvebex.pltpsuper.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.StandIn;
import com.alvebex.pltpsuper.common.ApplicationCache;
import com.alvebex.pltpsuper.net.protocol.InterfaceClass;
import com.alvebex.pltpsuper.net.protocol.bean.CommonResponseBean;
import com.alvebex.pltpsuper.net.protocol.bean.request.LoginBeanReq;
import com.alvebex.pltpsuper.utils.MD5Utils;
import com.alvebex.pltpsuper.utils.NetUtil;

import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The network path every S-code job takes: NetUtil.execute to the server and back to the screen's callbacks. An
 * accepted request reaching onSucceed with its body is LoginActivityTest's log in.
 */
@RunWith(RobolectricTestRunner.class)
public class NetUtilTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * JUnit makes a new instance for every test, so these start as null, false and null each time.
     */
    private CommonResponseBean succeeded;
    private boolean failed;
    private String error;

    private void login(String password) {
        LoginBeanReq req = new LoginBeanReq();
        req.setUserName("13800000000");
        // The password is sent as its MD5 digest from MD5Utils, not as plain text.
        req.setUserPwd(MD5Utils.getDefaultMd5String(password));
        req.setUserType("2");
        req.setPnId("");
        NetUtil.execute(ApplicationCache.instance(), req, "S100014", new InterfaceClass() {
            @Override
            public void onSucceed(CommonResponseBean bean) {
                succeeded = bean;
            }

            @Override
            public void onFailure() {
                failed = true;
            }

            @Override
            public void onError(String value) {
                error = value;
            }
        });
        // execute answers asynchronously, so the wait ends on the first callback to fire,
        // whichever of the three it is.
        Await.until("an answer", new Callable<Boolean>() {
            public Boolean call() {
                return succeeded != null || failed || error != null;
            }
        });
    }

    @Test
    public void aRefusedRequestReachesOnFailure() {
        // 654321 does not match the account's password, so the server refuses the login.
        login("654321");
        assertTrue(failed);
        assertNull(succeeded);
    }

    @Test
    public void theEnvelopeCarriesOnlyTheBeansFields() {
        LoginBeanReq req = new LoginBeanReq();
        req.setUserName("13800000000");
        // OPERATION_CODE is set here, yet the parsed body holds only userName. That shows the
        // field and the unset fields are left out of the body.
        req.OPERATION_CODE = "http://127.0.0.1:18080/user/x";
        String envelope = NetUtil.addJsonreqSearchCenter(req, "S100014");
        assertEquals("{\"userName\":\"13800000000\"}", JSON.parseObject(envelope).getString("body"));
    }

    @Test
    public void anUnreachableServerReachesOnError() {
        // With the server stopped, the request cannot connect, which takes it to onError with a
        // non-empty message.
        standIn.server.stop();
        login("123456");
        assertTrue(error.length() > 0);
        assertNull(succeeded);
    }
}
