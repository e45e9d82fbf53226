// Stand-in for the Tencent IM SDK's TIMMessageLocator: names one message of a conversation.
package com.tencent;

public class TIMMessageLocator {
    final long seq, rand;

    TIMMessageLocator(TIMMessage m) {
        seq = m.seq;
        rand = m.rand;
    }

    boolean matches(TIMMessage m) {
        return m.seq == seq && m.rand == rand;
    }
}
