/*
 * Opens a friend's moment in the detail screen by its id, drives likes, comments and replies
 * there, checks the reply count in the title after each send, and opens the likers list. It also
 * checks that a like clears a chosen reply target, so the next text becomes a plain comment. The
 * last test deletes a moment message through the row's swipe menu and then clears all messages.
 * Each test logs in as the first user after the backend holds the posts and comments it needs.
 */
package com.briberio.im.activity.find;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** One moment's detail (as my moments list opens it), its likes, and the moment messages. */
@RunWith(RobolectricTestRunner.class)
public class CircleScreensTest {
    private String me, friend;

    @Before
    public void setUp() {
        TestSupport.backend();
        me = Backend.register(Find.ME, Find.PWD);
        friend = Backend.register(Find.FRIEND, Find.PWD);
        Backend.makeFriends(me, friend);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailLikeCommentReplyAndTheLikers() {
        String post = Backend.addPost(friend, "看海");
        Backend.addComment(friend, post, "真蓝");
        TestSupport.login(Find.ME, Find.PWD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class);
        // The detail screen reads the moment's id from this extra.
        intent.putExtra("linkId", post);
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        View root = Find.root(detail);
        // Both parts load asynchronously: the title with its count of one reply, and the moment's
        // text.
        TestSupport.until(() -> "回复(1)".equals(text(root, R.id.item_title)) && !text(root, R.id.item_content).isEmpty());
        assertEquals("看海", text(root, R.id.item_content));
        assertEquals("用户0002", text(root, R.id.item_name));

        root.findViewById(R.id.item_dz).performClick();
        // The like count goes to 1 and the item_user1 view becomes visible.
        TestSupport.until(() -> "1".equals(text(root, R.id.item_dz)));
        assertEquals(View.VISIBLE, root.findViewById(R.id.item_user1).getVisibility());

        EditText input = root.findViewById(R.id.bottom_reply);
        input.setText("好看");
        root.findViewById(R.id.btn_send).performClick();
        TestSupport.until(() -> "回复(2)".equals(text(root, R.id.item_title)));

        Find.tap(Find.rows(detail.findViewById(R.id.recyclerView)).get(0), "用户0002"); // the friend's comment row: reply to it
        assertEquals("回复用户0002:", input.getHint().toString());
        input.setText("去哪");
        root.findViewById(R.id.btn_send).performClick();
        TestSupport.until(() -> "回复(3)".equals(text(root, R.id.item_title)));
        // Row 2 is the reply just sent, labelled as the first user answering the friend.
        assertNotNull(TestSupport.findText(Find.rows(detail.findViewById(R.id.recyclerView), true).get(2), "用户0001回复用户0002"));

        root.findViewById(R.id.item_user0).performClick();
        // Tapping item_user0 opens the likers list, which shows the first user.
        CircleLikeActivity likes = TestSupport.startNext(CircleLikeActivity.class);
        TestSupport.until(() -> TestSupport.findText(Find.root(likes), "用户0001") != null);
    }

    @Test
    public void aLikeAfterChoosingACommentMakesTheNextTextAComment() {
        String post = Backend.addPost(friend, "看海");
        Backend.addComment(friend, post, "真蓝");
        TestSupport.login(Find.ME, Find.PWD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDetailActivity.class);
        intent.putExtra("linkId", post);
        CircleDetailActivity detail = Robolectric.buildActivity(CircleDetailActivity.class, intent).setup().get();
        View root = Find.root(detail);
        TestSupport.until(() -> "回复(1)".equals(text(root, R.id.item_title)) && !text(root, R.id.item_content).isEmpty());

        EditText input = root.findViewById(R.id.bottom_reply);
        Find.tap(Find.rows(detail.findViewById(R.id.recyclerView)).get(0), "用户0002");
        assertEquals("回复用户0002:", input.getHint().toString());
        // Liking while a reply target is chosen resets the hint to the plain comment prompt.
        root.findViewById(R.id.item_dz).performClick();
        TestSupport.until(() -> "1".equals(text(root, R.id.item_dz)));
        assertEquals("回复内容...", input.getHint().toString());
        input.setText("好看");
        root.findViewById(R.id.btn_send).performClick();
        TestSupport.until(() -> "回复(2)".equals(text(root, R.id.item_title)));
        // The second row holds the new text without a reply label, so it went in as a plain
        // comment.
        assertNull(TestSupport.findText(Find.rows(detail.findViewById(R.id.recyclerView), true).get(1), "用户0001回复用户0002"));
    }

    @Test
    public void momentMessagesDeleteOneThenClearAll() {
        String post = Backend.addPost(me, "我的");
        Backend.addComment(friend, post, "第一条");
        Backend.addComment(friend, post, "第二条");
        TestSupport.login(Find.ME, Find.PWD);
        CircleNewsActivity news = Robolectric.buildActivity(CircleNewsActivity.class).setup().get();
        View root = Find.root(news);
        TestSupport.until(() -> TestSupport.findText(root, "第二条") != null);
        assertNotNull(TestSupport.findText(root, "第一条"));

        SwipeRecyclerView list = news.findViewById(R.id.recyclerView);
        Find.rows(list);
        // Opens the right swipe menu of row 0, which holds 第二条, so that its menu item can delete
        // it.
        list.smoothOpenRightMenu(0);
        TestSupport.settle();
        ViewGroup row = (ViewGroup) Find.rows(list).get(0);
        for (int i = 0; i < row.getChildCount(); i++) // the right menu is the one with an item
            if (row.getChildAt(i) instanceof SwipeMenuView && ((ViewGroup) row.getChildAt(i)).getChildCount() > 0)
                ((ViewGroup) row.getChildAt(i)).getChildAt(0).performClick();
        // One of the two messages remains, and it is not the deleted 第二条.
        TestSupport.until(() -> list.getAdapter().getItemCount() == 1);
        assertNull(TestSupport.findText(root, "第二条"));

        Find.tap(root, "清空");
        // The clear action asks first, and 确定 confirms it.
        Find.tap(TestSupport.latestDialog().getWindow().getDecorView(), "确定");
        // An empty list hides the refresh layout.
        TestSupport.until(() -> news.findViewById(R.id.swipeRefresh).getVisibility() == View.GONE);
        // A new screen reloads from the backend, so its empty state shows the messages were
        // removed there too.
        CircleNewsActivity again = Robolectric.buildActivity(CircleNewsActivity.class).setup().get();
        TestSupport.until(() -> again.findViewById(R.id.swipeRefresh).getVisibility() == View.GONE); // nothing left
    }
}
