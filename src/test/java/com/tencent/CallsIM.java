package com.tencent;

import java.nio.charset.StandardCharsets;

/** Test access to the IM stand-in's cloud for the call tests. */
public final class CallsIM {
    private CallsIM() {
    }

    /** The data of the last custom message in owner's conversation with (type, peer), or null. */
    public static String lastCustom(String owner, TIMConversationType type, String peer) {
        IMStore.Conv c = IMStore.conv(owner, type, peer, false);
        if (c == null) return null;
        for (int i = c.msgs.size() - 1; i >= 0; i--) {
            TIMMessage m = c.msgs.get(i);
            for (int j = 0; j < m.getElementCount(); j++) {
                if (m.getElement(j) instanceof TIMCustomElem) {
                    return new String(((TIMCustomElem) m.getElement(j)).getData(), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
