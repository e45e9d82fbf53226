// Stand-in for the Tencent IM SDK's TIMMessage: a list of elements plus send data; each user holds their own copy.
package com.tencent;

import com.tencent.imcore.Msg;

import java.util.ArrayList;
import java.util.List;

/**
 * Initializers read IMStore, so sender and owner start as the logged-in user; copyFor gives
 * another user a copy sharing the element objects with its own owner, self flag and conversation,
 * and remove matches only the exact stored object, as equals is not overridden.
 */
public class TIMMessage {
    public Msg msg = new Msg(this);
    final List<TIMElem> elems = new ArrayList<>();
    String sender = IMStore.loginUser, owner = sender, customStr = "";
    boolean self = true;
    long seq, time = IMStore.now(), uniqueId = ++IMStore.lastUniqueId, rand = IMStore.random.nextInt(Integer.MAX_VALUE);
    String msgId = String.valueOf(uniqueId);
    int customInt;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elems.size() ? elems.get(i) : null;
    }

    public long getElementCount() {
        return elems.size();
    }

    public boolean copyFrom(TIMMessage src) {
        elems.clear();
        elems.addAll(src.elems);
        return true;
    }

    public TIMConversation getConversation() {
        return conversation != null ? conversation : new TIMConversation(TIMConversationType.Invalid, "");
    }

    public String getSender() {
        return sender;
    }

    public TIMUserProfile getSenderProfile() {
        return IMStore.profile(sender);
    }

    public boolean isSelf() {
        return self;
    }

    public long getSeq() {
        return seq;
    }

    public long getRand() {
        return rand;
    }

    public long timestamp() {
        return time;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMGroupReceiveMessageOpt getRecvFlag() {
        return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
    }

    public int getCustomInt() {
        return customInt;
    }

    public void setCustomInt(int value) {
        customInt = value;
    }

    public String getCustomStr() {
        return customStr;
    }

    public void setCustomStr(String value) {
        customStr = value;
    }

    /** Deletes this message from its owner's local history. */
    public boolean remove() {
        IMStore.Conv c = conversation == null ? null
                : IMStore.conv(owner, conversation.getType(), conversation.getPeer(), false);
        boolean removed = c != null && c.msgs.remove(this);
        if (removed) status = TIMMessageStatus.HasDeleted;
        return removed;
    }

    /** The copy that user {@code to} holds in conversation {@code c}. */
    TIMMessage copyFor(String to, TIMConversation c) {
        TIMMessage m = new TIMMessage();
        m.elems.addAll(elems);
        m.sender = sender;
        m.owner = to;
        m.self = to.equals(sender);
        m.seq = seq;
        m.time = time;
        m.rand = rand;
        m.uniqueId = uniqueId;
        m.msgId = msgId;
        m.status = status;
        m.conversation = c;
        return m;
    }
}
