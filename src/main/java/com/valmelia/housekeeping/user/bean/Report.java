/*
 * Records a report about a shop: shop id and name, status, type name, price, creation date,
 * content, tags, image URL, the platform's reply and a refund amount. Every field is read-only,
 * and the class is Serializable with no transient fields, so all of them are written.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class Report implements Serializable {
    private int shopId;
    private String shopName;
    private int status;
    private String typeName;
    private float price;
    private String createDate;
    private String content;
    private String tags;
    private String imageUrl;
    private String platformReply;
    /**
     * refundMoney is separate from price; nothing here ties the two or keeps the refund at or
     * below the price.
     */
    private float refundMoney;

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeName() {
        return typeName;
    }

    public float getPrice() {
        return price;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getTags() {
        return tags;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPlatformReply() {
        return platformReply;
    }

    public float getRefundMoney() {
        return refundMoney;
    }
}
