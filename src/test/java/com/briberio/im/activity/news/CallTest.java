/*
 * Exercises voice and video calls under Robolectric against a local backend and the fake IM and
 * room classes. Each test registers users, logs in, and then either starts a call from a chat's
 * more panel or injects the custom IM message a peer's app would send. It then waits for the call
 * screen's state text, room id, outgoing messages or floating window. setUp resets shared room
 * membership before every test. Helpers open chats, tap list entries, build peer invites and
 * locate floating windows added to the window manager.
 */
package com.briberio.im.activity.news;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.briberio.im.R;
import com.briberio.im.TestSupport;
import com.briberio.im.activity.news.suspend.MovieHostActivity;
import com.briberio.im.tencent.model.CustomMessage;
import com.tencent.CallsIM;
import com.tencent.FindTestIM;
import com.tencent.NewsIM;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.ilivesdk.core.CallsRoom;
import com.tencent.ilivesdk.core.ILiveRoomManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice and video calls: 1:1 from a chat's more panel, incoming invites, group voice calls, the floating window. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * ME and FRIEND are the phone numbers registered as the logged-in user and the peer; every
     * account uses the password PWD.
     */
    static final String ME = "13800000001", FRIEND = "13800000002", PWD = "abc12345";
    /**
     * This prefix is joined to backend user ids to form IM identities for C2C chats, invites and
     * room membership; group ids use their own prefix inline.
     */
    static final String UP = "tj_user_jiuzumao_customer_pro_v1_";

    @Before
    public void setUp() {
        TestSupport.backend();
        // CallsRoom is static, so members left in a room by one test would otherwise still be
        // present in the next.
        CallsRoom.reset();
        // Permissions are granted before any call screen starts, so the tests reach the call
        // states directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
    }

    static ChatActivity chat(String identify, String name) {
        return chat(identify, TIMConversationType.C2C, name);
    }

    /**
     * Builds the chat straight from an intent with the extras the chat screen reads, with an empty
     * photo, rather than navigating to it. setup() runs create, start and resume, and settle lets
     * posted work finish before the caller taps anything.
     */
    static ChatActivity chat(String identify, TIMConversationType type, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("identify", identify);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("photo", "");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        TestSupport.settle();
        return chat;
    }

    static void more(ChatActivity chat, String entry) {
        chat.findViewById(R.id.btn_add).performClick();
        // The more panel's recycler may only exist after the click is processed, so the helper
        // waits for it before tapping.
        TestSupport.until(() -> chat.findViewById(R.id.chat_more_recycler) != null);
        tap(chat.findViewById(R.id.chat_more_recycler), entry);
    }

    /** Lays the list out and taps the row showing the text. */
    static void tap(RecyclerView more, String entry) {
        // A RecyclerView only creates its row views during layout, so without this findText would
        // find nothing. The width is fixed at 1080 and the height capped at 20000 so that every
        // row is laid out, not just the first screenful.
        more.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        more.layout(0, 0, more.getMeasuredWidth(), more.getMeasuredHeight());
        View v = TestSupport.findText(more, entry);
        assertNotNull(entry, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Binds each adapter position afresh with no convert view, so the row text is found even when
     * the ListView was never laid out. Returns the first row containing the text, or null.
     */
    static View listRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (TestSupport.findText(row, text) != null) return row;
        }
        return null;
    }

    @Test
    public void voiceCallStartAndHangUp() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(UP + friend, "用户0002");
        more(chat, "语音通话");
        ChatVoiceSingleActivity call = TestSupport.startNext(ChatVoiceSingleActivity.class);
        android.widget.TextView state = call.findViewById(R.id.chat_content);
        // Waiting text means the invite went out and nobody has answered yet. Cancelling in this
        // state must finish the screen and leave a row containing "已取消" in the chat's message
        // list.
        TestSupport.until(() -> "正在等待对方接受邀请".equals(state.getText().toString()));
        call.findViewById(R.id.chat_cancel).performClick();
        TestSupport.until(call::isFinishing);
        ListView list = chat.findViewById(R.id.list);
        TestSupport.until(() -> list.getAdapter().getCount() > 0);
        assertNotNull(listRow(list, "已取消"));
    }

    /** The friend invites me to a 1:1 voice call in the room (as the friend's app does); the call screen the app opens. */
    static ChatVoiceSingleActivity invited(String me, String friend, String room) {
        // Builds the same invite the app itself sends and uses only the JSON payload of its custom
        // element. That payload is delivered as a C2C message from the friend to me, so the app's
        // incoming-message path handles it like a real invite.
        TIMCustomElem invite = (TIMCustomElem) new CustomMessage(
                room, 18, "2", UP + me, "").getMessage().getElement(0);
        FindTestIM.sendCustom(UP + friend, UP + me, new String(invite.getData(), StandardCharsets.UTF_8), "");
        // Waits only for some activity start; startNext then asserts that it is the voice call
        // screen.
        TestSupport.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatVoiceSingleActivity call = TestSupport.startNext(ChatVoiceSingleActivity.class);
        assertEquals("邀请你进行语音通话", ((TextView) call.findViewById(R.id.chat_content)).getText().toString());
        return call;
    }

    /**
     * Throws if the id is absent or not a TextView, so it is only used on the call screens' known
     * text views.
     */
    static boolean shows(android.app.Activity screen, int id, String text) {
        return text.equals(((TextView) screen.findViewById(id)).getText().toString());
    }

    @Test
    public void incomingVoiceInviteOpensCallScreenAndRefuse() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        ChatVoiceSingleActivity call = invited(me, friend, "1234");
        call.findViewById(R.id.chat_cancel).performClick();
        TestSupport.until(call::isFinishing);
    }

    @Test
    public void incomingVoiceInviteAccepted() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        // Puts the friend in room 1234 before accepting; the tests that expect "通话中..." always
        // have the peer in the room first.
        CallsRoom.join(1234, UP + friend);
        ChatVoiceSingleActivity call = invited(me, friend, "1234");
        call.findViewById(R.id.chat_sure).performClick();
        TestSupport.until(() -> shows(call, R.id.chat_content, "通话中..."));
        // The room id travels as the string "1234" in the invite and must come back as the int
        // 1234 that the app entered.
        assertEquals(1234, ILiveRoomManager.getInstance().getRoomId());
        assertEquals(View.GONE, call.findViewById(R.id.cancel_linear2).getVisibility());
        assertTrue(shows(call, R.id.cancel_str, "挂断"));
    }

    @Test
    public void videoCallStartAndHangUp() throws Exception {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(UP + friend, "用户0002");
        more(chat, "视频通话");
        MovieHostActivity call = TestSupport.startNext(MovieHostActivity.class);
        TestSupport.until(() -> shows(call, R.id.chat_content, "正在等待对方接受邀请"));
        TestSupport.until(() -> CallsIM.lastCustom(UP + friend, TIMConversationType.C2C, UP + me) != null);
        // The invite is read from the C2C conversation the app wrote to the friend. It carries
        // action 18 with type "1", and its roomId must equal the room the app itself entered.
        JSONObject invite = new JSONObject(CallsIM.lastCustom(UP + friend, TIMConversationType.C2C, UP + me));
        assertEquals(18, invite.getInt("userAction"));
        assertEquals("1", invite.getJSONObject("actionParam").getString("type"));
        assertTrue(ILiveRoomManager.getInstance().isEnterRoom());
        assertEquals(String.valueOf(ILiveRoomManager.getInstance().getRoomId()), invite.getJSONObject("actionParam").getString("roomId"));
        call.findViewById(R.id.chat_cancel).performClick();
        TestSupport.until(call::isFinishing);
        ListView list = chat.findViewById(R.id.list);
        TestSupport.until(() -> list.getAdapter().getCount() > 0);
        assertNotNull(listRow(list, "已取消"));
    }

    @Test
    public void videoCallClosesOnBusyReply() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(UP + friend, "用户0002");
        more(chat, "视频通话");
        MovieHostActivity call = TestSupport.startNext(MovieHostActivity.class);
        TestSupport.until(() -> shows(call, R.id.chat_content, "正在等待对方接受邀请"));
        // The busy reply has to name the caller's own room, so it is read from the room manager
        // before the friend's reply is built.
        String room = String.valueOf(ILiveRoomManager.getInstance().getRoomId());
        // A message with action 21 and state "0" from the friend must close the waiting video
        // screen and show the "对方忙线中" toast.
        NewsIM.send(UP + friend, TIMConversationType.C2C, UP + me,
                new CustomMessage(21, "0", room, friend, "").getMessage());
        TestSupport.until(call::isFinishing);
        assertEquals("对方忙线中", toast());
    }

    @Test
    public void groupVoiceCallMembersJoinAndLeave() {
        String me = Backend.register(ME, PWD), a = Backend.register(FRIEND, PWD), b = Backend.register("13800000003", PWD);
        Backend.makeFriends(me, a);
        Backend.makeFriends(me, b);
        String group = "tj_group_jiuzumao_customer_pro_v1_" + Backend.addGroup(me, a, b);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(group, TIMConversationType.Group, "群");
        more(chat, "语音通话");
        ChatAnyOneActivity pick = TestSupport.startNext(ChatAnyOneActivity.class);
        RecyclerView members = pick.findViewById(R.id.recyclerView);
        // The count of 3 includes the logged-in user, since the group was built from me, a and b.
        TestSupport.until(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 3);
        tap(members, "用户0002");
        tap(members, "用户0003");
        pick.getTitleRightView().performClick();
        ChatVoiceActivity call = TestSupport.startNext(ChatVoiceActivity.class);
        TestSupport.until(() -> shows(call, R.id.chat_content, "正在等待对方接受邀请"));
        // Before anyone answers, the online count is 1, the caller alone. Each join with "1" adds
        // one and each leave with "-1" takes one away, as the steps below trace: 1, 2, 3, then
        // back to 2.
        assertTrue(shows(call, R.id.voice_num, "当前在线人数1人"));
        int room = ILiveRoomManager.getInstance().getRoomId();
        join(room, group, a, "1");
        TestSupport.until(() -> shows(call, R.id.voice_num, "当前在线人数2人"));
        TestSupport.until(() -> shows(call, R.id.chat_content, "通话中..."));
        join(room, group, b, "1");
        TestSupport.until(() -> shows(call, R.id.voice_num, "当前在线人数3人"));
        join(room, group, a, "-1");
        TestSupport.until(() -> shows(call, R.id.voice_num, "当前在线人数2人"));
    }

    /** A member's app enters ("1") or leaves ("-1") the group call's room and tells the group, as the app does. */
    static void join(int room, String group, String user, String state) {
        // Room membership changes before the group message is sent, so the message never announces
        // a member the room does not yet hold.
        if ("1".equals(state)) CallsRoom.join(room, UP + user);
        else CallsRoom.leave(room, UP + user);
        NewsIM.send(UP + user, TIMConversationType.Group, group,
                new CustomMessage(21, state, String.valueOf(room), user, "").getMessage());
    }

    @Test
    public void voiceCallShrinksToFloatWindowAndTapReturns() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(UP + friend, "用户0002");
        more(chat, "语音通话");
        // Builds the call screen from the launched intent instead of using startNext, so the test
        // holds the controller and can drive pause, stop, restart and resume itself.
        ActivityController<ChatVoiceSingleActivity> screen = Robolectric.buildActivity(ChatVoiceSingleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        ChatVoiceSingleActivity call = screen.get();
        TestSupport.until(() -> shows(call, R.id.chat_content, "正在等待对方接受邀请"));
        CallsRoom.join(ILiveRoomManager.getInstance().getRoomId(), UP + friend);
        TestSupport.until(() -> shows(call, R.id.chat_content, "通话中..."));
        // The property is set only around the floating-window steps and is cleared in finally, so
        // it does not leak into later tests in the same JVM, even when an assertion fails.
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            call.findViewById(R.id.suspended_switch).performClick();
            TestSupport.until(() -> floatWindow() != null);
            screen.pause().stop();
            TextView time = floatWindow().findViewById(R.id.voice_time);
            // After the screen is stopped, the float window's timer must still run and show a
            // value under one minute.
            TestSupport.until(() -> time.getText().toString().startsWith("00:00:"));
            floatWindow().performClick();
            Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ChatVoiceSingleActivity.class.getName(), back.getComponent().getClassName());
            // The flag makes the tap bring back the existing call screen instead of creating a
            // second one, which is why the same instance is resumed next and must not be
            // finishing.
            assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
            screen.restart().resume();
            TestSupport.until(() -> floatWindow() == null);
            assertFalse(call.isFinishing());
            assertTrue(shows(call, R.id.chat_content, "通话中..."));
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    /** The floating voice-call window on screen, or null. */
    static View floatWindow() {
        return floatWindow(R.id.voice_time);
    }

    /** The floating window on screen that holds the view id, or null. */
    static View floatWindow(int id) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Scans every root view the shadow window manager holds and returns the first one that
        // contains the id. That window is the one added by the shrink action.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v.findViewById(id) != null) return v;
        }
        return null;
    }

    @Test
    public void videoCallShrinksToFloatWindowAndTapReturns() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(UP + friend, "用户0002");
        more(chat, "视频通话");
        ActivityController<MovieHostActivity> screen = Robolectric.buildActivity(MovieHostActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MovieHostActivity call = screen.get();
        TestSupport.until(() -> shows(call, R.id.chat_content, "正在等待对方接受邀请"));
        CallsRoom.join(ILiveRoomManager.getInstance().getRoomId(), UP + friend);
        TestSupport.until(() -> shows(call, R.id.chat_content, "通话中..."));
        // Holds the video view itself, so the test can check that this same instance moves into
        // the floating box and then back to root_layout.
        View video = call.findViewById(R.id.video);
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            call.findViewById(R.id.suspended_switch).performClick();
            TestSupport.until(() -> floatWindow(R.id.video_parent_layout) != null);
            screen.pause().stop();
            View box = floatWindow(R.id.video_parent_layout).findViewById(R.id.video_parent_layout);
            TestSupport.until(() -> video.getParent() == box);
            floatWindow(R.id.video_parent_layout).performClick();
            Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MovieHostActivity.class.getName(), back.getComponent().getClassName());
            screen.restart().resume();
            TestSupport.until(() -> floatWindow(R.id.video_parent_layout) == null);
            assertTrue(video.getParent() == call.findViewById(R.id.root_layout));
            assertFalse(call.isFinishing());
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
    }

    @Test
    public void incomingGroupVoiceInviteAccepted() throws Exception {
        String me = Backend.register(ME, PWD), a = Backend.register(FRIEND, PWD), b = Backend.register("13800000003", PWD);
        Backend.makeFriends(me, a);
        Backend.makeFriends(a, b);
        // Here a created the group and sends the invite, so the logged-in user is an invitee
        // rather than the caller.
        String group = "tj_group_jiuzumao_customer_pro_v1_" + Backend.addGroup(a, me, b);
        TestSupport.login(ME, PWD);
        CallsRoom.join(4321, UP + a);
        // This constructor takes the room id first, then action 18, type "2", the invitee and the
        // inviter.
        NewsIM.send(UP + a, TIMConversationType.Group, group, new CustomMessage("4321", 18, "2", me, a).getMessage());
        TestSupport.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatVoiceActivity call = TestSupport.startNext(ChatVoiceActivity.class);
        android.app.Dialog invite = TestSupport.latestDialog();
        assertTrue(((TextView) invite.findViewById(R.id.dialog_content)).getText().toString().endsWith("邀请你进入语音通话"));
        invite.findViewById(R.id.dialog_sure).performClick();
        TestSupport.until(() -> shows(call, R.id.chat_content, "通话中..."));
        assertEquals(4321, ILiveRoomManager.getInstance().getRoomId());
        // String.valueOf turns a missing message into "null", so the wait loops instead of
        // throwing before the app has replied.
        TestSupport.until(() -> String.valueOf(CallsIM.lastCustom(UP + a, TIMConversationType.Group, group)).contains("\"userAction\":21"));
        JSONObject joined = new JSONObject(CallsIM.lastCustom(UP + a, TIMConversationType.Group, group)).getJSONObject("actionParam");
        // Joining must announce action 21 to the group with newsState "1" and the joining user's
        // backend id, which is not prefixed.
        assertEquals("1", joined.getString("newsState"));
        assertEquals(me, joined.getString("userId"));
    }

    @Test
    public void newCallIntentLeavesTheGroupCallFirst() {
        String me = Backend.register(ME, PWD), a = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, a);
        String group = "tj_group_jiuzumao_customer_pro_v1_" + Backend.addGroup(a, me);
        TestSupport.login(ME, PWD);
        CallsRoom.join(4321, UP + a);
        NewsIM.send(UP + a, TIMConversationType.Group, group, new CustomMessage("4321", 18, "2", me, a).getMessage());
        TestSupport.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent invite = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ChatVoiceActivity> old = Robolectric.buildActivity(ChatVoiceActivity.class, invite).setup();
        TestSupport.latestDialog().findViewById(R.id.dialog_sure).performClick();
        TestSupport.until(() -> shows(old.get(), R.id.chat_content, "通话中..."));
        // A new intent naming room 5678 reaches the screen while it is in the call for room 4321.
        // The app must first send action 19 to the group and finish.
        old.newIntent(new Intent(invite).putExtra("addRoomId", "5678"));
        TestSupport.until(() -> String.valueOf(CallsIM.lastCustom(UP + a, TIMConversationType.Group, group)).contains("\"userAction\":19"));
        TestSupport.until(old.get()::isFinishing);
        // The next call screen must not start until the old one is destroyed; after destroy() it
        // starts and carries the new room id.
        assertNull("the new call waits for this one's teardown", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        old.pause().stop().destroy();
        assertEquals("5678", TestSupport.startNext(ChatVoiceActivity.class).getIntent().getStringExtra("addRoomId"));
    }

    /** Text of the last toast shown, or "" (app toasts carry their text in a custom view). */
    static String toast() {
        // Returns "" when no toast has been shown or when it has no custom view, so callers can
        // compare with assertEquals without null checks.
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) return "";
        TextView v = t.getView().findViewById(R.id.toastText);
        return v == null ? "" : v.getText().toString();
    }

    @Test
    public void unansweredCallEndsByItself() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(UP + friend, "用户0002");
        more(chat, "语音通话");
        ChatVoiceSingleActivity call = TestSupport.startNext(ChatVoiceSingleActivity.class);
        TestSupport.until(() -> shows(call, R.id.chat_content, "正在等待对方接受邀请"));
        // The timeout is traced with two steps: the screen is still open after 19 seconds, but
        // closed by 22. The unanswered call must end somewhere in between and still leave the
        // "已取消" row in the chat.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertFalse(call.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestSupport.until(call::isFinishing);
        assertEquals("对方未接听", toast());
        ListView list = chat.findViewById(R.id.list);
        TestSupport.until(() -> list.getAdapter().getCount() > 0);
        assertNotNull(listRow(list, "已取消"));
    }

    @Test
    public void peerHangUpEndsTheCall() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        CallsRoom.join(1234, UP + friend);
        ChatVoiceSingleActivity call = invited(me, friend, "1234");
        call.findViewById(R.id.chat_sure).performClick();
        TestSupport.until(() -> shows(call, R.id.chat_content, "通话中..."));
        // The friend leaves the room and also sends the action 19 message, as its app would; the
        // call screen must then finish.
        CallsRoom.leave(1234, UP + friend);
        NewsIM.send(UP + friend, TIMConversationType.C2C, UP + me,
                new CustomMessage(19, "3", "1234", UP + me, "2", "00:00:03").getMessage());
        TestSupport.until(call::isFinishing);
    }

    @Test
    public void busyReplyEndsTheCall() {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, friend);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(UP + friend, "用户0002");
        more(chat, "语音通话");
        ChatVoiceSingleActivity call = TestSupport.startNext(ChatVoiceSingleActivity.class);
        TestSupport.until(() -> shows(call, R.id.chat_content, "正在等待对方接受邀请"));
        String room = String.valueOf(ILiveRoomManager.getInstance().getRoomId());
        NewsIM.send(UP + friend, TIMConversationType.C2C, UP + me,
                new CustomMessage(21, "0", room, friend, "").getMessage());
        TestSupport.until(call::isFinishing);
        assertEquals("对方忙线中", toast());
    }

    @Test
    public void inviteDuringACallIsAnsweredBusy() throws Exception {
        String me = Backend.register(ME, PWD), friend = Backend.register(FRIEND, PWD), other = Backend.register("13800000003", PWD);
        Backend.makeFriends(me, friend);
        Backend.makeFriends(me, other);
        TestSupport.login(ME, PWD);
        CallsRoom.join(1234, UP + friend);
        ChatVoiceSingleActivity call = invited(me, friend, "1234");
        call.findViewById(R.id.chat_sure).performClick();
        TestSupport.until(() -> shows(call, R.id.chat_content, "通话中..."));
        // A second invite for room 5678 comes from another friend while the call in room 1234 is
        // active.
        TIMCustomElem invite = (TIMCustomElem) new CustomMessage("5678", 18, "2", UP + me, "").getMessage().getElement(0);
        FindTestIM.sendCustom(UP + other, UP + me, new String(invite.getData(), StandardCharsets.UTF_8), "");
        // The null check comes first because lastCustom returns null until the app has written a
        // message to that conversation.
        TestSupport.until(() -> CallsIM.lastCustom(UP + other, TIMConversationType.C2C, UP + me) != null
                && CallsIM.lastCustom(UP + other, TIMConversationType.C2C, UP + me).contains("\"userAction\":21"));
        JSONObject busy = new JSONObject(CallsIM.lastCustom(UP + other, TIMConversationType.C2C, UP + me)).getJSONObject("actionParam");
        // The app must answer the second caller with newsState "0" and echo that caller's room
        // 5678. It must not open a second screen, and it must stay in room 1234.
        assertEquals("0", busy.getString("newsState"));
        assertEquals("5678", busy.getString("addRoomId"));
        TestSupport.settle();
        assertNull("no second call screen", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertFalse(call.isFinishing());
        assertEquals(1234, ILiveRoomManager.getInstance().getRoomId());
    }

    @Test
    public void groupCallNeedsAChosenMember() {
        String me = Backend.register(ME, PWD), a = Backend.register(FRIEND, PWD);
        Backend.makeFriends(me, a);
        String group = "tj_group_jiuzumao_customer_pro_v1_" + Backend.addGroup(me, a);
        TestSupport.login(ME, PWD);
        ChatActivity chat = chat(group, TIMConversationType.Group, "群");
        more(chat, "语音通话");
        ChatAnyOneActivity pick = TestSupport.startNext(ChatAnyOneActivity.class);
        RecyclerView members = pick.findViewById(R.id.recyclerView);
        TestSupport.until(() -> members.getAdapter() != null && members.getAdapter().getItemCount() == 2);
        // Confirming with no member selected must show the "至少选择一名成员" toast and start no activity.
        pick.getTitleRightView().performClick();
        assertEquals("至少选择一名成员", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
