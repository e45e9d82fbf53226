package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.tencent.GiftTestIM;
import com.tencent.TIMConversationType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Two friends, A (with a balance and a pay password) and B, and helpers for the pay screens. */
final class Pay {
    static final String A = "13700000001", B = "13700000002", PWD = "abc123", PAY = "123456";
    static final String UP = "tj_user_jiuzumao_customer_pro_v1_";
    String a, b;

    static Pay friends() {
        TestSupport.backend();
        GiftTestIM.reset();
        Pay p = new Pay();
        p.a = Backend.register(A, PWD);
        p.b = Backend.register(B, PWD);
        Backend.makeFriends(p.a, p.b);
        GiftTestIM.befriend(UP + p.a, UP + p.b);
        Backend.setBalance(p.a, 100);
        Backend.setPayPassword(p.a, PAY);
        return p;
    }

    /** Opens the chat with a friend as the friend's detail screen does. */
    static ChatActivity chat(String userId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("identify", UP + userId);
        intent.putExtra("type", TIMConversationType.C2C);
        intent.putExtra("name", name);
        intent.putExtra("photo", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestSupport.settle();
        return chat;
    }

    /** Taps the view showing the text (or its nearest clickable ancestor). */
    static void tap(View root, String text) {
        View v = TestSupport.findText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** In the open pay dialog: 立即支付 from the balance, then the password on the keypad. */
    static void pay(androidx.fragment.app.FragmentActivity host, String password) {
        TestSupport.until(() -> host.getSupportFragmentManager().findFragmentByTag("支付") != null);
        androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) host.getSupportFragmentManager().findFragmentByTag("支付");
        View root = d.getDialog().getWindow().getDecorView();
        TestSupport.until(() -> ((TextView) root.findViewById(R.id.pay_way_textView)).getText().toString().startsWith("账户余额"));
        root.findViewById(R.id.pay_textView).performClick();
        TestSupport.settle();
        ViewGroup keys = root.findViewById(R.id.password_grid_layout);
        for (char c : password.toCharArray()) tap(keys, String.valueOf(c));
        TestSupport.settle();
    }

    /** Hands the result the child set on finishing back to the parent that started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
