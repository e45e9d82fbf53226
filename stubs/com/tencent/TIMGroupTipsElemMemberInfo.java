// Stand-in for the Tencent IM SDK's TIMGroupTipsElemMemberInfo.
package com.tencent;

public class TIMGroupTipsElemMemberInfo {
    private final String identifier;
    private final long shutupTime;

    TIMGroupTipsElemMemberInfo(String identifier, long shutupTime) {
        this.identifier = identifier;
        this.shutupTime = shutupTime;
    }

    public String getIdentifier() {
        return identifier;
    }

    /** Seconds of muting set by this change; 0 lifts it. */
    public long getShutupTime() {
        return shutupTime;
    }
}
