/*
 * Exercises the group-start screen, reached from the main screen's title menu item 发起群聊, against
 * the NewsIM and backend fakes. Each test logs in as PHONE_A, picks friends by tapping list rows,
 * confirms with the title's right button and reads the outcome from a toast and from NewsIM's
 * group list. startGroup is shared by two tests and returns the new group's id once NewsIM lists
 * exactly one group. The member-search test walks chat search → member search → member chat, then
 * hands each child's result back to its parent so that the chat scrolls to the chosen message.
 */
package com.briberio.im.activity.news;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.group.GroupSearchActivity;
import com.tencent.NewsIM;
import com.tencent.TIMConversationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starting a group from the conversation list's menu, and looking up a member's messages in it. */
@RunWith(RobolectricTestRunner.class)
public class StartGroupTest {

    /**
     * Taps the title's right button, then the popup entry; the screen is taken from the next
     * started intent, so nothing else may start in between.
     */
    private static StartGroupActivity openStartGroup(MainActivity main) {
        main.findViewById(R.id.title_right).performClick();
        NewsSupport.popupTap("发起群聊");
        return TestSupport.startNext(StartGroupActivity.class);
    }

    /** A starts a group with B and C; returns its IM id. */
    static String startGroup(MainActivity main) {
        StartGroupActivity start = openStartGroup(main);
        RecyclerView friends = start.findViewById(R.id.recycler_view);
        // Picks two friends; with A as the creator this gives the three members the tests assert.
        NewsSupport.tap(friends, "用户0002");
        NewsSupport.tap(friends, "用户0003");
        start.findViewById(R.id.title_right).performClick();
        NewsSupport.waitToast("创建成功");
        assertTrue(start.isFinishing());
        // The group reaches NewsIM asynchronously, so this waits; the size of exactly one makes
        // get(0) the new group.
        TestSupport.until(() -> NewsIM.groups().size() == 1);
        return NewsIM.groups().get(0);
    }

    @Test
    public void startGroupWithTwoFriends() {
        String[] ids = NewsSupport.users();
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        String group = startGroup(main);
        // Compared as sets: the creator plus both picked friends, in any order.
        assertEquals(new HashSet<>(Arrays.asList(NewsSupport.im(ids[0]), NewsSupport.im(ids[1]), NewsSupport.im(ids[2]))),
                NewsIM.members(group));
        // B writes first; A sees the new group in the list
        NewsIM.sendText(NewsSupport.im(ids[1]), TIMConversationType.Group, group, "大家好");
        // Waits for a row in A's conversation list that shows B's text.
        NewsSupport.waitRow(main.findViewById(R.id.recyclerView), "大家好");
    }

    @Test
    public void groupNeedsTwoFriendsBesidesMe() {
        NewsSupport.users();
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        StartGroupActivity start = openStartGroup(main);
        NewsSupport.tap(start.findViewById(R.id.recycler_view), "用户0002");
        start.findViewById(R.id.title_right).performClick();
        // With one friend picked the group would have two members, below the three the toast
        // demands; the screen stays open and no group is made.
        NewsSupport.waitToast("群成员不能少于3人");
        assertFalse(start.isFinishing());
        assertTrue(NewsIM.groups().isEmpty());
        // the search box narrows the friends shown
        ((EditText) start.findViewById(R.id.search_str)).setText("0003");
        RecyclerView friends = start.findViewById(R.id.recycler_view);
        TestSupport.until(() -> NewsSupport.row(friends, "用户0003") != null && NewsSupport.row(friends, "用户0002") == null);
    }

    @Test
    public void picksMadeBeforeASearchStayPicked() {
        String[] ids = NewsSupport.users();
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        StartGroupActivity start = openStartGroup(main);
        RecyclerView friends = start.findViewById(R.id.recycler_view);
        // B is picked and then filtered out of view; the member set checked at the end shows the
        // pick survives the search.
        NewsSupport.tap(friends, "用户0002");
        ((EditText) start.findViewById(R.id.search_str)).setText("0003");
        TestSupport.until(() -> NewsSupport.row(friends, "用户0003") != null && NewsSupport.row(friends, "用户0002") == null);
        NewsSupport.tap(friends, "用户0003");
        start.findViewById(R.id.title_right).performClick();
        NewsSupport.waitToast("创建成功");
        TestSupport.until(() -> NewsIM.groups().size() == 1);
        assertEquals(new HashSet<>(Arrays.asList(NewsSupport.im(ids[0]), NewsSupport.im(ids[1]), NewsSupport.im(ids[2]))),
                NewsIM.members(NewsIM.groups().get(0)));
    }

    @Test
    public void searchGroupChatByMember() {
        String[] ids = NewsSupport.users();
        for (String id : ids) backend.Backend.setAvatar(id, backend.Backend.FILE_HOST + "files/avatar/" + id + ".png");
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        String group = startGroup(main);
        NewsIM.sendText(NewsSupport.im(ids[1]), TIMConversationType.Group, group, "B的消息");
        // Ten later messages from C put B's message above the last one, so the chat has to scroll
        // to reach it.
        for (int i = 1; i <= 10; i++) NewsIM.sendText(NewsSupport.im(ids[2]), TIMConversationType.Group, group, "C说" + i);
        ActivityController<ChatActivity> c = NewsSupport.openChatController(NewsSupport.PHONE_A, "C说10");
        // Paused here so that the resume further down runs after the search results come back.
        c.pause();
        // the group's detail screen opens the search with these extras
        android.content.Intent intent = new android.content.Intent(c.get(), ChatSearchActivity.class);
        intent.putExtra("isGroup", true);
        intent.putExtra("identify", group);
        // Built directly with the extras the group detail screen would send.
        ChatSearchActivity search = org.robolectric.Robolectric.buildActivity(ChatSearchActivity.class, intent).setup().get();
        search.findViewById(R.id.search_group).performClick();
        GroupSearchActivity members = TestSupport.startNext(GroupSearchActivity.class);
        TestSupport.settle();
        ((EditText) members.findViewById(R.id.search_str)).setText("0002");
        NewsSupport.tap(members.findViewById(R.id.recycler_view), "用户0002");
        MemberChatAcitvity mine = TestSupport.startNext(MemberChatAcitvity.class);
        RecyclerView lines = mine.findViewById(R.id.recycler_view);
        NewsSupport.tap(NewsSupport.waitRow(lines, "B的消息"), "B的消息");
        // The member's chat lists only B's single message.
        assertEquals(1, lines.getAdapter().getItemCount());
        // Results go back innermost first: member chat to member search, then member search to
        // chat search, which then finishes.
        NewsSupport.result(members, mine);
        NewsSupport.result(search, members);
        TestSupport.until(search::isFinishing);
        android.widget.ListView list = c.get().findViewById(R.id.list);
        c.resume();
        // The list's positions count header views, so the message's data position is offset by
        // them before comparing with the smooth-scroll target.
        int at = NewsSupport.position(c.get(), "B的消息") + list.getHeaderViewsCount();
        TestSupport.until(() -> shadowOf(list).getSmoothScrolledPosition() == at);
    }
}
