/*
 * Holds a read-only list of timeNums strings, which may be null.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class DateList {
    private List<String> timeNums;

    public List<String> getTimeNums() {
        return timeNums;
    }
}
