package com.briberio.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import android.widget.EditText;

import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.login.LoginActivity;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: running the main looper until the app's background calls come back, and finding views. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Idles the main looper until the condition holds (background Rx threads and the backend answer meanwhile). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles the main looper through 800 ms of the app's clock, so that pending delayed and background answers arrive. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The activity the app started last, created and resumed as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started, expected " + expected.getSimpleName());
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A fresh backend (started once per JVM, emptied for each test). */
    public static void backend() {
        Backend.start();
        Backend.reset();
        // a device's default hostname verifier, which the OSS SDK asks (Android's is OkHttp's; the JDK's refuses every name)
        javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
        freshBus();
        // presenters of earlier tests' screens stay subscribed to the IM event singletons: a new process has only PushUtil there
        com.briberio.im.sevice.presentation.MessageEvent.getInstance().deleteObservers();
        com.briberio.im.sevice.presentation.MessageEvent.getInstance().addObserver(com.briberio.im.tencent.util.PushUtil.getInstance());
        com.briberio.im.sevice.presentation.RefreshEvent.getInstance().deleteObservers();
        com.briberio.im.sevice.presentation.FriendshipEvent.getInstance().deleteObservers();
        com.briberio.im.sevice.presentation.GroupEvent.getInstance().deleteObservers();
        try { // the double-tap guard's last tap (a static) must not swallow this test's first tap
            java.lang.reflect.Field last = com.briberio.im.utils.Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Screens of earlier tests in this JVM stay subscribed to EventBus's default instance: start from a new one. */
    public static void freshBus() {
        try {
            java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers phone/password on the backend, then logs in as a person would: types them into the
     * login screen and taps "登录". Returns the home screen that the app opens.
     */
    public static MainActivity login(String phone, String password) {
        Backend.register(phone, password);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        until(() -> peekNext() != null && MainActivity.class.getName().equals(peekNext().getComponent().getClassName()));
        return startNext(MainActivity.class);
    }

    private static Intent peekNext() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A visible TextView (or subclass) whose text equals the given one. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
