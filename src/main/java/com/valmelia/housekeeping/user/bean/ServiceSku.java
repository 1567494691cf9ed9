/*
 * One SKU of a service with a name, unit type name, id and two float prices, price and vipPrice.
 * All fields are read-only, and nothing here chooses between the two prices.
 */
package com.valmelia.housekeeping.user.bean;

public class ServiceSku {
    private String name;
    private float price;
    private String unitTypeName;
    private float vipPrice;
    private int id;

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public float getVipPrice() {
        return vipPrice;
    }

    public int getId() {
        return id;
    }
}
