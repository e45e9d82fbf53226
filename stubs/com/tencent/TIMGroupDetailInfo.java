// Stand-in for the Tencent IM SDK's TIMGroupDetailInfo (a snapshot of one group).
package com.tencent;

/**
 * Holds one group's id, name, face url, member count, all final.
 */
public class TIMGroupDetailInfo {
    private final String groupId, groupName, faceUrl;
    private final long memberNum;

    TIMGroupDetailInfo(String groupId, String groupName, String faceUrl, long memberNum) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.faceUrl = faceUrl;
        this.memberNum = memberNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public long getMemberNum() {
        return memberNum;
    }
}
