package com.briberio.im.activity.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** What the account-screen tests share: typing, tapping, toasts, dialogs and list rows. */
public final class Screens {

    private Screens() {
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (!v.isEnabled()) throw new AssertionError("disabled: " + a.getResources().getResourceEntryName(id));
        v.performClick();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A person's pause between two taps: the app ignores a tap within 500 ms of the last (Utils.isFastClick). */
    public static void pause() {
        long t = System.currentTimeMillis();
        TestSupport.until(() -> System.currentTimeMillis() - t > 600);
    }

    /** The text of the app's latest toast (ZZToast's own view, or a plain toast). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() != null) {
            TextView v = t.getView().findViewById(R.id.toastText);
            if (v != null) return v.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the app shows a toast with this text. */
    public static void untilToast(String text) {
        TestSupport.until(() -> text.equals(toast()));
    }

    /** Waits until the app has started an activity of this class (not yet created). */
    public static void untilStarted(Class<? extends Activity> c) {
        TestSupport.until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return i != null && c.getName().equals(i.getComponent().getClassName());
        });
    }

    /** The text of a SMS code the backend sent to this phone, once it has. */
    public static String smsCode(String phone) {
        TestSupport.until(() -> backend.Backend.lastSmsCode(phone) != null);
        return backend.Backend.lastSmsCode(phone);
    }

    /** Waits until a tips/confirm dialog (not a loading one) shows; returns it. */
    public static Dialog untilDialog() {
        TestSupport.until(() -> {
            Dialog d = TestSupport.latestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.dialog_sure) != null;
        });
        return TestSupport.latestDialog();
    }

    /** The message of the tips dialog that shows. */
    public static String dialogText() {
        return ((TextView) untilDialog().findViewById(R.id.dialog_content)).getText().toString();
    }

    /** Taps the confirm button of the tips/confirm dialog that shows. */
    public static void confirmDialog() {
        untilDialog().findViewById(R.id.dialog_sure).performClick();
    }

    /** Taps option `pos` of the latest bottom options sheet. */
    public static void option(int pos) {
        TestSupport.until(() -> {
            Dialog d = TestSupport.latestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.operation_listView) != null;
        });
        ListView list = TestSupport.latestDialog().findViewById(R.id.operation_listView);
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    /** The row view at this adapter position, laid out as the list would show it. */
    public static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        if (holder == null) throw new AssertionError("no row " + pos);
        return holder.itemView;
    }

    /** The first row showing this text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (TestSupport.findText(row, text) != null) return row;
        }
        throw new AssertionError("no row shows " + text);
    }
}
