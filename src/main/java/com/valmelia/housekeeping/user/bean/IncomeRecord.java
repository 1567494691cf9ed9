/*
 * Read-only income entry with a date string, a float value and an int status code.
 */
package com.valmelia.housekeeping.user.bean;

public class IncomeRecord {
    private String createDate;
    private float value;
    private int status;

    public String getCreateDate() {
        return createDate;
    }

    public float getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }
}
