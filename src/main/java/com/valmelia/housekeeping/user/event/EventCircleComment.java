/*
 * Carries a single long id, fixed at construction and exposed read-only.
 */
package com.valmelia.housekeeping.user.event;

/**
 * 点击的动态的id
 */
public class EventCircleComment {
    private long id;

    public EventCircleComment(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
