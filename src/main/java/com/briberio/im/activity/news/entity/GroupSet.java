/*
 * Holds seven int settings for a group. Each field has only a getter and a setter. There is no
 * validation or derived logic, and every field starts at 0 until it is set.
 */
package com.briberio.im.activity.news.entity;

public class GroupSet {
    /**
     * Values are stored exactly as given, with no range check. What each number means is left to
     * the code that reads and writes them.
     */
    private int forbidAll;
    private int inviteConfirm;
    private int forbidPrivate;
    private int forbidUser;
    private int forbidAllGroupChat;
    private int allowNm;
    private int state;

    public int getForbidAll() {
        return forbidAll;
    }

    public void setForbidAll(int forbidAll) {
        this.forbidAll = forbidAll;
    }

    public int getInviteConfirm() {
        return inviteConfirm;
    }

    public void setInviteConfirm(int inviteConfirm) {
        this.inviteConfirm = inviteConfirm;
    }

    public int getForbidPrivate() {
        return forbidPrivate;
    }

    public void setForbidPrivate(int forbidPrivate) {
        this.forbidPrivate = forbidPrivate;
    }

    public int getForbidUser() {
        return forbidUser;
    }

    public void setForbidUser(int forbidUser) {
        this.forbidUser = forbidUser;
    }

    public int getForbidAllGroupChat() {
        return forbidAllGroupChat;
    }

    public void setForbidAllGroupChat(int forbidAllGroupChat) {
        this.forbidAllGroupChat = forbidAllGroupChat;
    }

    public int getAllowNm() {
        return allowNm;
    }

    public void setAllowNm(int allowNm) {
        this.allowNm = allowNm;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
