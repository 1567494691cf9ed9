/*
 * Holds one date string, fixed at construction, with a busy flag that starts false until setBusy
 * changes it.
 */
package com.valmelia.housekeeping.user.bean;

public class MDate {
    private String date;
    private boolean busy;

    public MDate(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }
}
