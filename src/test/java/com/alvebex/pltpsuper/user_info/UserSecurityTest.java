/*
 * Checks the account safety screen: a password change that logs the user out, a wrong old
 * password, a logout, and the screen closing when nobody is logged in. changePassword logs in,
 * goes to the change-password screen and submits both fields without waiting, so each test chooses
 * what to await.
 */
package com.alvebex.pltpsuper.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.login.AccountScreens;
import com.alvebex.pltpsuper.net.xmpp.NotificationService;
import com.alvebex.pltpsuper.utils.MD5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** On the account safety page: change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class UserSecurityTest extends AccountScreens {

    private ModifyPasswordActivity changePassword(String oldPassword, String newPassword) {
        logIn("13800000000", "123456");
        ModifyPasswordActivity modify = follow(open(UserSecurity.class), R.id.tv_security_modifypwd, ModifyPasswordActivity.class);
        type(modify, R.id.et_modifypass_oldpass, oldPassword);
        type(modify, R.id.et_modifypass_newpass, newPassword);
        press(modify, R.id.btn_modifypass_confirm);
        return modify;
    }

    @Test
    public void changeThePassword() {
        // Waits for the screen to close, then expects a logout and the new password stored on the
        // server as its MD5 hex, compared ignoring case.
        awaitClosed(changePassword("123456", "abc12345"));

        assertEquals("密码修改成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isLogin());
        assertTrue(MD5Utils.Md5("abc12345").equalsIgnoreCase(standIn.server.store.userByLogin("13800000000").getString("pwd")));
    }

    @Test
    public void theOldPasswordMustBeTheSavedOne() {
        changePassword("111111", "abc12345");
        assertEquals("旧密码输入错误，请重新输入", tip());
        // A wrong old password is caught before the request S100007 is sent.
        assertFalse(logged("request S100007", ""));
    }

    @Test
    public void logOut() {
        logIn("13800000000", "123456");
        UserSecurity security = open(UserSecurity.class);
        press(security, R.id.btn_logout);
        awaitClosed(security);

        assertEquals("您已成功退出登录", ShadowToast.getTextOfLatestToast());
        assertFalse(app.isLogin());
        // Logging out also turns off automatic login, stops NotificationService and removes user
        // 101 from the server's online set.
        assertFalse(app.sharedPrefs.getBoolean("AUTO_LOGIN", true));
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(standIn.server.store.online.contains("101"));
    }

    @Test
    public void thePageClosesItselfWhenNotLoggedIn() {
        // Without a login, the page finishes itself straight after it is built.
        assertTrue(open(UserSecurity.class).isFinishing());
    }
}
