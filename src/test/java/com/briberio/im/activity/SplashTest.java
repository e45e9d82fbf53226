/*
 * Checks where a later launch leads once the policy is agreed and the phone-state permission is
 * granted. The splash starts home when the backend still accepts a stored login, and login when
 * there is none or the backend no longer knows the session. A denied permission request still ends
 * on the login screen. Each test starts from a reset backend, and logins go through the real login
 * screen.
 */
package com.briberio.im.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.briberio.im.TestSupport;
import com.briberio.im.activity.login.LoginActivity;
import com.briberio.im.activity.login.Screens;
import com.briberio.im.basic.UserManager;
import com.briberio.im.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A later start of the app: the splash decides between home and login from the stored login. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Starts the splash as the launcher does, after the policy was agreed on an earlier start. */
    private static Intent startSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Marks the policy as agreed, so no policy dialog stands between the splash and its next
        // screen.
        Utils.putBooleanValue(app, "start_agree", true);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Takes the intent off the recorded queue, so a second call in the same test sees only the
        // next launch.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void storedLoginGoesStraightToHome() {
        TestSupport.login("13800000001", "abc123");
        Intent next = startSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("refreshFriends", false));
        assertEquals("13800000001", UserManager.getInstance().getPhone());
    }

    @Test
    public void withoutALoginOrWithASessionTheServerDroppedItGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), startSplash().getComponent().getClassName());

        TestSupport.login("13800000001", "abc123");
        Backend.reset(); // the server no longer knows the session
        assertEquals(LoginActivity.class.getName(), startSplash().getComponent().getClassName());
        // The failed session check also clears the stored login.
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void denyingThePhoneStatePermissionStillGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.putBooleanValue(app, "start_agree", true);
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(100, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Removes the intent Robolectric records for the permission prompt, so the wait below sees
        // only the app's next screen.
        shadowOf(app).getNextStartedActivity(); // the system's permission prompt
        // The result is fed in by hand with the same request code 100 the splash used.
        splash.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        TestSupport.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
