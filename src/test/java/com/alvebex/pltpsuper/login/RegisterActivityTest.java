package com.alvebex.pltpsuper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.CoreService;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register with an SMS code, then the automatic log in; the service agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends AccountScreens {

    @Test
    public void registerWithTheSmsCodeAndBeLoggedIn() {
        RegisterActivity register = follow(open(LoginActivity.class), R.id.btn_register, RegisterActivity.class);
        type(register, R.id.et_register_phone, "13900000001");
        press(register, R.id.btn_register_get_sms);
        String code = smsCode("13900000001");
        awaitTip("验证码已经发送至该手机");
        assertEquals(View.INVISIBLE, register.findViewById(R.id.btn_register_get_sms).getVisibility());
        assertTrue(((TextView) register.findViewById(R.id.tv_sms_countdown)).getText().toString().endsWith("秒"));

        type(register, R.id.et_register_sms, code);
        type(register, R.id.et_register_pass, "abc12345");
        press(register, R.id.btn_register);
        awaitClosed(register);

        assertTrue(ShadowToast.showedToast("注册完成"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000001", app.getmLoginBeanRsp().getPhone());
        assertEquals(CoreService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private RegisterActivity askCode(String phone) {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_register_phone, phone);
        press(register, R.id.btn_register_get_sms);
        return register;
    }

    @Test
    public void theCodeCanBeAskedAgainAfterSixtySeconds() {
        RegisterActivity register = askCode("13900000001");
        awaitTip("验证码已经发送至该手机");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, register.findViewById(R.id.btn_register_get_sms).getVisibility());
        assertEquals(View.INVISIBLE, register.findViewById(R.id.tv_sms_countdown).getVisibility());
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() {
        askCode("13800000000");
        awaitTip("该手机号已注册");
        assertFalse(logged("SMS code for", ""));
    }

    @Test
    public void aWrongCodeIsRefusedAndNoAccountIsMade() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_register_phone, "13900000001");
        type(register, R.id.et_register_sms, "000000");
        type(register, R.id.et_register_pass, "abc12345");
        press(register, R.id.btn_register);
        assertRefused(register, "S100006", "验证码错误");
        assertEquals(null, standIn.server.store.userByLogin("13900000001"));
    }

    @Test
    public void theServiceAgreementShowsTheBundledPage() throws Exception {
        DealProtocolActivity deal = follow(open(RegisterActivity.class), R.id.tv_protocol, DealProtocolActivity.class);
        assertEquals("服务协议", ((TextView) deal.findViewById(R.id.tv_top_bar_title)).getText().toString());
        WebView page = (WebView) deal.findViewById(R.id.wv_container);
        assertEquals("file:///android_asset/deal_protocol.htm", shadowOf(page).getLastLoadedUrl());
        InputStream asset = deal.getAssets().open("deal_protocol.htm");
        assertTrue(asset.read() > 0);
        asset.close();
    }
}
