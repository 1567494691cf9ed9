/*
 * Carries the price breakdown of one order as float amounts: coupon, door-to-door, full, lucky,
 * member, night, service, points and the order total, each with a getter and setter. No method
 * computes or checks any relation between them, so orderMoney holds whatever was set and is never
 * derived from the other parts.
 */
package com.valmelia.housekeeping.user.bean;

public class OrderPrice {

    /**
     * All amounts default to 0.0f, so a discount that was never set and one that is really zero
     * read the same.
     */
    private float coupon;
    private float doorToDoorPrice;
    private float fullPrice;
    private float luckyPrice;
    private float memberPrice;
    private float nightPrice;
    /**
     * As a float, a total such as 99.9 is held only approximately; rounding for display or
     * comparison is up to the caller.
     */
    private float orderMoney;
    // 积分价格
    private float point;
    private float servicePrice;

    public float getCoupon() {
        return coupon;
    }

    public void setCoupon(float coupon) {
        this.coupon = coupon;
    }

    public float getDoorToDoorPrice() {
        return doorToDoorPrice;
    }

    public void setDoorToDoorPrice(float doorToDoorPrice) {
        this.doorToDoorPrice = doorToDoorPrice;
    }

    public float getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(float fullPrice) {
        this.fullPrice = fullPrice;
    }

    public float getLuckyPrice() {
        return luckyPrice;
    }

    public void setLuckyPrice(float luckyPrice) {
        this.luckyPrice = luckyPrice;
    }

    public float getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(float memberPrice) {
        this.memberPrice = memberPrice;
    }

    public float getNightPrice() {
        return nightPrice;
    }

    public void setNightPrice(float nightPrice) {
        this.nightPrice = nightPrice;
    }

    public float getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(float orderMoney) {
        this.orderMoney = orderMoney;
    }

    public float getPoint() {
        return point;
    }

    public void setPoint(float point) {
        this.point = point;
    }

    public float getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(float servicePrice) {
        this.servicePrice = servicePrice;
    }

}
