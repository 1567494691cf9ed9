/*
 * Combines a service with one chosen SKU: ids, quantity, image, names, price, unit type and
 * minimum number. Every field has a getter and a setter, so a caller builds it field by field. No
 * setter checks its input, so number can be set to zero, to a negative value or below lowNumber.
 * serviceId is long while skuId is int.
 */
package com.valmelia.housekeeping.user.bean;

public class ServiceAndSku {
    private int skuId;
    private long serviceId;
    /**
     * number and lowNumber are independent fields; raising number to meet lowNumber, e.g. from 1
     * to a lowNumber of 2, is left to the caller.
     */
    private int number;
    private String serviceImage;
    private String serviceName;
    private float price;
    private String unitType;
    private String skuName;
    private int lowNumber;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public int getLowNumber() {
        return lowNumber;
    }

    public void setLowNumber(int lowNumber) {
        this.lowNumber = lowNumber;
    }
}
