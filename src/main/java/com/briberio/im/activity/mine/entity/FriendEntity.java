package com.briberio.im.activity.mine.entity;

/**
 * A friend row with a local choice state.
 */
public class FriendEntity {

    private int statusHer;

    public int getStatusHer() {
        return statusHer;
    }

    public void setStatusHer(int statusHer) {
        this.statusHer = statusHer;
    }
}
