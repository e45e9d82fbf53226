/*
 * Drives the chat, conversation-list and friendship presenters against the IM SDK. Recorder
 * objects stand in as views and record each call by method name with its arguments. Backend calls
 * change friendships and groups, and IMServer injects messages from other users. Each test then
 * waits for the recorded view calls and checks the SDK's local conversation list. Because the
 * presenters limit sends and list updates by wall time, the tests sleep through typing and
 * quietSecond between steps.
 */
package com.briberio.im.sevice.presentation;

import com.briberio.im.TestSupport;
import com.briberio.im.activity.mine.entity.StrEntity;
import com.briberio.im.basic.UserManager;
import com.briberio.im.net.HttpMethods;
import com.briberio.im.net.HttpObserver;
import com.briberio.im.net.MultipartBodyUtil;
import com.briberio.im.tencent.model.MessageFactory;
import com.briberio.im.tencent.model.TextMessage;
import com.briberio.im.utils.Utils;
import com.tencent.IMServer;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendFutureItem;
import com.tencent.TIMGroupCacheInfo;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMSNSChangeInfo;
import com.tencent.TIMSNSSystemElem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.MultipartBody;

import static com.briberio.im.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's IM layer as the chat screen (ChatPresenter) and the conversation list (ConversationPresenter,
 * FriendshipManagerPresenter) use it, with the backend's friendships and groups mirrored in the IM cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class ImLayerTest {
    /**
     * list records calls on the conversation-list view and chat records calls on the first chat
     * screen. JUnit makes a new instance for each test, so no recorded calls carry over.
     */
    private final Recorder list = new Recorder(), chat = new Recorder();
    /**
     * Set only by login, so every test must log in before it calls getConversation.
     */
    private ConversationPresenter conversations;

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private String login(String phone) {
        TestSupport.login(phone, "abc123");
        // The list presenter is created after login and records into list for the rest of the
        // test.
        conversations = new ConversationPresenter(list.view(ConversationView.class));
        return UserManager.getUserId();
    }

    private ChatPresenter open(Recorder view, String peer, TIMConversationType type) {
        ChatPresenter p = new ChatPresenter(view.view(ChatView.class), peer, type);
        p.start();
        // Waits for the history call before returning, and typing then lets the creation window
        // pass before the caller's first send.
        until(() -> view.has("showMessage"));
        typing();
        return p;
    }

    /** The presenter refuses a send within 10 ms (wall time) of its creation or of the last send. */
    private static void typing() {
        try {
            // 20 ms is twice the 10 ms send window.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets a second of wall time pass: the list shows at most one message a second at once and buffers the next
     * in a weak map, where it may be lost.
     */
    private static void quietSecond() {
        long t = System.currentTimeMillis();
        // 1100 ms leaves 100 ms of margin over the one-second list window.
        until(() -> System.currentTimeMillis() - t > 1100);
    }

    /** The summary of a message the recorder was given by that method, or null. */
    private static String shown(Recorder r, String method, String text) {
        for (Object[] a : r.all(method)) {
            // Calls whose first argument is not a TIMMessage are skipped. The text itself is
            // returned on a match, so callers only test for non-null.
            com.briberio.im.tencent.model.Message m = a[0] instanceof TIMMessage ? MessageFactory.getMessage((TIMMessage) a[0]) : null;
            if (m != null && text.equals(m.getSummary())) return text;
        }
        return null;
    }

    private boolean listed(TIMConversationType type, String peer) {
        // Reads the SDK's own conversation list rather than anything the presenters recorded.
        for (TIMConversation c : TIMManager.getInstance().getConversionList()) {
            if (c.getType() == type && c.getPeer().equals(peer)) return true;
        }
        return false;
    }

    private static List<MultipartBody.Part> parts(String... kv) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Arguments alternate between key and value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) parts.add(MultipartBodyUtil.toRequestBodyOfText(kv[i], kv[i + 1]));
        return parts;
    }

    @Test
    public void sentTextComesBackFromHistoryAndChangesTheConversationList() {
        String meId = login("13800000021");
        String friendId = Backend.register("13800000022", "abc123"), friend = Utils.getTencentUserId(friendId);
        Backend.makeFriends(meId, friendId);
        ChatPresenter presenter = open(chat, friend, TIMConversationType.C2C);

        // The quiet second keeps this update from being buffered behind the list's updates from
        // opening the chat, where it could be lost.
        quietSecond();
        presenter.sendMessage(new TextMessage("你好").getMessage());
        until(() -> shown(list, "updateMessage", "你好") != null);
        conversations.getConversation();
        @SuppressWarnings("unchecked")
        List<TIMConversation> rows = (List<TIMConversation>) list.last("initView")[0];
        assertEquals(friend, rows.get(0).getPeer());

        Recorder reopened = new Recorder();
        // A fresh presenter loads history from the SDK, which must hold just the one self-sent
        // message, with a positive seq and timestamp.
        open(reopened, friend, TIMConversationType.C2C);
        @SuppressWarnings("unchecked")
        List<TIMMessage> history = (List<TIMMessage>) reopened.last("showMessage")[0];
        assertEquals(1, history.size());
        assertEquals("你好", MessageFactory.getMessage(history.get(0)).getSummary());
        assertTrue(history.get(0).isSelf() && history.get(0).getSeq() > 0 && history.get(0).timestamp() > 0);

        quietSecond();
        // The friend sends to me in a C2C chat. The flag is false here and true when the target is
        // a group.
        IMServer.sendText(friend, false, Utils.getTencentUserId(meId), "在吗");
        until(() -> shown(chat, "showMessage", "在吗") != null && shown(list, "updateMessage", "在吗") != null);
        TestSupport.settle();
        assertFalse("a friend's chat is kept in the list", list.has("refresh"));
        assertTrue(listed(TIMConversationType.C2C, friend));
        presenter.stop();
    }

    @Test
    public void ownSentMessageIsRevokedInTheChat() {
        String meId = login("13800000026");
        String friendId = Backend.register("13800000027", "abc123"), friend = Utils.getTencentUserId(friendId);
        Backend.makeFriends(meId, friendId);
        ChatPresenter presenter = open(chat, friend, TIMConversationType.C2C);
        TIMMessage sent = new TextMessage("说错了").getMessage();
        presenter.sendMessage(sent);
        // The message is revoked only after its status reaches SendSucc; the chat then gets
        // showRevokeMessage and the summary changes.
        until(() -> sent.status() == TIMMessageStatus.SendSucc);
        presenter.revokeMessage(sent);
        until(() -> chat.has("showRevokeMessage"));
        assertEquals("你撤回了一条消息", MessageFactory.getMessage(sent).getSummary());
        presenter.stop();
    }

    @Test
    public void friendRequestThenDeletionByTheFriendReachListAndChat() {
        String meId = login("13800000031");
        String otherId = Backend.register("13800000032", "abc123"), other = Utils.getTencentUserId(otherId);
        Recorder requests = new Recorder();
        FriendshipManagerPresenter friendship = new FriendshipManagerPresenter(requests.view(FriendshipMessageView.class));

        // The other user's apply reaches the list view as updateFriendshipMessage before the
        // friendship presenter is asked.
        Backend.call(otherId, "api/friends/apply", "linkId", meId);
        until(() -> list.has("updateFriendshipMessage"));
        friendship.getFriendshipLastMessage();
        until(() -> requests.has("onGetFriendshipLastMessage"));
        Object[] request = requests.last("onGetFriendshipLastMessage");
        assertEquals(other, ((TIMFriendFutureItem) request[0]).getIdentifier());
        assertEquals(1L, request[1]);

        @SuppressWarnings("unchecked")
        List<java.util.Map<String, Object>> applies = (List<java.util.Map<String, Object>>) Backend.call(meId, "api/friends/applyList");
        // Type "0" on the first apply's id answers it, giving a second list update. A later query
        // then makes no further onGetFriendshipLastMessage call, so the count stays at 1.
        Backend.call(meId, "api/friends/passOrRefuse", "linkId", String.valueOf(applies.get(0).get("applyId")), "type", "0");
        until(() -> list.all("updateFriendshipMessage").size() >= 2);
        friendship.getFriendshipLastMessage();
        TestSupport.settle();
        assertEquals("no request is pending once accepted", 1, requests.all("onGetFriendshipLastMessage").size());

        ChatPresenter presenter = open(chat, other, TIMConversationType.C2C);
        IMServer.sendText(other, false, Utils.getTencentUserId(meId), "你好");
        until(() -> shown(chat, "showMessage", "你好") != null);

        // The deletion by the other side reaches the open chat as deleteByOthers, carrying an SNS
        // system element that names that user.
        Backend.call(otherId, "api/friends/friendDelete", "linkId", meId);
        until(() -> chat.has("deleteByOthers"));
        TIMSNSChangeInfo who = ((TIMSNSSystemElem) chat.last("deleteByOthers")[0]).getChangeInfoList().get(0);
        assertEquals(other, who.getIdentifier());
        // Dropped by the list screen on the notice, or by the presenter's friend check on the next load.
        conversations.getConversation();
        until(() -> !listed(TIMConversationType.C2C, other));
        presenter.stop();
    }

    @Test
    public void createdGroupIsListedAndItsDissolutionClosesIt() {
        String meId = login("13800000041");
        String b = Backend.register("13800000042", "abc123"), c = Backend.register("13800000043", "abc123");
        Backend.makeFriends(meId, b);
        Backend.makeFriends(meId, c);
        // The group is created through the app's own HTTP call with an empty avatar and both
        // friends. The observer ignores the result, and the list view reports the group.
        HttpMethods.getInstance().createGroup(parts("avatar", "", "userIds", b + "," + c), new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity s) {
            }
        });
        until(() -> list.has("updateGroupInfo"));
        String group = ((TIMGroupCacheInfo) list.last("updateGroupInfo")[0]).getGroupInfo().getGroupId();
        // The invitation notice is built from the default usernames of the creator and both
        // members, in the order the ids were sent.
        String notice = "用户0041邀请用户0042、用户0043加入了群聊";
        until(() -> shown(list, "updateMessage", notice) != null);
        conversations.getConversation();
        TestSupport.settle();
        assertTrue(listed(TIMConversationType.Group, group));
        assertFalse(list.has("refresh"));

        // Opening the chat loads history, whose first message is that invitation notice.
        ChatPresenter presenter = open(chat, group, TIMConversationType.Group);
        @SuppressWarnings("unchecked")
        List<TIMMessage> history = (List<TIMMessage>) chat.last("showMessage")[0];
        assertEquals(notice, MessageFactory.getMessage(history.get(0)).getSummary());
        IMServer.sendText(Utils.getTencentUserId(b), true, group, "大家好");
        until(() -> shown(chat, "showMessage", "大家好") != null);

        // The IM group id is converted back to the backend's group id for quitGroup. The owner
        // quitting reaches the chat as a group deletion and removes the conversation from the
        // list.
        String serviceId = Utils.getServiceGroupId(group);
        HttpMethods.getInstance().quitGroup(parts("groupId", serviceId), new HttpObserver<StrEntity>() {
            @Override
            public void onNext(StrEntity s) {
            }
        });
        until(() -> chat.has("deleteOrKickByManager") && list.has("removeConversation"));
        TIMGroupSystemElem elem = (TIMGroupSystemElem) chat.last("deleteOrKickByManager")[0];
        assertEquals(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE, elem.getSubtype());
        assertEquals(group, list.last("removeConversation")[0]);
        presenter.stop();
    }

    @Test
    public void mutedMemberCannotSendAndKickedMemberLosesTheGroup() {
        String meId = login("13800000051");
        String owner = Backend.register("13800000052", "abc123"), c = Backend.register("13800000053", "abc123");
        // The owner creates the group with me and c as members, and the test waits for the list to
        // learn of it before opening the chat.
        Object made = Backend.call(owner, "api/group/createGroup", "userIds", meId + "," + c, "avatar", "");
        String groupId = String.valueOf(((java.util.Map<?, ?>) made).get("groupId"));
        String group = Utils.getTencentGroupId(groupId);
        until(() -> list.has("updateGroupInfo"));
        ChatPresenter presenter = open(chat, group, TIMConversationType.Group);

        // opType "0" on me is expected to make the next send fail, and the first argument of the
        // fail callback is compared with 10017.
        Backend.call(owner, "api/group/forbidOrCancel", "groupId", groupId, "linkId", meId, "opType", "0");
        TestSupport.settle();
        presenter.sendMessage(new TextMessage("能说话吗").getMessage());
        until(() -> chat.has("onSendMessageFail"));
        assertEquals(10017, chat.last("onSendMessageFail")[0]);

        // opType "1" reverses the mute. typing is needed because the last send was within the 10
        // ms window, and the fail count must stay at 1.
        Backend.call(owner, "api/group/forbidOrCancel", "groupId", groupId, "linkId", meId, "opType", "1");
        TestSupport.settle();
        typing();
        presenter.sendMessage(new TextMessage("可以了").getMessage());
        TestSupport.settle();
        assertEquals(1, chat.all("onSendMessageFail").size());

        // opType "2" with me in memberArr removes me, which reaches the chat with the kick-off
        // subtype.
        Backend.call(owner, "api/group/addOrDelMember", "groupId", groupId, "memberArr", meId, "opType", "2");
        until(() -> chat.has("deleteOrKickByManager"));
        assertEquals(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE,
                ((TIMGroupSystemElem) chat.last("deleteOrKickByManager")[0]).getSubtype());
        // removeConversation may not have been called yet, so the null check keeps the poll from
        // throwing before the group id arrives.
        until(() -> group.equals(list.last("removeConversation") == null ? null : list.last("removeConversation")[0]));
        until(() -> !listed(TIMConversationType.Group, group));
        presenter.stop();
    }
}
