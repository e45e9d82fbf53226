/*
 * Drives the pay-password screens through Robolectric against the test backend that setUp
 * prepares, then reads the stored value back with Backend.payPassword. The three tests cover
 * setting the password from the wallet prompt, changing it with the old one, and resetting it
 * after an identity form with an SMS code. Screens are reached and typed into through the Flow and
 * TestSupport helpers. The tests poll with TestSupport.until, because toasts, dialogs and
 * finishing screens arrive asynchronously.
 */
package com.briberio.im.activity.wallet;

import android.view.View;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.Flow;
import com.briberio.im.activity.mine.PayPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pay password: set it, change it with the old one, reset it after proving who you are. */
@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {

    @Before
    public void setUp() {
        // Runs before each test, and every test then registers or builds its own user on top of
        // this backend.
        TestSupport.backend();
    }

    @Test
    public void walletAsksToSetThePayPasswordFirst() {
        String me = Backend.register(Flow.PHONE, Flow.PWD);
        // The real-name and card data go straight into the backend, so the wallet tap that follows
        // meets a user who has no pay password yet.
        Backend.setRealName(me, "张三", "110101199003071234", "6222020200112233445");
        View tab = Flow.mineTab(Flow.PHONE);
        tab.findViewById(R.id.to_wallet).performClick();
        // Waits until the dialog is showing and its confirm button is inflated, because the click
        // on the next line looks that button up.
        TestSupport.until(() -> TestSupport.latestDialog() != null && TestSupport.latestDialog().isShowing()
                && Flow.dialogRoot().findViewById(R.id.dialog_sure) != null);
        Flow.dialogRoot().findViewById(R.id.dialog_sure).performClick();
        PayPwdActivity set = TestSupport.startNext(PayPwdActivity.class);
        // Only five keys are pressed, so sure must refuse with the six-digit toast and nothing is
        // stored, as the assertNull checks.
        int[] keys = {R.id.button2, R.id.button4, R.id.button6, R.id.button8, R.id.button0};
        for (int k : keys) set.findViewById(k).performClick();
        set.findViewById(R.id.sure).performClick();
        assertEquals("请输入6位数字密码", Flow.toast());
        assertNull(Backend.payPassword(me));
        // The sixth key makes the press order 2, 4, 6, 8, 0, 1, which is why the stored password
        // is "246801".
        set.findViewById(R.id.button1).performClick();
        set.findViewById(R.id.sure).performClick();
        TestSupport.until(set::isFinishing);
        assertEquals("246801", Backend.payPassword(me));

        // Now that a password is set, the same tab leads to MineWalletActivity instead of the
        // dialog, and the test waits for that intent before starting it.
        tab.findViewById(R.id.to_wallet).performClick();
        TestSupport.until(() -> Flow.nextIntentPeek() != null);
        TestSupport.startNext(MineWalletActivity.class);
    }

    @Test
    public void payPasswordIsChangedWithTheOldOne() {
        // The wallet user's pay password is Flow.PAY, which the second attempt below relies on.
        MineWalletActivity home = WalletTest.wallet(0);
        home.findViewById(R.id.to_secret).performClick();
        Flow.choose(Flow.dialogRoot(), "修改支付密码");
        WalletUpdateActivity update = TestSupport.startNext(WalletUpdateActivity.class);
        Flow.type(update, R.id.new_psd, "112233");
        Flow.type(update, R.id.repeat_psd, "112233");
        // The button is enabled with a wrong old password, so that check happens after the click;
        // its toast comes later, hence waitToast rather than Flow.toast.
        Flow.type(update, R.id.old_psd, "000000");
        assertTrue(update.findViewById(R.id.sure).isEnabled());
        update.findViewById(R.id.sure).performClick();
        Flow.waitToast("支付密码不正确");
        Flow.type(update, R.id.old_psd, Flow.PAY);
        update.findViewById(R.id.sure).performClick();
        TestSupport.until(update::isFinishing);
        assertEquals("112233", Backend.payPassword(Flow.myId()));
    }

    @Test
    public void forgottenPayPasswordIsResetAfterTheIdentityCheck() {
        MineWalletActivity home = WalletTest.wallet(0);
        home.findViewById(R.id.to_secret).performClick();
        Flow.choose(Flow.dialogRoot(), "忘记支付密码");
        WalletForgetDataActivity data = TestSupport.startNext(WalletForgetDataActivity.class);
        Flow.type(data, R.id.card_name, "张三");
        Flow.type(data, R.id.id_card, "110101199003071234");
        // This card number differs from the registered one only in its last three digits, and the
        // rejection comes after the SMS step as the card-number toast.
        Flow.type(data, R.id.card_number, "6222020200112233999");
        Flow.type(data, R.id.phone, Flow.PHONE);
        data.findViewById(R.id.code_button).performClick();
        // The code is read back from the backend once the send button's request has landed, then
        // typed into the form.
        TestSupport.until(() -> Backend.lastSmsCode(Flow.PHONE) != null);
        Flow.type(data, R.id.sms_code, Backend.lastSmsCode(Flow.PHONE));
        data.findViewById(R.id.sure).performClick();
        Flow.waitToast("银行卡号不正确");

        Flow.type(data, R.id.card_number, "6222020200112233445");
        data.findViewById(R.id.sure).performClick();
        TestSupport.until(() -> Flow.nextIntentPeek() != null);
        WalletForgetActivity reset = TestSupport.startNext(WalletForgetActivity.class);
        Flow.type(reset, R.id.new_psd, "654321");
        // A mismatched repeat is refused at once with a synchronous toast, and no password is
        // stored.
        Flow.type(reset, R.id.repeat_psd, "654320");
        reset.findViewById(R.id.sure).performClick();
        assertEquals("两次密码输入不相同", Flow.toast());
        Flow.type(reset, R.id.repeat_psd, "654321");
        reset.findViewById(R.id.sure).performClick();
        TestSupport.until(reset::isFinishing);
        assertEquals("654321", Backend.payPassword(Flow.myId()));
        // Finishing the reset screen also leaves the identity form screen finishing.
        assertTrue(data.isFinishing());
    }
}
