/*
 * Checks a friend's detail page as seen by A, with B ("张三") made A's friend in setUp. It covers
 * setting a remark, the two moments visibility switches, deleting B into the black list and
 * removing him from it, the complaint flow, and passing B's card to another friend. openFriend
 * enters the page from the friends tab and waits for the send-message button before the test goes
 * on. Results are checked on screen and through backend reads such as detail(a, b) and friends(a,
 * b), or through the intents and activity results the screens produce.
 */
package com.briberio.im.activity.friends;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.friends.fragment.FriendsBlackFragment;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.news.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Backend;

import static com.briberio.im.activity.friends.Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A friend's page: remark, moments permissions, delete and the black list, complain, recommend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FriendPageTest {
    /**
     * Backend ids of A and B, set again in setUp before each test.
     */
    private String a, b;

    @Before
    public void setUp() {
        TestSupport.backend();
        a = user(A, "我");
        b = user(B, "张三");
        Backend.makeFriends(a, b);
    }

    /**
     * Looking up "发送消息" confirms the page has loaded as a friend's page before it is returned.
     */
    private static FriendsNewDetailActivity openFriend(MainActivity main, String name) {
        row(friendsTab(main).getView().findViewById(R.id.recyclerView), name).performClick();
        FriendsNewDetailActivity detail = TestSupport.startNext(FriendsNewDetailActivity.class);
        text(detail, "发送消息");
        return detail;
    }

    @Test
    public void remarkIsSavedAndShownAndABlankOneIsRefused() {
        FriendsNewDetailActivity detail = openFriend(TestSupport.login(A, PWD), "张三");
        // This row opens the remark editor.
        detail.findViewById(R.id.detail_linear1).performClick();
        ChangeNameActivity change = TestSupport.startNext(ChangeNameActivity.class);
        EditText box = change.findViewById(R.id.str_name);
        // A remark of spaces only is refused with a toast, and the editor stays open.
        box.setText("   ");
        change.getTitleRightView().performClick();
        assertEquals("备注不能设置为空", toast());
        assertFalse(change.isFinishing());
        box.setText("老张");
        change.getTitleRightView().performClick();
        // The editor's result is passed back to the detail page, which then saves the remark and
        // shows the toast awaited below.
        returnResult(detail, change);
        waitToast("修改成功");
        assertEquals("老张", ((TextView) detail.findViewById(R.id.detail_name)).getText().toString());
        // With a remark set, the row holding the nickname becomes visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.detail_nick_layout).getVisibility());
        // detail(a, b) is A's stored record about B; the remark is saved there as well as shown.
        assertEquals("老张", detail(a, b).get("remark"));
    }

    @Test
    public void momentsSwitchesHideMeFromHimAndHimFromMe() {
        FriendsNewDetailActivity detail = openFriend(TestSupport.login(A, PWD), "张三");
        detail.findViewById(R.id.switch_see_me).performClick();
        waitToast("设置成功");
        // The first tap turns seeMe from 1 to 0.
        assertEquals(0, detail(a, b).get("seeMe"));
        detail.findViewById(R.id.switch_see_me).performClick();
        // The second tap sets it back to 1; this is polled because no toast is awaited this time.
        TestSupport.until(() -> Integer.valueOf(1).equals(detail(a, b).get("seeMe")));
        detail.findViewById(R.id.switch_see_him).performClick();
        // seeHim is a separate field, set to 0 by its own switch.
        TestSupport.until(() -> Integer.valueOf(0).equals(detail(a, b).get("seeHim")));
    }

    @Test
    public void deletedFriendGoesToTheBlackListWhereHeCanBeRemoved() {
        MainActivity main = TestSupport.login(A, PWD);
        FriendsNewDetailActivity detail = openFriend(main, "张三");
        detail.findViewById(R.id.delete_friend).performClick();
        // The confirming button sits in the dialog opened by delete.
        TestSupport.latestDialog().findViewById(R.id.pop_delete).performClick();
        waitToast("删除成功");
        TestSupport.until(detail::isFinishing);
        assertFalse(friends(a, b));
        RecyclerView friends = Kit.fragment(main, MainFriendsFragment.class).getView().findViewById(R.id.recyclerView);
        // Polled because the friends tab's list reloads after the deletion.
        TestSupport.until(() -> TestSupport.findText(friends, "张三") == null);

        row(friends, "黑名单").performClick();
        BlackActivity black = TestSupport.startNext(BlackActivity.class);
        TestSupport.until(() -> Kit.fragment(black, FriendsBlackFragment.class) != null);
        RecyclerView list = Kit.fragment(black, FriendsBlackFragment.class).getView().findViewById(R.id.recyclerView);
        row(list, "张三").performClick();
        FriendsNewDetailActivity stranger = TestSupport.startNext(FriendsNewDetailActivity.class);
        text(stranger, "添加朋友");
        // A page opened from the black list carries way 6, the route any later request from it
        // would record.
        assertEquals(6, stranger.getIntent().getIntExtra("way", -1));

        black.findViewById(R.id.title_right).performClick(); // 编辑
        // In edit mode, tapping the row selects it instead of opening the page.
        row(list, "张三").performClick();
        black.findViewById(R.id.delete_textView).performClick();
        waitToast("删除成功");
        TestSupport.until(() -> TestSupport.findText(list, "张三") == null);
    }

    @Test
    public void complaintWithReasonAndTextIsSubmitted() {
        FriendsNewDetailActivity detail = openFriend(TestSupport.login(A, PWD), "张三");
        detail.findViewById(R.id.complain_layout).performClick();
        ComplainActivity complain = TestSupport.startNext(ComplainActivity.class);
        complain.findViewById(R.id.notice_textView).performClick();
        ComplainNoticeActivity notice = TestSupport.startNext(ComplainNoticeActivity.class);
        // The notice screen shows its fixed guidance text.
        text(notice, "请选择投诉原因并如实描述，平台核实后将依规处理。恶意投诉将受到限制。");
        complain.findViewById(R.id.reason_fraud).performClick();
        ((EditText) complain.findViewById(R.id.content_editText)).setText("他骗我钱");
        // The counter shows typed length over 200; "他骗我钱" is 4 characters, giving 4/200.
        assertEquals("4/200", ((TextView) complain.findViewById(R.id.number_textView)).getText().toString());
        complain.findViewById(R.id.commit_textView).performClick();
        // Waits until the success screen has been started, then builds it.
        waitStarted(ComplainOkActivity.class);
        ComplainOkActivity ok = TestSupport.startNext(ComplainOkActivity.class);
        // The complaint screen closes itself once the success screen is started.
        assertTrue(complain.isFinishing());
        ok.findViewById(R.id.close_textView).performClick();
        assertTrue(ok.isFinishing());
    }

    @Test
    public void recommendSendsHisCardToAnotherFriend() {
        String c = user(C, "李四");
        Backend.makeFriends(a, c);
        FriendsNewDetailActivity detail = openFriend(TestSupport.login(A, PWD), "张三");
        text(detail, "推荐给朋友").performClick();
        ChoiceFriendsActivity choice = TestSupport.startNext(ChoiceFriendsActivity.class);
        RecyclerView list = choice.findViewById(R.id.recyclerView);
        text(list, "李四");
        // B himself is not offered as a recipient of his own card.
        assertNull(TestSupport.findText(list, "张三"));
        ((EditText) choice.findViewById(R.id.search_str)).setText("王");
        // "王" matches no friend, so 李四's row drops out; typing "李" brings it back for the tap
        // below.
        TestSupport.until(() -> TestSupport.findText(list, "李四") == null);
        ((EditText) choice.findViewById(R.id.search_str)).setText("李");
        row(list, "李四").performClick();
        waitStarted(ChatActivity.class);
        Intent chat = peekStarted();
        // The chat is opened with C, whose identifier is a fixed prefix followed by C's id; the
        // person extras describe the card being sent, which is B.
        assertEquals("tj_user_jiuzumao_customer_pro_v1_" + c, chat.getStringExtra("identify"));
        assertEquals(b, chat.getStringExtra("person_userId"));
        assertEquals("张三", chat.getStringExtra("person_userName"));
    }

    @Test
    public void cardPickerFromAChatReturnsTheChosenFriendAfterConfirming() {
        String c = user(C, "李四");
        Backend.makeFriends(a, c);
        TestSupport.login(A, PWD);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceFriendsActivity.class)
                .putExtra("dotype", "dotype").putExtra("linkId", b); // as ChatActivity asks for a card
        // Built directly with the same extras the chat screen passes.
        ChoiceFriendsActivity choice = Robolectric.buildActivity(ChoiceFriendsActivity.class, intent).setup().get();
        row(choice.findViewById(R.id.recyclerView), "李四").performClick();
        // Choosing a friend only asks; the dialog's confirm button ends the picker.
        TestSupport.latestDialog().findViewById(R.id.dialog_sure).performClick();
        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        // The result carries C's id and name back to the caller.
        assertEquals(c, shadowOf(choice).getResultIntent().getStringExtra("user_id"));
        assertEquals("李四", shadowOf(choice).getResultIntent().getStringExtra("infoName"));
    }
}
