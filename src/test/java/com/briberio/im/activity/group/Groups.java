package com.briberio.im.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briberio.im.R;
import com.briberio.im.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** A group of three (owner, A, B) on the backend and in the IM cloud, and helpers for its screens. */
final class Groups {
    static final String OWNER = "13900000001", A = "13900000002", B = "13900000003", C = "13900000004", PWD = "abc123";
    static final String GP = "tj_group_jiuzumao_customer_pro_v1_", UP = "tj_user_jiuzumao_customer_pro_v1_";
    /** C is the owner's friend but not in the group. */
    String owner, a, b, c, groupId;

    /** Fresh backend and IM; the group is made, then {@code who} logs in through the login screen. */
    static Groups loginAs(String who) {
        TestSupport.backend();
        Groups g = new Groups();
        g.owner = Backend.register(OWNER, PWD);
        g.a = Backend.register(A, PWD);
        g.b = Backend.register(B, PWD);
        Backend.makeFriends(g.owner, g.a);
        Backend.makeFriends(g.owner, g.b);
        g.c = Backend.register(C, PWD);
        Backend.makeFriends(g.owner, g.c);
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

    /** Lets the app's double-tap guard (Utils.isFastClick: 500 ms of wall time) pass, idling meanwhile. */
    static void pastTapGuard() {
        long end = System.currentTimeMillis() + 520;
        TestSupport.until(() -> System.currentTimeMillis() >= end);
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

    /** The row of the list that shows the text (scrolled into view, for taps on it). */
    static View row(androidx.recyclerview.widget.RecyclerView list, String text) {
        for (int i = 0; i < rows(list); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            androidx.recyclerview.widget.RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && TestSupport.findText(h.itemView, text) != null) return h.itemView;
        }
        throw new AssertionError("no row shows " + text);
    }

    static int rows(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Taps the view with the id inside the list row that shows the text; with id 0, taps the text as a
     * finger would: the nearest view from it up to the row that listens for clicks.
     */
    static void tapRow(androidx.recyclerview.widget.RecyclerView list, String text, int id) {
        View r = row(list, text);
        if (id != 0) {
            r.findViewById(id).performClick();
            return;
        }
        View v = TestSupport.findText(r, text);
        while (v != r && !v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> member(String groupId, String userId) {
        Map<String, Object> info = Backend.groupInfo(groupId);
        return info == null ? null : ((Map<String, Map<String, Object>>) info.get("members")).get(userId);
    }

    /** Resource id of the drawable an ImageView shows (switches show button_on / button_off). */
    static int icon(Activity a, int id) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) a.findViewById(id)).getDrawable();
        return d == null ? 0 : shadowOf(d).getCreatedFromResId();
    }

    /** Waits until the app's member cache (filled on "main_group_news") holds n members of the group. */
    void awaitCache(int n) {
        TestSupport.until(() -> com.briberio.im.basic.MemberManager.getGroupMemberList(im()).size() == n);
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
