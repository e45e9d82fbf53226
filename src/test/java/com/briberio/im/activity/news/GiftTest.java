/*
 * Robolectric tests that drive red-packet flows through the chat screens and check the results on
 * the in-process Backend's balances and records. singleGift and groupGift walk the UI from a
 * chat's plus panel to the pay step. sendToB builds on singleGift to leave a paid packet in the
 * A–B chat, which later steps open as B. Each test starts from Pay.friends() and switches users
 * with TestSupport.login. Paying, loading and results arrive asynchronously, so steps wait with
 * TestSupport.until or settle before asserting. Some tests call Backend endpoints directly, to
 * seed records or to claim a packet without the receiving UI.
 */
package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.group.GroupGiftActivity;
import com.briberio.im.activity.mine.PayPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    /** From the chat: + → 红包 → amount → 塞钱进红包; returns the single red-packet screen. */
    static GiftSingleActivity singleGift(ChatActivity chat, String money) {
        // The 红包 entry is found by its text under the chat's decor view, so the plus panel must be
        // open and laid out (settle) before Pay.tap searches for it.
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        Pay.tap(chat.getWindow().getDecorView(), "红包");
        // The tap starts the single red-packet screen; startNext picks it up so its fields can be
        // filled.
        GiftSingleActivity gift = TestSupport.startNext(GiftSingleActivity.class);
        ((EditText) gift.findViewById(R.id.gift_money_edit)).setText(money);
        // Pressing the sure button leads to the pay step, or to the set-password dialog when the
        // user has none; settle lets either show before the caller goes on.
        gift.findViewById(R.id.gift_sure).performClick();
        TestSupport.settle();
        return gift;
    }

    /** A sends B a red packet of 12.50 from their chat, paid from the balance; the message shows in A's chat. */
    static void sendToB(Pay p) {
        TestSupport.login(Pay.A, Pay.PWD);
        ChatActivity chat = Pay.chat(p.b, "B");
        // Typed as "12.5"; the detail screen later shows it with two decimals, as 12.50.
        GiftSingleActivity gift = singleGift(chat, "12.5");
        Pay.pay(gift, Pay.PAY);
        // The payment answer is asynchronous, so the test waits for the screen to finish. The
        // balance check then implies A starts at 100: 100 − 12.5 = 87.5.
        TestSupport.until(gift::isFinishing);
        assertEquals(87.5, Backend.balance(p.a), 0.001);
        // The finished gift screen's result is handed back to the chat before the message list is
        // checked.
        Pay.returnResult(chat, gift);
        TestSupport.settle();
        // No remark was typed, so the message is looked for by the text 恭喜发财.
        assertNotNull(TestSupport.findText(chat.findViewById(R.id.list), "恭喜发财"));
        // Closing A's chat keeps it from lingering while the next user logs in.
        chat.finish();
    }

    /** A sends B a red packet from the chat, paid from the balance; B opens it from the message and sees its detail. */
    @Test
    public void redPacketInSingleChatIsSentAndOpened() {
        Pay p = Pay.friends();
        sendToB(p);
        TestSupport.login(Pay.B, Pay.PWD);
        // B opens the packet from the message in its chat with A. Open returns the detail screen,
        // and B's balance goes from 0 to the full 12.5.
        GiftDetailActivity detail = Pay.open(Pay.chat(p.a, "A"), "恭喜发财");
        assertEquals(12.5, Backend.balance(p.b), 0.001);
        View root = detail.getWindow().getDecorView();
        // The summary line formats the count and the two-decimal total: 1 packet of 12.50.
        assertNotNull(TestSupport.findText(root, "1个红包共12.50元"));
        assertNotNull(TestSupport.findText(root, "用户0002"));
    }

    /** A red packet not opened within a day goes back to the sender; the receiver is told it has expired. */
    @Test
    public void redPacketNotOpenedWithinADayGoesBack() {
        Pay p = Pay.friends();
        sendToB(p);
        // 25 × 3600 × 1000 = 90,000,000 ms, so one hour past the 24-hour limit that the dialog
        // text states.
        Backend.passTime(25 * 3600 * 1000L);
        TestSupport.login(Pay.B, Pay.PWD);
        ChatActivity chatB = Pay.chat(p.a, "A");
        Pay.pastTapGuard();
        Pay.tap(chatB.findViewById(R.id.list), "恭喜发财");
        TestSupport.settle();
        View dialog = TestSupport.latestDialog().getWindow().getDecorView();
        assertNotNull(TestSupport.findText(dialog, "该红包已超过24小时。\n如已领取，可在“红包记\n录”中查看。"));
        // No 開 button in the dialog means the expired packet cannot be opened.
        assertNull(TestSupport.findText(dialog, "開"));
        // The 12.5 has gone back to A, who is at 100 again, and B gained nothing.
        assertEquals(100, Backend.balance(p.a), 0.001);
        assertEquals(0, Backend.balance(p.b), 0.001);
    }

    /** A wrong pay password is refused: nothing is sent, the balance stays. */
    @Test
    public void wrongPayPasswordIsRefused() {
        Pay p = Pay.friends();
        TestSupport.login(Pay.A, Pay.PWD);
        GiftSingleActivity gift = singleGift(Pay.chat(p.b, "B"), "10");
        // The password "654321" is typed instead of Pay.PAY, so the server refuses the payment.
        Pay.pay(gift, "654321");
        // The refusal only shows as a toast, so the test polls for its text.
        TestSupport.until(() -> "支付密码不正确".equals(Pay.toast()));
        // The screen stays open after the refusal, and A's balance is untouched.
        assertFalse(gift.isFinishing());
        assertEquals(100, Backend.balance(p.a), 0.001);
    }

    /** Without a pay password the app asks to set one (DialogSetPay) instead of opening the pay dialog. */
    @Test
    public void withoutPayPasswordTheAppAsksToSetOne() {
        Pay p = Pay.friends();
        // B is given money but, unlike the records test, no pay password, so the flow must stop
        // before the pay dialog.
        Backend.setBalance(p.b, 50);
        TestSupport.login(Pay.B, Pay.PWD);
        GiftSingleActivity gift = singleGift(Pay.chat(p.a, "A"), "10");
        // No fragment tagged 支付 means the pay dialog never opened.
        assertNull(gift.getSupportFragmentManager().findFragmentByTag("支付"));
        // Tapping 去设置 in the prompt must start the pay-password screen, and no money moves.
        Pay.tap(TestSupport.latestDialog().getWindow().getDecorView(), "去设置");
        TestSupport.startNext(PayPwdActivity.class);
        assertEquals(50, Backend.balance(p.b), 0.001);
    }

    /** In a group, an equal packet gives each member the same share; the lucky shares add up to the total. */
    @Test
    public void groupRedPacketsEqualAndLucky() {
        Pay p = Pay.friends();
        String c = Backend.register(Pay.C, Pay.PWD);
        String group = Backend.addGroup(p.a, p.b, c);
        TestSupport.login(Pay.A, Pay.PWD);
        ChatActivity chat = Pay.groupChat(group);
        // Lucky packet: the 9 typed is the total shared by 2 packets.
        groupGift(chat, false, "9", "拼手气");
        // Equal packet: the 5 typed is per packet, so 10 in all. A pays 9 + 10 = 19, and 100 − 19
        // = 81.
        groupGift(chat, true, "5", "平分");
        assertEquals(81, Backend.balance(p.a), 0.001);
        chat.finish();

        // The two arrays are parallel: phones[i] logs in the member whose id is ids[i].
        String[] phones = {Pay.B, Pay.C}, ids = {p.b, c};
        for (int i = 0; i < 2; i++) {
            TestSupport.login(phones[i], Pay.PWD);
            ChatActivity member = Pay.groupChat(group);
            Pay.open(member, "拼手气").finish();
            // The members start at 0, so the balance after the lucky packet alone is that member's
            // lucky share.
            double lucky = Backend.balance(ids[i]);
            // Each of the 2 lucky shares must be at least one cent.
            assertTrue(lucky >= 0.01);
            Pay.open(member, "平分").finish();
            // The equal packet adds exactly 5 on top of the lucky share.
            assertEquals(5, Backend.balance(ids[i]) - lucky, 0.001);
            member.finish();
        }
        // Both lucky shares add back to the 9 total, plus the two equal shares of 5: 19.
        assertEquals(9 + 2 * 5, Backend.balance(p.b) + Backend.balance(c), 0.001);
    }

    /** Members picked on the exclusive tab are not kept as recipients once the sender switches to the equal tab. */
    @Test
    public void equalPacketAfterExclusivePickIsForAllMembers() {
        Pay p = Pay.friends();
        String c = Backend.register(Pay.C, Pay.PWD);
        String group = Backend.addGroup(p.a, p.b, c);
        TestSupport.login(Pay.A, Pay.PWD);
        ChatActivity chat = Pay.groupChat(group);
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        Pay.tap(chat.getWindow().getDecorView(), "红包");
        GroupGiftActivity gift = TestSupport.startNext(GroupGiftActivity.class);
        // The exclusive tab is chosen first, and C is picked as its recipient through the friend
        // picker.
        gift.findViewById(R.id.button_exclusive).performClick();
        gift.findViewById(R.id.gift_choice_friend).performClick();
        Intent pick = shadowOf(gift).getNextStartedActivityForResult().intent;
        // The picker screen is not run; its result, C's id under "result_str", is handed straight
        // back to the gift screen.
        shadowOf(gift).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result_str", c));
        // Switching to the equal tab after the pick; 2 packets of 5 are then entered.
        gift.findViewById(R.id.button_normal).performClick();
        ((EditText) gift.findViewById(R.id.gift_money_nuber)).setText("2");
        ((EditText) gift.findViewById(R.id.gift_money_edit)).setText("5");
        TestSupport.settle();
        gift.findViewById(R.id.gift_sure).performClick();
        Pay.pay(gift, Pay.PAY);
        TestSupport.until(gift::isFinishing);
        // The recordSeq in the gift screen's result identifies the sent packet, so B can claim it
        // through the backend directly.
        String seq = shadowOf(gift).getResultIntent().getStringExtra("recordSeq");
        Backend.call(p.b, "api/rp/rpReceive", "recordSeq", seq);
        // B, who was not the exclusive pick, still receives an equal share of 5.
        assertEquals(5, Backend.balance(p.b), 0.001);
    }

    /** A lucky total with eight integer digits reaches the pay dialog as typed, not rounded. */
    @Test
    public void largeGroupRedPacketReachesThePayDialogAsTyped() {
        Pay p = Pay.friends();
        String group = Backend.addGroup(p.a, p.b, Backend.register(Pay.C, Pay.PWD));
        TestSupport.login(Pay.A, Pay.PWD);
        ChatActivity chat = Pay.groupChat(group);
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        Pay.tap(chat.getWindow().getDecorView(), "红包");
        GroupGiftActivity gift = TestSupport.startNext(GroupGiftActivity.class);
        ((EditText) gift.findViewById(R.id.gift_money_nuber)).setText("2");
        ((EditText) gift.findViewById(R.id.gift_money_edit)).setText("12345678.99");
        gift.findViewById(R.id.gift_sure).performClick();
        TestSupport.settle();
        androidx.fragment.app.DialogFragment pay = (androidx.fragment.app.DialogFragment) gift.getSupportFragmentManager().findFragmentByTag("支付");
        // The pay dialog's amount must match the typed text exactly, with no rounding or
        // reformatting.
        assertEquals("12345678.99", ((TextView) pay.getDialog().findViewById(R.id.money_textView)).getText().toString());
    }

    /** The older group red-packet screen shows a lucky total with eight integer digits as typed. */
    @Test
    public void largeTotalIsShownAsTypedOnGiftGroupScreen() {
        // The screen is built on its own, without a chat, because only its live total label is
        // checked.
        GiftGroupActivity gift = Robolectric.buildActivity(GiftGroupActivity.class).setup().get();
        ((EditText) gift.findViewById(R.id.gift_money_edit)).setText("12345678.99");
        assertEquals("12345678.99", ((TextView) gift.findViewById(R.id.gift_money_str)).getText().toString());
    }

    /** From the group chat: + → 红包, lucky (total) or equal (each) tab, 2 packets, paid; the message is sent. */
    private static void groupGift(ChatActivity chat, boolean equal, String money, String remark) {
        Pay.pastTapGuard();
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        Pay.tap(chat.getWindow().getDecorView(), "红包");
        GroupGiftActivity gift = TestSupport.startNext(GroupGiftActivity.class);
        // Lucky is the default tab; the equal tab is chosen only when asked.
        if (equal) gift.findViewById(R.id.button_normal).performClick();
        ((EditText) gift.findViewById(R.id.gift_money_nuber)).setText("2");
        ((EditText) gift.findViewById(R.id.gift_money_edit)).setText(money);
        ((EditText) gift.findViewById(R.id.gift_content)).setText(remark);
        // settle lets the entered fields take effect before the sure button reads them.
        TestSupport.settle();
        gift.findViewById(R.id.gift_sure).performClick();
        Pay.pay(gift, Pay.PAY);
        TestSupport.until(gift::isFinishing);
        Pay.returnResult(chat, gift);
        TestSupport.settle();
        assertNotNull(TestSupport.findText(chat.findViewById(R.id.list), remark));
    }

    /** B's red-packet records: received and sent, each with its count and total, by the chosen year. */
    @Test
    public void redPacketRecordsReceivedAndSentByYear() {
        Pay p = Pay.friends();
        // B needs a balance and a pay password to send the 3 back to A through the backend.
        Backend.setBalance(p.b, 10);
        Backend.setPayPassword(p.b, Pay.PAY);
        // The backend's answer is a map whose recordSeq identifies the packet, so B can claim it
        // on the next call.
        Object in = Backend.call(p.a, "api/rp/giveUserRP", "linkId", p.b, "money", "12.5", "pwd", Pay.PAY);
        Backend.call(p.b, "api/rp/rpReceive", "recordSeq", (String) ((java.util.Map<?, ?>) in).get("recordSeq"));
        Backend.call(p.b, "api/rp/giveUserRP", "linkId", p.a, "money", "3", "pwd", Pay.PAY);
        TestSupport.login(Pay.B, Pay.PWD);
        ChatActivity chat = Pay.chat(p.a, "A");
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        Pay.tap(chat.getWindow().getDecorView(), "红包");
        // The title's right button on the single red-packet screen opens B's records.
        TestSupport.startNext(GiftSingleActivity.class).findViewById(R.id.title_right).performClick();
        GiftRecordActivity records = TestSupport.startNext(GiftRecordActivity.class);
        // Fragment 0 lists received packets and fragment 1 sent ones.
        View received = records.fragments.get(0).getView(), sent = records.fragments.get(1).getView();
        // Both lists load asynchronously; the wait ends once B's received 12.50 and sent 3.00
        // totals both show.
        TestSupport.until(() -> TestSupport.findText(received, "12.50元") != null && TestSupport.findText(sent, "3.00元") != null);
        assertNotNull(TestSupport.findText(received, "用户0002收到1个红包，共"));
        assertNotNull(TestSupport.findText(sent, "用户0002发出1个红包，共"));

        // The packets above were made in the current year, so last year's records must be empty.
        String last = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 1);
        received.findViewById(R.id.year_textView).performClick();
        View picker = TestSupport.latestDialog().getWindow().getDecorView();
        android.widget.NumberPicker wheel = find(picker, android.widget.NumberPicker.class);
        // A NumberPicker's value is an index into its displayed values, so the year text is mapped
        // to its position.
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(last));
        Pay.tap(picker, "确定");
        // The wait ends when the received total drops to 0.00 for the chosen year.
        TestSupport.until(() -> TestSupport.findText(received, "0.00元") != null);
        assertNotNull(TestSupport.findText(received, last + "年"));
        assertNotNull(TestSupport.findText(received, "用户0002收到0个红包，共"));
    }

    /**
     * Depth-first search that returns the first view of the type in pre-order, starting with v
     * itself, or null when none is found.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }
}
