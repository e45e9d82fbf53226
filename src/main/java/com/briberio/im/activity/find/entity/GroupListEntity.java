/*
 * Holds the current user's groups in three lists (owned, managed and the rest), plus a total
 * carried as a string. Each group can be tagged with a GroupType on the client, so the three lists
 * can be merged into one while each row keeps its role.
 */
package com.briberio.im.activity.find.entity;

import java.util.List;

/**
 * My groups split by role.
 */
public class GroupListEntity {

    /**
     * The total is text rather than a number, and nothing here derives it from the list sizes.
     */
    private String total;
    private List<GroupsBean> ownerGroups;
    private List<GroupsBean> manageGroups;
    private List<GroupsBean> groups;

    public String getTotal() {
        return total;
    }

    public List<GroupsBean> getOwnerGroups() {
        return ownerGroups;
    }

    public List<GroupsBean> getManageGroups() {
        return manageGroups;
    }

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public static class GroupsBean {
        private String groupId;
        private String imGroupId;
        private String groupName;
        private String avatar;
        private String memberNum;
        private int quiet;
        private GroupType type; // set on the client

        public String getGroupId() {
            return groupId;
        }

        public String getImGroupId() {
            return imGroupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMemberNum() {
            return memberNum;
        }

        public int getQuiet() {
            return quiet;
        }

        public GroupType getType() {
            return type;
        }

        public void setType(GroupType type) {
            this.type = type;
        }
    }

    /**
     * The three roles a group row can be tagged with. Nothing in this class assigns them; setType
     * is the only way a role is set.
     */
    public enum GroupType {
        OWNER, MANAGE, ADD_OTHER
    }
}
