/*
 * Exercises the bank-card screens for a wallet user who already holds one card. It covers the list
 * reached from the wallet, adding a card behind the pay password with a bank phone and an SMS
 * code, viewing one card, unbinding it, and deleting from the second card list. Every check ends
 * on the test backend's card numbers, so a refused step is shown to leave them unchanged.
 */
package com.briberio.im.activity.bank;

import android.view.View;
import android.widget.ListView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.Flow;
import com.briberio.im.activity.mine.WalletCardActivity;
import com.briberio.im.activity.wallet.MineWalletActivity;
import com.briberio.im.activity.wallet.WalletCardNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Bank cards: list, add with the phone code, card info, unbind with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class BankTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private BankListActivity cards() {
        View tab = Flow.walletUser(0);
        tab.findViewById(R.id.to_wallet).performClick();
        TestSupport.until(() -> Flow.nextIntentPeek() != null);
        MineWalletActivity home = TestSupport.startNext(MineWalletActivity.class);
        BankListActivity list = Flow.tap(home, R.id.to_card, BankListActivity.class);
        // More than one row means the stored card has loaded alongside the add row, which sits at
        // the end.
        TestSupport.until(() -> ((ListView) list.findViewById(R.id.recyclerView)).getAdapter().getCount() > 1);
        return list;
    }

    /** Taps the add footer and passes the pay password; returns the new-card screen. */
    private WalletCardNewActivity addCard(BankListActivity list) {
        ListView lv = list.findViewById(R.id.recyclerView);
        lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv).performClick(); // the add footer
        BankPasswordActivity pwd = TestSupport.startNext(BankPasswordActivity.class);
        Flow.pause();
        Flow.type(pwd, R.id.pwd, Flow.PAY);
        // The test waits for the password screen to finish before reading the new-card intent.
        TestSupport.until(pwd::isFinishing);
        return TestSupport.startNext(WalletCardNewActivity.class);
    }

    @Test
    public void cardIsAddedWithThePhoneCode() {
        BankListActivity list = cards();
        WalletCardNewActivity card = addCard(list);
        // The user already holds this card, so the backend answers with an already-bound dialog
        // whose confirm button closes the screen.
        Flow.type(card, R.id.bank_card, "6222020200112233445");
        card.findViewById(R.id.sure).performClick();
        TestSupport.until(() -> TestSupport.latestDialog().isShowing()
                && TestSupport.findText(Flow.dialogRoot(), "该银行卡已绑定") != null);
        Flow.dialogRoot().findViewById(R.id.dialog_sure).performClick();
        assertTrue(card.isFinishing());

        card = addCard(list);
        Flow.type(card, R.id.bank_card, "6217000012345678901");
        card.findViewById(R.id.sure).performClick();
        TestSupport.until(card::isFinishing);
        BankNamePhoneActivity phone = TestSupport.startNext(BankNamePhoneActivity.class);
        // The bank name comes from the new card's number.
        assertEquals("中国建设银行", Flow.text(phone, R.id.bank_name));
        Flow.type(phone, R.id.bank_phone, "13700000007");
        phone.findViewById(R.id.sure).performClick();
        TestSupport.until(phone::isFinishing);
        BankPhoneActivity code = TestSupport.startNext(BankPhoneActivity.class);
        // Picks a code certain to differ from the one sent: 111111 when the sent code is 000000,
        // otherwise 000000.
        Flow.type(code, R.id.bank_sms_code, "000000".equals(Backend.lastSmsCode("13700000007")) ? "111111" : "000000");
        code.findViewById(R.id.sure).performClick();
        Flow.waitToast("验证码不正确");
        Flow.type(code, R.id.bank_sms_code, Backend.lastSmsCode("13700000007"));
        code.findViewById(R.id.sure).performClick();
        TestSupport.until(code::isFinishing);
        // The new card is listed after the one held before.
        assertEquals(Arrays.asList("6222020200112233445", "6217000012345678901"), Backend.cardNums(Flow.myId()));
    }

    @Test
    public void cardIsUnboundOnlyWithThePayPassword() {
        BankListActivity list = cards();
        ListView lv = list.findViewById(R.id.recyclerView);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        BankCardInfoActivity info = TestSupport.startNext(BankCardInfoActivity.class);
        // Only the last four digits of 6222020200112233445 are shown.
        assertEquals("**** **** **** 3445", Flow.text(info, R.id.card_code));
        BankPasswordActivity pwd = Flow.tap(info, R.id.unbind_bank_card, BankPasswordActivity.class);
        Flow.pause();
        Flow.type(pwd, R.id.pwd, "000000");
        Flow.waitToast("支付密码不正确");
        // A wrong password keeps the card.
        assertEquals(1, Backend.cardNums(Flow.myId()).size());

        Flow.pause();
        Flow.type(pwd, R.id.pwd, Flow.PAY);
        TestSupport.until(pwd::isFinishing);
        // Unbinding closes the card's info screen as well as the password screen.
        assertTrue(info.isFinishing());
        assertTrue(Backend.cardNums(Flow.myId()).isEmpty());
    }

    @Test
    public void cardListOfTheWalletDeletesACard() {
        // Called for its set-up only; the other card list is then started directly.
        cards();
        WalletCardActivity cards = Robolectric.buildActivity(WalletCardActivity.class).setup().get();
        View root = cards.getWindow().getDecorView();
        TestSupport.until(() -> TestSupport.findText(root, "中国工商银行") != null);
        TestSupport.findText(root, "删除").performClick();
        // Both the backend and the list must lose the card, and the second wait checks that the
        // row leaves the screen.
        TestSupport.until(() -> Backend.cardNums(Flow.myId()).isEmpty());
        TestSupport.until(() -> TestSupport.findText(root, "中国工商银行") == null);
    }
}
