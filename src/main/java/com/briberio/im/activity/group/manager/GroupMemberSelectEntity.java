/*
 * Carries two lists of MemberEntity for a group, memberList and managerList, each read through a
 * getter and null if not received.
 */
package com.briberio.im.activity.group.manager;

import java.util.List;

/**
 * The group's two "selected" lists.
 */
public class GroupMemberSelectEntity {

    private List<MemberEntity> memberList;
    private List<MemberEntity> managerList;

    public List<MemberEntity> getMemberList() {
        return memberList;
    }

    public List<MemberEntity> getManagerList() {
        return managerList;
    }
}
