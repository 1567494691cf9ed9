/*
 * Holds one shop coupon: discount amount, threshold amount, received flag and id. Only isReceive
 * has a setter, so the received state can change in place while the other fields stay fixed.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class MerchantCoupon implements Serializable {
    private float discountMoney;
    private float upMoney;
    private int isReceive;
    private int id;

    public float getDiscountMoney() {
        return discountMoney;
    }

    public float getUpMoney() {
        return upMoney;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public int getId() {
        return id;
    }
}
