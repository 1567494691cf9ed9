/*
 * Read-only profile: name, phone, address and apartment strings, an int auditStatus code and a
 * remark, none of which can change after creation.
 */
package com.valmelia.housekeeping.user.bean;

public class CaptainInfo {
    private String name;
    private String phone;
    private String address;
    private String apartment;
    private int auditStatus;
    private String remark;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getApartment() {
        return apartment;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRemark() {
        return remark;
    }
}
