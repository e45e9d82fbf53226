package com.briberio.im.activity.news;

import android.content.ComponentName;
import android.widget.EditText;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.transfer.IdTransferActivity;
import com.briberio.im.activity.transfer.TransferWayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /** A transfers the amount to B from their chat (+ → 转账 → amount → 转账 → 确定 → pay), leaving A the balance given; returns A's chat. */
    static ChatActivity transferFromChat(Pay p, String amount, double left) {
        TestSupport.login(Pay.A, Pay.PWD);
        ChatActivity chat = Pay.chat(p.b, "B");
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        Pay.tap(chat.getWindow().getDecorView(), "转账");
        TestSupport.until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        ZhuanZhangActivity zz = TestSupport.startNext(ZhuanZhangActivity.class);
        shadowOf(zz).setCallingActivity(new ComponentName(chat, ChatActivity.class)); // started for a result
        pay(zz, amount);
        assertEquals(left, Backend.balance(p.a), 0.001);
        Pay.returnResult(chat, zz);
        TestSupport.settle();
        return chat;
    }

    /** On the transfer screen: amount → 转账 → 确定 → paid from the balance. */
    static void pay(ZhuanZhangActivity zz, String amount) {
        ((EditText) zz.findViewById(R.id.wallet_out)).setText(amount);
        zz.findViewById(R.id.wallet_sure).performClick();
        Pay.tap(TestSupport.latestDialog().getWindow().getDecorView(), "确定");
        Pay.pay(zz, Pay.PAY);
        TestSupport.until(zz::isFinishing);
    }

    static ZhuanZhangActivity nextTransfer() {
        TestSupport.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return TestSupport.startNext(ZhuanZhangActivity.class);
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
        ChatActivity chat = transferFromChat(p, "20", 80);
        assertEquals("待对方收款", receipt(chat, "¥20.00"));
        chat.finish();

        TestSupport.login(Pay.B, Pay.PWD);
        ChatActivity chatB = Pay.chat(p.a, "A");
        assertEquals("已收款", receipt(chatB, "转账给你"));
        assertEquals(20, Backend.balance(p.b), 0.001);
        assertEquals(80, Backend.balance(p.a), 0.001);
    }

    /** A large amount is charged, shown in the chat and on the receipt as typed. */
    @Test
    public void largeTransferIsChargedAndShownAsTyped() {
        Pay p = Pay.friends();
        Backend.setBalance(p.a, 20000000);
        ChatActivity chat = transferFromChat(p, "12345678.99", 7654321.01);
        Pay.pastTapGuard();
        Pay.tap(chat.findViewById(R.id.list), "¥12345678.99");
        TestSupport.settle();
        ZZDetailActivity receipt = TestSupport.startNext(ZZDetailActivity.class);
        assertEquals("￥12345678.99", ((TextView) receipt.findViewById(R.id.item_money)).getText().toString());
    }

    /** A transfer not accepted within a day goes back to the sender; the receiver's receipt says so. */
    @Test
    public void transferNotAcceptedWithinADayIsReturned() {
        Pay p = Pay.friends();
        transferFromChat(p, "20", 80).finish();
        Backend.passTime(25 * 3600 * 1000L);

        TestSupport.login(Pay.B, Pay.PWD);
        ChatActivity chatB = Pay.chat(p.a, "A");
        assertEquals("已退回", receipt(chatB, "转账给你"));
        assertEquals(0, Backend.balance(p.b), 0.001);
        assertEquals(100, Backend.balance(p.a), 0.001);
    }

    /** From the news tab's + menu, 转账: choosing a friend or typing their id opens the transfer to them; B accepts it in the chat. */
    @Test
    public void transferByChoosingAFriendOrById() {
        Pay p = Pay.friends();
        String yx = String.valueOf(Backend.userInfo(p.b).get("yxNum"));
        MainActivity main = TestSupport.login(Pay.A, Pay.PWD);
        TestSupport.settle();
        MainNewsFragment news = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MainNewsFragment) news = (MainNewsFragment) f;
        news.getView().findViewById(R.id.title_right).performClick();
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.pop_barcode).performClick();
        TransferWayActivity way = TestSupport.startNext(TransferWayActivity.class);

        way.findViewById(R.id.transfer_to_user).performClick();
        NewsFriendsActivity friends = TestSupport.startNext(NewsFriendsActivity.class);
        TestSupport.until(() -> TestSupport.findText(friends.findViewById(R.id.recycler_view), "用户0002") != null);
        Pay.tap(friends.findViewById(R.id.recycler_view), "用户0002");
        friends.findViewById(R.id.title_right).performClick();
        Pay.returnResult(way, friends);
        ZhuanZhangActivity byFriend = nextTransfer();
        TestSupport.settle();
        assertEquals("用户0002(" + yx + ")", ((TextView) byFriend.findViewById(R.id.gift_name)).getText().toString());
        byFriend.finish();

        Pay.pastTapGuard();
        way.findViewById(R.id.transfer_to_id).performClick();
        IdTransferActivity byId = TestSupport.startNext(IdTransferActivity.class);
        ((EditText) byId.findViewById(R.id.transfer_id_edit)).setText(yx);
        byId.findViewById(R.id.transfer_next_textView).performClick();
        pay(nextTransfer(), "20");
        assertEquals(80, Backend.balance(p.a), 0.001);

        TestSupport.login(Pay.B, Pay.PWD);
        assertEquals("已收款", receipt(Pay.chat(p.a, "A"), "转账给你"));
        assertEquals(20, Backend.balance(p.b), 0.001);
    }

    /** By id: one's own id is refused before the transfer screen, an unknown id is told by the server's message. */
    @Test
    public void transferByIdRefusesOwnAndUnknownIds() {
        Pay p = Pay.friends();
        TestSupport.login(Pay.A, Pay.PWD);
        IdTransferActivity byId = org.robolectric.Robolectric.buildActivity(IdTransferActivity.class).setup().get();
        EditText id = byId.findViewById(R.id.transfer_id_edit);
        id.setText(String.valueOf(Backend.userInfo(p.a).get("yxNum")));
        Pay.pastTapGuard();
        byId.findViewById(R.id.transfer_next_textView).performClick();
        assertEquals("不能给自己转账", Pay.toast());
        id.setText("99999999");
        Pay.pastTapGuard();
        byId.findViewById(R.id.transfer_next_textView).performClick();
        TestSupport.until(() -> TestSupport.latestDialog() != null && TestSupport.latestDialog().isShowing()
                && TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "用户不存在") != null);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
