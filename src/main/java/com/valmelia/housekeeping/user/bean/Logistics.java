/*
 * Read-only pair of a desc text and a dateStr date string.
 */
package com.valmelia.housekeeping.user.bean;

public class Logistics {
    private String desc;
    private String dateStr;

    public String getDesc() {
        return desc;
    }

    public String getDateStr() {
        return dateStr;
    }
}
