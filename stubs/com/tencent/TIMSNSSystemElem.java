// Stand-in for the Tencent IM SDK's TIMSNSSystemElem: a friendship change, sent to a user's system conversation.
package com.tencent;

import java.util.List;

public class TIMSNSSystemElem extends TIMElem {
    private final TIMSNSSystemType subType;
    private final List<TIMSNSChangeInfo> changes;

    TIMSNSSystemElem(TIMSNSSystemType subType, List<TIMSNSChangeInfo> changes) {
        super(TIMElemType.SNSTips);
        this.subType = subType;
        this.changes = changes;
    }

    public TIMSNSSystemType getSubType() {
        return subType;
    }

    public List<TIMSNSChangeInfo> getChangeInfoList() {
        return changes;
    }
}
