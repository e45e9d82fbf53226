package com.briberio.im.activity.news;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    Pay p;

    @Before
    public void setUp() {
        p = Pay.friends();
    }

    /** A sends B a red packet from the chat, paid from the balance; B opens it from the message and sees its detail. */
    @Test
    public void redPacketInSingleChatIsSentAndOpened() {
        TestSupport.login(Pay.A, Pay.PWD);
        ChatActivity chat = Pay.chat(p.b, "B");
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        Pay.tap(chat.getWindow().getDecorView(), "红包");
        GiftSingleActivity gift = TestSupport.startNext(GiftSingleActivity.class);
        ((EditText) gift.findViewById(R.id.gift_money_edit)).setText("12.5");
        gift.findViewById(R.id.gift_sure).performClick();
        TestSupport.settle();
        Pay.pay(gift, Pay.PAY);
        TestSupport.until(gift::isFinishing);
        assertEquals(87.5, Backend.balance(p.a), 0.001);
        Pay.returnResult(chat, gift);
        TestSupport.settle();
        assertNotNull(TestSupport.findText(chat.findViewById(R.id.list), "恭喜发财"));
        chat.finish();

        TestSupport.login(Pay.B, Pay.PWD);
        ChatActivity chatB = Pay.chat(p.a, "A");
        Pay.tap(chatB.findViewById(R.id.list), "恭喜发财");
        TestSupport.settle();
        Dialog open = TestSupport.latestDialog();
        Pay.tap(open.getWindow().getDecorView(), "開");
        TestSupport.settle();
        GiftDetailActivity detail = TestSupport.startNext(GiftDetailActivity.class);
        TestSupport.settle();
        assertEquals(12.5, Backend.balance(p.b), 0.001);
        View root = detail.getWindow().getDecorView();
        assertNotNull(TestSupport.findText(root, "1个红包共12.50元"));
        assertNotNull(TestSupport.findText(root, "用户0002"));
    }
}
