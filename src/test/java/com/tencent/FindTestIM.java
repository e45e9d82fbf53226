package com.tencent;

import java.nio.charset.StandardCharsets;

/** Test access to the IM stand-in's cloud for the find tests: a custom message from another account. */
public final class FindTestIM {
    private FindTestIM() {
    }

    /** {@code from} sends a custom message (JSON data) to the user {@code to}. */
    public static void sendCustom(String from, String to, String json, String desc) {
        TIMMessage m = new TIMMessage();
        TIMCustomElem e = new TIMCustomElem();
        e.setData(json.getBytes(StandardCharsets.UTF_8));
        e.setDesc(desc);
        m.addElement(e);
        IMStore.sendAs(from, TIMConversationType.C2C, to, m);
    }
}
