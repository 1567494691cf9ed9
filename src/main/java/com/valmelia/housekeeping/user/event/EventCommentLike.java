/*
 * Carries a single long id, fixed at construction and exposed read-only.
 */
package com.valmelia.housekeeping.user.event;

/**
 * 点击评论的id
 */
public class EventCommentLike {
    private long id;

    public EventCommentLike(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
