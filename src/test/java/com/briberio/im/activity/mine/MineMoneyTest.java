/*
 * Covers the receive-money QR screen and paying by a scanned code. scan() logs in a wallet user
 * with a balance of 100 and opens the receive-code screen. It then starts the scanner from the
 * title button, relays the scanner's result by hand and returns the confirm screen that opens.
 * payeeCode builds the JSON a payee's code carries. The tests pay with the pay password, check the
 * refusals and save the code as a picture, with balances read back from the backend.
 */
package com.briberio.im.activity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.basic.UserManager;
import com.briberio.im.utils.ZxingUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Receive-money QR, and paying by a scanned QR code with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class MineMoneyTest {
    /**
     * The second account, registered in setUp, that scanned codes pay into. The wrong-password
     * test shows its balance is 0 when no payment is made.
     */
    private String payee;

    @Before
    public void setUp() {
        TestSupport.backend();
        payee = Backend.register("13900000009", "abc123");
        // The camera permission is granted up front for the scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Opens my receive code, scans the given code with the scanner and returns the screen it opens. */
    private MoneyEmwSureActivity scan(String code) {
        MoneyEwmActivity ewm = Flow.tap(Flow.walletUser(100), R.id.to_money, MoneyEwmActivity.class);
        // The title's right button starts the scanner for a result.
        ewm.getTitleRightView().performClick();
        TestSupport.settle();
        // Earlier starts from this screen are skipped until the scanner's start is found.
        ShadowActivity.IntentForResult started = Flow.startedForResult(ewm, CaptureActivity.class);
        // The scanner is built from the intent the app sent, with the code added under
        // codedContent. Whatever result it sets is handed back to the receive-code screen on the
        // next line.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, new Intent(started.intent).putExtra("codedContent", code)).setup().get();
        shadowOf(ewm).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        TestSupport.settle();
        return TestSupport.startNext(MoneyEmwSureActivity.class);
    }

    private static String payeeCode(String id) throws Exception {
        // The scanned payload holds the payee id, a display name, an empty photo and type 2. The
        // name is what appears on the confirm and success screens.
        return new JSONObject().put("id", id).put("name", "收款人").put("photo", "").put("type", 2).toString();
    }

    @Test
    public void scannedCodeIsPaidFromTheWallet() throws Exception {
        MoneyEmwSureActivity sure = scan(payeeCode(payee));
        assertEquals("付款给：收款人", Flow.text(sure, R.id.gift_name));
        // The text comes from walletUser(100) and is shown with two decimals.
        Flow.waitText(sure, R.id.money_left, "钱包余额（100.00）");
        Flow.type(sure, R.id.wallet_out, "12.5");
        Flow.type(sure, R.id.content, "午饭");
        sure.findViewById(R.id.wallet_sure).performClick();
        // Flow.payPassword clears the fast-tap guard before typing, so the dialog accepts the
        // input.
        Flow.payPassword(TestSupport.latestDialog(), Flow.PAY);
        TestSupport.until(sure::isFinishing);
        PayOkActivity ok = TestSupport.startNext(PayOkActivity.class);
        assertEquals("收款人", Flow.text(ok, R.id.receive_name));
        assertTrue(Flow.text(ok, R.id.receive_money).contains("12.5"));
        // 100 − 12.5 = 87.5 is left for the payer, and the payee goes from 0 to 12.5.
        assertEquals(87.5, Backend.balance(Flow.myId()), 0.001);
        assertEquals(12.5, Backend.balance(payee), 0.001);
    }

    @Test
    public void largeAmountIsPaidAsTyped() throws Exception {
        MoneyEmwSureActivity sure = scan(payeeCode(payee));
        // The balance is raised after the confirm screen opened; 20,000,000 covers the
        // 12,345,678.99 typed below.
        Backend.setBalance(Flow.myId(), 20000000);
        Flow.type(sure, R.id.wallet_out, "12345678.99");
        sure.findViewById(R.id.wallet_sure).performClick();
        Flow.payPassword(TestSupport.latestDialog(), Flow.PAY);
        TestSupport.until(sure::isFinishing);
        // The amount is shown exactly as typed, with no rounding or grouping.
        assertEquals("12345678.99", Flow.text(TestSupport.startNext(PayOkActivity.class), R.id.receive_money));
        assertEquals(12345678.99, Backend.balance(payee), 0.001);
    }

    @Test
    public void wrongPayPasswordPaysNothing() throws Exception {
        MoneyEmwSureActivity sure = scan(payeeCode(payee));
        Flow.type(sure, R.id.wallet_out, "10");
        sure.findViewById(R.id.wallet_sure).performClick();
        // 000000 differs from Flow.PAY (135790).
        Flow.payPassword(TestSupport.latestDialog(), "000000");
        Flow.waitToast("支付密码不正确");
        // A refused password leaves both balances where they were.
        assertEquals(100, Backend.balance(Flow.myId()), 0.001);
        assertEquals(0, Backend.balance(payee), 0.001);
    }

    @Test
    public void emptyAmountAndOwnCodeAreRefused() throws Exception {
        MoneyEmwSureActivity sure = scan(payeeCode(payee));
        // With the amount left empty, the tap is refused with a toast before any password dialog.
        sure.findViewById(R.id.wallet_sure).performClick();
        assertEquals("请输入转账金额", Flow.toast());
        sure.finish();

        // My own receive code, read from my screen.
        MoneyEwmActivity ewm = Robolectric.buildActivity(MoneyEwmActivity.class).setup().get();
        TestSupport.until(() -> ((ImageView) ewm.findViewById(R.id.tag_image)).getDrawable() instanceof BitmapDrawable);
        Bitmap code = ((BitmapDrawable) ((ImageView) ewm.findViewById(R.id.tag_image)).getDrawable()).getBitmap();
        String mine = ZxingUtils.decodeImage(code);
        // The code image decodes and decrypts to JSON whose id is the logged-in user.
        assertEquals(UserManager.getUserId(), new JSONObject(ZxingUtils.decryptScanResult(mine)).getString("id"));
        ewm.getTitleRightView().performClick();
        TestSupport.settle();
        ShadowActivity.IntentForResult started = Flow.startedForResult(ewm, CaptureActivity.class);
        // Here the result is handed straight to the screen with RESULT_OK, without building the
        // scanner.
        shadowOf(ewm).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", mine));
        TestSupport.settle();
        // The confirm screen is built from the intent the receive screen started; given the user's
        // own id, it refuses with a toast.
        Robolectric.buildActivity(MoneyEmwSureActivity.class, Flow.nextIntent()).setup();
        assertEquals("不能给自己转账", Flow.toast());
    }

    @Test
    public void receiveCodeIsSavedAsAPicture() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MoneyEwmActivity ewm = Flow.tap(Flow.walletUser(100), R.id.to_money, MoneyEwmActivity.class);
        TestSupport.until(() -> ((ImageView) ewm.findViewById(R.id.tag_image)).getDrawable() instanceof BitmapDrawable);
        // What 保存收款码 draws into the picture: the card on screen, with my name and my receive code.
        View card = ewm.findViewById(R.id.save_container);
        assertTrue(card.getWidth() > 0 && card.getHeight() > 0);
        // The QR image sits directly inside the card, so a picture of the card includes it.
        assertSame(card, ewm.findViewById(R.id.tag_image).getParent());
        assertEquals(UserManager.getInstance().getName(), Flow.text(card, R.id.user_name));

        Flow.tapText(ewm.getWindow().getDecorView(), "保存收款码");
        // The save succeeds with the storage permissions granted at the start of this test.
        assertEquals("保存成功", Flow.toast());
    }
}
