package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

/**
 * A serializable address record: a recipient name and phone, a point of interest, a province, city
 * and district, a detail line, a default flag and coordinates. All fields are read-only through
 * getters.
 */
public class UserAddress implements Serializable {
    private String id;
    private String realName;
    private String phone;
    private String pointsOfInterest;
    private String province;
    private String city;
    private String district;
    private String detail;
    /**
     * An int flag rather than a boolean. Its numeric meaning is not defined in this class.
     */
    private int isDefault;
    /**
     * These are doubles that default to 0.0 when absent, which is indistinguishable here from a
     * real zero coordinate.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPointsOfInterest() {
        return pointsOfInterest;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getDetail() {
        return detail;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
