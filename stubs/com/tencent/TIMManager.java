// Stand-in for the Tencent IM SDK's TIMManager: login state and conversations of this process (see IMStore).
package com.tencent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps login state in IMStore.loginUser and reads conversations from IMStore.convs within this
 * process, with no server; login posts onRefresh to the refresh listener after reporting success,
 * logout just clears the login user and reports success, and getConversation builds a new
 * TIMConversation each call.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    TIMOfflinePushListener offlinePushListener;
    TIMOfflinePushSettings offlinePushSettings;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /** Any non-empty identifier and sig log in; a second login switches the user. */
    public void login(int sdkAppId, TIMUser user, String userSig, TIMCallBack cb) {
        String id = user == null ? null : user.identifier;
        if (id == null || id.isEmpty() || userSig == null || userSig.isEmpty()) {
            IMStore.fail(cb, 6017, "invalid identifier or user sig");
            return;
        }
        IMStore.loginUser = id;
        IMStore.profile(id);
        IMStore.ok(cb);
        TIMRefreshListener l = IMStore.refreshListener;
        if (l != null) IMStore.post(l::onRefresh);
    }

    public void logout(TIMCallBack cb) {
        IMStore.loginUser = "";
        IMStore.ok(cb);
    }

    /** "" when nobody is logged in. */
    public String getLoginUser() {
        return IMStore.loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** The logged-in user's conversations that hold messages or a draft, latest first. */
    public List<TIMConversation> getConversionList() {
        List<IMStore.Conv> found = new ArrayList<>();
        Map<String, IMStore.Conv> mine = IMStore.convs.get(IMStore.loginUser);
        if (mine != null) {
            for (IMStore.Conv c : mine.values()) {
                if (!c.msgs.isEmpty() || c.draft != null) found.add(c);
            }
        }
        found.sort((a, b) -> Long.compare(last(b), last(a)));
        List<TIMConversation> out = new ArrayList<>();
        for (IMStore.Conv c : found) out.add(new TIMConversation(c.type, c.peer));
        return out;
    }

    private static long last(IMStore.Conv c) {
        return c.msgs.isEmpty() ? 0 : c.msgs.get(c.msgs.size() - 1).seq;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        if (IMStore.loginUser.isEmpty()) return false;
        Map<String, IMStore.Conv> mine = IMStore.convs.get(IMStore.loginUser);
        if (mine != null) mine.remove(type + "/" + peer);
        return true;
    }

    public void addMessageListener(TIMMessageListener l) {
        if (l != null && !IMStore.messageListeners.contains(l)) IMStore.messageListeners.add(l);
    }

    public void removeMessageListener(TIMMessageListener l) {
        IMStore.messageListeners.remove(l);
    }

    public void setRefreshListener(TIMRefreshListener l) {
        IMStore.refreshListener = l;
    }

    public void setGroupAssistantListener(TIMGroupAssistantListener l) {
        IMStore.groupListener = l;
    }

    public void setUserStatusListener(TIMUserStatusListener l) {
        IMStore.statusListener = l;
    }

    public void setOfflinePushListener(TIMOfflinePushListener l) {
        offlinePushListener = l;
    }

    public void configOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }
}
