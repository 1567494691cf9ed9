/*
 * Wraps a single read-only String value that has no setter.
 */
package com.valmelia.housekeeping.user.bean;

public class ServicePhone {
    private String value;

    public String getValue() {
        return value;
    }
}
