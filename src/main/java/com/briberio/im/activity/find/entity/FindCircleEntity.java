/*
 * Describes one moment in the feed: author, text, place, time, counts, media, likers and comments.
 * It is also reused as the reply to a like, where msg, praised and praiseCount carry the outcome.
 * Only the two counts, the liked flag, the liker list and the local fold flag have setters, so
 * those can be changed on the existing object while everything else stays read-only.
 */
package com.briberio.im.activity.find.entity;

import java.util.List;

/**
 * A moment in the feed; also the reply of a like (praised, praiseCount, msg).
 */
public class FindCircleEntity {

    private String cId;
    private String userId;
    private String userName;
    private String avatar;
    private String content;
    private String address;
    private String publishTime;
    private String msg;
    /**
     * setPraiseCount does not touch praiseList, and setPraiseList does not touch praiseCount. Each
     * must be set on its own, and the same holds for commentCount and commentList.
     */
    private int commentCount;
    private int praiseCount;
    private int praised; // 1 = liked by me
    private List<ResourcesBean> resources;
    private List<PraiseListBean> praiseList;
    private List<CommentEntity> commentList;
    /**
     * Defaults to false.
     */
    private boolean fold; // local: comments folded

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

    public String getMsg() {
        return msg;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public List<ResourcesBean> getResources() {
        return resources;
    }

    public List<PraiseListBean> getPraiseList() {
        return praiseList;
    }

    public void setPraiseList(List<PraiseListBean> praiseList) {
        this.praiseList = praiseList;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    /**
     * A picture (type 0) or video.
     */
    public static class ResourcesBean {
        private int type;
        private String url;
        private String cover;
        /**
         * Width and height arrive as strings and must be parsed before any size arithmetic; a null
         * or non-numeric value fails a parse.
         */
        private String width;
        private String height;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getCover() {
            return cover;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }

    /**
     * Someone who liked the moment.
     */
    public static class PraiseListBean {
        /**
         * Every field here has a setter, so a liker entry can be built on the client and placed in
         * praiseList.
         */
        private String userId;
        private String userName;
        private String avatar;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
