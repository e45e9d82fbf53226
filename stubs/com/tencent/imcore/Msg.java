// Stand-in for the Tencent IM SDK's com.tencent.imcore.Msg: the core record behind a TIMMessage.
package com.tencent.imcore;

import com.tencent.TIMMessage;

public class Msg {
    private final TIMMessage owner;

    public Msg(TIMMessage owner) {
        this.owner = owner;
    }

    /** Send time in seconds. */
    public long time() {
        return owner.timestamp();
    }
}
