/*
 * Covers logging in by password and by SMS code, and the refusals of a wrong password, empty
 * fields and a wrong code, each against a fresh fake backend. Success is judged by UserManager and
 * by the IM SDK's logged-in user matching the app's identifier. A refusal is judged by the dialog
 * or toast text, by UserManager not being logged in, and by no started activity.
 */
package com.briberio.im.activity.login;

import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.basic.UserManager;
import com.tencent.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static com.briberio.im.activity.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void loginWithPasswordOpensHome() {
        MainActivity main = TestSupport.login(PHONE, "abc123");
        assertTrue(UserManager.isLogin());
        // The app and the IM SDK must agree on who is logged in.
        assertEquals(UserManager.getIdentify(), TIMManager.getInstance().getLoginUser());
        // Home must have attached at least one fragment.
        assertTrue(main.getSupportFragmentManager().getFragments().size() > 0);
    }

    @Test
    public void loginWithSmsCodeOpensHome() {
        Backend.register(PHONE, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The switch turns the password field into the code field, as its hint shows.
        tap(login, R.id.login_switch);
        assertEquals("请输入验证码", ((EditText) login.findViewById(R.id.login_password)).getHint().toString());
        type(login, R.id.login_phone, PHONE);
        tap(login, R.id.code_button);
        // smsCode waits until the backend has sent a code to this phone.
        type(login, R.id.login_password, smsCode(PHONE));
        tap(login, R.id.login_button);
        untilStarted(MainActivity.class);
        TestSupport.startNext(MainActivity.class);
        assertEquals(PHONE, UserManager.getInstance().getPhone());
        assertEquals(UserManager.getIdentify(), TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Backend.register(PHONE, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, PHONE);
        type(login, R.id.login_password, "abc124");
        tap(login, R.id.login_button);
        assertEquals("账号或密码不正确", dialogText());
        // A failed attempt clears the password field and starts nothing.
        assertEquals("", text(login, R.id.login_password));
        assertFalse(UserManager.isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void emptyInputsAndAWrongSmsCodeAreRefused() {
        Backend.register(PHONE, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone is checked before the password, so with both fields empty only the phone
        // message shows.
        tap(login, R.id.login_button);
        assertEquals("请输入正确手机号", toast());
        type(login, R.id.login_phone, PHONE);
        tap(login, R.id.login_button);
        assertEquals("请输入密码", toast());

        tap(login, R.id.login_switch);
        tap(login, R.id.code_button);
        smsCode(PHONE);
        // The typed code is picked to differ from the sent one: "111111" if the sent code is
        // "000000", otherwise "000000".
        type(login, R.id.login_password, "000000".equals(Backend.lastSmsCode(PHONE)) ? "111111" : "000000");
        tap(login, R.id.login_button);
        assertEquals("验证码不正确", dialogText());
        assertFalse(UserManager.isLogin());
    }
}
