/*
 * Read-only holder of a name, an order count and a float money total; it has getters and no
 * setters.
 */
package com.valmelia.housekeeping.user.bean;

public class GroupBuyProgressInfo {
    private String name;
    private int orderCount;
    private float totalMoney;

    public String getName() {
        return name;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public float getTotalMoney() {
        return totalMoney;
    }
}
