/*
 * One priced line: a name, a float price and a unit type name. It is read-only and Serializable,
 * so it can be written inside a SeckillService.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class ServicePrice implements Serializable {
    private String name;
    private float price;
    private String unitTypeName;

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }
}
