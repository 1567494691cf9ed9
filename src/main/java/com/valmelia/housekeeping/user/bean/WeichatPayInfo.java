package com.valmelia.housekeeping.user.bean;

/**
 * Holds the fields of a payment request as strings: app id, partner id, prepay id, nonce,
 * timestamp, signature and package. The timestamp is a string, not a number. Every value is
 * read-only through getters.
 */
public class WeichatPayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    /**
     * package is a reserved word in Java and cannot name a field, so this value is stored as
     * wpackage.
     */
    private String wpackage;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getWpackage() {
        return wpackage;
    }
}
