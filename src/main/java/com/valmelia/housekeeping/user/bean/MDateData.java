/*
 * Wraps a list of MTime entries; the list has no setter and stays null unless filled from outside.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class MDateData {
    private List<MTime> timeList;

    public List<MTime> getTimeList() {
        return timeList;
    }
}
