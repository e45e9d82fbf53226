/*
 * Robolectric tests of the message popup's actions and of forwarding. Each test has B or C text A
 * through NewsSupport.text, then opens A's chat with openChat and reaches an action through
 * messageMenu. The checks cover the clipboard, toasts, what is still shown, and the element types
 * the IM store keeps for a conversation (ChatTest.kept). The other side is checked by relogging as
 * B or C and reading that user's conversation list. forwardSelected is shared by the merged and
 * one-by-one tests, and differs only in the dialog choice.
 */
package com.briberio.im.activity.news;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Long-pressing a message: its popup's copy, delete, revoke, collect and forward. */
@RunWith(RobolectricTestRunner.class)
public class MessageMenuTest {

    /**
     * Waits until the sent message shows, so later menu steps can find it.
     */
    private static void send(ChatActivity chat, String text) {
        ChatTest.send(chat, text);
        NewsSupport.waitMessage(chat, text);
    }

    @Test
    public void copyThenDeleteMessage() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        NewsSupport.text(ids[1], ids[0], "地址是人民路8号");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "地址是人民路8号");
        NewsSupport.messageMenu(chat, "地址是人民路8号", "复制");
        // The copy goes to the system clipboard, read here from the application context.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("地址是人民路8号", cm.getPrimaryClip().getItemAt(0).getText().toString());

        NewsSupport.messageMenu(chat, "你好", "删除");
        TestSupport.until(() -> !NewsSupport.showsMessage(chat, "你好"));
        // After deleting 你好, B's conversation keeps only the address message.
        assertEquals(1, ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[1])).size());
    }

    @Test
    public void revokeOwnMessageShowsForBoth() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        send(chat, "发错了");
        // only one's own messages can be revoked
        View other = TestSupport.findText(NewsSupport.waitMessage(chat, "你好"), "你好");
        while (!other.isLongClickable()) other = (View) other.getParent();
        other.performLongClick();
        TestSupport.settle();
        // B's message offers no 撤回 item.
        assertNull(TestSupport.findText(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "撤回"));

        NewsSupport.messageMenu(chat, "发错了", "撤回");
        // Revoking A's own message replaces it in A's chat with a notice.
        NewsSupport.waitMessage(chat, "你撤回了一条消息");
        chat.finish();

        MainActivity mainB = NewsSupport.relogin(NewsSupport.PHONE_B);
        // B sees the revoke as the summary of the conversation with A.
        NewsSupport.waitRow(mainB.findViewById(R.id.recyclerView), "用户0001撤回了一条消息");
    }

    @Test
    public void collectMessage() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "明天九点开会");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "明天九点开会");
        NewsSupport.messageMenu(chat, "明天九点开会", "收藏");
        NewsSupport.waitToast("收藏成功");
    }

    @Test
    public void forwardOneMessageToAnotherConversation() {
        String[] ids = NewsSupport.users();
        // C's earlier text gives A a conversation with C to forward into.
        NewsSupport.text(ids[2], ids[0], "在吗");
        NewsSupport.text(ids[1], ids[0], "这是会议链接");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "这是会议链接");
        NewsSupport.messageMenu(chat, "这是会议链接", "转发");
        NewsForwardActivity forward = TestSupport.startNext(NewsForwardActivity.class);
        RecyclerView targets = forward.findViewById(R.id.recycler_view);
        // The chat the message comes from is left out of the targets.
        assertNull("the open conversation is no target", NewsSupport.row(targets, "用户0002"));
        forward.findViewById(R.id.title_right).performClick();
        // Sending with no target picked only shows this toast.
        NewsSupport.waitToast("请选择要发送的好友");
        NewsSupport.tap(targets, "用户0003");
        com.briberio.im.activity.login.Screens.pause();
        forward.findViewById(R.id.title_right).performClick();
        NewsSupport.waitToast("转发成功");
        // C's conversation now keeps two texts: C's own 在吗 and the forwarded one.
        assertEquals(Collections.nCopies(2, TIMElemType.Text), ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[2])));
        chat.finish();

        MainActivity mainC = NewsSupport.relogin(NewsSupport.PHONE_C);
        NewsSupport.waitRow(mainC.findViewById(R.id.recyclerView), "这是会议链接");
    }

    /** The friend picker keeps a pick when a search then narrows the list: the message goes to that friend too. */
    @Test
    public void forwardToFriendsPickedAcrossASearch() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[2], ids[0], "这是会议链接");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "这是会议链接");
        NewsSupport.messageMenu(chat, "这是会议链接", "转发");
        NewsForwardActivity forward = TestSupport.startNext(NewsForwardActivity.class);
        NewsSupport.tap(forward.findViewById(R.id.recycler_view), "好友");
        NewsFriendsActivity friends = TestSupport.startNext(NewsFriendsActivity.class);
        // B is picked before the search narrows the list to C.
        NewsSupport.tap(friends.findViewById(R.id.recycler_view), "用户0002");
        ((EditText) friends.findViewById(R.id.search_str)).setText("0003");
        NewsSupport.tap(friends.findViewById(R.id.recycler_view), "用户0003");
        friends.findViewById(R.id.title_right).performClick();
        NewsSupport.waitToast("转发成功");
        // B's conversation receives the forward, so the pick made before the search was kept.
        assertEquals(1, ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[1])).size());
    }

    /** Select mode: ticks both messages, then sends them through the friend picker. */
    private static void forwardSelected(ChatActivity chat, String first, String second, String how) {
        NewsSupport.messageMenu(chat, first, "多选");
        // In select mode, tapping a message's content ticks it.
        for (String text : new String[]{first, second}) NewsSupport.waitMessage(chat, text).findViewById(R.id.message_content).performClick();
        chat.findViewById(R.id.select_to_transmit).performClick();
        // The dialog choice decides between merged and one-by-one forwarding.
        NewsSupport.dialogTap(how);
        NewsForwardActivity forward = TestSupport.startNext(NewsForwardActivity.class);
        NewsSupport.tap(forward.findViewById(R.id.recycler_view), "好友");
        NewsFriendsActivity friends = TestSupport.startNext(NewsFriendsActivity.class);
        NewsSupport.tap(friends.findViewById(R.id.recycler_view), "用户0003");
        friends.findViewById(R.id.title_right).performClick();
        NewsSupport.waitToast("转发成功");
        // After a successful send the forward screen finishes.
        assertTrue(forward.isFinishing());
    }

    @Test
    public void forwardSelectedMessagesMerged() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "周六去爬山");
        NewsSupport.text(ids[1], ids[0], "七点集合");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "七点集合");
        forwardSelected(chat, "周六去爬山", "七点集合", "合并转发");
        // A merged forward arrives as one custom element, not as separate texts.
        assertEquals(Collections.singletonList(TIMElemType.Custom), ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[2])));
        chat.finish();

        MainActivity mainC = NewsSupport.relogin(NewsSupport.PHONE_C);
        NewsSupport.waitRow(mainC.findViewById(R.id.recyclerView), "用户0001").findViewById(R.id.content).performClick();
        ChatActivity chatC = TestSupport.startNext(ChatActivity.class);
        // The merged message shows as 共2条聊天记录; tapping it opens the record screen, which lists
        // both original lines.
        NewsSupport.tap(NewsSupport.waitMessage(chatC, "共2条聊天记录"), "共2条聊天记录");
        TransmitMessageActivity record = TestSupport.startNext(TransmitMessageActivity.class);
        RecyclerView lines = record.findViewById(R.id.recyclerView);
        NewsSupport.waitRow(lines, "周六去爬山");
        NewsSupport.waitRow(lines, "七点集合");
    }

    @Test
    public void forwardSelectedMessagesOneByOne() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "周六去爬山");
        NewsSupport.text(ids[1], ids[0], "七点集合");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "七点集合");
        forwardSelected(chat, "周六去爬山", "七点集合", "逐条转发");
        // One-by-one sends each ticked message as its own text, 2 in all.
        assertEquals(Collections.nCopies(2, TIMElemType.Text), ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[2])));
        // Forwarding ends select mode, so the transmit bar is hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.transmit_layout).getVisibility());
    }
}
