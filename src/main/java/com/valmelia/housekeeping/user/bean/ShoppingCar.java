/*
 * Groups one shop's cart entries with a select-all flag and a total price. checkAll and totalPrice
 * have setters but are not computed from userCartVos here, so each keeps its last set value until
 * it is set again. For example, after items are toggled, two checked goods at 10.0 and 5.0 with
 * count 1 would need totalPrice set to 15.0 by the caller.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class ShoppingCar {
    private List<ShoppingCarGood> userCartVos;
    private long shopId;
    private boolean checkAll;
    private float totalPrice;
    private int orderMode;
    private String shopName;

    public List<ShoppingCarGood> getUserCartVos() {
        return userCartVos;
    }

    public long getShopId() {
        return shopId;
    }

    public boolean isCheckAll() {
        return checkAll;
    }

    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public String getShopName() {
        return shopName;
    }
}
