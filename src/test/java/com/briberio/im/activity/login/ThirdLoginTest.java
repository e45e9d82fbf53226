/*
 * Drives the phone screens through Robolectric. An unbound third-party sign-in event posted on the
 * login screen leads through a confirm dialog to the bind screen, where a phone and SMS code are
 * entered. A phone with no account then goes on to the password screen, and a registered one goes
 * straight to MainActivity. The same ThirdPhoneActivity is also started directly with a statusNow
 * extra for changing the phone, for the pay-password entry and for a password reset. Results are
 * read back from UserManager, Backend and local storage.
 */
package com.briberio.im.activity.login;

import android.content.Intent;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.login.entity.OtherLoginEvent;
import com.briberio.im.basic.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static com.briberio.im.activity.login.Screens.*;
import static org.junit.Assert.assertEquals;

/**
 * The phone screens (ThirdPhoneActivity, ThirdPasActivity): binding a phone for a third-party sign-in whose
 * account is not yet bound (set a password if new, then log in), changing the phone, and a password reset by phone.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginTest {

    /**
     * Used by the bind, pay-password and reset tests. The change-phone test logs in with it and
     * then moves the account to other numbers.
     */
    private static final String PHONE = "13800000003";

    @Before
    public void setUp() {
        // JUnit runs this before every test method. The tests register users and bind phones
        // freely, so each one depends on starting from the backend this prepares.
        TestSupport.backend();
    }

    /** The login screen after the sign-in SDK reported a WeChat account the server doesn't know: the bind screen. */
    private static ThirdPhoneActivity signInUnbound(String openId) {
        // The login screen is built and set up before the event is posted, so it is on screen when
        // the sign-in event arrives.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The open id identifies the third-party account. The first test signs in again with the
        // same id and skips binding, while a new id gives an unbound account.
        EventBus.getDefault().post(new OtherLoginEvent("ShareSdkUtils", openId, "1")); // as the sign-in SDK posts it
        // Accepts the dialog shown for the unknown account; only after this is the bind screen
        // started.
        confirmDialog();
        ThirdPhoneActivity bind = TestSupport.startNext(ThirdPhoneActivity.class);
        // The title proves the screen opened in bind mode rather than the change-phone or reset
        // modes used below.
        assertEquals("绑定手机号", bind.mBaseBinding.title.titleName.getText().toString());
        return bind;
    }

    /**
     * The code is requested for PHONE before it is typed, and it is read back with smsCode for
     * that same number.
     */
    private static void enterPhoneAndCode(ThirdPhoneActivity bind) {
        type(bind, R.id.third_phone, PHONE);
        tap(bind, R.id.button_code);
        type(bind, R.id.third_code, smsCode(PHONE));
        tap(bind, R.id.button_next);
    }

    @Test
    public void bindANewPhoneAndSetItsPasswordLogsIn() {
        ThirdPhoneActivity bind = signInUnbound("wx-open-1");
        enterPhoneAndCode(bind);
        // A phone with no account leads to the password screen rather than to MainActivity.
        untilStarted(ThirdPasActivity.class);
        ThirdPasActivity pas = TestSupport.startNext(ThirdPasActivity.class);
        type(pas, R.id.third_pas, "abc123");
        // The two fields differ on purpose (abc123 against abc124), so the mismatch toast is
        // raised and nothing is submitted.
        type(pas, R.id.third_pas_again, "abc124");
        tap(pas, R.id.button_complete);
        assertEquals("两次输入密码不一致，请重新输入", toast());
        // Only the second field is corrected; the first still holds abc123.
        type(pas, R.id.third_pas_again, "abc123");
        tap(pas, R.id.button_complete);
        untilStarted(MainActivity.class);
        TestSupport.startNext(MainActivity.class);
        assertEquals(PHONE, UserManager.getInstance().getPhone());

        // the next sign-in with this WeChat account goes straight in
        UserManager.logout();
        // The bus is reset before a second LoginActivity is built, so the event below reaches only
        // the new screen.
        TestSupport.freshBus(); // the finished login screen is gone
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Same open id as the first round, now bound, so no dialog or bind screen comes between it
        // and MainActivity.
        EventBus.getDefault().post(new OtherLoginEvent("ShareSdkUtils", "wx-open-1", "1"));
        untilStarted(MainActivity.class);
        assertEquals(PHONE, UserManager.getInstance().getPhone());
    }

    @Test
    public void aRegisteredPhoneIsBoundWithoutAPassword() {
        // Registering PHONE first gives the bind step an existing account. Binding then skips the
        // password screen and lands in MainActivity.
        Backend.register(PHONE, "abc123");
        ThirdPhoneActivity bind = signInUnbound("wx-open-2");
        enterPhoneAndCode(bind);
        untilStarted(MainActivity.class);
        TestSupport.startNext(MainActivity.class);
        assertEquals(PHONE, UserManager.getInstance().getPhone());
    }

    @Test
    public void changeThePhoneNumber() {
        // The user logs in as PHONE and a second number is registered, so the first code request
        // can be refused as already registered.
        TestSupport.login(PHONE, "abc123");
        Backend.register("13800000013", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPhoneActivity.class);
        intent.putExtra("statusNow", 1); // as the "change phone" page starts it
        ThirdPhoneActivity screen = Robolectric.buildActivity(ThirdPhoneActivity.class, intent).setup().get();
        type(screen, R.id.third_phone, "13800000013");
        tap(screen, R.id.button_code);
        // The refusal comes at the code request, before any code is typed. 13800000012, used next,
        // has no account.
        untilToast("该手机号已注册");

        type(screen, R.id.third_phone, "13800000012");
        tap(screen, R.id.button_code);
        type(screen, R.id.third_code, smsCode("13800000012"));
        tap(screen, R.id.button_next);
        // In change mode, success finishes this screen instead of starting another one. The change
        // is then checked in the backend record.
        TestSupport.until(screen::isFinishing);
        assertEquals("13800000012", Backend.userInfo(UserManager.getUserId()).get("phone"));
    }

    @Test
    public void payPasswordModeSendsTheCodeToTheOwnPhone() {
        TestSupport.login(PHONE, "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPhoneActivity.class);
        intent.putExtra("statusNow", 4); // as the wallet's pay-password entry starts it
        ThirdPhoneActivity screen = Robolectric.buildActivity(ThirdPhoneActivity.class, intent).setup().get();
        // The field is prefilled with the logged-in user's own phone, masked down to 138 and the
        // trailing 03.
        assertEquals("138*****03", text(screen, R.id.third_phone));
        // No phone is typed here; the code goes to the user's own number, which is why
        // smsCode(PHONE) is read.
        tap(screen, R.id.button_code);
        type(screen, R.id.third_code, smsCode(PHONE));
        tap(screen, R.id.button_next);
        untilStarted(com.briberio.im.activity.mine.PayPwdActivity.class);
    }

    @Test
    public void resetThePasswordByPhoneLogsIn() {
        Backend.register(PHONE, "abc123");
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPhoneActivity.class);
        // Reset mode, confirmed by the title asserted below.
        intent.putExtra("statusNow", 2);
        ThirdPhoneActivity screen = Robolectric.buildActivity(ThirdPhoneActivity.class, intent).setup().get();
        assertEquals("忘记密码", screen.mBaseBinding.title.titleName.getText().toString());
        type(screen, R.id.third_phone, PHONE);
        tap(screen, R.id.button_code);
        type(screen, R.id.third_code, smsCode(PHONE));
        tap(screen, R.id.button_next);
        untilStarted(ThirdPasActivity.class);
        ThirdPasActivity pas = TestSupport.startNext(ThirdPasActivity.class);
        // The new password differs from the registered abc123, so the asserts prove the reset took
        // effect.
        type(pas, R.id.third_pas, "xyz789");
        type(pas, R.id.third_pas_again, "xyz789");
        tap(pas, R.id.button_complete);
        untilStarted(MainActivity.class);
        assertEquals(PHONE, UserManager.getInstance().getPhone());
        // Afterwards the new password is stored locally under the phone number as the key.
        assertEquals("xyz789", com.briberio.im.utils.Utils.getString(RuntimeEnvironment.getApplication(), PHONE));
    }
}
