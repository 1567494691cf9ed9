/*
 * A read-only pair of platform flags. Nothing in the class assigns them, so a new instance reports
 * 0 for both.
 */
package com.valmelia.housekeeping.user.bean;

public class VerifyStatus {
    /**
     * 0.开屏关闭，1开屏
     */
    private int android;
    /**
     * 0.审核中， 1.审核通过
     */
    private int ios;

    public int getAndroid() {
        return android;
    }

    public int getIos() {
        return ios;
    }
}
