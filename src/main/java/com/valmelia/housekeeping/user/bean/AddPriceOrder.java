/*
 * Read-only record with a long id, a creation date, a float money amount, an int payStatus code,
 * an images string and a user remark; being Serializable, it can travel in an Intent extra.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class AddPriceOrder implements Serializable {
    private String createDate;
    private long id;
    private float money;
    private int payStatus;
    private String images;
    private String userRemark;

    public String getCreateDate() {
        return createDate;
    }

    public long getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getImages() {
        return images;
    }

    public String getUserRemark() {
        return userRemark;
    }
}
