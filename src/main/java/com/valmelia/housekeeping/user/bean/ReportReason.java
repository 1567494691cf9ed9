/*
 * Mutable name with a checked flag, both set through setters, so each reason in a list can be
 * toggled on its own; checked starts false.
 */
package com.valmelia.housekeeping.user.bean;

public class ReportReason {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
