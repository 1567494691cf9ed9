/*
 * Serializable, read-only goods record: image, store name, brand, info and delivery place, float
 * price and otPrice, unit name, int postage, usePoint, isVipFree, id, percent and
 * favorablePercent, and a sales string.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class IntegralGood implements Serializable {
    private String image;
    private String storeName;
    private float price;
    private String unitName;
    /**
     * postage is an int while price is a float, so adding the two promotes the sum to float.
     */
    private int postage;
    private int usePoint;
    private int isVipFree;
    private int id;
    /**
     * sales is a String, not a number, so it must be parsed before any arithmetic.
     */
    private String sales;
    /**
     * percent and favorablePercent are plain ints; the class applies no range check to them.
     */
    private int percent;
    private int favorablePercent;
    private float otPrice;
    private String storeBrand;
    private String deliveryPlace;
    private String storeInfo;

    public String getImage() {
        return image;
    }

    public String getStoreName() {
        return storeName;
    }

    public float getPrice() {
        return price;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getPostage() {
        return postage;
    }

    public int getUsePoint() {
        return usePoint;
    }

    public int getIsVipFree() {
        return isVipFree;
    }

    public int getId() {
        return id;
    }

    public String getSales() {
        return sales;
    }

    public int getPercent() {
        return percent;
    }

    public int getFavorablePercent() {
        return favorablePercent;
    }

    public float getOtPrice() {
        return otPrice;
    }

    public String getStoreBrand() {
        return storeBrand;
    }

    public String getDeliveryPlace() {
        return deliveryPlace;
    }

    public String getStoreInfo() {
        return storeInfo;
    }
}
