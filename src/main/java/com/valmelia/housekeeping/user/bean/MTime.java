/*
 * Pairs a time string with an int status code; both are read-only with no setters.
 */
package com.valmelia.housekeeping.user.bean;

public class MTime {
    private int status;
    private String time;

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
