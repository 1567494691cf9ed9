/*
 * Serializable, read-only order record: recipient name, phone and address, product image, name,
 * price, unit and count, postage, delivery number and type, points, total price, order number,
 * creation and receive dates, status and refund codes, and two long ids.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class IntegralOrder implements Serializable {
    private String realName;
    private String userPhone;
    private String userAddress;
    private String image;
    private String name;
    private float price;
    private int postage;
    private String unitTypeName;
    private int productNum;
    private String deliveryNo;
    private String deliveryType;
    /**
     * point is an int while the prices are floats, so mixed arithmetic promotes to float.
     */
    private int point;
    /**
     * totalPrice is stored, never computed here from price, productNum and postage, so it is
     * whatever value the field holds.
     */
    private float totalPrice;
    private String orderSn;
    private String createDate;
    private String receiveDate;
    /**
     * status and refundStatus are separate int codes, and this class ties no meaning to either.
     */
    private int status;
    private int refundStatus;
    /**
     * id and orderId are distinct long fields, so use the one the receiving call expects.
     */
    private long id;
    private long orderId;

    public String getRealName() {
        return realName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public int getPostage() {
        return postage;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public int getPoint() {
        return point;
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public int getStatus() {
        return status;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public long getId() {
        return id;
    }

    public long getOrderId() {
        return orderId;
    }
}
