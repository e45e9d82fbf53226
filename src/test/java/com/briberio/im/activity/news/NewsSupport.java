package com.briberio.im.activity.news;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.utils.Utils;
import com.tencent.NewsIM;

import backend.Backend;

/** Shared steps of the news tests: two users, and rows of lists. */
final class NewsSupport {

    static final String PHONE_A = "13900000001", PHONE_B = "13900000002", PWD = "abc123";

    private NewsSupport() {
    }

    /** A fresh backend and IM; registers A and B; returns their user ids. */
    static String[] twoUsers(boolean friends) {
        TestSupport.backend();
        NewsIM.reset();
        com.briberio.im.basic.UserManager.logout();
        String a = Backend.register(PHONE_A, PWD), b = Backend.register(PHONE_B, PWD);
        if (friends) Backend.makeFriends(a, b);
        return new String[]{a, b};
    }

    static void dump(View v, String indent) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println("DUMP " + indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static String im(String userId) {
        return Utils.getTencentUserId(userId);
    }

    static MainActivity login(String phone) {
        return TestSupport.login(phone, PWD);
    }

    /** The row of the list whose subtree shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (TestSupport.findText(child, text) != null) return child;
        }
        return null;
    }

    static View waitListRow(android.widget.AbsListView list, String text) {
        TestSupport.until(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (TestSupport.findText(list.getChildAt(i), text) != null) return true;
            return false;
        });
        for (int i = 0; i < list.getChildCount(); i++) if (TestSupport.findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        return null;
    }

    static View waitRow(RecyclerView list, String text) {
        TestSupport.until(() -> {
            return row(list, text) != null;
        });
        return row(list, text);
    }
}
