package com.briberio.im.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.basic.UserManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Steps the mine, wallet, bank and real-name tests share: opening the mine tab, tapping, typing, results, toasts. */
public final class Flow {
    public static final String PHONE = "13800000001", PWD = "abc123", PAY = "135790";

    private Flow() {
    }

    /** Logs in and opens the fourth tab; returns the mine fragment's root view. */
    public static View mineTab(String phone) {
        MainActivity main = TestSupport.login(phone, PWD);
        main.findViewById(R.id.tab_mine).performClick();
        TestSupport.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MainMineFragment && f.isVisible()) return f.getView();
        throw new AssertionError("mine tab not shown");
    }

    /** A user who is verified by real name, has a pay password, a bank card and a balance; logged in, mine tab open. */
    public static View walletUser(double balance) {
        String id = Backend.register(PHONE, PWD);
        Backend.setPayPassword(id, PAY);
        Backend.setRealName(id, "张三", "110101199003071234", "6222020200112233445");
        Backend.setBalance(id, balance);
        return mineTab(PHONE);
    }

    public static String myId() {
        return Backend.register(PHONE, PWD);
    }

    /** Taps the view and creates the activity it started. */
    public static <T extends Activity> T tap(View root, int id, Class<T> next) {
        root.findViewById(id).performClick();
        TestSupport.settle();
        return TestSupport.startNext(next);
    }

    public static <T extends Activity> T tap(Activity a, int id, Class<T> next) {
        return tap(a.getWindow().getDecorView(), id, next);
    }

    /** Taps the view whose text is the given one. */
    public static void tapText(View root, String text) {
        TextView v = TestSupport.findText(root, text);
        if (v == null) throw new AssertionError("no view with text " + text);
        v.performClick();
        TestSupport.settle();
    }

    /** Picks the row of a list (a bottom menu's ListView) that shows the text. */
    public static void choose(View root, String text) {
        AdapterView<?> list = find(root, AdapterView.class);
        if (list == null) throw new AssertionError("no list");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (TestSupport.findText(row, text) != null) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                TestSupport.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The first view of the type under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static Intent nextIntentPeek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** Waits until the view shows the text. */
    public static void waitText(Activity a, int id, String text) {
        TestSupport.until(() -> text.equals(text(a, id)));
    }

    /** Text of the app's last toast (ZZToast's own view, or a plain one). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null && t.getView().findViewById(R.id.toastText) != null)
            return ((TextView) t.getView().findViewById(R.id.toastText)).getText().toString();
        return ShadowToast.getTextOfLatestToast();
    }

    public static void waitToast(String text) {
        TestSupport.until(() -> text.equals(toast()));
    }

    /** Hands the result the child set back to the activity that started it for a result. */
    public static void returnResult(Activity caller, Activity child) {
        Intent started = child.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestSupport.settle();
    }

    /** The activity the app started last, without creating it (null if none). */
    public static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The last start for a result of the given screen (earlier starts are skipped). */
    public static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> screen) {
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(from).getNextStartedActivityForResult()) != null)
            if (r.intent.getComponent() != null && screen.getName().equals(r.intent.getComponent().getClassName())) return r;
        throw new AssertionError("not started for a result: " + screen.getSimpleName());
    }

    /** The last start for the request code (earlier starts are skipped). */
    public static ShadowActivity.IntentForResult startedForResult(Activity from, int requestCode) {
        ShadowActivity.IntentForResult r;
        while ((r = shadowOf(from).getNextStartedActivityForResult()) != null)
            if (r.requestCode == requestCode) return r;
        throw new AssertionError("nothing started for request " + requestCode);
    }

    /**
     * Lets the 500 ms fast-tap guard (Utils.isFastClick) pass: its last tap time is a static that
     * outlives a test, while each test's clock starts anew, so it is cleared as a new process would.
     */
    public static void pause() {
        try {
            java.lang.reflect.Field last = com.briberio.im.utils.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Types a pay password into the pwd field of a dialog (DialogPayPwd and the like). */
    public static void payPassword(Dialog dialog, String pwd) {
        pause();
        ((EditText) dialog.findViewById(R.id.pwd)).setText(pwd);
        TestSupport.settle();
    }

    public static View dialogRoot() {
        Dialog d = TestSupport.latestDialog();
        if (d == null || !d.isShowing()) throw new AssertionError("no dialog showing");
        return d.getWindow().getDecorView();
    }

    public static boolean loggedIn() {
        return UserManager.isLogin();
    }
}
