/*
 * Tests collected faces. The chat's face panel has a faces page whose first cell opens
 * FaceManagerActivity. There a gallery pick adds a face, and the title counter goes from 0 to 1.
 * The chat panel then shows the face, and a tap sends it as a Custom message. Back in the manager,
 * "整理" mode selects the face, and deleting it brings both grids back to the add cell alone.
 */
package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.widget.emoj.FaceManagerActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Collected faces: added from the chat's face panel, sent, then deleted in the manager. */
@RunWith(RobolectricTestRunner.class)
public class FaceManagerTest {

    /** The grid of collected faces: the second page of the chat's face panel. */
    private static RecyclerView facesPage(ChatActivity chat) {
        // The first RecyclerView child of the pager is taken as the faces page.
        ViewPager pager = chat.findViewById(R.id.face_viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof RecyclerView) return (RecyclerView) pager.getChildAt(i);
        }
        throw new AssertionError("no faces page");
    }

    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.title_name)).getText().toString();
    }

    @Test
    public void addSendAndDeleteFace() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        chat.findViewById(R.id.btnEmoticon).performClick();
        // The tab layout's first child holds the tab views. Index 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) chat.findViewById(R.id.face_tabLayout)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        TestSupport.settle();
        RecyclerView faces = facesPage(chat);
        // With no faces collected, the page holds only the "add" cell.
        TestSupport.until(() -> faces.getChildCount() == 1);
        faces.getChildAt(0).performClick(); // the "add" cell
        FaceManagerActivity manager = TestSupport.startNext(FaceManagerActivity.class);
        RecyclerView grid = manager.findViewById(R.id.recyclerView);
        TestSupport.until(() -> "添加的单个表情（0）".equals(title(manager)));

        // The manager's first cell also adds: it opens the picker.
        grid.getChildAt(0).performClick();
        Intent picker = NewsSupport.nextStarted();
        File png = NewsSupport.picture("smile.png");
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setAndroidQToPath(png.getPath());
        media.setMimeType("image/png");
        shadowOf(manager).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        NewsSupport.waitToast("已添加到表情");
        assertEquals("添加的单个表情（1）", title(manager));
        // Two cells: the add cell and the new face.
        TestSupport.until(() -> grid.getChildCount() == 2);

        // back in the chat, the panel has it: a tap sends it
        TestSupport.until(() -> faces.getChildCount() == 2);
        faces.getChildAt(1).performClick();
        // The face is sent as a Custom element, after "你好".
        TestSupport.until(() -> ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[1])).size() == 2);
        assertEquals(TIMElemType.Custom, ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[1])).get(1));

        manager.findViewById(R.id.title_right).performClick(); // 整理
        // In this mode the add cell is gone, leaving only the face.
        TestSupport.until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        TextView delete = manager.findViewById(R.id.delete_textView);
        // The delete button counts the selected faces.
        assertEquals("删除（1）", delete.getText().toString());
        delete.performClick();
        NewsSupport.dialogTap("删除");
        TestSupport.until(() -> "添加的单个表情（0）".equals(title(manager)));
        // The chat's panel is back to only the add cell.
        TestSupport.until(() -> faces.getChildCount() == 1);
    }
}
