package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.utils.Utils;
import com.tencent.NewsIM;
import com.tencent.TIMConversationType;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.briberio.im.sevice.presentation.FriendshipEvent;
import com.briberio.im.sevice.presentation.GroupEvent;
import com.briberio.im.sevice.presentation.RefreshEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.io.FileOutputStream;
import java.io.IOException;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the news tests: users A, B, C, and finding and tapping what shows. */
final class NewsSupport {

    static final String PHONE_A = "13900000001", PHONE_B = "13900000002", PHONE_C = "13900000003", PWD = "abc123";

    private NewsSupport() {
    }

    /** A fresh backend and IM, nobody logged in; registers A, B and C (A friends with both); returns their ids. */
    static String[] users() {
        TestSupport.backend();
        closeScreens();
        String a = Backend.register(PHONE_A, PWD), b = Backend.register(PHONE_B, PWD), c = Backend.register(PHONE_C, PWD);
        Backend.makeFriends(a, b);
        Backend.makeFriends(a, c);
        return new String[]{a, b, c};
    }

    static String im(String userId) {
        return Utils.getTencentUserId(userId);
    }

    static MainActivity login(String phone) {
        MainActivity main = TestSupport.login(phone, PWD);
        com.briberio.im.activity.login.Screens.pause();
        return main;
    }

    /** Logs the current user out as the settings screen does, then logs in another. */
    static MainActivity relogin(String phone) {
        closeScreens();
        return login(phone);
    }

    /**
     * Logs out and closes the screens still open (from this test or an earlier one in this JVM):
     * Robolectric never destroys them, so they would still hear the app's events.
     */
    @SuppressWarnings("unchecked")
    static void closeScreens() {
        UserManager.logout();
        EventBus bus = EventBus.getDefault();
        try {
            Field f = EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object s : new ArrayList<>(((Map<Object, ?>) f.get(bus)).keySet())) bus.unregister(s);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        bus.removeAllStickyEvents();
        RefreshEvent.getInstance().deleteObservers();
        FriendshipEvent.getInstance().deleteObservers();
        GroupEvent.getInstance().deleteObservers();
    }

    /** User {@code from} writes a text to user {@code to} from another device. */
    static void text(String from, String to, String text) {
        NewsIM.sendText(im(from), TIMConversationType.C2C, im(to), text);
    }

    /** A logs in and taps the conversation whose last message is {@code last}. */
    static ChatActivity openChat(String phone, String last) {
        MainActivity main = login(phone);
        waitRow(main.findViewById(R.id.recyclerView), last).findViewById(R.id.content).performClick();
        ChatActivity chat = TestSupport.startNext(ChatActivity.class);
        waitMessage(chat, last);
        return chat;
    }

    /** Like openChat, but keeps the chat's controller, to pause and resume it around the screens it opens. */
    static org.robolectric.android.controller.ActivityController<ChatActivity> openChatController(String phone, String last) {
        MainActivity main = login(phone);
        waitRow(main.findViewById(R.id.recyclerView), last).findViewById(R.id.content).performClick();
        Intent intent = nextStarted();
        org.robolectric.android.controller.ActivityController<ChatActivity> c =
                org.robolectric.Robolectric.buildActivity(ChatActivity.class, intent).setup();
        TestSupport.until(() -> position(c.get(), last) >= 0);
        return c;
    }

    /** Index in the chat's list of the message whose summary is the text, or -1. */
    static int position(ChatActivity chat, String summary) {
        android.widget.ListAdapter a = ((ListView) chat.findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (summary.equals(((com.briberio.im.tencent.model.Message) a.getItem(i)).getSummary())) return i;
        }
        return -1;
    }

    static View waitMessage(ChatActivity chat, String text) {
        return waitListRow(chat.findViewById(R.id.list), text);
    }

    static boolean showsMessage(ChatActivity chat, String text) {
        ListView list = chat.findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) if (TestSupport.findText(list.getChildAt(i), text) != null) return true;
        return false;
    }

    /** The child of a list that shows the text, once it shows. */
    static View waitListRow(AbsListView list, String text) {
        View[] found = new View[1];
        TestSupport.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (TestSupport.findText(list.getChildAt(i), text) != null) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The row of a recycler view whose subtree shows the text, once it shows. */
    static View waitRow(RecyclerView list, String text) {
        View[] found = new View[1];
        TestSupport.until(() -> {
            found[0] = row(list, text);
            return found[0] != null;
        });
        return found[0];
    }

    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (TestSupport.findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** Taps the text (the nearest clickable view holding it), once it shows under root. */
    static void tap(View root, String text) {
        TextView[] found = new TextView[1];
        TestSupport.until(() -> (found[0] = TestSupport.findText(root, text)) != null);
        View v = found[0];
        while (v != null && !v.hasOnClickListeners()) {
            if (v.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
                int at = list.getPositionForView(v);
                list.performItemClick(v, at, list.getItemIdAtPosition(at));
                TestSupport.settle();
                return;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) throw new AssertionError("nothing to tap at " + text);
        v.performClick();
        TestSupport.settle();
    }

    /** Long-presses the message showing the text and taps the popup's item. */
    static void messageMenu(ChatActivity chat, String text, String item) {
        View v = TestSupport.findText(waitMessage(chat, text), text);
        while (v != null && !v.isLongClickable()) v = (View) v.getParent();
        v.performLongClick();
        popupTap(item);
    }

    static void popupTap(String item) {
        TestSupport.settle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(pop.getContentView(), item);
    }

    static void dialogTap(String text) {
        TestSupport.settle();
        tap(TestSupport.latestDialog().getWindow().getDecorView(), text);
    }

    /** Text of the app's last toast (ZZToast draws its own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        TextView text = t.getView() == null ? null : t.getView().findViewById(R.id.toastText);
        return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
    }

    private static final java.util.Set<Toast> waited = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /** Waits for a toast with this text that no earlier wait took: a later toast (e.g. a background answer) may cover it. */
    static void waitToast(String text) {
        TestSupport.until(() -> {
            if (text.equals(toast()) && waited.add(ShadowToast.getLatestToast())) return true;
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                TextView v = t.getView() == null ? null : t.getView().findViewById(R.id.toastText);
                if (v != null && text.equals(v.getText().toString()) && waited.add(t)) return true;
            }
            return false;
        });
    }

    /** Hands the result of the finished screen back to the screen that started it for a result. */
    static void result(Activity caller, Activity callee) {
        TestSupport.until(callee::isFinishing);
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        TestSupport.settle();
    }

    /** The next started screen's intent (a library screen the test stands in for), consumed. */
    static Intent nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        return intent;
    }

    /** A small PNG in the app's cache, as the gallery would hand it over. */
    static File picture(String name) {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return f;
    }

}
