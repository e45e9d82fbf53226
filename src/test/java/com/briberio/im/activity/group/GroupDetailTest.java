/*
 * Tests the group details screen for the owner and for an ordinary member, using a three-member
 * group that Groups.loginAs sets up on the backend and in IM. Each test opens the screen with the
 * group's IM identifier and waits for the member count to load. It then acts on a row, switch or
 * button and checks the screen, the IM member or conversation state, or the backend's group
 * record. Screens that return a result, the name editor and the photo picker, are saved or
 * answered by hand, and their result is handed back to the details screen.
 */
package com.briberio.im.activity.group;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.mine.ChangePhotoActivity;
import com.tencent.GroupsTestIM;
import com.tencent.TIMConversation;
import com.tencent.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group details, opened from the group chat's "more" button (ChatActivity passes the IM group id as "identify"). */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {

    private static GroupDetailActivity open(Groups g) {
        GroupDetailActivity detail = Groups.open(GroupDetailActivity.class, "identify", g.im());
        // The member count arrives asynchronously; waiting for exactly three members also confirms
        // the group is complete before any tap.
        TestSupport.until(() -> Groups.text(detail, R.id.group_member_size).equals("群成员(3)"));
        return detail;
    }

    /** Types into the name editor the screen opened and saves; returns the editor. */
    private static ChangeNameActivity editName(Activity parent, String text) {
        // The tap on the details screen has already started the editor, so it is taken from the
        // queue; tapping title_right saves and finishes it.
        ChangeNameActivity edit = TestSupport.startNext(ChangeNameActivity.class);
        ((EditText) edit.findViewById(R.id.str_name)).setText(text);
        edit.findViewById(R.id.title_right).performClick();
        assertTrue(edit.isFinishing());
        // The saved text reaches the details screen only once the editor's result is handed back
        // to it.
        Groups.returnResult(parent, edit);
        return edit;
    }

    @Test
    public void detailShowsMembersNameAndOwnerControls() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupDetailActivity detail = open(g);
        // With no name set, the group shows its members' names joined with "、".
        assertEquals("用户0001、用户0002、用户0003", Groups.text(detail, R.id.chat_group_name));
        Groups.found(detail, "用户0002");
        // The owner sees chat_manager, while a member sees it hidden, as the member test checks.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.chat_manager).getVisibility());
    }

    @Test
    public void ownerRenamesGroupAndSetsHisNickname() {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupDetailActivity detail = open(g);
        detail.findViewById(R.id.chat_group_name).performClick();
        editName(detail, "周末爬山");
        TestSupport.until(() -> Groups.text(detail, R.id.chat_group_name).equals("周末爬山"));
        // Groups.pastTapGuard is called between two taps on the same details screen, here and in
        // the member test.
        Groups.pastTapGuard();
        detail.findViewById(R.id.chat_name).performClick();
        editName(detail, "老王");
        TestSupport.until(() -> Groups.text(detail, R.id.chat_name).equals("老王"));
        // The nickname is set on the owner's IM group member as its name card, while the new group
        // name is checked on the backend record.
        TestSupport.until(() -> "老王".equals(GroupsTestIM.member(g.im(), Groups.UP + g.owner).getNameCard()));
        assertEquals("周末爬山", Backend.groupInfo(g.groupId).get("groupName"));
    }

    @Test
    public void memberCannotRenameGroupButSetsHisNickname() {
        Groups g = Groups.loginAs(Groups.A);
        GroupDetailActivity detail = open(g);
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.chat_manager).getVisibility());
        detail.findViewById(R.id.chat_group_name).performClick();
        // A member's tap on the group name starts no editor.
        assertNull(shadowOf(detail).getNextStartedActivity());
        Groups.pastTapGuard();
        detail.findViewById(R.id.chat_name).performClick();
        editName(detail, "小A");
        TestSupport.until(() -> Groups.text(detail, R.id.chat_name).equals("小A"));
    }

    @Test
    public void ownerChangesGroupAvatar() throws Exception {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupDetailActivity detail = open(g);
        detail.findViewById(R.id.group_linear_photo).performClick();
        // The photo picker is started for a result, so its intent comes from the for-result queue
        // and is answered below with a file path under "result_str".
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(ChangePhotoActivity.class.getName(), pick.getComponent().getClassName());
        // The picked image is a four-byte temp file written here.
        File png = File.createTempFile("avatar", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result_str", png.getPath()));
        // The upload has finished once the backend's avatar field holds a value beginning with
        // "http".
        TestSupport.until(() -> String.valueOf(Backend.groupInfo(g.groupId).get("avatar")).startsWith("http"));
    }

    @Test
    public void pinAndMuteAreSavedAndShownAgain() {
        Groups g = Groups.loginAs(Groups.A);
        GroupDetailActivity detail = open(g);
        assertEquals(R.drawable.button_off, Groups.icon(detail, R.id.chat_top));
        detail.findViewById(R.id.chat_top).performClick();
        TestSupport.until(() -> Groups.icon(detail, R.id.chat_top) == R.drawable.button_on);
        detail.findViewById(R.id.chat_disturb).performClick();
        TestSupport.until(() -> Groups.icon(detail, R.id.chat_disturb) == R.drawable.button_on);
        // A freshly opened screen shows both switches on, so the choices outlive the first screen.
        GroupDetailActivity again = open(g);
        assertEquals(R.drawable.button_on, Groups.icon(again, R.id.chat_top));
        assertEquals(R.drawable.button_on, Groups.icon(again, R.id.chat_disturb));
    }

    @Test
    public void clearHistoryEmptiesTheConversation() {
        Groups g = Groups.loginAs(Groups.A);
        // Member b's text to the group creates the conversation on a's side; settle lets it arrive
        // before the check.
        com.tencent.IMServer.sendText(Groups.UP + g.b, true, g.im(), "大家好");
        TestSupport.settle();
        assertTrue(hasConversation(g.im()));
        GroupDetailActivity detail = open(g);
        detail.findViewById(R.id.chat_clear).performClick();
        // pop_save confirms the clear dialog, and the toast and the removed conversation are
        // checked right after it without waiting.
        TestSupport.latestDialog().findViewById(R.id.pop_save).performClick();
        assertEquals("清除成功", Groups.toast());
        assertFalse(hasConversation(g.im()));
    }

    private static boolean hasConversation(String peer) {
        // Scans every conversation the IM manager lists for one whose peer is this group.
        for (TIMConversation c : TIMManager.getInstance().getConversionList()) if (c.getPeer().equals(peer)) return true;
        return false;
    }

    @Test
    public void memberQuitsAndOwnerDissolves() {
        Groups g = Groups.loginAs(Groups.A);
        GroupDetailActivity detail = open(g);
        detail.findViewById(R.id.sure).performClick();
        // A member sees a plain quit prompt, while the owner below sees a warning that leaving
        // dissolves the group.
        assertNotNull(TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "确认退出吗？"));
        TestSupport.latestDialog().findViewById(R.id.dialog_sure).performClick();
        TestSupport.until(detail::isFinishing);
        assertEquals("已退出群聊", Groups.toast());
        // Quitting removes a from the IM group.
        TestSupport.until(() -> GroupsTestIM.member(g.im(), Groups.UP + g.a) == null);

        TestSupport.login(Groups.OWNER, Groups.PWD);
        GroupDetailActivity owner = Groups.open(GroupDetailActivity.class, "identify", g.im());
        // With a gone, the owner's screen counts two members.
        TestSupport.until(() -> Groups.text(owner, R.id.group_member_size).equals("群成员(2)"));
        owner.findViewById(R.id.sure).performClick();
        assertNotNull(TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "退出将解散群聊，确认退出吗?"));
        TestSupport.latestDialog().findViewById(R.id.dialog_sure).performClick();
        TestSupport.until(owner::isFinishing);
        TestSupport.until(() -> !GroupsTestIM.exists(g.im()));
        // Dissolving deletes both the IM group and the backend record, so groupInfo returns null.
        assertNull(Backend.groupInfo(g.groupId));
        GroupDetailActivity gone = Groups.open(GroupDetailActivity.class, "identify", g.im());
        TestSupport.until(gone::isFinishing); // a dissolved group's details close
    }
}
