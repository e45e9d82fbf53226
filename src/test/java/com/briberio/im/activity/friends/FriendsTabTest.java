/*
 * Checks the friends tab under Robolectric, with user A ("我") created in setUp and logged in by
 * each test. It covers the letter-sorted list and its side index, friend search, the service
 * accounts list, the group lists and the group picker used for forwarding. It also checks the
 * count badge on "新的好友" and the per-tab counts shown by the message centre and black list screens.
 * Data is set up on the backend first, then the screens are walked, and the badge, tab and
 * visible-list helpers read what is shown. The picker test catches its EventBus message with the
 * Events subscriber.
 */
package com.briberio.im.activity.friends;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.friends.fragment.FriendsNewFragment;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.widget.SideBarView;
import com.flyco.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.briberio.im.activity.friends.Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The friends tab: the list by letter with its side index, friend search, service accounts, the group lists and the counts it shows and hands on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FriendsTabTest {
    /**
     * Backend id of A, set again in setUp before each test.
     */
    private String a;

    @Before
    public void setUp() {
        TestSupport.backend();
        a = user(A, "我");
    }

    @Test
    public void friendsTabListsFriendsByLetterWithSideIndex() {
        // Three friends, named so that their initials sort A, L, Z.
        Backend.makeFriends(a, user(B, "张三"));
        Backend.makeFriends(a, user(C, "李四"));
        Backend.makeFriends(a, user(D, "Amy"));
        MainFriendsFragment tab = friendsTab(TestSupport.login(A, PWD));
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        text(list, "张三");
        // Four fixed entries always come first, followed by friends sorted by initial: Amy (A), 李四
        // (L), 张三 (Z).
        assertEquals("新的好友|群聊|黑名单|服务号|Amy|李四|张三", rows(list, R.id.item_name));
        // One header per initial present; letters without friends get none.
        assertEquals("A|L|Z", rows(list, R.id.head_title));
        text(list, "共3位联系人");

        SideBarView bar = tab.getView().findViewById(R.id.sidebar);
        // The bar has 27 equal slots, A to Z and then #. Slot k spans k/27 to (k+1)/27 of the
        // height, so 25.5/27 is the middle of slot 25, which is Z.
        float y = bar.getHeight() * 25.5f / 27; // "Z" of A..Z, #
        long t = SystemClock.uptimeMillis();
        // Pressing the bar shows the large letter for the touched slot; releasing hides it again.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        android.widget.TextView big = tab.getView().findViewById(R.id.tv_letter_show);
        assertEquals(View.VISIBLE, big.getVisibility());
        assertEquals("Z", big.getText().toString());
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, big.getVisibility());
    }

    @Test
    public void searchFindsFriendsByNameOrRemarkAndRejectsEmptyInput() {
        Backend.makeFriends(a, user(B, "张三"));
        Backend.makeFriends(a, user(C, "李四"));
        MainFriendsFragment tab = friendsTab(TestSupport.login(A, PWD));
        tab.getView().findViewById(R.id.search_str).performClick();
        FriendsSearchActivity search = TestSupport.startNext(FriendsSearchActivity.class);
        EditText box = search.findViewById(R.id.search_str);
        // Enter on an empty box only shows a toast.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入内容", toast());

        // "张" matches 张三's name alone.
        box.setText("张");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        text(list, "张三");
        assertNull(TestSupport.findText(list, "李四"));

        box.setText("王五");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // A search with no hits shows the no-data view.
        TestSupport.until(() -> search.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchWithNoHitsDropsTheEarlierRows() {
        Backend.makeFriends(a, user(B, "张三"));
        MainFriendsFragment tab = friendsTab(TestSupport.login(A, PWD));
        tab.getView().findViewById(R.id.search_str).performClick();
        FriendsSearchActivity search = TestSupport.startNext(FriendsSearchActivity.class);
        EditText box = search.findViewById(R.id.search_str);
        box.setText("张");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        text(list, "张三");

        box.setText("王五");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.until(() -> search.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        // Settling after no-data is shown makes the check below see the final list, not one still
        // holding the earlier rows.
        TestSupport.settle();
        assertNull(TestSupport.findText(list, "张三"));
    }

    @Test
    public void serviceAccountsOpenTheirChat() {
        MainFriendsFragment tab = friendsTab(TestSupport.login(A, PWD));
        row(tab.getView().findViewById(R.id.recyclerView), "服务号").performClick();
        ServiceListActivity services = TestSupport.startNext(ServiceListActivity.class);
        RecyclerView list = services.findViewById(R.id.recycler_view);
        text(list, "今日特惠");
        // Four service accounts are listed, in this fixed order.
        assertEquals("星桥客服|钱包助手|系统通知|今日特惠", rows(list, R.id.service_name));
        row(list, "钱包助手").performClick();
        waitStarted(ChatActivity.class);
        // The wallet assistant's chat is keyed by its own identify value, not by a user id.
        assertEquals("wallet", peekStarted().getStringExtra("identify"));
        assertEquals("钱包助手", peekStarted().getStringExtra("name"));
    }

    @Test
    public void groupListShowsCreatedManagedAndJoinedGroupsAndOpensTheChat() {
        String b = user(B, "张三"), c = user(C, "李四");
        // Group names join member names with the creator first: A's group reads 我、张三、李四, and B's
        // reads 张三、我、李四.
        group(a, b, c);
        String theirs = group(b, a, c);
        MainFriendsFragment tab = friendsTab(TestSupport.login(A, PWD));
        row(tab.getView().findViewById(R.id.recyclerView), "群聊").performClick();
        FriendsGroupListActivity groups = TestSupport.startNext(FriendsGroupListActivity.class);
        // The first page lists groups A created, so B's group is not on it.
        text(groups, "我、张三、李四");
        assertNull(TestSupport.findText(root(groups), "张三、我、李四"));
        ((View) text(groups, "加入的群").getParent()).performClick();
        row(visibleList(groups), "张三、我、李四").performClick();
        waitStarted(ChatActivity.class);
        // The chat identifier is a fixed group prefix followed by the id of B's group.
        assertEquals("tj_group_jiuzumao_customer_pro_v1_" + theirs, peekStarted().getStringExtra("identify"));
    }

    @Test
    public void groupPickerForForwardingPostsTheChosenGroups() {
        String b = user(B, "张三"), c = user(C, "李四");
        String g = group(a, b, c);
        TestSupport.login(A, PWD);
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), FriendsGroupActivity.class);
        intent.putExtra("stateChoice", true); // as NewsForwardActivity starts it
        FriendsGroupActivity picker = Robolectric.buildActivity(FriendsGroupActivity.class, intent).setup().get();
        // The subscriber collects the MessageCancelEvent posted when the picker confirms; the
        // finally block unregisters it even when an assertion fails.
        Events sub = new Events();
        List<MessageCancelEvent> got = sub.got;
        EventBus.getDefault().register(sub);
        try {
            RecyclerView list = picker.findViewById(R.id.recycler_view);
            text(list, "创建的群聊");
            row(list, "我、张三、李四").performClick();
            // Confirming posts the event; with EventBus's default posting mode it is delivered
            // during this call, so it can be counted right away.
            picker.getTitleRightView().performClick();
            assertEquals(1, got.size());
            assertEquals("msg_send_other", got.get(0).getTag());
            // The id list holds just the chosen group's chat identifier.
            assertEquals("[tj_group_jiuzumao_customer_pro_v1_" + g + "]", got.get(0).getIdList().toString());
            assertTrue(picker.isFinishing());
        } finally {
            EventBus.getDefault().unregister(sub);
        }
    }

    @Test
    public void pendingRequestsShowTheirCountOnNewFriendsUntilHandled() {
        String b = user(B, "张三"), c = user(C, "李四");
        // The list is taken before the requests exist, so the badge is seen updating on the open
        // screen.
        RecyclerView list = friendsTab(TestSupport.login(A, PWD)).getView().findViewById(R.id.recyclerView);
        apply(b, a, "我是张三");
        apply(c, a, "我是李四");
        // Two pending requests give a badge of 2.
        TestSupport.until(() -> badge(list).equals("2"));
        row(list, "新的好友").performClick();
        // Built from the started intent with a controller, so the screen can be paused, stopped
        // and destroyed below.
        ActivityController<MessageCenterActivity> center = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TestSupport.until(() -> Kit.fragment(center.get(), FriendsNewFragment.class) != null);
        RecyclerView requests = Kit.fragment(center.get(), FriendsNewFragment.class).getView().findViewById(R.id.recyclerView);
        row(requests, "我是张三").findViewById(R.id.item_agree).performClick();
        // Agreeing to one request drops the badge to 1.
        TestSupport.until(() -> badge(list).equals("1"));
        TestSupport.settle(); // the friends list's reload after the new friend is done
        row(requests, "我是李四").findViewById(R.id.item_refuse).performClick();
        waitToast("已拒绝");
        center.pause().stop().destroy(); // back to the friends tab
        // Once the last request is refused and the screen is gone, the badge is hidden.
        TestSupport.until(() -> badge(list).isEmpty());
    }

    @Test
    public void messageCentreAndBlackListTabsShowTheServersCounts() {
        String b = user(B, "张三"), c = user(C, "李四"), d = user(D, "王五");
        Backend.makeFriends(a, b);
        Backend.call(b, "api/friends/friendDelete", "linkId", a); // 张三 deleted 我
        inviteForReview(group(b, c, d), b, c, a); // 李四 invites 我: it waits for my answer
        inviteForReview(group(a, b, c), a, b, d); // 张三 invites 王五 to my group: it waits for my review
        RecyclerView list = friendsTab(TestSupport.login(A, PWD)).getView().findViewById(R.id.recyclerView);
        // Lets the tab's loads finish before the counts are read.
        TestSupport.settle();
        row(list, "新的好友").performClick();
        assertEquals("2", tabCount(TestSupport.startNext(MessageCenterActivity.class), 1)); // 群聊消息
        row(list, "黑名单").performClick();
        assertEquals("1", tabCount(TestSupport.startNext(BlackActivity.class), 1)); // 被删除
    }

    /** The count on 新的好友, "" while none shows. */
    private static String badge(RecyclerView list) {
        android.widget.TextView t = row(list, "新的好友").findViewById(R.id.msg_friends);
        // A hidden badge counts as "" whatever text it still holds.
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** The count on a tab of a message centre or black list screen, "" while none shows. */
    private static String tabCount(android.app.Activity screen, int tab) {
        // The tab index is zero-based; 1 is the second tab.
        android.widget.TextView t = ((SlidingTabLayout) screen.findViewById(R.id.tab_layout)).getMsgView(tab);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    /** The list of the page the group screen shows. */
    private static RecyclerView visibleList(FriendsGroupListActivity groups) {
        // The pager is read only for the failure message.
        androidx.viewpager.widget.ViewPager pager = groups.findViewById(R.id.record_view_pager);
        TestSupport.settle();
        // Several page fragments can be attached at once, so the list returned is one that is
        // visible and shows B's group.
        for (androidx.fragment.app.Fragment f : groups.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.isVisible()) {
                RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                if (TestSupport.findText(rv, "张三、我、李四") != null) return rv;
            }
        throw new AssertionError("no list on page " + pager.getCurrentItem());
    }

    /**
     * EventBus finds only public methods annotated with Subscribe, so on must stay public.
     */
    public static class Events {
        final List<MessageCancelEvent> got = new ArrayList<>();

        @Subscribe
        public void on(MessageCancelEvent e) { got.add(e); }
    }
}
