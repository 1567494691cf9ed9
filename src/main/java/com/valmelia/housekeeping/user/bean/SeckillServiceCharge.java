/*
 * One priced charge line of a seckill service with unit name, name, String id and count, all
 * read-only. It is Serializable, so it can be written inside a SeckillService.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class SeckillServiceCharge implements Serializable {
    private float price;
    private String unitName;
    private String name;
    private String id;
    private int count;

    public float getPrice() {
        return price;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }
}
