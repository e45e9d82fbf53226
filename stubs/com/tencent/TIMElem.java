// Stand-in for the Tencent IM SDK's TIMElem: one part of a message.
package com.tencent;

public class TIMElem {
    private final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }

    /** Called when a message holding this element is sent: the "upload" of its file, if any. */
    void prepare() {
    }
}
