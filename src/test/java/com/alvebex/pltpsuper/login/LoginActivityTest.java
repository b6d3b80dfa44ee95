package com.alvebex.pltpsuper.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import com.alvebex.pltpsuper.Await;
import com.alvebex.pltpsuper.R;
import com.alvebex.pltpsuper.common.CoreService;
import com.alvebex.pltpsuper.common.LinkCode;
import com.alvebex.pltpsuper.net.business.UserManager;
import com.alvebex.pltpsuper.net.xmpp.NotificationService;
import com.alvebex.pltpsuper.utils.DES;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in, the saved credentials and the show-password switch, the silent re-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountScreens {

    @Test
    public void logInStoresTheLoginStartsTheServicesAndReturnsOk() {
        LoginActivity login = logIn("13800000000", "123456");

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("张三", app.getmLoginBeanRsp().getName());
        SharedPreferences prefs = app.sharedPrefs;
        assertTrue(prefs.getBoolean("AUTO_LOGIN", false));
        assertEquals("13800000000", prefs.getString("USER_NAME", ""));
        assertEquals("123456", DES.decrypt(prefs.getString("USER_PASSWORD", "")));
        List<String> started = new ArrayList<String>();
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null;) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.contains(NotificationService.class.getName()));
        assertTrue(started.contains(CoreService.class.getName()));
        Await.until("the unread count asked", () -> logged("request S100019", "\"userId\":\"101\""));
    }

    @Test
    public void theInputIsCheckedBeforeAnythingIsSent() {
        LoginActivity login = open(LoginActivity.class);
        press(login, R.id.btn_login);
        assertEquals("请输入手机号", tip());
        type(login, R.id.et_login_phone, "1380000");
        press(login, R.id.btn_login);
        assertEquals("请输入合法有效的手机号", tip());
        type(login, R.id.et_login_phone, "13800000000");
        press(login, R.id.btn_login);
        assertEquals(login.getString(R.string.password_input_pwd), tip());
        type(login, R.id.et_login_pass, "12345");
        press(login, R.id.btn_login);
        assertEquals(login.getString(R.string.password_too_short), tip());
        type(login, R.id.et_login_pass, "123 456");
        press(login, R.id.btn_login);
        assertEquals(login.getString(R.string.password_include_space), tip());
        assertFalse(logged("request S100014", ""));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenStays() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_login_phone, "13800000000");
        type(login, R.id.et_login_pass, "654321");
        press(login, R.id.btn_login);
        assertRefused(login, "S100014", "密码错误");
        assertFalse(app.isLogin());
    }

    @Test
    public void theSavedCredentialsAreFilledInAndThePasswordCanBeShown() {
        app.sharedPrefs.edit().putString("USER_NAME", "13800000000").putString("USER_PASSWORD", DES.encrypt("123456")).commit();
        LoginActivity login = open(LoginActivity.class);
        EditText password = (EditText) login.findViewById(R.id.et_login_pass);
        assertEquals("13800000000", ((EditText) login.findViewById(R.id.et_login_phone)).getText().toString());
        assertEquals("123456", password.getText().toString());

        press(login, R.id.cb_pwdmod_change);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        press(login, R.id.cb_rember_pass);
        assertFalse(app.sharedPrefs.getBoolean("IS_REMBER_PASSWORD", true));
        assertEquals("", ((EditText) open(LoginActivity.class).findViewById(R.id.et_login_pass)).getText().toString());
    }

    @Test
    public void aNetworkChangeLogsInAgainWithTheSavedCredentials() {
        app.sharedPrefs.edit().putBoolean("AUTO_LOGIN", true).putString("USER_NAME", "13800000000")
                .putString("USER_PASSWORD", DES.encrypt("123456")).commit();
        final List<LinkCode> states = new ArrayList<LinkCode>();
        UserManager.getInstance().addLinkStateChangeListener(states::add);

        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Await.until("the re-login", () -> states.contains(LinkCode.LOGIN_SUCCESS));

        assertEquals(LinkCode.LOGINING, states.get(0));
        assertEquals("101", app.getmLoginBeanRsp().getId());
        assertTrue(logged("request S100014", "\"pnId\":\"\""));
    }

    @Test
    public void withoutAutoLoginANetworkChangeSendsNothing() throws Exception {
        app.sharedPrefs.edit().putString("USER_NAME", "13800000000").putString("USER_PASSWORD", DES.encrypt("123456")).commit();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);

        assertFalse(logged("request S100014", ""));
        assertFalse(app.isLogin());
    }
}
