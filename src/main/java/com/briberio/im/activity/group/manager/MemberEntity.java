/*
 * Describes one entry of a member or manager list with ids, name, avatar and an int isSelect. type
 * is the only field with a setter, so it is the one value a caller can change after the entry is
 * built.
 */
package com.briberio.im.activity.group.manager;

/**
 * An entry of a "selected" list; type 1 is the local "add" tile.
 */
public class MemberEntity {

    private String id;
    private String userId;
    private String userName;
    private String avatar;
    private int isSelect;
    private int type;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
