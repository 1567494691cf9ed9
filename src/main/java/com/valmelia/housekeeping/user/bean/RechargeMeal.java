/*
 * Describes a recharge package: amount paid, cash given, coupon amount, use time and a String id.
 * Every field is read-only, and money values are held as float.
 */
package com.valmelia.housekeeping.user.bean;

public class RechargeMeal {
    private float payMoney;
    private float giveCash;
    private float couponAmount;
    private int useTime;
    private String id;

    public float getPayMoney() {
        return payMoney;
    }

    public float getGiveCash() {
        return giveCash;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public int getUseTime() {
        return useTime;
    }

    public String getId() {
        return id;
    }
}
