package com.briberio.im.activity.friends;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** What the friends tests share: users, the friends tab, rows of lists, toasts and activity results. */
final class Kit {
    static final String PWD = "abc123", A = "13900000001", B = "13900000002", C = "13900000003", D = "13900000004";

    private Kit() {
    }

    /** Registers a user with a display name; returns its userId. */
    static String user(String phone, String name) {
        String id = Backend.register(phone, PWD);
        Backend.call(id, "api/user/modifyUserInfo", "name", name);
        return id;
    }

    /** Another user's friend request, sent as their app would. */
    static void apply(String from, String to, String reason) {
        Backend.call(from, "api/friends/apply", "linkId", to, "keyword", reason);
    }

    /** The requests others sent to a user, oldest first (userId, reason, way, state). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> requestsTo(String to) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> x : (List<Map<String, Object>>) Backend.call(to, "api/friends/applyList"))
            if (Boolean.FALSE.equals(x.get("self"))) l.add(0, x);
        return l;
    }

    /** A user's page of another as the server has it (friend, remark, seeMe, seeHim, ...). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> detail(String me, String other) {
        return (Map<String, Object>) Backend.call(me, "api/friends/friendDetail", "linkId", other);
    }

    static boolean friends(String a, String b) {
        return Boolean.TRUE.equals(detail(a, b).get("friend"));
    }

    /** A group the owner makes with at least two members; returns its groupId. */
    static String group(String owner, String... members) {
        return (String) ((Map<?, ?>) Backend.call(owner, "api/group/createGroup", "userIds", String.join(",", members))).get("groupId");
    }

    /** The owner turns on invitation review, then a member invites someone: the invitation waits. */
    static void inviteForReview(String group, String owner, String inviter, String invitee) {
        Backend.call(owner, "api/group/groupManage", "groupId", group, "inviteConfirm", "1");
        Backend.call(inviter, "api/group/addOrDelMember", "groupId", group, "memberArr", invitee, "opType", "1");
    }

    static boolean inGroup(String group, String user) {
        return ((Map<?, ?>) Backend.groupInfo(group).get("members")).containsKey(user);
    }

    /** Taps the "好友" tab and returns the friends tab once it shows its fixed rows. */
    static MainFriendsFragment friendsTab(MainActivity main) {
        main.findViewById(R.id.tab_friends).performClick();
        TestSupport.until(() -> fragment(main, MainFriendsFragment.class) != null
                && TestSupport.findText(fragment(main, MainFriendsFragment.class).getView(), "新的好友") != null);
        return fragment(main, MainFriendsFragment.class);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    /** Waits until a visible view shows the text, and returns it. */
    static TextView text(View root, String text) {
        try {
            TestSupport.until(() -> TestSupport.findText(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + dump(root));
        }
        return TestSupport.findText(root, text);
    }

    /** The visible texts under a view (for failure messages). */
    static String dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return "[" + ((TextView) v).getText() + "]";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        return v instanceof RecyclerView ? "{" + b + "}" : b.toString();
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The row of a list that shows the text. */
    static View row(RecyclerView list, String text) {
        View v = text(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    /** The texts of a list's rows, in order, as "a|b|c" for each row. */
    static String rows(RecyclerView list, int id) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null && t.getVisibility() == View.VISIBLE) b.append(b.length() > 0 ? "|" : "").append(t.getText());
        }
        return b.toString();
    }

    /** The text of the latest toast (ZZToast puts it in its own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.toastText)).getText().toString();
    }

    static void waitToast(String text) {
        TestSupport.until(() -> text.equals(toast()));
    }

    /** Hands the result of a finished activity back to the one that started it for a result. */
    static void returnResult(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** The intent the app started last, without consuming it. */
    static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    static void waitStarted(Class<?> type) {
        TestSupport.until(() -> peekStarted() != null && type.getName().equals(peekStarted().getComponent().getClassName()));
    }

    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    static ViewGroup root(Activity a) {
        return (ViewGroup) a.getWindow().getDecorView();
    }
}
