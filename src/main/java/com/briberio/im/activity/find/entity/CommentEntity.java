/*
 * Carries one comment's id and text, plus the sender's and the receiver's id and name. A null or
 * empty receiver name is what ReplyGroupAdapter treats as a top-level comment.
 */
package com.briberio.im.activity.find.entity;

/**
 * A comment on a moment; toUser is set for replies.
 */
public class CommentEntity {

    private String commentId;
    private String content;
    private String fromUserId;
    private String fromUserName;
    private String toUserId;
    private String toUserName;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }
}
