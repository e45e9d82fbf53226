package com.briberio.im.activity.find.entity;

/**
 * Event: the news tab at index was chosen.
 */
public class InforCardEvent {

    private String tag;
    private int index;

    public InforCardEvent(String tag, int index) {
        this.tag = tag;
        this.index = index;
    }

    public String getTag() {
        return tag;
    }

    public int getIndex() {
        return index;
    }
}
