/*
 * Caches one member of one group in Realm, scoped to the signed-in account by userIdentify. A
 * lookup for a member therefore filters on groupId and identify together with userIdentify.
 * Besides name, avatar and number, each row keeps the member's group card name, title and role.
 */
package com.briberio.im.common;

import io.realm.RealmObject;

/**
 * Realm cache of a group member. manager: 1 = manager, 0 = member, -99 = removed from the group.
 */
public class GroupMemberInfo extends RealmObject {

    private String groupId;
    private String identify;
    private String userIdentify;
    private String username;
    private String cardName; // 群名片
    private String avatar;
    private String yxNum;
    /**
     * Removed members stay cached with -99, so a query for current members must exclude that
     * value; a row that never set it reads 0, an ordinary member.
     */
    private int manager;
    private String title; // 头衔

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getUserIdentify() {
        return userIdentify;
    }

    public void setUserIdentify(String userIdentify) {
        this.userIdentify = userIdentify;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getYxNum() {
        return yxNum;
    }

    public void setYxNum(String yxNum) {
        this.yxNum = yxNum;
    }

    public int getManager() {
        return manager;
    }

    /**
     * Setters on a managed Realm object write to the database and must run inside a write
     * transaction.
     */
    public void setManager(int manager) {
        this.manager = manager;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
