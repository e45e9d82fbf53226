/*
 * Immutable event pairing a tag string with one group announcement; both are set in the
 * constructor and only read afterwards.
 */
package com.briberio.im.activity.news.entity;

/**
 * Event carrying a group announcement.
 */
public class GroupGGEvent {

    private String tag;
    private GroupNewsEntity entity;

    public GroupGGEvent(String tag, GroupNewsEntity entity) {
        this.tag = tag;
        this.entity = entity;
    }

    public String getTag() {
        return tag;
    }

    public GroupNewsEntity getEntity() {
        return entity;
    }
}
