/*
 * Mounts the find pager in a bare AppCompat host and checks its moments page against backend
 * posts. It covers paging of everyone's list, switching to the user's own moments through the
 * title's popup, and opening moment messages from the title icon. The page is looked up each time
 * among the pager's child fragments, because it exists only once the pager has created it.
 */
package com.briberio.im.activity.find;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.find.adapter.FindCircleAdapter;
import com.briberio.im.databinding.MainFragmentFindBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The moments page of the find pager (MainFindNewFragment -> FindCircleFragment): everyone's or only mine. */
@RunWith(RobolectricTestRunner.class)
public class CircleFragmentTest {
    private String me, friend;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        TestSupport.backend();
        me = Backend.register(Find.ME, Find.PWD);
        friend = Backend.register(Find.FRIEND, Find.PWD);
        Backend.makeFriends(me, friend);
    }

    private RecyclerView open() {
        TestSupport.login(Find.ME, Find.PWD);
        host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view and child pager exist before the
        // wait starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainFindNewFragment()).commitNow();
        TestSupport.until(() -> circle() != null
                && ((RecyclerView) circle().findViewById(R.id.lv_normal_list)).getAdapter().getItemCount() > 0);
        return circle().findViewById(R.id.lv_normal_list);
    }

    /** The moments page's binding (its title row is the second one of the layout). */
    private MainFragmentFindBinding binding() {
        return DataBindingUtil.getBinding(circle());
    }

    /** The moments page's view inside the pager. */
    private View circle() {
        // The host holds only the pager fragment, added at index 0, and the moments page is one of
        // that fragment's children.
        Fragment outer = host.getSupportFragmentManager().getFragments().get(0);
        for (Fragment f : outer.getChildFragmentManager().getFragments()) if (f instanceof FindCircleFragment) return f.getView();
        return null;
    }

    @Test
    public void switchesToMyOwnMomentsAndPagesThem() {
        Backend.addPost(friend, "朋友的");
        for (int i = 1; i <= 12; i++) Backend.addPost(me, "我的" + i);
        RecyclerView list = open();
        // Thirteen posts exist, the friend's one and 12 of the user's; the first page holds 10,
        // newest first, so it starts with 我的12.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("我的12", ((FindCircleAdapter) list.getAdapter()).dataList.get(0).getContent());

        binding().titleName.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Find.tap(pop.getContentView(), "我的朋友圈");
        TestSupport.settle();
        assertEquals("我的朋友圈", binding().titleName.getText().toString());
        list.scrollBy(0, 100000);
        // Scrolling to the end loads the second page: 10 + 2 = 12, all of them the user's own now
        // that the friend's post is left out.
        TestSupport.until(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100000); // page 3 is empty: no duplicates
        TestSupport.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        for (int i = 0; i < 12; i++) assertEquals(me, ((FindCircleAdapter) list.getAdapter()).dataList.get(i).getUserId());
    }

    @Test
    public void messagesIconOpensTheMomentMessages() {
        String post = Backend.addPost(me, "我的");
        Backend.addComment(friend, post, "不错");
        open();
        binding().newsTitle.performClick();
        CircleNewsActivity news = TestSupport.startNext(CircleNewsActivity.class);
        TestSupport.until(() -> TestSupport.findText(Find.root(news), "不错") != null);
        // The comment's author shows under the friend's name.
        assertTrue(TestSupport.findText(Find.root(news), "用户0002") != null);
    }

    /** A plain host for the fragment, themed like the app. */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            // The theme is set before super.onCreate, so AppCompat finds an AppCompat theme when
            // it builds the window.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }
    }
}
