/*
 * Describes one service line within a user order: which service and package it is, how it is
 * priced and counted, how it is dispatched, and whether a comment exists for it. Every field is a
 * primitive or a String, and the class implements Serializable, so instances can be written with
 * Java serialization.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

/**
 * 描述：商品详情实体
 */
@SuppressWarnings("all")
public class ServiceOrderGood implements Serializable{

    /**
     * isSetmeal and mealCount are the same int pair that ServicePlaceOrder carries. Neither is
     * checked, so a meal count may be set while isSetmeal says otherwise.
     */
    private int isSetmeal;
    private int mealCount;
    private long id;
    /**
     * userOrderId points to the order this line belongs to, while id identifies the line itself;
     * several lines can share one userOrderId.
     */
    private long userOrderId;
    private long serviceId;
    private String serviceName;
    private String serviceImage;
    /**
     * 服务类型   1-一口价 2-面积 3-长租
     */
    private int serviceType;
    /**
     * 面积单价，一口价单价
     */
    private String serviceTypeName;
    /**
     * 1:普通  2-次日达
     */
    private int dispatchType;
    /**
     * 面积（立方米），一口价件数，长租时长
     */
    private int serviceCount;
    /**
     *  服务金额
     */
    private float price;
    /**
     *  优惠金额
     */
    private float freePrice;
    /**
     *套系ID
     */
    private long normId;
    /**
     * 套系名称
     */
    private String normName;
    /**
     * 单位名称
     */
    private String unitTypeName;

    /**
     * The getter uses the is- prefix, so by JavaBeans rules the property is named existComment. It
     * defaults to false until set.
     */
    private boolean existComment;

    public boolean isExistComment() {
        return this.existComment;
    }

    public void setExistComment(boolean existComment) {
        this.existComment = existComment;
    }

    public int getIsSetmeal() {
        return isSetmeal;
    }

    public void setIsSetmeal(int isSetmeal) {
        this.isSetmeal = isSetmeal;
    }

    public int getMealCount() {
        return mealCount;
    }

    public void setMealCount(int mealCount) {
        this.mealCount = mealCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserOrderId() {
        return userOrderId;
    }

    public void setUserOrderId(long userOrderId) {
        this.userOrderId = userOrderId;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    /**
     * Kept as text, so no arithmetic is done on this value here, even though its comment calls it
     * a unit price.
     */
    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    /**
     * Any int is accepted; values other than 1 and 2 are stored and returned unchanged.
     */
    public int getDispatchType() {
        return dispatchType;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    /**
     * An int, so an area such as 12.5 cannot be stored; the caller must round it before setting
     * it.
     */
    public void setServiceCount(int serviceCount) {
        this.serviceCount = serviceCount;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * price and freePrice are stored independently. No method subtracts one from the other, so the
     * net amount is worked out by callers, e.g. 100.0 and 15.0 give 85.0.
     */
    public float getFreePrice() {
        return freePrice;
    }

    public void setFreePrice(float freePrice) {
        this.freePrice = freePrice;
    }

    /**
     * Defaults to 0, so when no package was set it reads the same as a package whose id is 0.
     */
    public long getNormId() {
        return normId;
    }

    public void setNormId(long normId) {
        this.normId = normId;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public void setUnitTypeName(String unitTypeName) {
        this.unitTypeName = unitTypeName;
    }

    public String getNormName() {
        return normName;
    }

    public void setNormName(String normName) {
        this.normName = normName;
    }
}
