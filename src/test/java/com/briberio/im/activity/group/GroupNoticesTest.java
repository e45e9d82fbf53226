/*
 * Robolectric tests for group announcements and the group notice, covering posting, input-length
 * checks, reading as a member, deleting and editing. The list helper keeps an ActivityController
 * for the announcement list, built from the intent the detail screen started, so tests can pause
 * and resume it to make it reload. Posting and editing screens are reached with
 * TestSupport.startNext, and author-only controls are checked by visibility under owner and member
 * logins.
 */
package com.briberio.im.activity.group;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group announcements (公告) and the group notice (群须知): list, write, read, delete, edit. */
@RunWith(RobolectricTestRunner.class)
public class GroupNoticesTest {

    /**
     * Twenty-one characters, which clears both content checks below: 5-300 for announcements and
     * 15-200 for the notice.
     */
    private static final String BODY = "周六早上八点在山脚下集合，记得带水和干粮。";

    /** Details, then the 群公告 row; returns the list screen's controller (its onResume reloads). */
    private static ActivityController<GroupNewsListActivity> list(Groups g) {
        GroupDetailActivity detail = Groups.open(GroupDetailActivity.class, "identify", g.im());
        TestSupport.until(() -> Groups.text(detail, R.id.group_member_size).equals("群成员(3)"));
        detail.findViewById(R.id.chat_news).performClick();
        // Takes the started intent instead of calling startNext, so the list is built through a
        // controller that the tests can pause and resume.
        android.content.Intent intent = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(GroupNewsListActivity.class, intent).setup();
    }

    @Test
    public void ownerPostsAnAnnouncementMembersReadIt() {
        Groups g = Groups.loginAs(Groups.OWNER);
        ActivityController<GroupNewsListActivity> c = list(g);
        GroupNewsListActivity news = c.get();
        news.findViewById(R.id.title_right).performClick();
        GroupAddNoticeActivity add = TestSupport.startNext(GroupAddNoticeActivity.class);
        add.findViewById(R.id.title_send).performClick();
        // With an empty title, the title check fires first.
        assertEquals("请输入1-20字标题", Groups.toast());
        ((EditText) add.findViewById(R.id.title)).setText("集合");
        ((EditText) add.findViewById(R.id.content)).setText("八点");
        add.findViewById(R.id.title_send).performClick();
        // A two-character title such as "集合" passes the 1-20 check, but two-character content such
        // as "八点" fails the 5-300 check.
        assertEquals("请输入5-300字内容", Groups.toast());
        ((EditText) add.findViewById(R.id.content)).setText(BODY);
        add.findViewById(R.id.title_send).performClick();
        Groups.waitToast("发布成功");
        TestSupport.until(add::isFinishing);
        // The list shows the new post only after this pause and resume reload it.
        c.pause().resume();
        RecyclerView rows = news.findViewById(R.id.recyclerView);
        TestSupport.until(() -> TestSupport.findText(rows, "集合") != null);

        TestSupport.login(Groups.A, Groups.PWD);
        GroupNewsListActivity member = list(g).get();
        // Under a member login, the add button on the list is hidden.
        assertEquals(View.GONE, member.findViewById(R.id.title_right).getVisibility());
        RecyclerView memberRows = member.findViewById(R.id.recyclerView);
        TestSupport.until(() -> memberRows.getChildCount() == 1);
        Groups.tapRow(memberRows, "集合", 0);
        GroupNewsDetailActivity read = TestSupport.startNext(GroupNewsDetailActivity.class);
        assertEquals(BODY, Groups.text(read, R.id.item_content));
        assertEquals("用户0001", Groups.text(read, R.id.item_name));
        // Waits for pending work so a late change to the send button's visibility would be caught.
        TestSupport.settle();
        assertEquals(View.GONE, read.findViewById(R.id.title_send).getVisibility());
    }

    /** A picture that can't be uploaded (no OSS here): the loading dialog closes and the error shows. */
    @Test
    public void pictureThatCannotBeUploadedIsNotPosted() throws Exception {
        Groups g = Groups.loginAs(Groups.OWNER);
        GroupAddNoticeActivity write = Groups.open(GroupAddNoticeActivity.class, "title", "添加群公告", "groupId", g.im());
        // Lets the image grid lay out so its first child, the add tile, exists.
        TestSupport.settle();
        ((RecyclerView) write.findViewById(R.id.recyclerView)).getChildAt(0).performClick(); // the add tile
        // Writes a real 8x8 JPEG into the cache dir so the chosen path points at a readable file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setAndroidQToPath(photo.getPath()); // as the picker hands it on Android Q and later
        media.setMimeType("image/jpeg");
        // Answers the picker request that the add tile started, using PictureSelector's own result
        // format.
        shadowOf(write).receiveResult(shadowOf(write).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        ((EditText) write.findViewById(R.id.title)).setText("集合");
        ((EditText) write.findViewById(R.id.content)).setText(BODY);
        write.findViewById(R.id.title_send).performClick();
        Groups.waitToast("上传失败");
        // The loading dialog must be closed once the upload fails.
        assertFalse(TestSupport.latestDialog().isShowing());
    }

    @Test
    public void ownerDeletesAnAnnouncement() {
        Groups g = Groups.loginAs(Groups.OWNER);
        // Posts straight from the editor with a groupId extra, skipping the list.
        GroupAddNoticeActivity write = Groups.open(GroupAddNoticeActivity.class, "title", "添加群公告", "groupId", g.im());
        ((EditText) write.findViewById(R.id.title)).setText("活动规则");
        ((EditText) write.findViewById(R.id.content)).setText(BODY);
        write.findViewById(R.id.title_send).performClick();
        Groups.waitToast("发布成功");
        GroupDetailActivity detail = Groups.open(GroupDetailActivity.class, "identify", g.im());
        TestSupport.until(() -> Groups.text(detail, R.id.group_gg).equals("活动规则")); // the latest announcement
        GroupNewsListActivity news = list(g).get();
        RecyclerView rows = news.findViewById(R.id.recyclerView);
        TestSupport.until(() -> rows.getChildCount() == 1);
        Groups.tapRow(rows, "活动规则", 0);
        GroupNewsDetailActivity read = TestSupport.startNext(GroupNewsDetailActivity.class);
        // The delete button appears only after the reader's rights load, so the test waits for it.
        TestSupport.until(() -> read.findViewById(R.id.title_send).getVisibility() == View.VISIBLE);
        assertEquals("删除", Groups.text(read, R.id.title_send));
        read.findViewById(R.id.title_send).performClick();
        Groups.waitToast("删除成功");
        assertTrue(read.isFinishing());
        // After deletion, Backend counts no announcements for the group.
        assertEquals(0, backend.Backend.groupInfo(g.groupId).get("notices"));
    }

    @Test
    public void ownerWritesThenEditsTheGroupNotice() {
        Groups g = Groups.loginAs(Groups.OWNER);
        ActivityController<GroupNewsListActivity> c = list(g);
        GroupNewsListActivity news = c.get();
        TestSupport.settle();
        news.findViewById(R.id.to_xuzhi).performClick(); // none yet: opens the editor
        GroupNewsActivity write = TestSupport.startNext(GroupNewsActivity.class);
        // The notice editor has no title field, only content.
        assertEquals(View.GONE, write.findViewById(R.id.title).getVisibility());
        ((EditText) write.findViewById(R.id.content)).setText("不许发广告");
        write.findViewById(R.id.title_send).performClick();
        // "不许发广告" has five characters, under the 15 minimum.
        assertEquals("请输入15-200字", Groups.toast());
        ((EditText) write.findViewById(R.id.content)).setText(BODY);
        write.findViewById(R.id.title_send).performClick();
        Groups.waitToast("发布成功");
        c.pause().resume();
        // After the reload, the notice row shows its author's name first.
        TestSupport.until(() -> Groups.text(news, R.id.xz_name).startsWith("用户0001"));
        news.findViewById(R.id.to_xuzhi).performClick();
        GroupNewsDetailActivity read = TestSupport.startNext(GroupNewsDetailActivity.class);
        assertEquals(BODY, Groups.text(read, R.id.item_content));
        TestSupport.until(() -> read.findViewById(R.id.title_send).getVisibility() == View.VISIBLE);
        // For the notice, the detail screen's button reads "编辑" rather than the "删除" shown for
        // announcements.
        assertEquals("编辑", Groups.text(read, R.id.title_send));
        read.findViewById(R.id.title_send).performClick();
        GroupNewsActivity edit = TestSupport.startNext(GroupNewsActivity.class);
        // The editor opens filled with the saved notice.
        TestSupport.until(() -> Groups.text(edit, R.id.content).equals(BODY));
        ((EditText) edit.findViewById(R.id.content)).setText(BODY + "不许刷屏。");
        edit.findViewById(R.id.title_send).performClick();
        TestSupport.until(read::isFinishing); // the saved notice closes the stale detail too
    }
}
