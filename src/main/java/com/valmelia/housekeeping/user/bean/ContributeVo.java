/*
 * Read-only record with avatar and display name, an int isSecret value, date, type, price, num, a
 * float point, remark, a long uid and two delivery strings.
 */
package com.valmelia.housekeeping.user.bean;

public class ContributeVo {
    private String avatar;
    /**
     * isSecret is an int rather than a boolean; this class attaches no meaning to its values.
     */
    private int isSecret;
    private String displayName;
    private String createDate;
    private int type;
    private float price;
    private int num;
    private float point;
    private String remark;
    /**
     * uid is a long, so comparisons with other user ids must not narrow it to int.
     */
    private long uid;
    private String deliveryNum;
    private String deliveryName;

    public String getAvatar() {
        return avatar;
    }

    public int getIsSecret() {
        return isSecret;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getType() {
        return type;
    }

    public float getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public float getPoint() {
        return point;
    }

    public String getRemark() {
        return remark;
    }

    public long getUid() {
        return uid;
    }

    public String getDeliveryNum() {
        return deliveryNum;
    }

    public String getDeliveryName() {
        return deliveryName;
    }
}
