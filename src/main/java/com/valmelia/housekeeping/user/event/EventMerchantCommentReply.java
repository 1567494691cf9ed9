/*
 * Carries a single long comment id, fixed at construction and exposed read-only.
 */
package com.valmelia.housekeeping.user.event;

/**
 * 商家评论id
 */
public class EventMerchantCommentReply {
    private long id;

    public EventMerchantCommentReply(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
