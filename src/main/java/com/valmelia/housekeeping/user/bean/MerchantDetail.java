/*
 * Gathers a shop's profile: avatar, name, score, phone, type and status codes, sales and percent
 * figures, description, images, start and end dates, a follow flag and its coupon list. Each field
 * has only a getter except isAttention, whose setter lets the follow state change without touching
 * the rest. The class is Serializable, and MerchantCoupon also implements Serializable, so the
 * coupon list's elements can be written along with it.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantDetail implements Serializable {
    private String shopAvatar;
    private String shopName;
    /**
     * score is a String while percent and favorablePercent are ints, so any formatting or parsing
     * is left to the caller.
     */
    private String score;
    private String servicePhone;
    private int type;
    private int status;
    private int sales;
    private int acceptOrder;
    private int percent;
    private int favorablePercent;
    private String shopDescription;
    private String licenseImage;
    private String shopImage;
    /**
     * startDate and endDate are plain strings; no format is checked here.
     */
    private String startDate;
    private String endDate;
    private int isAttention;
    /**
     * Null unless filled; check before iterating.
     */
    private List<MerchantCoupon> couponVos;
    private int id;

    public String getShopAvatar() {
        return shopAvatar;
    }

    public String getShopName() {
        return shopName;
    }

    public String getScore() {
        return score;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getSales() {
        return sales;
    }

    public int getAcceptOrder() {
        return acceptOrder;
    }

    public int getPercent() {
        return percent;
    }

    public int getFavorablePercent() {
        return favorablePercent;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public String getLicenseImage() {
        return licenseImage;
    }

    public String getShopImage() {
        return shopImage;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public List<MerchantCoupon> getCouponVos() {
        return couponVos;
    }

    public int getId() {
        return id;
    }
}
