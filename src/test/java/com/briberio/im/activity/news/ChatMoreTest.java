/*
 * Tests the chat settings screen: pinning, muting, clearing the history, and settings that the
 * server returns to a new screen. It also tests the chat search paths by text, day, picture and
 * red packet, and viewing, collecting and forwarding a picture. openMore reaches the settings
 * through the title's right button. chatWithHistory seeds twelve incoming lines. openSearch goes
 * chat, "more", find, with the chat paused. backToChat hands each screen's result down the chain,
 * resumes the chat and waits until its ListView smooth-scrolls to the hit. The @After settle keeps
 * late answers from leaking into the next test.
 */
package com.briberio.im.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.tencent.TIMConversationType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Chat settings (ChatMoreActivity) and searching the chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatMoreTest {

    /**
     * A switch counts as on only if its ImageView was made from R.drawable.button_on. Any other
     * resource counts as off.
     */
    private static boolean on(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId() == R.drawable.button_on;
    }

    private static ChatMoreActivity openMore(ChatActivity chat) {
        chat.findViewById(R.id.title_right).performClick();
        // startNext turns the screen that the click started into a running ChatMoreActivity.
        // Settling lets its first requests answer before the switches are read.
        ChatMoreActivity more = TestSupport.startNext(ChatMoreActivity.class);
        TestSupport.settle();
        return more;
    }

    /** The screens' last requests answer within the test, not into the next test's start. */
    @After
    public void letAnswersLand() {
        TestSupport.settle();
    }

    @Test
    public void pinMuteAndClearHistory() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        ChatMoreActivity more = openMore(chat);
        assertEquals("聊天详情", ((TextView) more.findViewById(R.id.title_name)).getText().toString());
        // A new conversation starts unpinned. This also shows that on() reads off before any
        // click.
        assertFalse(on(more, R.id.chat_top));

        more.findViewById(R.id.chat_top).performClick();
        // The test polls instead of asserting at once, because the switch may only flip after the
        // request answers.
        TestSupport.until(() -> on(more, R.id.chat_top));
        more.findViewById(R.id.chat_disturb).performClick();
        TestSupport.until(() -> on(more, R.id.chat_disturb));
        // the chat's title now carries the muted mark
        assertNotNull(((TextView) chat.findViewById(R.id.title_name)).getCompoundDrawables()[2]);

        more.findViewById(R.id.chat_clear).performClick();
        NewsSupport.dialogTap("清空聊天记录");
        NewsSupport.waitToast("清除成功");
        // Clearing must empty both the open chat screen and the IM's stored messages for this
        // peer.
        TestSupport.until(() -> !NewsSupport.showsMessage(chat, "你好"));
        assertTrue(ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[1])).isEmpty());

        // the settings are the server's: a new settings screen shows them on
        more.finish();
        // A new settings screen has no state of its own, so both switches showing on proves they
        // were loaded back from the server.
        ChatMoreActivity again = openMore(chat);
        TestSupport.until(() -> on(again, R.id.chat_top) && on(again, R.id.chat_disturb));
    }

    /** B has written twelve lines, the second being the one looked for. */
    private static ActivityController<ChatActivity> chatWithHistory(String[] ids) {
        NewsSupport.text(ids[1], ids[0], "开始");
        NewsSupport.text(ids[1], ids[0], "车票订好了");
        // The loop starts at 3, so the numbering goes on after the two named lines: twelve lines
        // in all. The chat opens once "记录12", the newest, is shown.
        for (int i = 3; i <= 12; i++) NewsSupport.text(ids[1], ids[0], "记录" + i);
        return NewsSupport.openChatController(NewsSupport.PHONE_A, "记录12");
    }

    /** The search screen, reached as a person does: chat, "more", find. */
    private static ChatSearchActivity openSearch(ActivityController<ChatActivity> c, ChatMoreActivity[] more) {
        // The chat is paused while the other screens are in front, and resumed only in backToChat
        // after the results come back, as when a person returns to it.
        c.pause();
        more[0] = openMore(c.get());
        more[0].findViewById(R.id.chat_find).performClick();
        return TestSupport.startNext(ChatSearchActivity.class);
    }

    /** Hands the picked result back along the chain and returns to the chat, which scrolls to the hit. */
    private static void backToChat(ActivityController<ChatActivity> c, ChatMoreActivity more, ChatSearchActivity search,
                                   Activity sub, String expected) {
        // A sub-screen (day list or picture grid) passes its result to search first. Search then
        // passes its result to more, and each screen finishes in turn.
        if (sub != null) NewsSupport.result(search, sub);
        NewsSupport.result(more, search);
        TestSupport.until(more::isFinishing);
        android.widget.ListView list = c.get().findViewById(R.id.list);
        shadowOf(list).getSmoothScrolledPosition();
        c.resume();
        // ListView positions count header views first. A message at adapter position 1 with one
        // header gives list position 2.
        int at = NewsSupport.position(c.get(), expected) + list.getHeaderViewsCount();
        TestSupport.until(() -> shadowOf(list).getSmoothScrolledPosition() == at);
    }

    @Test
    public void searchByTextLeadsBackToTheMessage() {
        String[] ids = NewsSupport.users();
        ActivityController<ChatActivity> c = chatWithHistory(ids);
        ChatMoreActivity[] more = new ChatMoreActivity[1];
        ChatSearchActivity search = openSearch(c, more);
        ((EditText) search.findViewById(R.id.search_str)).setText("车票");
        RecyclerView hits = search.findViewById(R.id.recyclerView);
        NewsSupport.tap(NewsSupport.waitRow(hits, "车票订好了"), "车票订好了");
        // The count is read after the tap to confirm that "车票" matched exactly one line.
        assertEquals(1, hits.getAdapter().getItemCount());
        backToChat(c, more[0], search, null, "车票订好了");
    }

    @Test
    public void searchByDayLeadsToThatDaysFirstMessage() {
        String[] ids = NewsSupport.users();
        ActivityController<ChatActivity> c = chatWithHistory(ids);
        ChatMoreActivity[] more = new ChatMoreActivity[1];
        ChatSearchActivity search = openSearch(c, more);
        search.findViewById(R.id.search_time).performClick();
        ChatSearchDayActivity days = TestSupport.startNext(ChatSearchDayActivity.class);
        // The day cells are labelled as two-digit days, so the 5th is "05". All the history was
        // written today.
        String today = String.format("%02d", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        NewsSupport.tap(days.findViewById(R.id.recycler_view), today);
        // A day search lands on that day's oldest message, "开始", the first line seeded.
        backToChat(c, more[0], search, days, "开始");
    }

    @Test
    public void searchByPictureLeadsBackToIt() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ActivityController<ChatActivity> c = NewsSupport.openChatController(NewsSupport.PHONE_A, "你好");
        ChatTest.sendPicture(c.get(), NewsSupport.im(ids[1]));
        c.get().findViewById(R.id.btn_add).performClick(); // closes the "+" panel, whose 301dp leave a list shorter than the picture's row on this small screen
        // Ten lines after the picture push it up, so reaching it takes a scroll.
        for (int i = 1; i <= 10; i++) NewsSupport.text(ids[1], ids[0], "记录" + i);
        TestSupport.until(() -> NewsSupport.position(c.get(), "记录10") >= 0);
        ChatMoreActivity[] more = new ChatMoreActivity[1];
        ChatSearchActivity search = openSearch(c, more);
        search.findViewById(R.id.search_pic).performClick();
        SearchImageActivity pictures = TestSupport.startNext(SearchImageActivity.class);
        RecyclerView grid = pictures.findViewById(R.id.recyclerView);
        // The conversation holds one picture, so the grid shows one cell.
        TestSupport.until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        // The chat row of a picture is found by its "[图片]" label.
        backToChat(c, more[0], search, pictures, "[图片]");
    }

    @Test
    public void viewPictureThenCollectAndForwardIt() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        NewsSupport.text(ids[2], ids[0], "在吗");
        ChatActivity chat = NewsSupport.openChat(NewsSupport.PHONE_A, "你好");
        ChatTest.sendPicture(chat, NewsSupport.im(ids[1]));
        chat.findViewById(R.id.btn_add).performClick(); // closes the "+" panel
        android.widget.ListView list = chat.findViewById(R.id.list);
        // Two rows: the incoming "你好" at 0 and A's own picture at 1, which is why the right-hand
        // bubble is used.
        TestSupport.until(() -> list.getChildCount() == 2);
        android.view.ViewGroup bubble = list.getChildAt(1).findViewById(R.id.rightMessage);
        bubble.performClick();
        ScanImageActivity scan = TestSupport.startNext(ScanImageActivity.class);
        // The counter reads "1/1": the first of one picture in the conversation.
        assertTrue(((TextView) scan.findViewById(R.id.content_str)).getText().toString().startsWith("1/1"));

        android.view.View picture = scan.findViewById(R.id.img_show);
        // A long press opens the options dialog. Collect and forward are both entries in it, so
        // each needs its own long press.
        picture.performLongClick();
        NewsSupport.dialogTap("收藏");
        NewsSupport.waitToast("收藏成功");

        picture.performLongClick();
        NewsSupport.dialogTap("转发");
        NewsForwardActivity forward = TestSupport.startNext(NewsForwardActivity.class);
        NewsSupport.tap(forward.findViewById(R.id.recycler_view), "用户0003");
        forward.findViewById(R.id.title_right).performClick();
        NewsSupport.waitToast("转发成功");
        // The conversation with ids[2] already held "在吗" as Text, so the forwarded picture must
        // follow it as Image.
        assertEquals(java.util.Arrays.asList(com.tencent.TIMElemType.Text, com.tencent.TIMElemType.Image),
                ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[2])));
    }

    @Test
    public void searchByGiftLeadsBackToIt() {
        String[] ids = NewsSupport.users();
        NewsSupport.text(ids[1], ids[0], "你好");
        ActivityController<ChatActivity> c = NewsSupport.openChatController(NewsSupport.PHONE_A, "你好");
        ChatTest.more(c.get(), "红包");
        Intent giftScreen = NewsSupport.nextStarted();
        // what the red-packet screen hands back once the packet is paid
        Intent paid = new Intent().putExtra("giftTpe", "1").putExtra("content", "恭喜发财").putExtra("recordSeq", "88");
        shadowOf(c.get()).receiveResult(giftScreen, Activity.RESULT_OK, paid);
        // The paid packet is kept as a Custom element.
        TestSupport.until(() -> ChatTest.kept(TIMConversationType.C2C, NewsSupport.im(ids[1])).contains(com.tencent.TIMElemType.Custom));
        for (int i = 1; i <= 10; i++) NewsSupport.text(ids[1], ids[0], "记录" + i);
        TestSupport.until(() -> NewsSupport.position(c.get(), "记录10") >= 0);
        c.pause();
        // the chat search's red-packet entry opens this screen with the conversation
        Intent intent = new Intent(c.get(), ChatGiftListActivity.class).putExtra("identify", NewsSupport.im(ids[1]));
        ChatGiftListActivity gifts = org.robolectric.Robolectric.buildActivity(ChatGiftListActivity.class, intent).setup().get();
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        NewsSupport.tap(NewsSupport.waitRow(list, "恭喜发财"), "恭喜发财");
        assertEquals(1, list.getAdapter().getItemCount());
        TestSupport.until(gifts::isFinishing);
        android.widget.ListView chatList = c.get().findViewById(R.id.list);
        c.resume();
        // The packet sits at adapter position 1, after "你好" at 0 and before the ten text lines,
        // plus any header rows.
        int at = 1 + chatList.getHeaderViewsCount();
        TestSupport.until(() -> shadowOf(chatList).getSmoothScrolledPosition() == at);
    }
}
