// Stand-in for the Tencent IM SDK's TIMGroupPendencyItem: a pending request to join a group.
package com.tencent;

public class TIMGroupPendencyItem {
    final String groupId, fromUser;

    TIMGroupPendencyItem(String groupId, String fromUser) {
        this.groupId = groupId;
        this.fromUser = fromUser;
    }
}
