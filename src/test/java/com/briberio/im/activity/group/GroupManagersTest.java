/*
 * Robolectric tests that drive the group-management screens by clicking and then check each change
 * in three places: on screen, in the maps that Backend returns, and in the member records from
 * GroupsTestIM. Every test starts by logging in as Groups.OWNER. Most tests reach
 * GroupManagerActivity through the manager helper, open sub-screens with TestSupport.startNext,
 * and hand sub-screen results back with Groups.returnResult. Loads are asynchronous, so each check
 * polls with TestSupport.until instead of asserting at once. The invitation test switches the
 * login to a member and back to the owner, so its steps must run in the order written.
 */
package com.briberio.im.activity.group;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.friends.ForbidListActivity;
import com.briberio.im.activity.friends.ForbidNoListActivity;
import com.briberio.im.activity.friends.ForbiddenTimeActivity;
import com.briberio.im.activity.news.ChatActivity;
import com.tencent.GroupsTestIM;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupMemberRoleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group management: rules, copy, admins, muting (all, by time, by member) and the chat's chosen-members panel. */
@RunWith(RobolectricTestRunner.class)
public class GroupManagersTest {

    /** Group details, then its 群管理 row. */
    private static GroupManagerActivity manager(Groups g) {
        // Waits for the member count to read "群成员(3)" and for awaitCache(3) before clicking the
        // 群管理 row, so the detail screen has finished loading before the manager screen is started
        // from it.
        GroupDetailActivity detail = Groups.open(GroupDetailActivity.class, "identify", g.im());
        TestSupport.until(() -> Groups.text(detail, R.id.group_member_size).equals("群成员(3)"));
        g.awaitCache(3);
        detail.findViewById(R.id.chat_manager).performClick();
        GroupManagerActivity m = TestSupport.startNext(GroupManagerActivity.class);
        // A zero icon means the switches are not drawn yet. Without this wait, tests that read
        // icons at once, such as the assertions right after the call in ownerSwitchesGroupRules,
        // would see an empty state.
        TestSupport.until(() -> Groups.icon(m, R.id.group_invest) != 0);
        return m;
    }

    /**
     * Flips three rule switches and checks that the flips persist, both in Backend and on a
     * freshly opened manager screen.
     */
    @Test
    public void ownerSwitchesGroupRules() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupManagerActivity m = manager(g);
        // Asserted before any click, so these two icons reflect the group's starting settings:
        // invest off and tag on.
        assertEquals(R.drawable.button_off, Groups.icon(m, R.id.group_invest));
        assertEquals(R.drawable.button_on, Groups.icon(m, R.id.group_tag));
        // Each click flips one switch, and the following until waits for its icon to change before
        // the next click, so the saves do not overlap.
        m.findViewById(R.id.group_invest).performClick();
        TestSupport.until(() -> Groups.icon(m, R.id.group_invest) == R.drawable.button_on);
        m.findViewById(R.id.group_power).performClick();
        TestSupport.until(() -> Groups.icon(m, R.id.group_power) == R.drawable.button_on);
        m.findViewById(R.id.group_tag).performClick();
        TestSupport.until(() -> Groups.icon(m, R.id.group_tag) == R.drawable.button_off);
        // Only inviteConfirm is read from the map here; turning group_invest on stores it as 1.
        Map<String, Object> info = Backend.groupInfo(g.groupId);
        assertEquals(1, info.get("inviteConfirm"));
        // A second pass through the helper builds a new screen, so these icons must come from the
        // saved settings, not from the first screen's in-memory state.
        GroupManagerActivity again = manager(g);
        assertEquals(R.drawable.button_on, Groups.icon(again, R.id.group_power));
        assertEquals(R.drawable.button_off, Groups.icon(again, R.id.group_tag));
    }

    @Test
    public void ownerCopiesTheGroupUnderANewName() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupManagerActivity m = manager(g);
        m.findViewById(R.id.group_copy).performClick();
        // The copy row opens a dialog, and TestSupport.latestDialog returns the most recently
        // shown one.
        Dialog dialog = TestSupport.latestDialog();
        // Confirming with an empty name is refused with a toast, and the dialog stays usable for
        // the second attempt.
        dialog.findViewById(R.id.dialog_sure).performClick();
        assertEquals("请输入群的昵称", Groups.toast());
        ((EditText) dialog.findViewById(R.id.group_nick_edit)).setText("爬山二群");
        dialog.findViewById(R.id.dialog_sure).performClick();
        Groups.waitToast("复制成功");
        // The copy is created asynchronously, so the test polls GroupsTestIM.groupNamed until the
        // new name is found, then looks it up again to get its value.
        TestSupport.until(() -> GroupsTestIM.groupNamed("爬山二群") != null);
        String copy = GroupsTestIM.groupNamed("爬山二群");
        // The copy must carry over the member whose id is Groups.UP + g.b.
        assertNotNull(GroupsTestIM.member(copy, Groups.UP + g.b));
    }

    @Test
    public void ownerAddsAndRemovesAdmins() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupManagerActivity m = manager(g);
        m.findViewById(R.id.group_set_manager).performClick();
        ManagerListActivity admins = TestSupport.startNext(ManagerListActivity.class);
        RecyclerView list = admins.findViewById(R.id.manager_recyclerView);
        // The list is never empty for the owner because it holds the "添加管理员" row that is clicked
        // next.
        TestSupport.until(() -> list.getChildCount() > 0);
        TestSupport.findText(list, "添加管理员").performClick();
        GroupAddManagerActivity add = TestSupport.startNext(GroupAddManagerActivity.class);
        RecyclerView candidates = add.findViewById(R.id.recycler_view);
        TestSupport.until(() -> Groups.rows(candidates) == 2); // not the owner
        Groups.tapRow(candidates, "用户0002", 0);
        add.findViewById(R.id.title_right).performClick();
        // Feeds the add screen's result into the admin list, which then saves the new admin and
        // shows the toast below.
        Groups.returnResult(admins, add);
        Groups.waitToast("已设置为管理员");
        TestSupport.until(() -> TestSupport.findText(list, "用户0002") != null);
        // The role change is confirmed remotely as well as in the list: the member must read back
        // as Admin.
        TestSupport.until(() -> GroupsTestIM.member(g.im(), Groups.UP + g.a).getRole() == TIMGroupMemberRoleType.Admin);

        // The same title_right button toggles edit mode first, then deletes the selected rows, so
        // the row tap must come between the two clicks.
        admins.findViewById(R.id.title_right).performClick(); // 编辑
        Groups.tapRow(list, "用户0002", 0);
        admins.findViewById(R.id.title_right).performClick(); // 删除
        Groups.waitToast("删除成功");
        TestSupport.until(() -> TestSupport.findText(list, "用户0002") == null);
        // After removal the role in Backend's member map is 0, and the remote role returns to
        // Normal.
        assertEquals(0, Groups.member(g.groupId, g.a).get("role"));
        TestSupport.until(() -> GroupsTestIM.member(g.im(), Groups.UP + g.a).getRole() == TIMGroupMemberRoleType.Normal);
    }

    /** Opens the time popup of the row and confirms the time its wheels show. */
    private static void pickTime(ForbiddenTimeActivity time, int row, String title) {
        // Opens the popup but leaves the wheels untouched, so the confirmed time is whatever the
        // wheels start on. The callers expect 00时00分 for the start and 23时59分 for the end.
        time.findViewById(row).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // getLatestPopupWindow returns the most recent popup, so checking its title makes sure the
        // row just clicked opened it.
        assertEquals(title, ((android.widget.TextView) pop.getContentView().findViewById(R.id.pop_title)).getText().toString());
        pop.getContentView().findViewById(R.id.pop_sure).performClick();
    }

    /**
     * Turns on mute-all, then builds a weekly mute window through the time screen and checks how
     * both are stored.
     */
    @Test
    public void ownerMutesEveryoneAndSetsAWeeklyMuteTime() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupManagerActivity m = manager(g);
        m.findViewById(R.id.group_forbidden_words).performClick();
        ManagerForbiddenActivity forbid = TestSupport.startNext(ManagerForbiddenActivity.class);
        TestSupport.until(() -> Groups.icon(forbid, R.id.switch_forbid) == R.drawable.button_off);
        forbid.findViewById(R.id.switch_forbid).performClick();
        TestSupport.until(() -> Groups.icon(forbid, R.id.switch_forbid) == R.drawable.button_on);
        // The map stores mute-all as the integer 1.
        assertEquals(1, Backend.groupInfo(g.groupId).get("forbidAll"));

        forbid.findViewById(R.id.switch_time).performClick(); // no days yet: opens the time screen
        ForbiddenTimeActivity time = TestSupport.startNext(ForbiddenTimeActivity.class);
        // Validation runs in a fixed order: saving with nothing set asks for the start time first,
        // and the repeat days are asked for only after both times are picked.
        time.findViewById(R.id.title_right).performClick();
        assertEquals("请设置开始时间", Groups.toast());
        pickTime(time, R.id.time_start, "开启时间");
        assertEquals("00时00分", Groups.text(time, R.id.time_start));
        pickTime(time, R.id.time_end, "关闭时间");
        assertEquals("23时59分", Groups.text(time, R.id.time_end));
        time.findViewById(R.id.title_right).performClick();
        assertEquals("请设置重复周期", Groups.toast());
        // Days are tapped as three and then one, but shown as "一、三", so the label is ordered by
        // weekday, not by tap order.
        time.findViewById(R.id.item_time3).performClick();
        time.findViewById(R.id.item_time1).performClick();
        assertEquals("一、三", Groups.text(time, R.id.day_choiced));
        time.findViewById(R.id.title_right).performClick();
        Groups.returnResult(forbid, time);
        assertEquals("00:00~23:59", Groups.text(forbid, R.id.forbid_time));
        assertEquals("周一,周三", Groups.text(forbid, R.id.forbid_day));
        // Now that days are set, the same switch turns on instead of opening the time screen
        // again.
        forbid.findViewById(R.id.switch_time).performClick();
        TestSupport.until(() -> Groups.icon(forbid, R.id.switch_time) == R.drawable.button_on);
        Map<String, Object> info = Backend.groupInfo(g.groupId);
        assertEquals(true, info.get("timeForbid"));
        // The chosen days are stored as the comma-joined weekday numbers "1,3", and timeForbid as
        // a boolean.
        assertEquals("1,3", info.get("weekDays"));
    }

    @Test
    public void ownerMutesAMemberPickedFromTheList() {
        Groups g = Groups.loginAs(Groups.OWNER);
        // Opens the mute screen directly, skipping the manager helper, so it waits for the
        // mute-all switch to show that the screen has loaded.
        ManagerForbiddenActivity forbid = Groups.open(ManagerForbiddenActivity.class, "identify", g.im());
        TestSupport.until(() -> Groups.icon(forbid, R.id.switch_forbid) == R.drawable.button_off);
        forbid.findViewById(R.id.forbidden_choice).performClick();
        ForbidListActivity muted = TestSupport.startNext(ForbidListActivity.class);
        // On the muted-members list, title_right opens the picker of members who are not muted
        // yet.
        muted.findViewById(R.id.title_right).performClick();
        ForbidNoListActivity pick = TestSupport.startNext(ForbidNoListActivity.class);
        RecyclerView list = pick.findViewById(R.id.recycler_view);
        TestSupport.until(() -> Groups.rows(list) == 2);
        Groups.tapRow(list, "用户0003", R.id.content);
        Groups.returnResult(muted, pick);
        Groups.waitToast("已禁言");
        RecyclerView mutedList = muted.findViewById(R.id.recycler_view);
        TestSupport.until(() -> TestSupport.findText(mutedList, "用户0003") != null);
        assertEquals(true, Groups.member(g.groupId, g.b).get("muted"));
        // A positive silence time in GroupsTestIM shows the mute reached the remote group.
        TestSupport.until(() -> GroupsTestIM.member(g.im(), Groups.UP + g.b).getSilenceSeconds() > 0);
    }

    @Test
    public void ownerApprovesAMembersInvitation() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupManagerActivity rules = manager(g);
        rules.findViewById(R.id.group_invest).performClick(); // invitations need a manager's yes
        // The map value may be missing before the save lands; calling equals on Integer.valueOf(1)
        // with the map value handles that without a null check.
        TestSupport.until(() -> Integer.valueOf(1).equals(Backend.groupInfo(g.groupId).get("inviteConfirm")));
        // The member needs a friend who is outside the group so there is someone to invite.
        Backend.makeFriends(g.a, g.c);
        TestSupport.login(Groups.A, Groups.PWD);
        GroupDetailActivity detail = Groups.open(GroupDetailActivity.class, "identify", g.im());
        RecyclerView grid = detail.findViewById(R.id.recyclerView);
        // Four children for a non-owner: the three members plus the add tile, and no delete tile.
        TestSupport.until(() -> grid.getChildCount() == 4);
        g.awaitCache(3);
        grid.getChildAt(3).performClick(); // add tile
        com.briberio.im.activity.news.StartGroupActivity pick = TestSupport.startNext(com.briberio.im.activity.news.StartGroupActivity.class);
        Groups.tapRow(pick.findViewById(R.id.recycler_view), "用户0004", R.id.content);
        Groups.pastTapGuard();
        pick.findViewById(R.id.title_right).performClick();
        Groups.returnResult(detail, pick);
        // Because inviteConfirm is on, the invitation waits for approval instead of adding the
        // member.
        Groups.waitToast("邀请已提交，等待群主或管理员审核");

        // Logs back in as the owner on the same group to act on the pending request.
        TestSupport.login(Groups.OWNER, Groups.PWD);
        GroupManagerActivity m = manager(g);
        // The pending count on the manager screen counts the one invitation made above.
        assertEquals("1", Groups.text(m, R.id.confirm_num));
        m.findViewById(R.id.group_confirm).performClick();
        ManagerConfirmActivity confirm = TestSupport.startNext(ManagerConfirmActivity.class);
        RecyclerView list = confirm.findViewById(R.id.recycler_view);
        TestSupport.until(() -> Groups.rows(list) == 1);
        Groups.tapRow(list, "同意", 0);
        Groups.waitToast("已同意");
        // After approval the invitee is a member both in Backend and, after polling, in
        // GroupsTestIM.
        assertNotNull(Groups.member(g.groupId, g.c));
        TestSupport.until(() -> GroupsTestIM.member(g.im(), Groups.UP + g.c) != null);
    }

    @Test
    public void chatPanelListsTheChosenMembers() {
        Groups g = Groups.loginAs(Groups.OWNER);
        // ChatActivity is built by hand with the group conversation type, so the group-only
        // manager panel is shown.
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("identify", g.im()).putExtra("type", TIMConversationType.Group).putExtra("name", "群聊");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        ChatActivity chat = controller.get();
        TestSupport.until(() -> chat.findViewById(R.id.group_manager_layout).getVisibility() == View.VISIBLE);
        chat.findViewById(R.id.unfold_imageView).performClick();
        RecyclerView chosen = chat.findViewById(R.id.member_recycler);
        // Before any choice, the panel holds only the add tile, which the next click uses.
        TestSupport.until(() -> chosen.getChildCount() == 1); // only the add tile
        chosen.getChildAt(0).performClick();
        GroupMemberSelectActivity select = TestSupport.startNext(GroupMemberSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        TestSupport.until(() -> Groups.rows(list) == 2);
        select.findViewById(R.id.title_right).performClick();
        // Confirming with no row chosen is refused with a toast before anything is saved.
        assertEquals("请选择需要修改的成员", Groups.toast());
        Groups.tapRow(list, "用户0002", 0);
        select.findViewById(R.id.title_right).performClick();
        Groups.waitToast("设置成功");
        assertTrue(select.isFinishing());
        // Pausing and resuming the chat makes it reload the panel. Two children then means the
        // chosen member plus the add tile.
        controller.pause().resume();
        TestSupport.until(() -> chosen.getChildCount() == 2);
        assertNotNull(TestSupport.findText(chosen, "用户0002"));
    }
}
