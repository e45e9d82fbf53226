/*
 * Robolectric tests of the home screen: tab switching, the conversation list's last message and
 * unread counts, the swipe menu's pin, mute and delete, listener cleanup on destroy, the @-mention
 * marker, and the title plus menu. Each test starts with NewsSupport.users(), which gives a fresh
 * backend and users A, B and C. Other users' messages arrive through NewsIM before or after A logs
 * in. Rows fill asynchronously, so the list is polled with waitRow, and menu builds on rightMenu
 * to tap a row's swipe items.
 */
package com.briberio.im.activity.news;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.friends.MainFriendsFragment;
import com.briberio.im.activity.mine.MainMineFragment;
import com.briberio.im.sevice.presentation.MessageEvent;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.utils.Utils;
import com.tencent.NewsIM;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainNewsTest {

    /**
     * Tab switching is checked by which fragment in the main_content container is visible. This
     * returns the first one that is not hidden, or null.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.main_content && !f.isHidden()) return f;
        return null;
    }

    /**
     * Depth-first search for the first SwipeMenuView that has children. A menu without items is
     * passed over, so the menu with actions is found.
     */
    private static SwipeMenuView rightMenu(View v) {
        if (v instanceof SwipeMenuView && ((ViewGroup) v).getChildCount() > 0) return (SwipeMenuView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SwipeMenuView m = rightMenu(((ViewGroup) v).getChildAt(i));
                if (m != null) return m;
            }
        }
        return null;
    }

    /** Taps item i (0 pin, 1 mute, 2 hide, 3 delete) of the swipe menu of the row showing the text. */
    private static void menu(RecyclerView list, String text, int item) {
        // The item index counts the menu's children in the order given above; settle lets the
        // action's effects run.
        rightMenu(NewsSupport.waitRow(list, text)).getChildAt(item).performClick();
        TestSupport.settle();
    }

    @Test
    public void homeShowsFourTabsAndSwitches() {
        NewsSupport.users();
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        // The tab bar holds exactly four children.
        assertEquals(4, tabs.getChildCount());
        assertTrue(shown(main) instanceof MainNewsFragment);
        main.findViewById(R.id.tab_friends).performClick();
        TestSupport.settle();
        assertTrue(shown(main) instanceof MainFriendsFragment);
        main.findViewById(R.id.tab_mine).performClick();
        TestSupport.settle();
        assertTrue(shown(main) instanceof MainMineFragment);
        main.findViewById(R.id.tab_news).performClick();
        TestSupport.settle();
        assertTrue(shown(main) instanceof MainNewsFragment);
    }

    @Test
    public void conversationListShowsLastMessageAndUnread() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        NewsSupport.text(ids[1], ids[0], "在吗");
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        View row = NewsSupport.waitRow(main.findViewById(R.id.recyclerView), "在吗");
        // Two texts from B leave an unread count of 2 on B's row, and the row shows the later
        // message, 在吗.
        assertEquals("2", ((TextView) row.findViewById(R.id.item_number)).getText().toString());
        assertEquals("用户0002", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        TextView badge = main.findViewById(R.id.main_news_number);
        // The home badge sums unread counts, which here is only B's 2.
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void pinMuteAndDeleteConversations() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "来自B");
        NewsSupport.text(ids[2], ids[0], "来自C");
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        NewsSupport.waitRow(list, "来自B");
        // C's message was sent after B's, so C's row sits above B's.
        assertTrue(list.indexOfChild(NewsSupport.row(list, "来自C")) < list.indexOfChild(NewsSupport.row(list, "来自B")));

        menu(list, "来自B", 0);
        NewsSupport.waitToast("设置成功");
        // Pinning moves B's row to the top, once the server's answer (the toast) has come back.
        TestSupport.until(() -> list.indexOfChild(NewsSupport.row(list, "来自B")) == 0);
        int pinned = main.getResources().getColor(R.color.color_back);
        // A pinned row is marked by the color_back background on its content view.
        assertEquals(pinned, ((ColorDrawable) NewsSupport.row(list, "来自B").findViewById(R.id.content).getBackground()).getColor());

        menu(list, "来自B", 1);
        // Muting shows the row's item_news marker.
        TestSupport.until(() -> NewsSupport.row(list, "来自B").findViewById(R.id.item_news).getVisibility() == View.VISIBLE);

        menu(list, "来自C", 3);
        NewsSupport.dialogTap("确定");
        // Deleting after confirming removes C's row and also the IM conversation with C's peer id.
        TestSupport.until(() -> NewsSupport.row(list, "来自C") == null);
        assertTrue(TIMManager.getInstance().getConversionList().stream().noneMatch(c -> c.getPeer().equals(NewsSupport.im(ids[2]))));

        // both settings are kept by the server: they show again after the next login
        MainActivity again = NewsSupport.relogin(NewsSupport.PHONE_A);
        RecyclerView againList = again.findViewById(R.id.recyclerView);
        // After relogin the list loads again; the wait covers both B's row and its mute marker.
        TestSupport.until(() -> NewsSupport.row(againList, "来自B") != null
                && NewsSupport.row(againList, "来自B").findViewById(R.id.item_news).getVisibility() == View.VISIBLE);
        assertNull(NewsSupport.row(againList, "来自C"));
    }

    @Test
    public void closedHomeNoLongerHearsMessages() {
        NewsSupport.users();
        NewsSupport.login(NewsSupport.PHONE_A);
        // Counts MessageEvent observers after the first home screen is up.
        int heard = MessageEvent.getInstance().countObservers();
        // A second home screen goes through create to destroy; the count must be unchanged, so
        // destroy removes whatever that screen registered.
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy(); // home opened again, then closed
        assertEquals(heard, MessageEvent.getInstance().countObservers());
    }

    @Test
    public void mentionMarkerShowsWithTheMessageThatBringsIt() {
        String[] ids = NewsSupport.users();
        String group = Utils.getTencentGroupId("779");
        // The group has B and A as members; the plain first message gives A a group row before the
        // mention arrives.
        NewsIM.createGroup(group, "读书会", NewsSupport.im(ids[1]), NewsSupport.im(ids[0]));
        NewsIM.sendText(NewsSupport.im(ids[1]), TIMConversationType.Group, group, "本周读什么");
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        NewsSupport.waitRow(list, "本周读什么");
        // A custom message from B that names A; its row summary gets the [有人@我] prefix.
        NewsIM.send(NewsSupport.im(ids[1]), TIMConversationType.Group, group, new CustomMessage(NewsSupport.im(ids[0]), "@用户0001 看这里").getMessage());
        NewsSupport.waitRow(list, "[有人@我]@用户0001 看这里");
        // a call invite to someone else: only its first piece shows
        NewsIM.send(NewsSupport.im(ids[1]), TIMConversationType.Group, group, new CustomMessage("1234", 18, "2", NewsSupport.im(ids[2]), "").getMessage());
        // The prefix from the earlier mention stays while the summary changes to the new invite's.
        NewsSupport.waitRow(list, "[有人@我][语音通话]");
    }

    @Test
    public void plusMenuStartsGroupChatAndAddFriends() {
        NewsSupport.users();
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        MainNewsFragment news = (MainNewsFragment) shown(main);
        // The title's right button opens a popup; each popupTap picks one entry and the next
        // screen's title is checked.
        news.getView().findViewById(R.id.title_right).performClick();
        NewsSupport.popupTap("发起群聊");
        StartGroupActivity start = TestSupport.startNext(StartGroupActivity.class);
        assertEquals("选择联系人", ((TextView) start.findViewById(R.id.title_name)).getText().toString());

        news.getView().findViewById(R.id.title_right).performClick();
        NewsSupport.popupTap("添加朋友");
        AddFriendsActivity add = TestSupport.startNext(AddFriendsActivity.class);
        assertEquals("添加朋友", ((TextView) add.findViewById(R.id.title_name)).getText().toString());
    }
}
