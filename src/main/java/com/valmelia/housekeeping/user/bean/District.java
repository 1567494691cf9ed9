/*
 * Read-only district holding only a name; City keeps these in its list.
 */
package com.valmelia.housekeeping.user.bean;

public class District {
    private String name;

    public String getName() {
        return name;
    }
}
