/*
 * Robolectric tests for the group member screens, driven by clicks as different logins
 * (Groups.OWNER, Groups.A, Groups.B), so the tile and row counts depend on role. The helpers chain
 * together: detail opens group details and waits until the member count and cache match, members
 * opens the member list from there, and manage opens one member's screen from that list.
 * Sub-screen results return through Groups.returnResult, and outcomes are checked in Groups.member
 * maps and in GroupsTestIM member records, usually by polling with TestSupport.until.
 */
package com.briberio.im.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.news.MemberChatAcitvity;
import com.briberio.im.activity.news.StartGroupActivity;
import com.tencent.GroupsTestIM;
import com.tencent.TIMGroupMemberRoleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group members: list and search, add, remove, manage one member, titles, member search, member choice. */
@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {

    /**
     * count must equal the group's current size, or the wait on "群成员(count)" never succeeds. For
     * example, a group of three needs "群成员(3)".
     */
    private static GroupDetailActivity detail(Groups g, int count) {
        GroupDetailActivity detail = Groups.open(GroupDetailActivity.class, "identify", g.im());
        TestSupport.until(() -> Groups.text(detail, R.id.group_member_size).equals("群成员(" + count + ")"));
        g.awaitCache(count);
        return detail;
    }

    /**
     * Expects three rows, so it only suits the starting three-member group.
     */
    private static GroupMemberActivity members(Groups g) {
        GroupDetailActivity detail = detail(g, 3);
        detail.findViewById(R.id.chat_member).performClick();
        GroupMemberActivity members = TestSupport.startNext(GroupMemberActivity.class);
        TestSupport.until(() -> Groups.rows(members.findViewById(R.id.recyclerView)) == 3);
        return members;
    }

    @Test
    public void memberListShowsEveryoneAndSearchFilters() {
        Groups g = Groups.loginAs(Groups.A);
        GroupMemberActivity members = members(g);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        TestSupport.until(() -> list.getChildCount() == 3);
        // The owner's row carries the "群主" label.
        assertEquals("群主", ((android.widget.TextView) Groups.row(list, "用户0001").findViewById(R.id.item_identity)).getText().toString());
        ((EditText) members.findViewById(R.id.search_str)).setText("0003");
        // Groups.rows already reads 1 right after the text changes, while the number of laid-out
        // children is waited for separately on the next line.
        assertEquals(1, Groups.rows(list));
        TestSupport.until(() -> list.getChildCount() == 1);
        Groups.row(list, "用户0003");
    }

    @Test
    public void ownerAddsAFriendFromTheMemberGrid() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupDetailActivity detail = detail(g, 3);
        RecyclerView grid = detail.findViewById(R.id.recyclerView);
        // Five children for the owner: three members, the add tile and the delete tile. A plain
        // member gets four.
        TestSupport.until(() -> grid.getChildCount() == 5);
        grid.getChildAt(3).performClick(); // the add tile after the three members
        StartGroupActivity pick = TestSupport.startNext(StartGroupActivity.class);
        RecyclerView friends = pick.findViewById(R.id.recycler_view);
        TestSupport.until(() -> friends.getChildCount() > 0);
        Groups.tapRow(friends, "用户0004", R.id.content);
        Groups.pastTapGuard();
        pick.findViewById(R.id.title_right).performClick();
        Groups.returnResult(detail, pick);
        // The count text rising to 4 shows the detail screen applied the returned invite before
        // the toast is read.
        TestSupport.until(() -> Groups.text(detail, R.id.group_member_size).equals("群成员(4)"));
        assertEquals("邀请成功", Groups.toast());
        TestSupport.until(() -> GroupsTestIM.member(g.im(), Groups.UP + g.c) != null);
    }

    @Test
    public void ownerRemovesAMemberWithTheDeleteList() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupDetailActivity detail = detail(g, 3);
        RecyclerView grid = detail.findViewById(R.id.recyclerView);
        TestSupport.until(() -> grid.getChildCount() == 5);
        grid.getChildAt(4).performClick(); // the delete tile
        GroupMemberDeleteListActivity delete = TestSupport.startNext(GroupMemberDeleteListActivity.class);
        RecyclerView list = delete.findViewById(R.id.recycler_view);
        TestSupport.until(() -> Groups.rows(list) == 2); // the owner is not offered
        // Confirming with nothing selected is refused with a toast.
        delete.findViewById(R.id.title_right).performClick();
        assertEquals("请选择成员", Groups.toast());
        Groups.tapRow(list, "用户0002", R.id.content);
        Groups.pastTapGuard();
        delete.findViewById(R.id.title_right).performClick();
        Groups.waitToast("移除成功");
        // The removed row leaves the delete list right away, while the remote removal is polled
        // for after.
        assertEquals(1, Groups.rows(list));
        assertNull(Groups.member(g.groupId, g.a));
        TestSupport.until(() -> GroupsTestIM.member(g.im(), Groups.UP + g.a) == null);
    }

    @Test
    public void memberGridHasNoDeleteTile() {
        Groups g = Groups.loginAs(Groups.B);
        GroupDetailActivity detail = detail(g, 3);
        RecyclerView grid = detail.findViewById(R.id.recyclerView);
        TestSupport.until(() -> grid.getChildCount() == 4);
        // Four rows for a member, meaning no delete tile follows the add tile.
        assertEquals(4, Groups.rows(grid));
    }

    private static ManageGroupMemberActivity manage(Groups g, String name) {
        GroupMemberActivity members = members(g);
        RecyclerView list = members.findViewById(R.id.recyclerView);
        TestSupport.until(() -> list.getChildCount() == 3);
        Groups.tapRow(list, name, 0);
        // Waits for the row tap to actually start an activity before startNext picks it up.
        TestSupport.until(() -> shadowOf(members).peekNextStartedActivity() != null);
        ManageGroupMemberActivity manage = TestSupport.startNext(ManageGroupMemberActivity.class);
        // The member screen has loaded once the uid line shows its "用户ID：" prefix.
        // Groups.pastTapGuard is then called before handing back, as the tests also do between
        // successive clicks on the same screen.
        TestSupport.until(() -> Groups.text(manage, R.id.detail_uid).startsWith("用户ID："));
        Groups.pastTapGuard();
        return manage;
    }

    @Test
    public void ownerMutesPromotesRenamesAndRemovesAMember() {
        Groups g = Groups.loginAs(Groups.OWNER);
        ManageGroupMemberActivity manage = manage(g, "用户0002");
        String im = Groups.UP + g.a;
        manage.findViewById(R.id.switch_banned).performClick();
        Groups.waitToast("已禁言");
        // The silence value is compared with the current time in seconds: currentTimeMillis
        // divided by 1000, so 5,000 ms becomes 5. The check holds only while the mute end lies in
        // the future.
        TestSupport.until(() -> GroupsTestIM.member(g.im(), im).getSilenceSeconds() > System.currentTimeMillis() / 1000);
        Groups.pastTapGuard();
        manage.findViewById(R.id.switch_admin).performClick();
        Groups.waitToast("已设为管理员");
        TestSupport.until(() -> GroupsTestIM.member(g.im(), im).getRole() == TIMGroupMemberRoleType.Admin);
        Groups.pastTapGuard();
        manage.findViewById(R.id.group_nick_linearLayout).performClick();
        ChangeNameActivity edit = TestSupport.startNext(ChangeNameActivity.class);
        ((EditText) edit.findViewById(R.id.str_name)).setText("阿二");
        edit.findViewById(R.id.title_right).performClick();
        Groups.returnResult(manage, edit);
        // The returned nickname shows in group_remark at once, and the remote name card is polled
        // for afterward.
        assertEquals("阿二", Groups.text(manage, R.id.group_remark));
        TestSupport.until(() -> "阿二".equals(GroupsTestIM.member(g.im(), im).getNameCard()));
        Groups.pastTapGuard();
        manage.findViewById(R.id.delete_from_group).performClick();
        // Removing the member closes the screen, and Backend no longer has that member.
        TestSupport.until(manage::isFinishing);
        assertNull(Groups.member(g.groupId, g.a));
    }

    @Test
    public void memberNicknameStaysAfterTheCircleSwitch() {
        Groups g = Groups.loginAs(Groups.OWNER);
        ManageGroupMemberActivity manage = manage(g, "用户0002");
        manage.findViewById(R.id.group_nick_linearLayout).performClick();
        ChangeNameActivity edit = TestSupport.startNext(ChangeNameActivity.class);
        ((EditText) edit.findViewById(R.id.str_name)).setText("阿二");
        edit.findViewById(R.id.title_right).performClick();
        Groups.returnResult(manage, edit);
        TestSupport.until(() -> "阿二".equals(GroupsTestIM.member(g.im(), Groups.UP + g.a).getNameCard()));
        // Lets the rename's pending work finish before the switch is toggled, so a late refresh
        // cannot hide a lost nickname.
        TestSupport.settle();
        Groups.pastTapGuard();
        // Reads the icon first and waits for any change, so the test does not depend on which way
        // the switch starts.
        int before = Groups.icon(manage, R.id.switch_see_him);
        manage.findViewById(R.id.switch_see_him).performClick();
        TestSupport.until(() -> Groups.icon(manage, R.id.switch_see_him) != before);
        assertEquals("阿二", Groups.text(manage, R.id.group_remark));
    }

    @Test
    public void ownerGivesTitlesOneByOneAndToSeveral() {
        Groups g = Groups.loginAs(Groups.OWNER);
        // The returned screen is unused; the call is here only to wait for the three-member cache
        // before the rank screen opens.
        detail(g, 3);
        GroupRankSetActivity rank = Groups.open(GroupRankSetActivity.class, "identify", g.im());
        RecyclerView list = rank.findViewById(R.id.rank_recyclerView);
        TestSupport.until(() -> Groups.rows(list) == 3);
        Groups.tapRow(list, "用户0002", 0);
        ChangeNameActivity edit = TestSupport.startNext(ChangeNameActivity.class);
        ((EditText) edit.findViewById(R.id.str_name)).setText("元老");
        edit.findViewById(R.id.title_right).performClick();
        Groups.returnResult(rank, edit);
        Groups.waitToast("设置成功");
        TestSupport.until(() -> GroupsTestIM.member(g.im(), Groups.UP + g.a).getCustomInfo().containsKey("rank"));
        // The title is stored as bytes under the "rank" key of the custom info and decoded as
        // UTF-8 for comparison.
        assertEquals("元老", new String(GroupsTestIM.member(g.im(), Groups.UP + g.a).getCustomInfo().get("rank"), StandardCharsets.UTF_8));

        rank.findViewById(R.id.title_right).performClick(); // 多选
        rank.findViewById(R.id.cancel_textView).performClick(); // 全选
        // After select-all, the same button's label changes to "取消全选".
        assertEquals("取消全选", Groups.text(rank, R.id.cancel_textView));
        rank.findViewById(R.id.delete_textView).performClick();
        android.app.Dialog dialog = TestSupport.latestDialog();
        dialog.findViewById(R.id.dialog_sure).performClick();
        // Confirming with an empty title is refused with a toast and the dialog stays open.
        assertEquals("请输入头衔", Groups.toast());
        ((EditText) dialog.findViewById(R.id.title_textView)).setText("话痨");
        dialog.findViewById(R.id.dialog_sure).performClick();
        TestSupport.until(() -> !dialog.isShowing());
        // Select-all includes the owner, so the title lands on every member, and the bulk bar
        // hides once the dialog closes.
        assertEquals("话痨", Groups.member(g.groupId, g.b).get("rank"));
        assertEquals("话痨", Groups.member(g.groupId, g.owner).get("rank"));
        assertEquals(android.view.View.GONE, rank.findViewById(R.id.delete_layout).getVisibility());
    }

    @Test
    public void memberSearchOpensTheMembersMessages() {
        Groups g = Groups.loginAs(Groups.A);
        detail(g, 3);
        // The screen receives the title and identify extras as alternating key and value
        // arguments.
        GroupSearchActivity search = Groups.open(GroupSearchActivity.class, "title", "按群成员查找", "identify", g.im());
        RecyclerView list = search.findViewById(R.id.recycler_view);
        TestSupport.until(() -> Groups.rows(list) == 3);
        ((EditText) search.findViewById(R.id.search_str)).setText("0003");
        TestSupport.until(() -> Groups.rows(list) == 1);
        Groups.tapRow(list, "用户0003", 0);
        // The chat is started for a result, so the intent is read with
        // getNextStartedActivityForResult, and senderId names the member found.
        Intent chat = shadowOf(search).getNextStartedActivityForResult().intent;
        assertEquals(MemberChatAcitvity.class.getName(), chat.getComponent().getClassName());
        assertEquals(Groups.UP + g.b, chat.getStringExtra("senderId"));
    }

    @Test
    public void redPacketMemberChoiceIsSingle() {
        Groups g = Groups.loginAs(Groups.OWNER);
        // userList is passed empty, so no one starts out chosen.
        MemberChoiceActivity choice = Groups.open(MemberChoiceActivity.class, "title", "选择联系人", "userList", "", "identify", g.im());
        RecyclerView list = choice.findViewById(R.id.recycler_view);
        TestSupport.until(() -> Groups.rows(list) == 2); // everyone but me
        choice.findViewById(R.id.title_right).performClick();
        assertEquals("请选择成员", Groups.toast());
        Groups.tapRow(list, "用户0002", R.id.content);
        Groups.tapRow(list, "用户0003", R.id.content);
        // This screen allows one choice: the second tap is refused with a toast and the first
        // choice stays.
        assertEquals("最多选择1人", Groups.toast());
        choice.findViewById(R.id.title_right).performClick();
        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        // The result carries the chosen id in result_str and an avatar URL beginning with http.
        assertEquals(g.a, shadowOf(choice).getResultIntent().getStringExtra("result_str"));
        assertTrue(shadowOf(choice).getResultIntent().getStringExtra("avatar").startsWith("http"));
    }
}
