/*
 * Groups City entries under one initial string, read-only, as a list that may be null.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class CityLetter {
    private List<City> list;
    private String initial;

    public List<City> getList() {
        return list;
    }

    public String getInitial() {
        return initial;
    }
}
