// Stand-in for the Tencent IM SDK's TIMConversation: a handle (type, peer) on the logged-in user's history.
package com.tencent;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type == null ? TIMConversationType.Invalid : type;
        this.peer = peer == null ? "" : peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    private IMStore.Conv conv(boolean create) {
        return IMStore.conv(IMStore.loginUser, type, peer, create);
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        IMStore.send(this, msg, cb, true);
    }

    /** Not stored; reaches only a receiver who is logged in right now. */
    public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        IMStore.send(this, msg, cb, false);
    }

    /** Up to {@code count} messages older than {@code last} (all when null), newest first. */
    public void getMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> out = new ArrayList<>();
        IMStore.Conv c = conv(false);
        if (c != null) {
            for (int i = c.msgs.size() - 1; i >= 0 && out.size() < count; i--) {
                TIMMessage m = c.msgs.get(i);
                if (last == null || m.seq < last.seq) out.add(m);
            }
        }
        IMStore.ok(cb, out);
    }

    /**
     * In this stub the local read and the roaming read return the same in-memory history, whereas
     * the SDK's getLocalMessage reads only the device's cache.
     */
    public void getLocalMessage(int count, TIMMessage last, TIMValueCallBack<List<TIMMessage>> cb) {
        getMessage(count, last, cb);
    }

    public void findMessages(List<TIMMessageLocator> locators, TIMValueCallBack<List<TIMMessage>> cb) {
        List<TIMMessage> out = new ArrayList<>();
        IMStore.Conv c = conv(false);
        if (c != null) {
            for (TIMMessage m : c.msgs) {
                for (TIMMessageLocator l : locators) {
                    if (l != null && l.matches(m)) {
                        out.add(m);
                        break;
                    }
                }
            }
        }
        IMStore.ok(cb, out);
    }

    /** Own sent messages, within 2 minutes; every copy of the message becomes HasRevoked. */
    public void revokeMessage(TIMMessage msg, TIMCallBack cb) {
        if (msg == null || !msg.self || msg.status != TIMMessageStatus.SendSucc) {
            IMStore.fail(cb, 6223, "message cannot be revoked");
        } else if (IMStore.now() - msg.time > 120) {
            IMStore.fail(cb, 20016, "revoke time limit exceeded");
        } else {
            IMStore.revoke(msg.uniqueId);
            IMStore.ok(cb);
        }
    }

    public void setReadMessage() {
        IMStore.Conv c = conv(false);
        if (c != null && !c.msgs.isEmpty()) c.readSeq = Math.max(c.readSeq, c.msgs.get(c.msgs.size() - 1).seq);
    }

    public void setReadMessage(TIMMessage msg) {
        IMStore.Conv c = conv(false);
        if (msg == null) setReadMessage();
        else if (c != null) c.readSeq = Math.max(c.readSeq, msg.seq);
    }

    public long getUnreadMessageNum() {
        IMStore.Conv c = conv(false);
        long n = 0;
        if (c != null) {
            for (TIMMessage m : c.msgs) {
                if (!m.self && m.seq > c.readSeq) n++;
            }
        }
        return n;
    }

    public boolean hasDraft() {
        IMStore.Conv c = conv(false);
        return c != null && c.draft != null;
    }

    public TIMMessageDraft getDraft() {
        IMStore.Conv c = conv(false);
        return c == null ? null : c.draft;
    }

    public void setDraft(TIMMessageDraft draft) {
        IMStore.Conv c = conv(draft != null);
        if (c != null) c.draft = draft;
    }
}
