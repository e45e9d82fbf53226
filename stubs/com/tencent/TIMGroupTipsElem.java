// Stand-in for the Tencent IM SDK's TIMGroupTipsElem: a group change, kept in the group's history.
package com.tencent;

import java.util.List;

public class TIMGroupTipsElem extends TIMElem {
    private final TIMGroupTipsType tipsType;
    private final List<TIMGroupTipsElemMemberInfo> members;
    private final List<TIMGroupTipsElemGroupInfo> infos;

    TIMGroupTipsElem(TIMGroupTipsType tipsType, List<TIMGroupTipsElemMemberInfo> members,
                     List<TIMGroupTipsElemGroupInfo> infos) {
        super(TIMElemType.GroupTips);
        this.tipsType = tipsType;
        this.members = members;
        this.infos = infos;
    }

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    /** The members the change is about (joined, left, removed, role or mute changed). */
    public List<TIMGroupTipsElemMemberInfo> getMemberInfoList() {
        return members;
    }

    public List<TIMGroupTipsElemGroupInfo> getGroupInfoList() {
        return infos;
    }
}
