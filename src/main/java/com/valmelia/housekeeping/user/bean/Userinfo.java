package com.valmelia.housekeeping.user.bean;

/**
 * Profile and account summary for a user. It covers membership state and its expiry string, a
 * display name and avatar, sex, and four float balances: share, point, account and help. It also
 * holds int counters for the cart, followed services, workers and shops, and coupons. Every field
 * is read-only.
 */
public class Userinfo {
    /**
     * isMember and isLucky are int flags, not booleans. Their numeric codes are not defined in
     * this class.
     */
    private int isMember;
    private String avatar;
    private String displayName;
    private String memberTimeOut;
    private int sex;
    /**
     * The balances are floats, so amounts carry binary rounding and should be formatted before
     * display.
     */
    private float shareAccount;
    private float point;
    private float account;
    private int isLucky;
    /**
     * These counters default to 0 when absent, so a missing value reads the same as an empty
     * count.
     */
    private int userCart;
    private int attentionService;
    private int attentionWorkUser;
    private int attentionShop;
    private int coupon;
    private float helpAccount;

    public int getIsMember() {
        return isMember;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMemberTimeOut() {
        return memberTimeOut;
    }

    public int getSex() {
        return sex;
    }

    public float getShareAccount() {
        return shareAccount;
    }

    public float getPoint() {
        return point;
    }

    public float getAccount() {
        return account;
    }

    public int getIsLucky() {
        return isLucky;
    }

    public int getUserCart() {
        return userCart;
    }

    public int getAttentionService() {
        return attentionService;
    }

    public int getAttentionWorkUser() {
        return attentionWorkUser;
    }

    public int getAttentionShop() {
        return attentionShop;
    }

    public int getCoupon() {
        return coupon;
    }

    public float getHelpAccount() {
        return helpAccount;
    }
}
