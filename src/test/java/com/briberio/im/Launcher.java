/*
 * Boots the app the way a user would. It starts the in-process backend, grants the phone-state
 * permission, launches SplashActivity with a launcher intent and prints what each screen shows. If
 * a dialog is showing after the splash, it scrolls the dialog's policy to the end and taps "同意"
 * when that button is enabled. It then builds every activity the app asks to start, one after
 * another, until no start is pending. idle, print, texts, find and findType support this by
 * waiting and walking view trees.
 */
package com.briberio.im;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briberio.im.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import backend.Backend;

/**
 * The program's start: the backend replacement, then the app in its host (Robolectric) from the
 * manifest's launcher. This class does the host's part only and prints what shows.
 * Run: mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before launch so the splash already holds the permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle();
        print(splash.get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // A person reads the policy to its end, which enables "同意", then taps it.
            View root = dialog.getWindow().getDecorView();
            View scroll = findType(root, androidx.core.widget.NestedScrollView.class);
            if (scroll != null) {
                ViewGroup content = (ViewGroup) scroll;
                // Brings the bottom of the first child level with the bottom of the scroll view.
                // For example, content 3000 px high in an 800 px view scrolls to y 2200.
                scroll.scrollTo(0, content.getChildAt(0).getHeight() - scroll.getHeight());
                idle();
            }
            View agree = find(root, "同意");
            // Only an enabled button is tapped, so a policy that stays unread leaves the flow at
            // the dialog.
            if (agree != null && agree.isEnabled()) {
                System.out.println("[host] tap: " + ((TextView) agree).getText());
                agree.performClick();
                idle();
            }
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        // Each new screen may start another, and the loop ends once Robolectric reports no further
        // start.
        while (next != null) {
            Activity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
            idle();
            print(activity);
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    static void idle() {
        // Twenty rounds each advance the looper clock by 50 ms and sleep 50 ms of real time, about
        // one second of each. This lets posted tasks and background threads finish.
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException ignored) { }
        }
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Requires an explicit intent, because the class is loaded from the component name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(Activity activity) {
        System.out.println("[screen] " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), "  ");
        // Only the most recent dialog is printed, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog]");
            texts(dialog.getWindow().getDecorView(), "  ");
        }
    }

    static void texts(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            // An empty EditText prints its hint in brackets instead.
            CharSequence hint = view instanceof EditText ? ((EditText) view).getHint() : null;
            if (t != null && t.length() > 0) System.out.println(indent + abbreviate(t));
            else if (hint != null) System.out.println(indent + "[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent);
        }
    }

    static View findType(View view, Class<?> type) {
        // Depth-first search in child order, where the root itself can match.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findType(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        // Needs an exact full-text match on a visible view; the visibility of ancestors is not
        // checked.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && view.getVisibility() == View.VISIBLE) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String abbreviate(CharSequence t) {
        String s = t.toString().replace('\n', ' ');
        // Line breaks have already become spaces, and anything past 60 characters is cut and
        // marked with an ellipsis.
        return s.length() > 60 ? s.substring(0, 60) + "…" : s;
    }
}
