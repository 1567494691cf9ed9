/*
 * Read-only cash-out record holding a creation date string, a float amount, an int status code and
 * a remark.
 */
package com.valmelia.housekeeping.user.bean;

public class CashOut {
    private String createDate;
    private float value;
    private int status;
    private String remark;

    public String getCreateDate() {
        return createDate;
    }

    public float getValue() {
        return value;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
