/*
 * Holds a named dictionary record with an id and a map from string keys to string values. No
 * setters exist, so the fields can only be read through the getters.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.Map;

public class SystemDict {
    private Map<String, String> enumValues;
    private String name;
    private String id;

    public Map<String, String> getEnumValues() {
        return enumValues;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
