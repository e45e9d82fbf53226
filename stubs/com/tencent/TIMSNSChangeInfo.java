// Stand-in for the Tencent IM SDK's TIMSNSChangeInfo.
package com.tencent;

public class TIMSNSChangeInfo {
    private final String identifier;

    TIMSNSChangeInfo(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
