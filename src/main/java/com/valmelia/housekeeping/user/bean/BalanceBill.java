/*
 * Read-only bill entry with remark, value and creation date kept as strings and an int type code.
 */
package com.valmelia.housekeeping.user.bean;

public class BalanceBill {
    private String remark;
    private String value;
    private int type;
    private String createDate;

    public String getRemark() {
        return remark;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getCreateDate() {
        return createDate;
    }
}
