/*
 * Drives the device's account switcher against a fresh fake backend for each test. Every login
 * through TestSupport leaves the account stored on the device. The tests then open the switcher
 * and work its list through the row helpers in Screens. They check the current phone in
 * UserManager and the LoginAccount records kept in Realm. The flows are adding an account and
 * switching back, deleting one in edit mode, and opening an account stored without a password.
 */
package com.briberio.im.activity.login;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.login.entity.LoginAccount;
import com.briberio.im.basic.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import io.realm.Realm;

import static com.briberio.im.activity.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Switching between the accounts stored on this device (ChangeAccountActivity, opened from the "me" page). */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccountTest {

    private static final String A = "13800000004", B = "13800000005";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private static RecyclerView accounts(ChangeAccountActivity screen) {
        return screen.findViewById(R.id.account_recycler_view);
    }

    /**
     * Opens the switcher with no extras; setup() takes it through create, start and resume.
     */
    private static ChangeAccountActivity open() {
        return Robolectric.buildActivity(ChangeAccountActivity.class).setup().get();
    }

    /**
     * Looks up the stored account record for this phone in the default Realm, or null once it has
     * been removed.
     */
    private static LoginAccount stored(String phone) {
        return Realm.getDefaultInstance().where(LoginAccount.class).equalTo("phone", phone).findFirst();
    }

    @Test
    public void addAnAccountThenSwitchBack() {
        TestSupport.login(A, "abc123");
        Backend.register(B, "bcd234");
        // The add row opens the login form in add mode, where the close button shows.
        tap(open(), R.id.add_layout);
        LoginActivity add = TestSupport.startNext(LoginActivity.class);
        assertEquals(View.VISIBLE, add.findViewById(R.id.close).getVisibility());
        type(add, R.id.login_phone, B);
        type(add, R.id.login_password, "bcd234");
        tap(add, R.id.login_button);
        // Login only starts MainActivity; startNext creates it, so its setup runs before the phone
        // is checked.
        untilStarted(MainActivity.class);
        TestSupport.startNext(MainActivity.class);
        assertEquals(B, UserManager.getInstance().getPhone());

        // A newly opened switcher lists both accounts, with the current one (B) in row 0 and its
        // marker visible.
        RecyclerView list = accounts(open());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.account_current).getVisibility());
        assertNotNull(TestSupport.findText(row(list, 0), B));
        // A's password was stored at its own login, so tapping A switches straight to it without
        // the form.
        row(list, A).performClick();
        untilStarted(MainActivity.class);
        assertEquals(A, UserManager.getInstance().getPhone());
    }

    @Test
    public void deleteAStoredAccount() {
        TestSupport.login(A, "abc123");
        TestSupport.login(B, "bcd234");
        ChangeAccountActivity screen = open();
        // Clear toggles edit mode and its label turns to the cancel text; the current account in
        // row 0 gets no delete button.
        tap(screen, R.id.clear_account);
        assertEquals("取消", text(screen, R.id.clear_account));
        RecyclerView list = accounts(screen);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.account_delete).getVisibility());
        // B logged in last, so row 1 is A; the first option of the sheet confirms the delete.
        row(list, 1).findViewById(R.id.account_delete).performClick();
        option(0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row leaves the list at once, but the Realm record goes later, so the test waits for
        // it.
        TestSupport.until(() -> stored(A) == null);
        assertNotNull(stored(B));
    }

    @Test
    public void anAccountWithoutAStoredPasswordOpensTheLoginFormForIt() {
        // A logs in only by SMS code, so it is stored on the device without a password.
        Backend.register(A, "abc123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_switch);
        type(login, R.id.login_phone, A);
        tap(login, R.id.code_button);
        type(login, R.id.login_password, smsCode(A));
        tap(login, R.id.login_button);
        untilStarted(MainActivity.class);
        TestSupport.startNext(MainActivity.class);
        TestSupport.login(B, "bcd234");

        ChangeAccountActivity screen = open();
        // With no stored password the form opens with A's phone filled and the password blank, and
        // B stays logged in.
        row(accounts(screen), A).performClick();
        LoginActivity form = TestSupport.startNext(LoginActivity.class);
        assertEquals(A, text(form, R.id.login_phone));
        assertEquals("", text(form, R.id.login_password));
        assertEquals(B, UserManager.getInstance().getPhone());

        row(accounts(screen), 0).performClick(); // the current account: just back
        assertTrue(screen.isFinishing());
    }
}
