/*
 * Read-only bill entry with a value string, an int type code and a date string.
 */
package com.valmelia.housekeeping.user.bean;

public class IntegralBill {
    private String value;
    private int type;
    private String createDate;

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getCreateDate() {
        return createDate;
    }
}
