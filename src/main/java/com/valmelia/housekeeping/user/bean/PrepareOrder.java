/*
 * Describes a pending order with pay status, id, creation date, money and order detail id. Unlike
 * most beans in this package, id, createDate, money and orderDetailId can be set, so a caller can
 * build one locally. payStatus has no setter and stays 0 unless filled from outside.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class PrepareOrder implements Serializable {
    private int payStatus;
    private long id;
    private String createDate;
    private float money;
    private long orderDetailId;

    public int getPayStatus() {
        return payStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public long getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(long orderDetailId) {
        this.orderDetailId = orderDetailId;
    }
}
