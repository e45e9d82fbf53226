/*
 * Carries five unread counters for the message centre: friend removal, group dissolution, group
 * invitation, group kick and manager application. It is Serializable, so it can be passed in an
 * Intent extra or a Bundle.
 */
package com.briberio.im.activity.find.entity;

import java.io.Serializable;

/**
 * Unread counts of the message centre.
 */
public class UnReadEntity implements Serializable {

    private int friendDeleteCount;
    private int groupDissolutionCount;
    private int groupInvitationCount;
    private int groupKickCount;
    private int managerApplyCount;

    public int getFriendDeleteCount() {
        return friendDeleteCount;
    }

    public int getGroupDissolutionCount() {
        return groupDissolutionCount;
    }

    public int getGroupInvitationCount() {
        return groupInvitationCount;
    }

    public int getGroupKickCount() {
        return groupKickCount;
    }

    public int getManagerApplyCount() {
        return managerApplyCount;
    }
}
