/*
 * Holds one moment as read for its detail screen: author, text, place, publish time, counts, the
 * people who liked it and its attached media. Callers can only read it, because no field has a
 * setter.
 */
package com.briberio.im.activity.find.entity;

import java.util.List;

/**
 * One moment on its detail screen.
 */
public class CircleDetailEntity {

    private String cId;
    private String userId;
    private String userName;
    private String avatar;
    private String content;
    private String address;
    private String publishTime;
    /**
     * The counts are separate fields from the lists, and nothing here keeps praiseCount equal to
     * the size of praiseList.
     */
    private int commentCount;
    private int praiseCount;
    private String praised; // "0" = not liked by me
    private List<PraiseListBean> praiseList;
    private List<ResourcesBean> resources;

    public String getCId() {
        return cId;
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

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Unlike the feed entity, where the liked flag is an int, the flag here is a String, so it is
     * compared as text.
     */
    public String getPraised() {
        return praised;
    }

    public List<PraiseListBean> getPraiseList() {
        return praiseList;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    /**
     * One liker, carrying only an id and an avatar.
     */
    public static class PraiseListBean {
        private String userId;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * A picture (type 0) or video.
     */
    public static class ResourcesBean {
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
