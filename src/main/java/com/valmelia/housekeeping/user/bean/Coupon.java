/*
 * Serializable, read-only coupon record: shop avatar, name and int shopId, coupon name and int
 * type, start and end date strings, a useDay string, a service type name, two float amounts and a
 * long id.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class Coupon implements Serializable {
    private String shopAvatar;
    private String name;
    private int type;
    private String startDate;
    private String endDate;
    /**
     * upMoney and discountMoney are floats, so sums or comparisons built from them can carry
     * rounding error.
     */
    private float upMoney;
    private String useDay;
    /**
     * shopId is an int while the coupon's own id is a long.
     */
    private int shopId;
    private String serviceTypeName;
    private String shopName;
    private float discountMoney;
    private long id;

    public String getShopAvatar() {
        return shopAvatar;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public float getUpMoney() {
        return upMoney;
    }

    public String getUseDay() {
        return useDay;
    }

    public int getShopId() {
        return shopId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getShopName() {
        return shopName;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public long getId() {
        return id;
    }
}
