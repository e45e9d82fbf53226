/*
 * Robolectric tests of the moments feed as Find.openFeed reaches it, each with ME and FRIEND
 * registered and made friends on a fresh backend. Posts and comments are seeded straight into the
 * backend before the feed opens. Rows are fetched through Find.rows, which measures and lays the
 * RecyclerView out so row views exist. A row is fetched again after each change instead of reusing
 * an old reference. Replies go through the bottom-sheet option and the reply dialog via send, and
 * results are awaited with TestSupport.until because they arrive after backend calls.
 */
package com.briberio.im.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.friends.FriendsNewDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The moments feed as the find tab opens it: paging, likes, comments and replies, deleting. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    /**
     * Backend ids of ME and FRIEND as register returns them; friend seeds posts and comments and
     * is checked in the details intent.
     */
    private String me, friend;

    @Before
    public void setUp() {
        // Resets the backend, then registers both users and links them as friends before any test
        // seeds its posts.
        TestSupport.backend();
        me = Backend.register(Find.ME, Find.PWD);
        friend = Backend.register(Find.FRIEND, Find.PWD);
        Backend.makeFriends(me, friend);
    }

    private static RecyclerView list(FindCircleActivity feed) {
        return feed.findViewById(R.id.recycler_view);
    }

    /**
     * Lays the list out again on every call, so the row reflects the adapter's latest data; row 0
     * holds the most recently added post.
     */
    private static View row(FindCircleActivity feed, int i) {
        return Find.rows(list(feed)).get(i);
    }

    @Test
    public void feedLoadsTenThenMoreAtTheEnd() {
        // Twelve posts against a first page of ten: 动态12, added last, comes first, and 动态1 is last
        // once the second page adds the remaining two.
        for (int i = 1; i <= 12; i++) Backend.addPost(friend, "动态" + i);
        FindCircleActivity feed = Find.openFeed();
        RecyclerView list = list(feed);
        assertEquals(10, list.getAdapter().getItemCount());
        assertNotNull(TestSupport.findText(row(feed, 0), "动态12"));

        // Scrolling by far more than any list height reaches the end whatever the row heights are.
        list.scrollBy(0, 100000); // to the end: the next page loads
        TestSupport.until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("动态1", Find.posts(feed).get(11).getContent());
    }

    @Test
    public void praiseThenTakeItBack() {
        Backend.addPost(friend, "晴天");
        FindCircleActivity feed = Find.openFeed();
        TextView dz = row(feed, 0).findViewById(R.id.item_dz);
        assertEquals("0", dz.getText().toString());
        dz.performClick();
        // The row is looked up again inside the lambda on each poll, so a view rebound after the
        // praise shows the new count.
        TestSupport.until(() -> "1".equals(((TextView) row(feed, 0).findViewById(R.id.item_dz)).getText().toString()));
        TextView names = row(feed, 0).findViewById(R.id.praise_name);
        assertEquals(View.VISIBLE, names.getVisibility());
        // The test expects ME's display name, 用户0001, among the praise names.
        assertTrue(names.getText().toString().contains("用户0001"));

        row(feed, 0).findViewById(R.id.item_dz).performClick();
        TestSupport.until(() -> "0".equals(((TextView) row(feed, 0).findViewById(R.id.item_dz)).getText().toString()));
        // With no praises left, the names line is hidden and not merely emptied.
        assertEquals(View.GONE, row(feed, 0).findViewById(R.id.praise_name).getVisibility());
    }

    @Test
    public void commentThenReplyToAFriendsComment() {
        // FRIEND's post already carries one comment by FRIEND, so after ME's comment and reply the
        // reply count reaches 3.
        String post = Backend.addPost(friend, "晴天");
        Backend.addComment(friend, post, "出去玩");
        FindCircleActivity feed = Find.openFeed();

        row(feed, 0).findViewById(R.id.item_reply).performClick();
        Find.option("回复（所有人可见）");
        send("好啊");
        TestSupport.until(() -> TestSupport.findText(row(feed, 0), "用户0001：好啊") != null);

        View comment = TestSupport.findText(row(feed, 0), "用户0002：出去玩");
        ((View) comment.getParent()).performClick();
        Find.option("回复（所有人可见）");
        // The hint names the comment's author, so the reply is addressed to FRIEND.
        assertEquals("回复用户0002：", ((EditText) TestSupport.latestDialog().findViewById(R.id.reply_edit)).getHint().toString());
        send("几点");
        TestSupport.until(() -> TestSupport.findText(row(feed, 0), "用户0001回复用户0002：几点") != null);
        assertEquals("3", ((TextView) row(feed, 0).findViewById(R.id.item_reply)).getText().toString());

        row(feed, 0).findViewById(R.id.item_photo).performClick(); // the friend's avatar: his details
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FriendsNewDetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(friend, details.getStringExtra("linkId"));
        // The details intent carries FRIEND's id as linkId and a way extra of 5.
        assertEquals(5, details.getIntExtra("way", 0));
    }

    @Test
    public void emptyCommentIsNotSent() {
        Backend.addPost(friend, "晴天");
        FindCircleActivity feed = Find.openFeed();
        row(feed, 0).findViewById(R.id.item_reply).performClick();
        Find.option("回复（所有人可见）");
        // Text of spaces only counts as empty: the toast appears, the dialog stays open and the
        // reply count stays 0.
        send("  ");
        assertEquals("请输入评论内容", Find.toast());
        assertTrue(TestSupport.latestDialog().isShowing());
        assertEquals("0", ((TextView) row(feed, 0).findViewById(R.id.item_reply)).getText().toString());
    }

    @Test
    public void privateCommentIsSeenOnlyByTheTwo() {
        // A third user befriends both, and ME comments privately on the third user's post, so only
        // the post's owner and ME should see it.
        String third = Backend.register("13600000003", Find.PWD);
        Backend.makeFriends(me, third);
        Backend.makeFriends(friend, third);
        Backend.addPost(third, "新家");
        FindCircleActivity feed = Find.openFeed();
        row(feed, 0).findViewById(R.id.item_reply).performClick();
        Find.option("私信（仅双方可见）");
        send("恭喜");
        TestSupport.until(() -> TestSupport.findText(row(feed, 0), "用户0001：恭喜") != null);

        // commentsSeenBy asks the backend what each user can see, which the screen of a single
        // logged-in user cannot show.
        List<String> seenByOwner = Backend.commentsSeenBy(third), seenByFriend = Backend.commentsSeenBy(friend);
        assertEquals("[恭喜]", seenByOwner.toString());
        assertEquals("[]", seenByFriend.toString());
    }

    @Test
    public void deleteOwnPostAndOwnComment() {
        String mine = Backend.addPost(me, "我的动态");
        Backend.addComment(me, mine, "自己评论");
        Backend.addPost(friend, "朋友的动态");
        FindCircleActivity feed = Find.openFeed();
        // FRIEND's post, added last, is row 0 and has no delete control for ME; ME's own post is
        // row 1.
        assertEquals(View.GONE, row(feed, 0).findViewById(R.id.item_del).getVisibility());
        View own = row(feed, 1);
        assertNotNull(TestSupport.findText(own, "我的动态"));

        ((View) TestSupport.findText(own, "用户0001：自己评论").getParent()).performClick(); // own comment: delete
        // Confirms in the latest dialog, the delete prompt opened by clicking ME's own comment.
        Find.tap(TestSupport.latestDialog().getWindow().getDecorView(), "确定");
        TestSupport.until(() -> TestSupport.findText(row(feed, 1), "用户0001：自己评论") == null);

        row(feed, 1).findViewById(R.id.item_del).performClick();
        Find.tap(TestSupport.latestDialog().getWindow().getDecorView(), "确定");
        // After ME's post is deleted only FRIEND's remains, so row 0 must no longer show ME's
        // text.
        TestSupport.until(() -> list(feed).getAdapter().getItemCount() == 1);
        assertNull(TestSupport.findText(row(feed, 0), "我的动态"));
    }

    /** Types into the open reply dialog and taps 发送. */
    private static void send(String text) {
        // Looks up the latest dialog each time, so it works on whichever reply dialog is open;
        // settle lets the send run before the caller checks the result.
        EditText edit = TestSupport.latestDialog().findViewById(R.id.reply_edit);
        edit.setText(text);
        Find.tap(TestSupport.latestDialog().getWindow().getDecorView(), "发送");
        TestSupport.settle();
    }
}
