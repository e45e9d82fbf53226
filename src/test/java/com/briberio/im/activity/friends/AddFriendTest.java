/*
 * Sends and answers friend requests through the app's screens under Robolectric, then checks what
 * the backend stored. setUp creates user A ("我") and user B ("张三") through the statically imported
 * Kit helpers and keeps their ids in a and b. Tests log in as A and reach a stranger's
 * FriendsNewDetailActivity by search, by a scanned code, or through ChangeStrActivity. Requests in
 * the other direction are made with apply, and those are answered from the new-friends list or
 * from a request's own page. Assertions read requestsTo and friends from the backend, including
 * the "way" number each route records and the "state" of an answered request.
 */
package com.briberio.im.activity.friends;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.MainActivity;
import com.briberio.im.activity.friends.fragment.FriendsNewFragment;
import com.briberio.im.activity.mine.ChangeNameActivity;
import com.briberio.im.activity.news.AddFriendsActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static com.briberio.im.activity.friends.Kit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a friend (search, QR code, phone contact) and answering friend requests. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AddFriendTest {
    /**
     * Backend ids of users A and B, set again in setUp before each test.
     */
    private String a, b;

    @Before
    public void setUp() {
        TestSupport.backend();
        a = user(A, "我");
        b = user(B, "张三");
    }

    /**
     * Opens the add-friends screen from the right button in the friends tab's title bar and
     * returns the activity that this click started.
     */
    private static AddFriendsActivity addFriends(MainActivity main) {
        MainFriendsFragment tab = friendsTab(main);
        ((ViewGroup) tab.getView().findViewById(R.id.title)).findViewById(R.id.title_right).performClick();
        return TestSupport.startNext(AddFriendsActivity.class);
    }

    /** On the detail page of a stranger: 添加朋友, type the message, 发送. */
    private static void applyFrom(FriendsNewDetailActivity detail, String message) {
        // Tapping add opens ChangeNameActivity, where the request message is typed.
        text(detail, "添加朋友").performClick();
        ChangeNameActivity change = TestSupport.startNext(ChangeNameActivity.class);
        ((EditText) change.findViewById(R.id.str_name)).setText(message);
        change.getTitleRightView().performClick();
        // Passes the finished message screen's result back to the detail page; the toast below
        // confirms the request went out, so callers can read the backend right after.
        returnResult(detail, change);
        waitToast("好友申请已发送");
    }

    @Test
    public void addFriendBySearchSendsTheRequestWithAMessage() {
        AddFriendsActivity add = addFriends(TestSupport.login(A, PWD));
        add.findViewById(R.id.search_str).performClick();
        FriendsSearchActivity search = TestSupport.startNext(FriendsSearchActivity.class);
        EditText box = search.findViewById(R.id.search_str);
        box.setText(B);
        // The search only runs when Enter is released in the search box.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        row(search.findViewById(R.id.recyclerView), "张三").performClick();
        FriendsNewDetailActivity detail = TestSupport.startNext(FriendsNewDetailActivity.class);
        text(detail, "张三");
        applyFrom(detail, "我是小王");

        // Exactly one request is addressed to B, carrying the typed message as its reason.
        List<Map<String, Object>> sent = requestsTo(b);
        assertEquals(1, sent.size());
        assertEquals("我是小王", sent.get(0).get("reason"));
        assertEquals(0, sent.get(0).get("way")); // found by phone number
    }

    @Test
    public void addFriendByQrCodeSendsTheRequest() {
        AddFriendsActivity add = addFriends(TestSupport.login(A, PWD));
        // The scan button is pressed only after the camera, audio and storage permissions are
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        add.findViewById(R.id.to_scan).performClick();
        // Only the intent is needed, to check which activity was started and to send its result
        // back below.
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Drops the scanner from the started queue, so the next startNext returns the detail page
        // instead.
        clearStarted();
        // What B's own QR card (MineTagActivity) encodes.
        String code = Base64.encodeToString(("{\"id\":\"" + b + "\",\"type\":0}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // Delivers the scanner's result to the add-friends screen as an OK result with
        // "codedContent", which then opens B's detail page.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", code));
        FriendsNewDetailActivity detail = TestSupport.startNext(FriendsNewDetailActivity.class);
        applyFrom(detail, "扫码加你");
        // A request made by scanning records way 2, against 0 for the search above.
        assertEquals(2, requestsTo(b).get(0).get("way"));
    }

    @Test
    public void addPhoneContactSendsAVerificationOfAtMostTenCharacters() {
        // C is already A's friend, for the refusal in the second half of this test.
        String c = user(C, "李四");
        Backend.makeFriends(a, c);
        TestSupport.login(A, PWD);
        ChangeStrActivity verify = startVerify(b); // as PhoneFriendsAdapter's add button
        ((EditText) verify.findViewById(R.id.tag_str)).setText("你好我是通讯录里的小王呀");
        verify.getTitleRightView().performClick();
        waitToast("好友申请已发送");
        assertTrue(verify.isFinishing());
        assertEquals("你好我是通讯录里的小", requestsTo(b).get(0).get("reason"));

        // Sending to an existing friend shows a toast, keeps the screen open and stores no
        // request.
        ChangeStrActivity again = startVerify(c);
        again.getTitleRightView().performClick();
        waitToast("你们已经是好友");
        assertFalse(again.isFinishing());
        assertTrue(requestsTo(c).isEmpty());
    }

    /**
     * Builds the verification screen directly, with only the target's id as extra.
     */
    private static ChangeStrActivity startVerify(String linkId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeStrActivity.class).putExtra("linkId", linkId);
        return Robolectric.buildActivity(ChangeStrActivity.class, intent).setup().get();
    }

    /**
     * Opens "新的好友" from the friends tab and returns the request list inside FriendsNewFragment.
     * The message centre comes back through out[0] because the method already returns the list.
     */
    private static RecyclerView newFriends(MainActivity main, MessageCenterActivity[] out) {
        MainFriendsFragment tab = friendsTab(main);
        row(tab.getView().findViewById(R.id.recyclerView), "新的好友").performClick();
        MessageCenterActivity center = TestSupport.startNext(MessageCenterActivity.class);
        out[0] = center;
        // Polled because the fragment is not yet found right after the activity starts; reading it
        // earlier would give null.
        TestSupport.until(() -> Kit.fragment(center, FriendsNewFragment.class) != null);
        return Kit.fragment(center, FriendsNewFragment.class).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void newFriendsAgreeOrRefuseInlineThenDeleteTheRequests() {
        String c = user(C, "李四");
        // Both requests are stored before A logs in, so the list shows them on first load.
        apply(b, a, "我是张三");
        apply(c, a, "我是李四");
        MainActivity main = TestSupport.login(A, PWD);
        MessageCenterActivity[] center = new MessageCenterActivity[1];
        RecyclerView list = newFriends(main, center);
        // Rows are found by the request message, not by the sender's name.
        row(list, "我是张三").findViewById(R.id.item_agree).performClick();
        waitToast("已添加好友");
        // An agreed row stays in the list with its label changed to "已添加".
        text(row(list, "我是张三"), "已添加");
        row(list, "我是李四").findViewById(R.id.item_refuse).performClick();
        waitToast("已拒绝");
        text(row(list, "我是李四"), "已拒绝");
        assertTrue(friends(a, b));
        assertFalse(friends(a, c));
        // The friends tab gets the new friend.
        text(Kit.fragment(main, MainFriendsFragment.class).getView().findViewById(R.id.recyclerView), "张三");

        center[0].findViewById(R.id.title_right).performClick(); // 编辑
        // Once everything is selected, the same control reads "取消全选".
        text(center[0], "全选").performClick();
        text(center[0], "取消全选");
        center[0].findViewById(R.id.delete_textView).performClick();
        waitToast("删除成功");
        // Polled because the list refreshes after the delete toast; by the time 张三's row is gone,
        // 李四's must be gone too.
        TestSupport.until(() -> TestSupport.findText(list, "我是张三") == null);
        assertNull(TestSupport.findText(list, "我是李四"));
    }

    @Test
    public void acceptedRequestShowsTheNicknameOnItsPage() {
        apply(b, a, "我是张三");
        MessageCenterActivity[] center = new MessageCenterActivity[1];
        RecyclerView list = newFriends(TestSupport.login(A, PWD), center);
        row(list, "我是张三").performClick();
        FriendsNewDetailActivity detail = TestSupport.startNext(FriendsNewDetailActivity.class);
        // After 通过验证, the page switches to a friend's page with a send-message button and shows
        // the nickname.
        text(detail, "通过验证").performClick();
        waitToast("已添加好友");
        text(detail, "发送消息");
        TextView nick = detail.findViewById(R.id.detail_nick);
        assertEquals("张三", nick.getText().toString());
        assertEquals(View.VISIBLE, nick.getVisibility());
    }

    @Test
    public void openedRequestIsAcceptedOrRefusedOnItsPage() {
        String c = user(C, "李四");
        apply(b, a, "我是张三");
        apply(c, a, "我是李四");
        MessageCenterActivity[] center = new MessageCenterActivity[1];
        RecyclerView list = newFriends(TestSupport.login(A, PWD), center);
        row(list, "我是张三").performClick();
        FriendsNewDetailActivity detail = TestSupport.startNext(FriendsNewDetailActivity.class);
        text(detail, "通过验证").performClick();
        waitToast("已添加好友");
        text(detail, "发送消息");
        assertTrue(friends(a, b));

        // The list screen is still open behind the first detail page, so the second request is
        // opened from the same list.
        row(list, "我是李四").performClick();
        FriendsNewDetailActivity other = TestSupport.startNext(FriendsNewDetailActivity.class);
        text(other, "拒绝通过").performClick();
        waitToast("已拒绝");
        // Refusing closes the page, which happens after the toast.
        TestSupport.until(other::isFinishing);
        assertFalse(friends(a, c));
        // Index 1 is the second request, from C; 2 is the state the backend holds once it is
        // refused.
        assertEquals(2, requestsTo(a).get(1).get("state"));
    }
}
