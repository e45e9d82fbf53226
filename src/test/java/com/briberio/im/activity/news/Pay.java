package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.tencent.TIMConversationType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Two friends, A (with a balance and a pay password) and B, and helpers for the pay screens. */
final class Pay {
    static final String A = "13700000001", B = "13700000002", C = "13700000003", PWD = "abc123", PAY = "123456";
    static final String UP = "tj_user_jiuzumao_customer_pro_v1_";
    String a, b;

    static Pay friends() {
        TestSupport.backend();
        Pay p = new Pay();
        p.a = Backend.register(A, PWD);
        p.b = Backend.register(B, PWD);
        Backend.makeFriends(p.a, p.b);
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

    /** Opens the group's chat as the group list does. */
    static ChatActivity groupChat(String groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("identify", "tj_group_jiuzumao_customer_pro_v1_" + groupId);
        intent.putExtra("type", TIMConversationType.Group);
        intent.putExtra("name", "群聊");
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
        pastTapGuard(); // the sixth digit checks the password only past the double-tap guard
        for (char c : password.toCharArray()) tap(keys, String.valueOf(c));
        TestSupport.settle();
    }

    /** Hands the result the child set on finishing back to the parent that started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Text of the last toast shown, or "" (app toasts carry their text in a custom view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return "";
        TextView v = t.getView().findViewById(R.id.toastText);
        return v == null ? "" : v.getText().toString();
    }

    /** Lets the app's double-tap guard (Utils.isFastClick: 500 ms of wall time) pass, idling meanwhile. */
    static void pastTapGuard() {
        long end = System.currentTimeMillis() + 520;
        TestSupport.until(() -> System.currentTimeMillis() >= end);
    }

    /** Opens the red packet showing the remark in the chat: taps it, then 開; returns the detail screen. */
    static GiftDetailActivity open(ChatActivity chat, String remark) {
        pastTapGuard();
        tap(chat.findViewById(R.id.list), remark);
        TestSupport.settle();
        android.app.Dialog open = TestSupport.latestDialog();
        tap(open.getWindow().getDecorView(), "開");
        TestSupport.settle();
        GiftDetailActivity detail = TestSupport.startNext(GiftDetailActivity.class);
        TestSupport.settle();
        return detail;
    }
}
