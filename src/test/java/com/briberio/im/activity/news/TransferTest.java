package com.briberio.im.activity.news;

import android.content.ComponentName;
import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /** A transfers 20 to B from their chat (+ → 转账 → amount → 转账 → 确定 → pay); returns A's chat. */
    static ChatActivity transferFromChat(Pay p) {
        TestSupport.login(Pay.A, Pay.PWD);
        ChatActivity chat = Pay.chat(p.b, "B");
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        Pay.tap(chat.getWindow().getDecorView(), "转账");
        TestSupport.until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        ZhuanZhangActivity zz = TestSupport.startNext(ZhuanZhangActivity.class);
        shadowOf(zz).setCallingActivity(new ComponentName(chat, ChatActivity.class)); // started for a result
        ((EditText) zz.findViewById(R.id.wallet_out)).setText("20");
        zz.findViewById(R.id.wallet_sure).performClick();
        Pay.tap(TestSupport.latestDialog().getWindow().getDecorView(), "确定");
        Pay.pay(zz, Pay.PAY);
        TestSupport.until(zz::isFinishing);
        assertEquals(80, Backend.balance(p.a), 0.001);
        Pay.returnResult(chat, zz);
        TestSupport.settle();
        return chat;
    }

    /** Taps the transfer message in the chat and returns the state its receipt shows. */
    static String receipt(ChatActivity chat, String text) {
        Pay.pastTapGuard();
        Pay.tap(chat.findViewById(R.id.list), text);
        TestSupport.settle();
        ZZDetailActivity receipt = TestSupport.startNext(ZZDetailActivity.class);
        return ((android.widget.TextView) receipt.findViewById(R.id.item_state)).getText().toString();
    }

    /** The receiver accepts a transfer from the chat: the receipts show its state, both balances change. */
    @Test
    public void transferFromChatIsAcceptedByTheReceiver() {
        Pay p = Pay.friends();
        ChatActivity chat = transferFromChat(p);
        assertEquals("待对方收款", receipt(chat, "¥20.00"));
        chat.finish();

        TestSupport.login(Pay.B, Pay.PWD);
        ChatActivity chatB = Pay.chat(p.a, "A");
        System.out.println("CHATB " + Pay.texts(chatB.findViewById(R.id.list)));
        assertEquals("已收款", receipt(chatB, "转账给你"));
        assertEquals(20, Backend.balance(p.b), 0.001);
        assertEquals(80, Backend.balance(p.a), 0.001);
    }

    /** A transfer not accepted within a day goes back to the sender; the receiver's receipt says so. */
    @Test
    public void transferNotAcceptedWithinADayIsReturned() {
        Pay p = Pay.friends();
        transferFromChat(p).finish();
        Backend.passTime(25 * 3600 * 1000L);

        TestSupport.login(Pay.B, Pay.PWD);
        ChatActivity chatB = Pay.chat(p.a, "A");
        assertEquals("已退回", receipt(chatB, "转账给你"));
        assertEquals(0, Backend.balance(p.b), 0.001);
        assertEquals(100, Backend.balance(p.a), 0.001);
    }
}
