/*
 * Runs the settings screens for a user logged in through Flow.mineTab and checks what reaches the
 * backend. The update check answers "latest" until a version is published, then shows a dialog
 * with its notes. The service entry shows a phone dialog and feedback is stored as a complaint. A
 * password change is first refused for a wrong old password and for a mismatched repeat, then
 * succeeds and logs the user out. The phone is changed with an SMS code through
 * ThirdPhoneActivity.
 */
package com.briberio.im.activity.mine;

import android.content.Intent;
import android.view.View;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.activity.login.ThirdPhoneActivity;
import com.briberio.im.basic.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Settings: update check, feedback, account and password, phone change. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private MineSetActivity settings() {
        return Flow.tap(Flow.mineTab(Flow.PHONE), R.id.to_set, MineSetActivity.class);
    }

    @Test
    public void updateCheckTellsLatestOrOffersTheNewVersion() {
        MineSetActivity set = settings();
        set.findViewById(R.id.set_update).performClick();
        // No version has been published yet, so the check reports the current one as the latest.
        Flow.waitToast("当前已是最新版本");

        Backend.publishVersion(999, 0, "http://chat.example:7080/app.apk", "修复了一些问题");
        // The same tap, after a version is published, shows the new-version dialog, and the next
        // lines find its title and notes.
        set.findViewById(R.id.set_update).performClick();
        TestSupport.until(() -> TestSupport.latestDialog() != null && TestSupport.latestDialog().isShowing()
                && TestSupport.findText(Flow.dialogRoot(), "检测到新版本") != null);
        assertNotNull(TestSupport.findText(Flow.dialogRoot(), "修复了一些问题"));
    }

    @Test
    public void customerServiceTapShowsTheServicePhone() {
        MineSetActivity set = settings();
        set.findViewById(R.id.set_service).performClick();
        TestSupport.until(() -> TestSupport.latestDialog() != null && TestSupport.latestDialog().isShowing()
                && TestSupport.findText(Flow.dialogRoot(), "客服电话:400-000-0000") != null);
    }

    @Test
    public void feedbackIsSent() {
        SetProblemActivity problem = Flow.tap(settings(), R.id.set_problem, SetProblemActivity.class);
        Flow.type(problem, R.id.content, "消息提醒不响");
        problem.findViewById(R.id.submit).performClick();
        // The complaint is stored asynchronously, so the test waits before reading the first
        // entry's content.
        TestSupport.until(() -> !Backend.complaints().isEmpty());
        assertEquals("消息提醒不响", Backend.complaints().get(0).get("content"));
    }

    @Test
    public void passwordChangeLogsOutAndTheNewPasswordWorks() {
        SetUserActivity user = Flow.tap(settings(), R.id.set_user, SetUserActivity.class);
        assertEquals("138*****001", Flow.text(user, R.id.phone));
        // One entry, from the single login done by mineTab.
        Flow.waitText(user, R.id.login_count, "1条");
        UserChangePasActivity pas = Flow.tap(user, R.id.user_pas, UserChangePasActivity.class);
        Flow.type(pas, R.id.old_psd, "wrong1");
        Flow.type(pas, R.id.new_psd, "xyz789");
        Flow.type(pas, R.id.repeat_psd, "xyz789");
        pas.findViewById(R.id.button_sure).performClick();
        // A wrong old password is refused by the backend with a toast mentioning 密码, and the user
        // stays logged in.
        TestSupport.until(() -> Flow.toast() != null && Flow.toast().contains("密码"));
        assertTrue(UserManager.isLogin());

        Flow.type(pas, R.id.old_psd, Flow.PWD);
        Flow.type(pas, R.id.repeat_psd, "xyz780");
        pas.findViewById(R.id.button_sure).performClick();
        // A mismatched repeat is refused locally, before any request.
        assertEquals("两次密码不相同", Flow.toast());

        Flow.type(pas, R.id.repeat_psd, "xyz789");
        pas.findViewById(R.id.button_sure).performClick();
        // Success logs the user out and opens LoginActivity, and the backend now holds xyz789.
        TestSupport.until(() -> !UserManager.isLogin());
        TestSupport.startNext(LoginActivity.class);
        assertEquals("xyz789", Backend.userPassword(Flow.myId()));
    }

    @Test
    public void phoneIsChangedWithAnSmsCode() {
        SetUserActivity user = Flow.tap(settings(), R.id.set_user, SetUserActivity.class);
        String me = Flow.myId();
        UserChangePhone phone = Flow.tap(user, R.id.user_phone, UserChangePhone.class);
        ThirdPhoneActivity third = Flow.tap(phone, R.id.phone_change, ThirdPhoneActivity.class);
        Flow.type(third, R.id.third_phone, "13900000002");
        third.findViewById(R.id.button_code).performClick();
        TestSupport.until(() -> Backend.lastSmsCode("13900000002") != null);
        // The wrong code is chosen so it always differs from the issued one: 111111 if the issued
        // code is 000000, otherwise 000000.
        Flow.type(third, R.id.third_code, "000000".equals(Backend.lastSmsCode("13900000002")) ? "111111" : "000000");
        third.findViewById(R.id.button_next).performClick();
        TestSupport.until(() -> Flow.toast() != null && Flow.toast().contains("验证码"));

        Flow.type(third, R.id.third_code, Backend.lastSmsCode("13900000002"));
        third.findViewById(R.id.button_next).performClick();
        TestSupport.until(third::isFinishing);
        assertEquals("13900000002", Backend.userInfo(me).get("phone"));
        // The local user picks up the new phone as well as the backend record.
        TestSupport.until(() -> "13900000002".equals(UserManager.getInstance().getPhone()));
    }
}
