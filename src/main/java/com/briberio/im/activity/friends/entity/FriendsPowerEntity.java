/*
 * Holds a posting flag, a range value and a user list of ids and names, all read-only. The flag
 * and range are ints whose meanings are noted beside them.
 */
package com.briberio.im.activity.friends.entity;

import java.util.List;

/**
 * One moments-visibility setting (list, range or allow, by type).
 */
public class FriendsPowerEntity {

    private int allow; // 1 = may post
    private int range; // 0..2
    private List<ListBean> list;

    public int getAllow() {
        return allow;
    }

    public int getRange() {
        return range;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userId;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
