/*
 * Describes a meal order: shop, service, chosen norm, contact details, money, expiry date and
 * usage counts. Every field is read-only, and since none is transient, Java serialization writes
 * them all. useCount and totalCount are kept separately and nothing here checks that useCount
 * stays at or below totalCount, so remaining uses are left for the caller to work out, e.g.
 * totalCount 10 and useCount 3 leave 7.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class MealOrder implements Serializable {
    private int orderMode;
    /**
     * shopId is long while serviceId is a String.
     */
    private long shopId;
    private String serviceId;
    private String contactName;
    private String contactPhone;
    private String address;
    private String serviceAvatar;
    private String serviceName;
    private int normId;
    private String normName;
    private long id;
    private String shopName;
    /**
     * Float money cannot hold some decimals exactly, e.g. 0.1, so summing many values can drift.
     */
    private float money;
    private String expireDate;
    private int useCount;
    private int totalCount;
    private int status;

    public int getOrderMode() {
        return orderMode;
    }

    public long getShopId() {
        return shopId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceAvatar() {
        return serviceAvatar;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getNormId() {
        return normId;
    }

    public String getNormName() {
        return normName;
    }

    public long getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public float getMoney() {
        return money;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getUseCount() {
        return useCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getStatus() {
        return status;
    }
}
