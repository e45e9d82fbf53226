/*
 * Walks one logged-in account through deletion: the conditions text, the agreement page, a
 * cancelled confirmation that starts nothing, and a confirmed one that opens the result screen.
 */
package com.briberio.im.activity.login;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.briberio.im.activity.login.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deleting the account (from the settings page): conditions, agreement, confirmation, result. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void readTheAgreementConfirmAndSeeTheResult() {
        TestSupport.login("13800000007", "abc123");
        DeleteAccountActivity screen = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        assertTrue(text(screen, R.id.require_text_view).startsWith("1.账户关于资金问题已全部结算"));
        // The agreement opens over the deletion screen, which stays usable for the taps below.
        tap(screen, R.id.delete_agreement);
        DeleteAgreementActivity agreement = TestSupport.startNext(DeleteAgreementActivity.class);
        assertTrue(text(agreement, R.id.agreement_content).startsWith("注销九足猫帐号是不可恢复的操作"));

        tap(screen, R.id.delete_apply);
        untilDialog().findViewById(R.id.dialog_cancel).performClick(); // "暂不注销"
        // Settling lets pending work run, so an activity started late would still be caught.
        TestSupport.settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tap(screen, R.id.delete_apply);
        assertEquals("账号注销后，所有信息将\n无法找回，请谨慎操作", dialogText());
        // Confirming starts the result screen; a new account fails the registration-age condition,
        // listed as the first reason.
        confirmDialog();
        untilStarted(DeleteResultActivity.class);
        DeleteResultActivity result = TestSupport.startNext(DeleteResultActivity.class);
        RecyclerView reasons = result.findViewById(R.id.reason_recycler);
        assertNotNull(TestSupport.findText(row(reasons, 0), "账号注册时间未满6个月"));
    }
}
