/*
 * Describes one coupon: its id, amount off, spending threshold, stacking rule, the service type it
 * applies to, how many were received and when it was created. Each field has a plain getter and
 * setter, with no checks linking one value to another.
 */
package com.valmelia.housekeeping.user.bean;

@SuppressWarnings("all")
public class VipCoupon {

    /**
     * 优惠券类型0.叠加，1.互斥
     */
    private int couponType;
    /**
     * Stored apart from upMoney. For example, with discountMoney 10 and upMoney 100, the class
     * does not test an order total against 100; callers must do that before applying the 10.
     */
    private float discountMoney;
    /**
     * 优惠券id
     */
    private long id;
    /**
     * 优惠券领取数量
     */
    private int receiveCount;
    /**
     * 使用场景，0.通用，1.一口价，2.面积，3.包月
     */
    private int serviceType;
    /**
     * 优惠券使用门槛
     */
    private float upMoney;
    /**
     * Raw text with no parsing, so any date format is accepted, and ordering coupons by creation
     * time is left to callers.
     */
    private String createDate;

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public float getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(float discountMoney) {
        this.discountMoney = discountMoney;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public float getUpMoney() {
        return upMoney;
    }

    public void setUpMoney(float upMoney) {
        this.upMoney = upMoney;
    }
}
