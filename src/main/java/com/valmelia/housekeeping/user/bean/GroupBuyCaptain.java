/*
 * Serializable, read-only pair of an int count and a long userId.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class GroupBuyCaptain implements Serializable {
    private int count;
    private long userId;

    public int getCount() {
        return count;
    }

    public long getUserId() {
        return userId;
    }
}
