/*
 * Models one discover tile whose title is fixed at construction. The cover can only be read, while
 * url and the red-dot flag can be changed afterwards.
 */
package com.briberio.im.activity.find.entity;

/**
 * A discover tile; dot is the local red point.
 */
public class FindHomeEntity {

    private String title;
    private String cover;
    private String url;
    /**
     * Starts false, so a new tile shows no dot until setDot(true) is called.
     */
    private boolean dot;

    public FindHomeEntity(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDot() {
        return dot;
    }

    public void setDot(boolean dot) {
        this.dot = dot;
    }
}
