/*
 * Tests two dialogs in a chat. In the first, tapping a message that holds a link shows that link,
 * and "打开" then starts WebUrlActivity with the link inside a WebEntity. In the second, a notice
 * that the group owner publishes through the HTTP API pops up when a member opens the group chat.
 * Its "查看公告" button opens GroupNewsDetailActivity, and the notice does not come back the next time
 * the chat opens.
 */
package com.briberio.im.activity.news;

import android.content.Intent;
import android.view.View;

import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.group.GroupNewsDetailActivity;
import com.briberio.im.basic.WebEntity;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.utils.Utils;
import com.tencent.NewsIM;
import com.tencent.TIMConversationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The dialogs a chat opens by itself or on a tap: a link's, and a group's notice. */
@RunWith(RobolectricTestRunner.class)
public class ChatDialogsTest {

    @Test
    public void linkInMessageAsksBeforeOpening() {
        // ids[1] writes to ids[0]. openChat then finds the conversation by this same text, so the
        // two strings must match.
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "看这个 https://www.example.com/a");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "看这个 https://www.example.com/a");
        // The tap goes to the row's whole text, not to the link alone.
        NewsSupport.tap(NewsSupport.waitMessage(chat, "看这个 https://www.example.com/a"), "看这个 https://www.example.com/a");
        View dialog = TestSupport.latestDialog().getWindow().getDecorView();
        // The dialog must hold the bare link, without the words around it in the message.
        assertNotNull(TestSupport.findText(dialog, "https://www.example.com/a"));
        NewsSupport.dialogTap("打开");
        Intent web = NewsSupport.nextStarted();
        assertEquals("com.briberio.im.basic.WebUrlActivity", web.getComponent().getClassName());
        // The link travels as a serialized WebEntity under "webEntity", inside the bundle extra
        // "bundle".
        assertEquals("https://www.example.com/a", ((WebEntity) web.getBundleExtra("bundle").getSerializable("webEntity")).getWebUrl());
    }

    @Test
    public void groupNoticeShowsOnceWhenTheChatOpens() {
        String[] ids = NewsSupport.users();
        MainActivity main = NewsSupport.login(NewsSupport.PHONE_A);
        // startGroup gives the group's IM id. The form field gets the id that
        // Utils.getServiceGroupId returns for it.
        String group = StartGroupTest.startGroup(main);
        // A, the owner, publishes the group's notice (as the notice screen does)
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBodyUtil.toRequestBodyOfText("groupId", Utils.getServiceGroupId(group)));
        parts.add(MultipartBodyUtil.toRequestBodyOfText("content", "禁止发广告"));
        // The observer sets this one-element array, because a lambda or inner class can only
        // capture effectively final locals.
        boolean[] done = new boolean[1];
        HttpMethods.getInstance().modifyGroupXz(parts, new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity s) {
                done[0] = true;
            }
        });
        // The test waits for the notice to be stored before any message goes out, so the notice
        // already exists when B opens the chat.
        TestSupport.until(() -> done[0]);
        // A group message gives B a conversation row with "欢迎大家", which openChat looks for.
        NewsIM.sendText(NewsSupport.im(ids[0]), TIMConversationType.Group, group, "欢迎大家");

        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_B, "欢迎大家");
        // Nothing is tapped here: the notice must come up by itself, so the test waits for a
        // showing dialog.
        TestSupport.until(() -> TestSupport.latestDialog() != null && TestSupport.latestDialog().isShowing());
        View notice = TestSupport.latestDialog().getWindow().getDecorView();
        assertNotNull(TestSupport.findText(notice, "禁止发广告"));
        NewsSupport.dialogTap("查看公告");
        assertEquals(GroupNewsDetailActivity.class.getName(), NewsSupport.nextStarted().getComponent().getClassName());
        chat.finish();

        // seen once: opening the chat again shows no notice
        TestSupport.latestDialog().dismiss();
        ChatActivity again = NewsSupport.openChat(NewsSupport.PHONE_B, "欢迎大家");
        // Settling lets the reopened chat finish its startup work, so a notice that was going to
        // appear has had time to do so.
        TestSupport.settle();
        assertFalse(TestSupport.latestDialog().isShowing());
    }
}
