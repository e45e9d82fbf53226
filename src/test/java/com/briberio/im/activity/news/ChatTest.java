/*
 * Tests sending in a chat: text that reaches the peer, blank text that is refused, group sends,
 * sending after removal from a group, emoticons, gallery pictures, voice notes, business cards, a
 * card without an avatar, and plain text after a mention. Other tests reuse its helpers. kept
 * reads up to fifty of a conversation's messages, oldest first, by their first element's type.
 * send types a text and taps send after a short pause. findGrid finds the visible RecyclerView
 * under a view. more opens the "+" panel entry. sendPicture answers the gallery picker and waits
 * until an Image is stored.
 */
package com.briberio.im.activity.news;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.friends.ChoiceFriendsActivity;
import com.briberio.im.tencent.model.CustomMessage;
import com.briberio.im.utils.Utils;
import com.briberio.im.widget.ChatInput;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.NewsIM;
import com.tencent.TIMConversationType;
import com.tencent.TIMElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The message types in A's conversation with {@code peer}, oldest first, as the IM keeps them. */
    static List<TIMElemType> kept(TIMConversationType type, String peer) {
        // The callback fills this list. If onError runs instead, the list stays empty.
        List<TIMElemType> types = new ArrayList<>();
        TIMManager.getInstance().getConversation(type, peer).getMessage(50, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                // Each message goes to the front of the list, which reverses the order they arrive
                // in. A message counts only by the type of its first element.
                for (TIMMessage m : msgs) types.add(0, m.getElement(0).getType());
            }
        });
        // Settling lets the callback run before the list is returned.
        TestSupport.settle();
        return types;
    }

    static void send(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.input)).setText(text);
        try {
            Thread.sleep(20); // the chat refuses a send within 10 ms (wall time) of opening or of the last send
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        chat.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void sendTextShowsInChatAndReachesPeer() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        send(chat, "晚上一起吃饭");
        NewsSupport.waitMessage(chat, "晚上一起吃饭");
        // After a successful send the input is cleared.
        assertEquals("", ((EditText) chat.findViewById(R.id.input)).getText().toString());
        chat.finish();

        // B's conversation list shows the last message, so the row is found by "晚上一起吃饭". Opening
        // it shows both lines.
        MainActivity mainB = NewsSupport.relogin(NewsSupport.PHONE_B);
        View row = NewsSupport.waitRow(mainB.findViewById(R.id.recyclerView), "晚上一起吃饭");
        row.findViewById(R.id.content).performClick();
        ChatActivity chatB = TestSupport.startNext(ChatActivity.class);
        NewsSupport.waitMessage(chatB, "你好");
        NewsSupport.waitMessage(chatB, "晚上一起吃饭");
    }

    @Test
    public void blankTextIsNotSent() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        send(chat, "   ");
        NewsSupport.waitToast("发送内容不能为空");
        // One message: only B's "你好". The blank text was never stored.
        assertEquals(1, kept(TIMConversationType.C2C, NewsSupport.im(ids[1])).size());
    }

    @Test
    public void groupChatSendsToEveryMember() {
        String[] ids = NewsSupport.users();
        // Each group test uses its own number, so the groups' histories stay apart.
        String group = Utils.getTencentGroupId("777");
        NewsIM.createGroup(group, "周末爬山", NewsSupport.im(ids[1]), NewsSupport.im(ids[0]), NewsSupport.im(ids[2]));
        NewsIM.sendText(NewsSupport.im(ids[1]), TIMConversationType.Group, group, "明天几点出发");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "明天几点出发");
        send(chat, "八点");
        NewsSupport.waitMessage(chat, "八点");
        chat.finish();

        // C (ids[2]) is a member, so A's reply shows in C's list.
        MainActivity mainC = NewsSupport.relogin(NewsSupport.PHONE_C);
        NewsSupport.waitRow(mainC.findViewById(R.id.recyclerView), "八点");
    }

    @Test
    public void sendingToAGroupOneWasRemovedFromFails() {
        String[] ids = NewsSupport.users();
        String group = Utils.getTencentGroupId("778");
        NewsIM.createGroup(group, "读书会", NewsSupport.im(ids[1]), NewsSupport.im(ids[0]));
        NewsIM.sendText(NewsSupport.im(ids[1]), TIMConversationType.Group, group, "本周读什么");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "本周读什么");
        // The kick comes after the chat is open, so the screen still lets A try to send.
        NewsIM.kick(group, NewsSupport.im(ids[0]));
        send(chat, "三体");
        NewsSupport.waitToast("你已不在本群中");
        // After the removal A must read no stored messages in this group, including the refused
        // one.
        assertTrue(kept(TIMConversationType.Group, group).isEmpty());
    }

    @Test
    public void sendEmoticon() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        chat.findViewById(R.id.btnEmoticon).performClick();
        TestSupport.settle();
        View panel = chat.findViewById(R.id.emoticonPanel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        androidx.recyclerview.widget.RecyclerView grid = findGrid(panel);
        // The first cell of the visible face grid puts a face into the input as text.
        grid.getChildAt(0).performClick();
        EditText input = chat.findViewById(R.id.input);
        String face = input.getText().toString();
        assertFalse(face.isEmpty());
        chat.findViewById(R.id.btn_send).performClick();
        NewsSupport.waitMessage(chat, face);
        // A face goes out as a plain Text element, so there are two Texts: "你好" and the face.
        assertEquals(Collections.nCopies(2, TIMElemType.Text), kept(TIMConversationType.C2C, NewsSupport.im(ids[1])));
    }

    static androidx.recyclerview.widget.RecyclerView findGrid(View v) {
        // isShown skips grids on hidden pages. The search is depth-first and returns the first
        // match.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && v.isShown()) return (androidx.recyclerview.widget.RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView r = findGrid(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Opens the "+" panel and taps one of its entries. */
    static void more(ChatActivity chat, String entry) {
        chat.findViewById(R.id.btn_add).performClick();
        TestSupport.settle();
        // The panel entry is matched by its label.
        NewsSupport.tap(chat.findViewById(R.id.morePanel), entry);
    }

    /** Picks a picture in the gallery the "+" panel opens; waits until it is sent to peer. */
    static void sendPicture(ChatActivity chat, String peer) {
        // Storage permissions are granted before the gallery entry is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        more(chat, "相册");
        Intent picker = NewsSupport.nextStarted();
        File png = NewsSupport.picture("beach.png");
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setAndroidQToPath(png.getPath());
        media.setMimeType("image/png");
        // putIntentResult packs the chosen media into the result intent. receiveResult delivers it
        // to the chat as the picker's answer.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        TestSupport.until(() -> kept(TIMConversationType.C2C, peer).contains(TIMElemType.Image));
    }

    @Test
    public void sendImageFromGallery() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        sendPicture(chat, NewsSupport.im(ids[1]));
        ListView list = chat.findViewById(R.id.list);
        TestSupport.until(() -> list.getAdapter().getCount() == 2);
        // getView builds row 1 straight from the adapter, whether or not it is laid out on screen.
        View row = list.getAdapter().getView(1, null, list);
        // The right panel is the side for A's own messages.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rightPanel).getVisibility());
        android.view.ViewGroup bubble = row.findViewById(R.id.rightMessage);
        assertTrue(bubble.getChildCount() > 0);
    }

    @Test
    public void sendVoiceNote() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        chat.findViewById(R.id.btn_voice).performClick();
        View talk = chat.findViewById(R.id.voice_panel);
        assertEquals(View.VISIBLE, talk.getVisibility());
        long t = SystemClock.uptimeMillis();
        // The hold lasts 1.5 s of wall time between down and up. The label then shows whole
        // seconds: "1\"".
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        long held = System.currentTimeMillis();
        TestSupport.until(() -> System.currentTimeMillis() - held >= 1500);
        talk.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        NewsSupport.waitMessage(chat, "1\"");
        // Index 1 is the voice note, after "你好".
        assertEquals(TIMElemType.Sound, kept(TIMConversationType.C2C, NewsSupport.im(ids[1])).get(1));
    }

    @Test
    public void sendBusinessCard() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        more(chat, "名片");
        ChoiceFriendsActivity choice = TestSupport.startNext(ChoiceFriendsActivity.class);
        NewsSupport.tap(choice.findViewById(R.id.recyclerView), "用户0003");
        NewsSupport.dialogTap("确定");
        // The chosen friend is handed back to the chat as the picker's result.
        NewsSupport.result(chat, choice);
        NewsSupport.waitMessage(chat, "用户0003");
        assertEquals(TIMElemType.Custom, kept(TIMConversationType.C2C, NewsSupport.im(ids[1])).get(1));
    }

    @Test
    public void cardOfAFriendWithoutAvatarShows() {
        String[] ids = NewsSupport.users();
        NewsIM.send(NewsSupport.im(ids[1]), TIMConversationType.C2C, NewsSupport.im(ids[0]),
                new CustomMessage(ids[2], "用户0003", null, "0003", 0, 0).getMessage());
        NewsSupport.text(ids[1], ids[0], "你好");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        NewsSupport.waitMessage(chat, "用户0003");
    }

    @Test
    public void plainTextAfterAMentionIsSentAsText() {
        String[] ids = NewsSupport.users();
        String group = Utils.getTencentGroupId("779");
        NewsIM.createGroup(group, "周末爬山", NewsSupport.im(ids[1]), NewsSupport.im(ids[0]), NewsSupport.im(ids[2]));
        NewsIM.sendText(NewsSupport.im(ids[1]), TIMConversationType.Group, group, "明天几点出发");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "明天几点出发");
        ((ChatInput) chat.findViewById(R.id.input_panel)).setCallText("@用户0003 ");
        send(chat, "@用户0003 几点");
        // The test waits for the mention to be stored (B's text plus it, two in all) before the
        // next send.
        TestSupport.until(() -> kept(TIMConversationType.Group, group).size() == 2);
        send(chat, "八点");
        NewsSupport.waitMessage(chat, "八点");
        // The plain reply must be Text again, not another mention.
        assertEquals(Arrays.asList(TIMElemType.Text, TIMElemType.Custom, TIMElemType.Text), kept(TIMConversationType.Group, group));
    }
}
