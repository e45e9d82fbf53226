package com.briberio.im.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.tencent.GroupsTestIM;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** A group of three (owner, A, B) on the backend and in the IM cloud, and helpers for its screens. */
final class Groups {
    static final String OWNER = "13900000001", A = "13900000002", B = "13900000003", PWD = "abc123";
    static final String GP = "tj_group_jiuzumao_customer_pro_v1_", UP = "tj_user_jiuzumao_customer_pro_v1_";
    String owner, a, b, groupId;

    /** Fresh backend and IM; the group is made, then {@code who} logs in through the login screen. */
    static Groups loginAs(String who) {
        TestSupport.backend();
        GroupsTestIM.reset();
        Groups g = new Groups();
        g.owner = Backend.register(OWNER, PWD);
        g.a = Backend.register(A, PWD);
        g.b = Backend.register(B, PWD);
        Backend.makeFriends(g.owner, g.a);
        Backend.makeFriends(g.owner, g.b);
        g.groupId = Backend.addGroup(g.owner, g.a, g.b);
        TestSupport.login(who, PWD);
        return g;
    }

    String im() {
        return GP + groupId;
    }

    /** Starts a screen with the given extras, as its starter does. */
    static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) intent.putExtra((String) extras[i], (Integer) v);
            else if (v instanceof Boolean) intent.putExtra((String) extras[i], (Boolean) v);
            else if (v instanceof java.io.Serializable && !(v instanceof String)) intent.putExtra((String) extras[i], (java.io.Serializable) v);
            else intent.putExtra((String) extras[i], (String) v);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the result the child set on finishing back to the parent that started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Text of the last toast shown, or "" (app toasts carry their text in a custom view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return "";
        TextView v = t.getView().findViewById(R.id.toastText);
        return v == null ? "" : v.getText().toString();
    }

    static void waitToast(String text) {
        TestSupport.until(() -> text.equals(toast()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View found(Activity a, String text) {
        View v = TestSupport.findText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("not shown: " + text);
        return v;
    }
}
