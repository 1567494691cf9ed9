/*
 * Wraps a list of CityLetter entries; the setter keeps the given list reference and the getter
 * returns it, which is null until set.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class CityData {
    private List<CityLetter> city;

    public List<CityLetter> getCity() {
        return city;
    }

    public void setCity(List<CityLetter> city) {
        this.city = city;
    }
}
