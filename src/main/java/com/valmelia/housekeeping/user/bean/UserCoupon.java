package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

/**
 * A serializable coupon held by a user. It carries its own discount and threshold amounts, a
 * nested Coupon, an expiry date string, a shop id, a status and a service type. Every field is
 * read-only.
 */
public class UserCoupon implements Serializable {
    private int type;
    /**
     * The discount and upMoney amounts are floats, so compare and display them with rounding in
     * mind.
     */
    private float discountMoney;
    private String id;
    private float upMoney;
    /**
     * A nested object that stays null when absent, separate from the flat fields above.
     */
    private Coupon coupon;
    private String endDate;
    private int shopId;
    private int status;
    private int serviceType;

    public int getType() {
        return type;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public String getId() {
        return id;
    }

    public float getUpMoney() {
        return upMoney;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getShopId() {
        return shopId;
    }

    public int getStatus() {
        return status;
    }

    public int getServiceType() {
        return serviceType;
    }
}
