package com.briberio.im.activity.news;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.friends.MainFriendsFragment;
import com.briberio.im.activity.mine.MainMineFragment;
import com.tencent.NewsIM;
import com.tencent.TIMConversationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainNewsTest {

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.main_content && !f.isHidden()) return f;
        return null;
    }

    @Test
    public void homeShowsFourTabsAndSwitches() {
        NewsSupport.twoUsers(false);
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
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
        String[] ids = NewsSupport.twoUsers(true);
        NewsIM.sendText(NewsSupport.im(ids[1]), TIMConversationType.C2C, NewsSupport.im(ids[0]), "你好");
        NewsIM.sendText(NewsSupport.im(ids[1]), TIMConversationType.C2C, NewsSupport.im(ids[0]), "在吗");
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.recyclerView);
        View row = NewsSupport.waitRow(list, "在吗");
        assertEquals("2", ((TextView) row.findViewById(R.id.item_number)).getText().toString());
        assertEquals("用户0002", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
    }
}
