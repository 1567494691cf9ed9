/*
 * Read-only order line: order number, date, int status code, image, product and SKU names, float
 * unit price, int quantity, float money and remark.
 */
package com.valmelia.housekeeping.user.bean;

public class GroupBuyOrder {
    private String orderNo;
    private String createDate;
    private int status;
    private String image;
    private String productName;
    private String skuName;
    private float price;
    private int number;
    /**
     * money is a stored field; the class never derives it from price and number, so display code
     * reads it as given.
     */
    private float money;
    private String remark;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    public String getImage() {
        return image;
    }

    public String getProductName() {
        return productName;
    }

    public String getSkuName() {
        return skuName;
    }

    public float getPrice() {
        return price;
    }

    public int getNumber() {
        return number;
    }

    public float getMoney() {
        return money;
    }

    public String getRemark() {
        return remark;
    }
}
