/*
 * Covers the login-device list, PC login from a scanned code, and choosing an area code, each
 * against a fresh fake backend. openDevices returns only after the list has rows. Renaming goes
 * through ChangeNameActivity, and the test hands its result back to the device list itself. For PC
 * login, the test feeds ScanQrCodeUtil a scanned JSON payload and reads the ticket state the
 * backend keeps, "scanned:" and later "confirmed:" followed by the user id.
 */
package com.briberio.im.activity.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.utils.ScanQrCodeUtil;
import com.briberio.im.utils.Utils;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login devices, PC login by a scanned code, and the area code. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    private static final String PHONE = "13800000006";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private static LoginRecordActivity openDevices() {
        LoginRecordActivity screen = Robolectric.buildActivity(LoginRecordActivity.class).setup().get();
        // The list fills after the screen is set up, so this waits for at least one row.
        TestSupport.until(() -> list(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void renameAndDeleteALoginDevice() {
        TestSupport.login(PHONE, "abc123");
        LoginRecordActivity devices = openDevices();
        RecyclerView list = list(devices);
        // A single login gives exactly one device, marked as this one.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("本机", ((android.widget.TextView) row(list, 0).findViewById(R.id.is_this_text_view)).getText().toString());

        // The row's options sheet has rename as option 0.
        row(list, 0).performClick();
        option(0);
        Application app = RuntimeEnvironment.getApplication();
        // The request is peeked before startNext consumes it, because receiveResult needs it to
        // match the result to the caller.
        Intent request = shadowOf(app).peekNextStartedActivity();
        ChangeNameActivity rename = TestSupport.startNext(ChangeNameActivity.class);
        type(rename, R.id.str_name, "我的手机");
        rename.getTitleRightView().performClick();
        // The title's right view saves; its result code and data go to the device list as
        // onActivityResult would get them.
        shadowOf(devices).receiveResult(request, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        untilToast("修改成功");
        // A newly opened list shows the saved name followed by the platform in full-width
        // parentheses.
        assertNotNull(TestSupport.findText(row(list(openDevices()), 0), "我的手机（Android）"));

        // The first list is reused: option 1 deletes, and option 0 of the next sheet confirms it.
        row(list, 0).performClick();
        option(1);
        option(0);
        untilToast("删除成功");
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void confirmAPcLoginFromAScannedCode() {
        MainActivity main = TestSupport.login(PHONE, "abc123");
        // Processing the code marks the ticket scanned by the current user and starts the confirm
        // screen.
        ScanQrCodeUtil.processQrCode(main, "{\"ticket\":\"pc-ticket-1\"}"); // the scanner's result for the PC's code
        untilStarted(PcLoginActivity.class);
        PcLoginActivity pc = TestSupport.startNext(PcLoginActivity.class);
        assertEquals("scanned:" + UserManager.getUserId(), Backend.ticket("pc-ticket-1"));
        tap(pc, R.id.login_sure);
        TestSupport.until(pc::isFinishing);
        assertEquals("confirmed:" + UserManager.getUserId(), Backend.ticket("pc-ticket-1"));
    }

    @Test
    public void aTicketThatWasNotScannedIsRefused() {
        TestSupport.login(PHONE, "abc123");
        // A ticket that was never scanned is passed straight in as the "ticket" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PcLoginActivity.class);
        intent.putExtra("ticket", "pc-ticket-old");
        PcLoginActivity pc = Robolectric.buildActivity(PcLoginActivity.class, intent).setup().get();
        tap(pc, R.id.login_sure);
        // The backend refuses it, the screen stays open, and no state is recorded for the ticket.
        untilToast("二维码已失效");
        assertFalse(pc.isFinishing());
        assertNull(Backend.ticket("pc-ticket-old"));
    }

    @Test
    public void chooseTheAreaCode() {
        AreaChoiceActivity screen = Robolectric.buildActivity(AreaChoiceActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The row shows the dial code with a plus sign, while the stored area_code keeps only the
        // digits; choosing it finishes the screen.
        View uk = row(list, "英国");
        assertNotNull(TestSupport.findText(uk, "+44"));
        uk.performClick();
        assertEquals("44", Utils.getString(screen, "area_code"));
        assertTrue(screen.isFinishing());
    }
}
