/*
 * Pin and mute state for one conversation. type says whether linkId names a user or a group, and
 * the two flags sit in the nested DataBean.
 */
package com.briberio.im.activity.news.entity;

/**
 * Pin and mute state of one conversation.
 */
public class NewStateEntity {

    private int type; // 0 user, 1 group
    private String linkId;
    private DataBean data;

    public int getType() {
        return type;
    }

    public String getLinkId() {
        return linkId;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Int flags here, unlike the string top and quiet in StrEntity and GroupDetailEntity.
         */
        private int top;
        private int quiet;

        public int getTop() {
            return top;
        }

        public int getQuiet() {
            return quiet;
        }
    }
}
