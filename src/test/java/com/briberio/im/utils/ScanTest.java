/*
 * Drives the app's QR-scan handling under Robolectric and checks which activity each payload
 * starts, with which extras. One test goes from the home screen's menu to the scanner and feeds a
 * result back through the activity-result path. The others call ScanQrCodeUtil.processQrCode
 * directly with Base64-wrapped JSON. A PC-login ticket is passed as plain JSON and is checked with
 * its loading dialog. Payloads that are not usable codes are checked for the "无效二维码" toast.
 */
package com.briberio.im.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;
import com.briberio.im.activity.group.GroupInfoActivity;
import com.briberio.im.activity.login.PcLoginActivity;
import com.briberio.im.activity.mine.MineDataActivity;
import com.briberio.im.activity.mine.MoneyEmwSureActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

import cn.solvitia.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scanning QR codes: from the home screen's "扫一扫", and where each kind of code lands. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /** A code as the app's own QR cards encode it (Base64 of the JSON). */
    private static String code(String json) {
        // NO_WRAP keeps the encoded payload on one line, with no line breaks inserted into long
        // JSON.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static Intent started() {
        // Takes the next started activity off the application's queue, or returns null. Because it
        // consumes the entry, tests call it once after login to drain whatever login itself
        // started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void scanAFriendsCardFromTheHomeScreen() {
        String[] ids = Files.users();
        // Granted before the tap, so the scan entry opens the scanner directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = TestSupport.login(Files.A, Files.PWD);
        Fragment news = null;
        // Keeps the visible fragment in main_content, and the last match wins; if none matches,
        // news stays null and the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.main_content && !f.isHidden()) news = f;
        news.getView().findViewById(R.id.title_right).performClick();
        // Lets the click's work run, so the popup exists before it is fetched.
        TestSupport.settle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Files.tap(pop.getContentView(), "扫一扫");
        // The scanner must be started for a result, so the scanned text can come back through
        // receiveResult.
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        String card = code("{\"id\":\"" + ids[1] + "\",\"type\":0}");
        // Returns the Base64 card under the "codedContent" extra, so the app's result handler
        // decodes it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", card));
        FriendsNewDetailActivity friend = TestSupport.startNext(FriendsNewDetailActivity.class);
        assertEquals(ids[1], friend.getIntent().getStringExtra("linkId"));
        assertEquals(2, friend.getIntent().getIntExtra("way", -1));
    }

    @Test
    public void eachKindOfCodeLandsOnItsScreen() {
        String[] ids = Files.users();
        MainActivity main = TestSupport.login(Files.A, Files.PWD);
        // Drains the activity that login started, so each started() below sees only what a scan
        // opened.
        started();

        // Scanning one's own card opens MineDataActivity, not the friend screen that the first
        // test reaches for another user's card.
        ScanQrCodeUtil.processQrCode(main, code("{\"id\":\"" + ids[0] + "\",\"type\":0}"));
        assertEquals(MineDataActivity.class.getName(), started().getComponent().getClassName());

        ScanQrCodeUtil.processQrCode(main, code("{\"id\":\"88\",\"type\":1}"));
        Intent group = started();
        assertEquals(GroupInfoActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("88", group.getStringExtra("linkId"));
        assertTrue(group.getBooleanExtra("isFromSqr", false));

        ScanQrCodeUtil.processQrCode(main, code("{\"id\":\"" + ids[1] + "\",\"name\":\"收款人\",\"photo\":\"p.png\",\"type\":2}"));
        Intent pay = started();
        assertEquals(MoneyEmwSureActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(ids[1], pay.getStringExtra("linkId"));
        assertEquals("收款人", pay.getStringExtra("name"));

        // A PC-login ticket is reported to the server first, with the loading dialog up.
        ScanQrCodeUtil.processQrCode(main, "{\"ticket\":\"pc-1\"}");
        Dialog loading = TestSupport.latestDialog();
        assertTrue(loading.isShowing());
        // peekNextStartedActivity does not consume the entry, so started() on the next line still
        // returns the PC-login screen once the server round trip has finished.
        TestSupport.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pc = started();
        assertEquals(PcLoginActivity.class.getName(), pc.getComponent().getClassName());
        assertEquals("pc-1", pc.getStringExtra("ticket"));
        // The dialog must already be gone by the time the screen is started.
        assertTrue(!loading.isShowing());

        // Unknown kinds go nowhere; what is not a code of this app is refused.
        ScanQrCodeUtil.processQrCode(main, code("{\"id\":\"" + ids[1] + "\",\"type\":7}"));
        // An unknown type starts nothing, and no toast is checked for that case.
        assertNull(started());
        ScanQrCodeUtil.processQrCode(main, "https://example.com/somewhere");
        assertNull(started());
        assertEquals("无效二维码", Files.toast());
    }

    @Test
    public void aCodeWithANumberForIdIsRefused() {
        MainActivity main = TestSupport.login(Files.A, Files.PWD);
        started();
        // The same payload as the group case, except that id is a JSON number instead of a string,
        // is rejected like a foreign code.
        ScanQrCodeUtil.processQrCode(main, code("{\"id\":88,\"type\":1}"));
        assertNull(started());
        assertEquals("无效二维码", Files.toast());
    }
}
