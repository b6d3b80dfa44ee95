package com.alvebex.pltpsuper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends AccountScreens {

    private ForgetPasswordActivity askCode(String phone) {
        ForgetPasswordActivity forget = follow(open(LoginActivity.class), R.id.tv_forget_pass, ForgetPasswordActivity.class);
        type(forget, R.id.et_forgetpass_phone, phone);
        press(forget, R.id.btn_register_get_sms);
        return forget;
    }

    @Test
    public void resetThePasswordWithTheSmsCode() {
        ForgetPasswordActivity forget = askCode("13800000000");
        String code = smsCode("13800000000");
        awaitTip("验证码已经发送至该手机");
        type(forget, R.id.et_register_sms, code);
        type(forget, R.id.et_forgetpass_pass, "654321");
        press(forget, R.id.btn_forgetpass_confirm);
        awaitClosed(forget);

        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(MD5Utils.Md5("654321").equalsIgnoreCase(standIn.server.store.userByLogin("13800000000").getString("pwd")));
    }

    @Test
    public void anUnknownPhoneGetsNoCode() {
        askCode("13900000009");
        awaitTip("您输入的账号不存在，请检查");
        assertFalse(logged("SMS code for", ""));
    }

    @Test
    public void aWrongCodeLeavesThePassword() throws Exception {
        ForgetPasswordActivity forget = askCode("13800000000");
        smsCode("13800000000");
        awaitTip("验证码已经发送至该手机");
        type(forget, R.id.et_register_sms, "000000");
        type(forget, R.id.et_forgetpass_pass, "654321");
        press(forget, R.id.btn_forgetpass_confirm);
        assertRefused(forget, "S100005", "验证码错误");
        assertEquals("e10adc3949ba59abbe56e057f20f883e", standIn.server.store.userByLogin("13800000000").getString("pwd"));
    }
}
