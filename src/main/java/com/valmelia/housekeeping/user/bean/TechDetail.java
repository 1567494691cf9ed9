package com.valmelia.housekeeping.user.bean;

/**
 * A technician detail record that extends the fields of Tech. It adds health and job images, a
 * phone, a shop id and one nested ServiceComment. Fields are read through getters. follow alone
 * has a setter, so that value can be updated in place after the detail is loaded.
 */
public class TechDetail {
    private String avatar;
    private int auditStatus;
    private String healthImage;
    private String jobImage;
    private String userName;
    private String shopName;
    private int distance;
    private int follow;
    private String description;
    /**
     * A single nested object, not a list. It is null when not supplied, so callers should check
     * before reading from it.
     */
    private ServiceComment serviceComment;
    private int percent;
    private int favorablePercent;
    private String skillTags;
    private int shopId;
    /**
     * A String, unlike the long id in Tech, so the two ids cannot be compared directly.
     */
    private String id;
    private String phone;

    public String getAvatar() {
        return avatar;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getHealthImage() {
        return healthImage;
    }

    public String getJobImage() {
        return jobImage;
    }

    public String getUserName() {
        return userName;
    }

    public String getShopName() {
        return shopName;
    }

    public int getDistance() {
        return distance;
    }

    public int getFollow() {
        return follow;
    }

    /**
     * The only mutator in this class. It changes nothing but the follow value.
     */
    public void setFollow(int follow) {
        this.follow = follow;
    }

    public String getDescription() {
        return description;
    }

    public ServiceComment getServiceComment() {
        return serviceComment;
    }

    public int getPercent() {
        return percent;
    }

    public int getFavorablePercent() {
        return favorablePercent;
    }

    public String getSkillTags() {
        return skillTags;
    }

    public int getShopId() {
        return shopId;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
