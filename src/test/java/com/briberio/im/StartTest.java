/*
 * Drives one first launch end to end under Robolectric: the application from the manifest, the
 * splash with its privacy dialog, and the login screen the splash starts once the dialog is
 * agreed. Between steps the test idles the main looper with TestSupport helpers, so delayed posts
 * and background answers arrive before each check.
 */
package com.briberio.im;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import com.briberio.im.activity.SplashActivity;
import com.briberio.im.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start from the manifest: MyApplication, the splash, the privacy policy, then the login form. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsPolicyThenLoginFormWhenNobodyIsLoggedIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front, so the splash goes on without asking for it; SplashTest covers the
        // denied case.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TestSupport.freshBus();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.settle();

        Dialog policy = TestSupport.latestDialog();
        assertNotNull(policy);
        assertTrue(policy.isShowing());
        View root = policy.getWindow().getDecorView();
        assertNotNull(TestSupport.findText(root, "APP隐私政策"));
        View agree = TestSupport.findText(root, "同意");
        assertFalse("agree waits until the policy is read to its end", agree.isEnabled());
        NestedScrollView scroll = root.findViewById(R.id.scrollView);
        // Scrolls to the largest offset, the content's height minus the viewport's (content 2000
        // px in an 800 px view gives 1200), which counts as read to the end.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        TestSupport.settle();
        assertTrue(agree.isEnabled());
        agree.performClick();
        // The agree tap starts the next screen through the main looper, so the test waits until an
        // intent is recorded instead of reading it at once.
        TestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);

        LoginActivity login = TestSupport.startNext(LoginActivity.class);
        assertTrue(splash.isFinishing());
        EditText phone = login.findViewById(R.id.login_phone);
        EditText password = login.findViewById(R.id.login_password);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals("请输入密码", password.getHint().toString());
        assertNotNull(TestSupport.findText(login.getWindow().getDecorView(), "登录"));
    }
}
