package com.briberio.im.activity.friends;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.news.ChatActivity;
import com.briberio.im.activity.news.entity.MessageCancelEvent;
import com.briberio.im.widget.SideBarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static com.briberio.im.activity.friends.Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The friends tab: the list by letter with its side index, friend search, service accounts and the group lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FriendsTabTest {
    private String a;

    @Before
    public void setUp() {
        TestSupport.backend();
        a = user(A, "我");
    }

    @Test
    public void friendsTabListsFriendsByLetterWithSideIndex() {
        Backend.makeFriends(a, user(B, "张三"));
        Backend.makeFriends(a, user(C, "李四"));
        Backend.makeFriends(a, user(D, "Amy"));
        MainFriendsFragment tab = friendsTab(TestSupport.login(A, PWD));
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        text(list, "张三");
        assertEquals("新的好友|群聊|黑名单|服务号|Amy|李四|张三", rows(list, R.id.item_name));
        assertEquals("A|L|Z", rows(list, R.id.head_title));
        text(list, "共3位联系人");

        SideBarView bar = tab.getView().findViewById(R.id.sidebar);
        float y = bar.getHeight() * 25.5f / 27; // "Z" of A..Z, #
        long t = SystemClock.uptimeMillis();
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
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入内容", toast());

        box.setText("张");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        text(list, "张三");
        assertNull(TestSupport.findText(list, "李四"));

        box.setText("王五");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestSupport.until(() -> search.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void serviceAccountsOpenTheirChat() {
        MainFriendsFragment tab = friendsTab(TestSupport.login(A, PWD));
        row(tab.getView().findViewById(R.id.recyclerView), "服务号").performClick();
        ServiceListActivity services = TestSupport.startNext(ServiceListActivity.class);
        RecyclerView list = services.findViewById(R.id.recycler_view);
        text(list, "今日特惠");
        assertEquals("星桥客服|钱包助手|系统通知|今日特惠", rows(list, R.id.service_name));
        row(list, "钱包助手").performClick();
        waitStarted(ChatActivity.class);
        assertEquals("wallet", peekStarted().getStringExtra("identify"));
        assertEquals("钱包助手", peekStarted().getStringExtra("name"));
    }

    @Test
    public void groupListShowsCreatedManagedAndJoinedGroupsAndOpensTheChat() {
        String b = user(B, "张三"), c = user(C, "李四");
        group(a, b, c);
        String theirs = group(b, a, c);
        MainFriendsFragment tab = friendsTab(TestSupport.login(A, PWD));
        row(tab.getView().findViewById(R.id.recyclerView), "群聊").performClick();
        FriendsGroupListActivity groups = TestSupport.startNext(FriendsGroupListActivity.class);
        text(groups, "我、张三、李四");
        assertNull(TestSupport.findText(root(groups), "张三、我、李四"));
        ((View) text(groups, "加入的群").getParent()).performClick();
        row(visibleList(groups), "张三、我、李四").performClick();
        waitStarted(ChatActivity.class);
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
        Events sub = new Events();
        List<MessageCancelEvent> got = sub.got;
        EventBus.getDefault().register(sub);
        try {
            RecyclerView list = picker.findViewById(R.id.recycler_view);
            text(list, "创建的群聊");
            row(list, "我、张三、李四").performClick();
            picker.getTitleRightView().performClick();
            assertEquals(1, got.size());
            assertEquals("msg_send_other", got.get(0).getTag());
            assertEquals("[tj_group_jiuzumao_customer_pro_v1_" + g + "]", got.get(0).getIdList().toString());
            assertTrue(picker.isFinishing());
        } finally {
            EventBus.getDefault().unregister(sub);
        }
    }

    /** The list of the page the group screen shows. */
    private static RecyclerView visibleList(FriendsGroupListActivity groups) {
        androidx.viewpager.widget.ViewPager pager = groups.findViewById(R.id.record_view_pager);
        TestSupport.settle();
        for (androidx.fragment.app.Fragment f : groups.getSupportFragmentManager().getFragments())
            if (f.getView() != null && f.isVisible()) {
                RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                if (TestSupport.findText(rv, "张三、我、李四") != null) return rv;
            }
        throw new AssertionError("no list on page " + pager.getCurrentItem());
    }

    public static class Events {
        final List<MessageCancelEvent> got = new ArrayList<>();

        @Subscribe
        public void on(MessageCancelEvent e) { got.add(e); }
    }
}
