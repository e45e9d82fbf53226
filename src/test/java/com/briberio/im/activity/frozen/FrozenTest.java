/*
 * Exercises freezing and unfreezing an account through the login page's links, the way screen and
 * the result screen, against a backend that holds the account, its real-name data and the SMS
 * codes it sends. A freeze goes from the account screen to the way screen, then the form, the
 * confirmation dialog, and finally either the result screen or the login page. An unfreeze fills
 * one form and lands on the result screen. The helpers take each next activity from the
 * started-activity queue, so the steps must follow the order in which the app starts them.
 */
package com.briberio.im.activity.frozen;

import android.content.Intent;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.login.LoginActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Freezing an account by phone, bank card or ID; unfreezing it and setting a new password. */
@RunWith(RobolectricTestRunner.class)
public class FrozenTest {

    /**
     * ID and CARD are the values that setRealName stores and that the forms must match.
     */
    private static final String PHONE = "13800000010", NAME = "张三", ID = "110101199001011234", CARD = "6222020000000001";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** From the account screen (started by the login page or the "me" page) to the way's form. */
    private static FrozenActivity frozenForm(FrozenAccountActivity start, String account, int way) {
        // Typing the account and tapping next starts the way screen; way is the view id of the
        // chosen way, such as R.id.way_phone.
        type(start, R.id.account_edit_text, account);
        tap(start, R.id.next_textView);
        FrozenWayActivity ways = TestSupport.startNext(FrozenWayActivity.class);
        tap(ways, way);
        return TestSupport.startNext(FrozenActivity.class);
    }

    private static FrozenStateActivity stateScreen() {
        // The result screen starts asynchronously after the confirmation, so the helper waits for
        // its intent before consuming it.
        untilStarted(FrozenStateActivity.class);
        return TestSupport.startNext(FrozenStateActivity.class);
    }

    @Test
    public void freezeAnAccountByPhoneThenItCannotLogIn() {
        Backend.register(PHONE, "abc123");
        // The login page stays open behind the freeze flow and is reused afterwards to try logging
        // in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.frozen_account);
        FrozenActivity form = frozenForm(TestSupport.startNext(FrozenAccountActivity.class), PHONE, R.id.way_phone);
        // The phone way labels its first field "手机号"; the form takes the phone number and then the
        // SMS code the backend sent.
        assertEquals("手机号", text(form, R.id.title_text_view1));
        type(form, R.id.card_name, PHONE);
        tap(form, R.id.code_button);
        type(form, R.id.card_number, smsCode(PHONE));
        tap(form, R.id.sure);
        // Nothing is submitted until the confirmation dialog is accepted.
        confirmDialog();
        FrozenStateActivity state = stateScreen();
        assertEquals("账号冻结成功", text(state, R.id.result_text));

        type(login, R.id.login_phone, PHONE);
        type(login, R.id.login_password, "abc123");
        tap(login, R.id.login_button);
        // The frozen account is refused at login with a toast and gets no session.
        untilToast("该账号已被冻结");
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void freezingOwnAccountByBankCardLogsOut() {
        // Here the logged-in user freezes their own account, and the flow starts from the account
        // screen directly instead of the login page.
        TestSupport.login(PHONE, "abc123");
        Backend.setRealName(UserManager.getUserId(), NAME, ID, CARD);
        FrozenAccountActivity start = Robolectric.buildActivity(FrozenAccountActivity.class).setup().get();
        FrozenActivity form = frozenForm(start, PHONE, R.id.way_bank_card);
        assertEquals("银行卡号", text(form, R.id.title_text_view2));
        type(form, R.id.card_name, NAME);
        type(form, R.id.card_number, CARD);
        tap(form, R.id.sure);
        confirmDialog();
        // Freezing the logged-in account logs it out and starts the login page;
        // getNextStartedActivity consumes that intent so its flags can be read.
        untilStarted(LoginActivity.class);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The clear-task flag drops the old session's screens, so back cannot return to them.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void aWrongIdNumberFailsWithTheServersReason() {
        TestSupport.login(PHONE, "abc123");
        Backend.setRealName(UserManager.getUserId(), NAME, ID, CARD);
        FrozenAccountActivity start = Robolectric.buildActivity(FrozenAccountActivity.class).setup().get();
        FrozenActivity form = frozenForm(start, PHONE, R.id.way_id_card);
        type(form, R.id.card_name, NAME);
        // Differs from ID only in its last digit, so the name matches but the ID does not.
        type(form, R.id.card_number, "110101199001011235");
        tap(form, R.id.sure);
        confirmDialog();
        FrozenStateActivity state = stateScreen();
        assertEquals("账号冻结失败", text(state, R.id.result_text));
        assertEquals("身份证号不正确", text(state, R.id.describe_text));
        // A failed freeze leaves the session logged in.
        assertTrue(UserManager.isLogin());
    }

    private static UnfrozenActivity unfrozenForm(boolean wrongCode) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.unfrozen_account);
        UnfrozenActivity form = TestSupport.startNext(UnfrozenActivity.class);
        type(form, R.id.account_edit_text, PHONE);
        type(form, R.id.card_name, NAME);
        type(form, R.id.id_card, ID);
        type(form, R.id.card_number, CARD);
        type(form, R.id.phone, PHONE);
        // The submit button stays disabled before a code has been requested and typed.
        assertFalse(form.findViewById(R.id.sure).isEnabled());
        tap(form, R.id.code_button);
        String sent = smsCode(PHONE);
        // The wrong code must differ from the one sent: if the backend sent 000000 the form gets
        // 111111, otherwise it gets 000000.
        type(form, R.id.sms_code, !wrongCode ? sent : "000000".equals(sent) ? "111111" : "000000");
        tap(form, R.id.sure);
        return form;
    }

    @Test
    public void unfreezeThenSetANewPassword() {
        String id = Backend.register(PHONE, "abc123");
        Backend.setRealName(id, NAME, ID, CARD);
        // The account is frozen directly on the backend, so this test covers only unfreezing.
        Backend.freeze(id);
        unfrozenForm(false);
        FrozenStateActivity state = stateScreen();
        assertEquals("账号解冻成功", text(state, R.id.result_text));
        tap(state, R.id.complete_btn);
        SetNewPsdActivity pwd = TestSupport.startNext(SetNewPsdActivity.class);
        type(pwd, R.id.new_psd, "new789");
        // The mismatched repeat, new780 against new789, is rejected with a toast that the next
        // line reads without waiting.
        type(pwd, R.id.repeat_psd, "new780");
        tap(pwd, R.id.sure);
        assertEquals("两次输入密码不相同", toast());
        type(pwd, R.id.repeat_psd, "new789");
        tap(pwd, R.id.sure);
        untilToast("密码设置成功");
        // After a successful save, the password screen finishes itself.
        assertTrue(pwd.isFinishing());

        // Logging in with new789 shows that the backend kept the new password.
        TestSupport.login(PHONE, "new789");
        assertTrue(UserManager.isLogin());
    }

    @Test
    public void unfreezingWithAWrongCodeFails() {
        String id = Backend.register(PHONE, "abc123");
        Backend.setRealName(id, NAME, ID, CARD);
        Backend.freeze(id);
        unfrozenForm(true);
        FrozenStateActivity state = stateScreen();
        assertEquals("账号解冻失败", text(state, R.id.result_text));
        assertEquals("验证码不正确", text(state, R.id.describe_text));
    }
}
