/*
 * Carries a friend identifier and a tag string, set by the constructor and changeable later
 * through setters.
 */
package com.briberio.im.activity.friends.entity;

public class FriendDeleteEvent {
    private String identify;
    private String tag;

    public FriendDeleteEvent(String identify, String tag) {
        this.identify = identify;
        this.tag = tag;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
