package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A serializable lucky-charm record holding a user status, an id, two float amounts, a name, an
 * expiry string and a list of LuckyCharmPower entries. Every field has a getter only.
 */
public class UserLuckyCharm implements Serializable {
    private int userStatus;
    private int id;
    private float money;
    private float amount;
    private String name;
    private String timeOut;
    /**
     * This list is null, not empty, when no entries were supplied.
     */
    private List<LuckyCharmPower> vipServices;

    public int getUserStatus() {
        return userStatus;
    }

    public int getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    public float getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public List<LuckyCharmPower> getVipServices() {
        return vipServices;
    }
}
