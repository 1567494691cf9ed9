/*
 * Carries two long ids, circle then comment in constructor order, both fixed at construction and
 * exposed only through getters.
 */
package com.valmelia.housekeeping.user.event;

/**
 * 点击的动态评论的id
 */
public class EventCircleCommentReply {

    private long circleId;
    private long commentId;

    public EventCircleCommentReply(long circleId, long commentId) {
        this.circleId = circleId;
        this.commentId = commentId;
    }

    public long getCircleId() {
        return circleId;
    }

    public long getCommentId() {
        return commentId;
    }
}
