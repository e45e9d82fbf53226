package com.briberio.im.activity.find;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the find tests share: the two users, the way to the feed, taps and the last toast. */
final class Find {
    static final String ME = "13600000001", FRIEND = "13600000002", PWD = "abc123";

    private Find() {
    }

    /** Logs in as ME, opens the find tab and taps its "朋友圈" tile. */
    static FindCircleActivity openFeed() {
        MainActivity main = TestSupport.login(ME, PWD);
        main.findViewById(R.id.tab_find).performClick();
        TestSupport.until(() -> TestSupport.findText(main.getWindow().getDecorView(), "朋友圈") != null);
        tap(main.getWindow().getDecorView(), "朋友圈");
        FindCircleActivity feed = TestSupport.startNext(FindCircleActivity.class);
        TestSupport.settle();
        return feed;
    }

    /**
     * Serves the OSS endpoint's bucket host of net/Config from the backend's file server on this
     * machine, and points the plain-http host of the upload links (OSS_CALLBACK_URL) at it, as a JVM
     * proxy setting; off leaves the bucket host out of reach and restores direct connections.
     */
    static void ossOnThisMachine(boolean on) {
        backend.Backend.ossEndpoint(on);
        if (on) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(backend.Backend.OSS_PROXY_PORT));
        } else {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    /** The posts the feed's list holds. */
    static List<com.briberio.im.activity.find.entity.FindCircleEntity> posts(FindCircleActivity feed) {
        com.yanzhenjie.recyclerview.SwipeRecyclerView list = feed.findViewById(R.id.recycler_view);
        return ((com.briberio.im.activity.find.adapter.FindCircleAdapter) list.getOriginAdapter()).dataList;
    }

    /** Taps the view showing the text (or its nearest clickable ancestor). */
    static void tap(View root, String text) {
        View v = TestSupport.findText(root, text);
        if (v == null) throw new AssertionError("no view shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The row views the list shows now (after a layout pass at its size; unsized lists get room for all rows). */
    static List<View> rows(RecyclerView list) {
        return rows(list, list.getHeight() <= 0);
    }

    /** The row views after a layout pass; all: with room for every row. */
    static List<View> rows(RecyclerView list, boolean all) {
        int w = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), all
                ? View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        List<View> l = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) l.add(list.getChildAt(i));
        return l;
    }

    /** The row (made by the list's adapter) that shows the text, or null. */
    static View listRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (TestSupport.findText(row, text) != null) return row;
        }
        return null;
    }

    /** Taps the option of the bottom sheet (a ListView in the latest dialog) that shows the text. */
    static void option(String text) {
        Dialog d = TestSupport.latestDialog();
        ListView lv = find(d.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (TestSupport.findText(row, text) != null) {
                lv.performItemClick(row, i, lv.getAdapter().getItemId(i));
                TestSupport.settle();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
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
}
