/*
 * Holds one group notice as received from the invite-list call. GroupNewFragment shows a list of
 * these, sends getGroupId with an agree or refuse request, and joins the getId values of the
 * selected rows into the delete request. The class has getters only, so shown code never changes
 * an instance after it is built. Implementing Serializable lets an instance be put into a Bundle
 * or Intent extra.
 */
package com.briberio.im.activity.friends.entity;

import java.io.Serializable;

/**
 * A group notice: invite, join request, kick and so on.
 */
public class GroupNewEntity implements Serializable {

    /**
     * GroupNewFragment sends this value as messageId-side data only through getId in onDelete,
     * where several ids are joined with commas into the linkIds field.
     */
    private String id; // messageId
    private String groupId;
    private String groupName;
    private String groupAvatar;
    private int memberCount;
    private long groupCreateTime;
    private String groupManageList; // JSON array of the managers
    private String userId;
    private String name;
    private String linkId;
    private String linkName;
    private int type;
    private int status;

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public long getGroupCreateTime() {
        return groupCreateTime;
    }

    public String getGroupManageList() {
        return groupManageList;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getLinkName() {
        return linkName;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
