/*
 * Read-only record with avatar, user name and createDate strings, an int orderCount and a float
 * shareMoney.
 */
package com.valmelia.housekeeping.user.bean;

public class InviteUser {
    private String userAvatar;
    private String userName;
    private String createDate;
    private int orderCount;
    private float shareMoney;

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public float getShareMoney() {
        return shareMoney;
    }
}
