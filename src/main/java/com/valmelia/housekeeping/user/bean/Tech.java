package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

/**
 * A serializable technician record with a location, profile text, ratings, a shop name, a distance
 * and status flags. All fields are read through getters. The only exception is follow, which also
 * has a setter, so that one value can be changed after the object is filled while the rest stay as
 * received.
 */
public class Tech implements Serializable {
    /**
     * A long here, whereas TechDetail keeps its id as a String, so matching a Tech to a TechDetail
     * needs a conversion.
     */
    private long id;
    /**
     * Latitude and longitude are doubles and both default to 0.0 when absent, which is a real map
     * position, not a "no location" marker.
     */
    private double latitude;
    private double longitude;
    private String avatar;
    private String userName;
    private String skillTags;
    private float score;
    private int percent;
    private int favorablePercent;
    private String description;
    private String shopName;
    /**
     * An int, so any fractional distance is not representable in this field.
     */
    private int distance;
    private String img;
    private int follow;
    private int sex;
    private int auditStatus;

    public long getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getSkillTags() {
        return skillTags;
    }

    public float getScore() {
        return score;
    }

    public int getPercent() {
        return percent;
    }

    public int getFavorablePercent() {
        return favorablePercent;
    }

    public String getDescription() {
        return description;
    }

    public String getShopName() {
        return shopName;
    }

    public int getDistance() {
        return distance;
    }

    public String getImg() {
        return img;
    }

    public int getFollow() {
        return follow;
    }

    /**
     * The only setter in the class. Every other field keeps the value it was filled with.
     */
    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getSex() {
        return sex;
    }

    public int getAuditStatus() {
        return auditStatus;
    }
}
