/*
 * Names a province and holds its list of City entries; the list stays null until filled.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class Province {
    private String name;
    private List<City> list;

    public String getName() {
        return name;
    }

    public List<City> getList() {
        return list;
    }
}
