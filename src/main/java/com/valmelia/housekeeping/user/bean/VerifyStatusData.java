package com.valmelia.housekeeping.user.bean;

/**
 * Wraps a single remark string, with a getter and no setter.
 */
public class VerifyStatusData {
    private String remark;

    public String getRemark() {
        return remark;
    }
}
