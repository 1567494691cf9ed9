/*
 * Carries a single long id, fixed at construction and exposed read-only.
 */
package com.valmelia.housekeeping.user.event;

/**
 * 点击的动态的id
 */
public class EventCircleLike {
    private long id;

    public EventCircleLike(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
