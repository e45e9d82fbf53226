/*
 * Covers registering from the login form, the register screen's refusals, and the forgot-password
 * flow with its refusals, each against a fresh fake backend. Taps on the register screen follow a
 * pause because the app drops a tap within 500 ms of the last. A successful flow ends with
 * MainActivity started and the phone in UserManager.
 */
package com.briberio.im.activity.login;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.basic.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static com.briberio.im.activity.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Registering a new account, and forgetting and resetting the password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static final String PHONE = "13800000002";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Reaches the register screen the way a user does, through the link on the login form.
     */
    private static RegisterActivity openRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_register);
        return TestSupport.startNext(RegisterActivity.class);
    }

    @Test
    public void registerANewAccountOpensHome() {
        RegisterActivity reg = openRegister();
        type(reg, R.id.register_phone, PHONE);
        type(reg, R.id.register_name, "小明");
        // Without this pause the app's double-tap guard could drop the code-button tap.
        pause();
        tap(reg, R.id.code_button);
        type(reg, R.id.register_code, smsCode(PHONE));
        type(reg, R.id.register_pas, "abc123");
        // The agreement box must be checked, or registering is refused, as the next test shows.
        tap(reg, R.id.agreement);
        pause();
        tap(reg, R.id.register_button);
        untilStarted(MainActivity.class);
        TestSupport.startNext(MainActivity.class);
        assertEquals(PHONE, UserManager.getInstance().getPhone());
    }

    @Test
    public void registerRefusesBadInput() {
        // A phone that is already registered is refused as soon as a code is requested.
        Backend.register("13800000009", "abc123");
        RegisterActivity reg = openRegister();
        type(reg, R.id.register_phone, "13800000009");
        pause();
        tap(reg, R.id.code_button);
        untilToast("该手机号已注册");

        // Each rule is hit alone: here phone, code and password are valid, and only the agreement
        // is unchecked.
        type(reg, R.id.register_phone, PHONE);
        pause();
        tap(reg, R.id.code_button);
        String code = smsCode(PHONE);
        type(reg, R.id.register_code, code);
        type(reg, R.id.register_pas, "abc123");
        pause();
        tap(reg, R.id.register_button);
        assertEquals("请阅读并勾选用户协议", toast());

        tap(reg, R.id.agreement);
        // With the agreement checked, a three-character password breaks the rule of 6 to 12
        // letters or digits.
        type(reg, R.id.register_pas, "abc");
        pause();
        tap(reg, R.id.register_button);
        assertEquals("请输入6~12位数字或字母为密码", toast());

        type(reg, R.id.register_pas, "abc123");
        // Now only the code is wrong, picked to differ from the one sent; the backend refuses it
        // and nothing starts.
        type(reg, R.id.register_code, "000000".equals(code) ? "111111" : "000000");
        pause();
        tap(reg, R.id.register_button);
        untilToast("验证码不正确");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void forgetAndResetThePasswordLogsIn() {
        // A known old password, so the reset can be checked against the new one the app stores.
        Backend.register(PHONE, "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_forget);
        ForgetPsdActivity forget = TestSupport.startNext(ForgetPsdActivity.class);
        type(forget, R.id.card_name, PHONE);
        tap(forget, R.id.code_button);
        type(forget, R.id.card_number, smsCode(PHONE));
        tap(forget, R.id.sure);
        untilStarted(ForgetPsdNewActivity.class);
        ForgetPsdNewActivity reset = TestSupport.startNext(ForgetPsdNewActivity.class);
        type(reset, R.id.new_psd, "new456");
        type(reset, R.id.repeat_psd, "new456");
        // Equal passwords reset it and log straight in; the app then keeps the new password in its
        // preferences, keyed by the phone.
        tap(reset, R.id.sure);
        untilStarted(MainActivity.class);
        TestSupport.startNext(MainActivity.class);
        assertEquals(PHONE, UserManager.getInstance().getPhone());
        assertEquals("new456", com.briberio.im.utils.Utils.getString(RuntimeEnvironment.getApplication(), PHONE));
    }

    @Test
    public void forgetRefusesAnUnknownPhoneAWrongCodeAndUnequalPasswords() {
        Backend.register(PHONE, "old123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_forget);
        ForgetPsdActivity forget = TestSupport.startNext(ForgetPsdActivity.class);
        // An unregistered phone is refused as soon as a code is requested.
        type(forget, R.id.card_name, "13800000008");
        tap(forget, R.id.code_button);
        untilToast("该手机号未注册");

        type(forget, R.id.card_name, PHONE);
        tap(forget, R.id.code_button);
        // Waiting for the sent toast makes sure a code exists before the test reads it and types a
        // different one.
        untilToast("验证码已发送");
        type(forget, R.id.card_number, "000000".equals(smsCode(PHONE)) ? "111111" : "000000");
        tap(forget, R.id.sure);
        untilToast("验证码不正确");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A wrong code never reaches the reset screen, so the test opens it directly with the
        // phone extra.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), ForgetPsdNewActivity.class);
        intent.putExtra("account_phone", PHONE);
        ForgetPsdNewActivity reset = Robolectric.buildActivity(ForgetPsdNewActivity.class, intent).setup().get();
        type(reset, R.id.new_psd, "new456");
        type(reset, R.id.repeat_psd, "new457");
        tap(reset, R.id.sure);
        // The mismatch toast is there right after the tap, with no wait, and no screen is started.
        assertEquals("两次输入密码不一致，请重新输入", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
