/*
 * Drives the message centre's group-notice list and the manager review screen through the real
 * activities, against a backend that holds setUp's users and the groups each test builds. Each
 * test creates groups and invitations by backend calls, logs one user in, taps through the
 * screens, and then checks both the rows shown and the backend's membership. The groupNews helper
 * returns the list but passes the message centre back through a one-slot array, because later
 * steps need the centre's edit and delete buttons.
 */
package com.briberio.im.activity.friends;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.friends.fragment.GroupNewFragment;
import com.briberio.im.activity.group.ManagerConfirmActivity;
import com.briberio.im.activity.news.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.TIMConversationType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import static com.briberio.im.activity.friends.Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Group notices in the message centre: invitations, answering one, deleting them; a manager's review list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class GroupNewsTest {
    /**
     * Prefixed to a backend groupId to form the IM group identifier that the chat screen and the
     * review screen receive as "identify".
     */
    private static final String GROUP = "tj_group_jiuzumao_customer_pro_v1_";
    private String a, b, c, d;

    @Before
    public void setUp() {
        // Runs before any user is registered, so the registrations below go to the backend it
        // prepares.
        TestSupport.backend();
        // The returned userIds feed the backend calls; the phones A and B are the ones the tests
        // later log in with.
        a = user(A, "我");
        b = user(B, "张三");
        c = user(C, "李四");
        d = user(D, "王五");
    }

    /** The "群聊消息" tab of the message centre, opened from the friends tab. */
    private static RecyclerView groupNews(MainActivity main, MessageCenterActivity[] out) {
        // The "新的好友" row of the friends tab opens the message centre, which the next line takes
        // from the started-activity queue.
        row(friendsTab(main).getView().findViewById(R.id.recyclerView), "新的好友").performClick();
        MessageCenterActivity center = TestSupport.startNext(MessageCenterActivity.class);
        // The list is the return value, so the centre itself goes back through the caller's
        // one-slot array.
        out[0] = center;
        ((View) text(center, "群聊消息").getParent()).performClick();
        // The fragment is found only once its view exists, so this wait covers the tab switch.
        TestSupport.until(() -> Kit.fragment(center, GroupNewFragment.class) != null);
        return Kit.fragment(center, GroupNewFragment.class).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void invitationShowsTheGroupAndItsManagersAndEntersTheChat() {
        String g = group(b, a, c); // 张三 made a group with 我 and 李四
        MessageCenterActivity[] center = new MessageCenterActivity[1];
        RecyclerView list = groupNews(TestSupport.login(A, PWD), center);
        // createGroup added a directly, so the notice names the inviting owner and is already
        // marked as joined.
        View invite = row(list, "张三邀请你加入群聊");
        text(invite, "已加入");
        invite.performClick();
        AddGroupConfirmActivity confirm = TestSupport.startNext(AddGroupConfirmActivity.class);
        // The unnamed group's name joins the owner and then the members in the order group()
        // received them: b, a, c.
        assertEquals("张三、我、李四", ((TextView) confirm.findViewById(R.id.group_name)).getText().toString());
        assertEquals("共3人", ((TextView) confirm.findViewById(R.id.group_count)).getText().toString());
        RecyclerView managers = confirm.findViewById(R.id.manager_recycler);
        text(row(managers, "张三"), "群主");
        text(confirm, "进入群聊").performClick();
        Intent chat = TestSupport.startNext(ChatActivity.class).getIntent();
        assertEquals(GROUP + g, chat.getStringExtra("identify"));
        assertEquals(TIMConversationType.Group, chat.getSerializableExtra("type"));

        // In edit mode, the next tap marks the row instead of opening it, and delete_textView then
        // removes the marked notice.
        center[0].findViewById(R.id.title_right).performClick(); // 编辑
        row(list, "张三邀请你加入群聊").performClick();
        center[0].findViewById(R.id.delete_textView).performClick();
        waitToast("删除成功");
        TestSupport.until(() -> TestSupport.findText(list, "张三邀请你加入群聊") == null);
    }

    @Test
    public void inviteeAgreesOrRefusesAnInvitationThatAwaitsReview() {
        // Two separate groups without a, so one invitation can be refused and the other agreed to
        // independently.
        String refused = group(b, c, d), agreed = group(b, c, d);
        // c invites a into a group where review is on, which creates the notice a sees.
        inviteForReview(refused, b, c, a);
        MessageCenterActivity[] center = new MessageCenterActivity[1];
        RecyclerView list = groupNews(TestSupport.login(A, PWD), center);
        View row = row(list, "李四邀请你加入群聊");
        row.findViewById(R.id.item_refuse).performClick();
        waitToast("已拒绝");
        TestSupport.until(() -> TestSupport.findText(list, "未通过") != null);
        assertFalse(inGroup(refused, a));

        inviteForReview(agreed, b, c, a);
        ((SmartRefreshLayout) Kit.fragment(center[0], GroupNewFragment.class).getView().findViewById(R.id.swipeRefresh)).autoRefresh();
        // The refused row no longer shows an agree button, so the first visible one belongs to the
        // new invitation.
        TestSupport.until(() -> pending(list) != null);
        pending(list).performClick();
        waitToast("已同意，等待群主或管理员审核");
        TestSupport.until(() -> TestSupport.findText(list, "待审核") != null);
        // Agreeing only moves the row to pending review and hides its button; a joins only after
        // the owner approves, as the next test shows.
        assertEquals(View.GONE, row(list, "待审核").findViewById(R.id.item_agree).getVisibility());
        assertFalse(inGroup(agreed, a));
    }

    /** The 同意 button of the first row that shows one. */
    private static View pending(RecyclerView list) {
        // Scans only the rows the RecyclerView currently holds as children, and returns null when
        // none shows the button so the caller's wait can retry.
        for (int i = 0; i < list.getChildCount(); i++) {
            View agree = list.getChildAt(i).findViewById(R.id.item_agree);
            if (agree.getVisibility() == View.VISIBLE) return agree;
        }
        return null;
    }

    @Test
    public void ownerReviewsAnInvitationInTheManagersList() {
        String g = group(b, c, d);
        inviteForReview(g, b, c, a);
        TestSupport.login(B, PWD);
        // Logged in as the owner b, the test opens the review screen directly with the IM
        // identifier.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ManagerConfirmActivity.class).putExtra("identify", GROUP + g);
        ManagerConfirmActivity review = Robolectric.buildActivity(ManagerConfirmActivity.class, intent).setup().get();
        RecyclerView list = review.findViewById(R.id.recycler_view);
        View row = row(list, "李四邀请我加入群聊");
        // Before review, the status text is hidden and the agree button shows.
        assertEquals(View.GONE, row.findViewById(R.id.item_status).getVisibility());
        row.findViewById(R.id.item_agree).performClick();
        waitToast("已同意");
        // The button and the status can both read "同意", so the wait also requires the found view
        // to be item_status, meaning the row has switched to its reviewed state.
        TestSupport.until(() -> TestSupport.findText(list, "同意") != null
                && TestSupport.findText(list, "同意").getId() == R.id.item_status);
        // The owner's approval is what finally puts a into the group.
        assertTrue(inGroup(g, a));
    }
}
