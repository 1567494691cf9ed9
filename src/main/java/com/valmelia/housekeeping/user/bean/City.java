/*
 * City entry with a name, an index letter and a list of District children; name and letter are
 * settable, while the list is read-only and may be null.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class City {
    private String name;
    private String letter;
    private List<District> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Returns the stored list itself, so changes made through it change this City.
     */
    public List<District> getList() {
        return list;
    }
}
