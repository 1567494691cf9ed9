/*
 * Serializable base record that HelpDetailVo extends: cover picture, title, dates, int status and
 * showStatus codes, mark, a nested ProjectMonth, type, city, address, contact name and phone,
 * content, a picture list, a long uid, an int id, avatar and display name.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;
import java.util.List;

public class HelpVo implements Serializable {
    private String coverPic;
    private String title;
    private String createDate;
    /**
     * Java serialization writes every non-transient field, so a non-null projectMonth or pics
     * value must itself be serializable or writing the object fails.
     */
    private int status;
    private String updateDate;
    private String mark;
    /**
     * A nested reference that may be null; nothing here creates a default.
     */
    private ProjectMonth projectMonth;
    private int type;
    private String endDate;
    private String city;
    private String address;
    private String name;
    private String phone;
    private String content;
    private List<String> pics;
    private long uid;
    private int id;
    private String avatar;
    private String displayName;
    private int showStatus;

    public String getCoverPic() {
        return coverPic;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is the only settable field, so it can be changed in place, while showStatus is a
     * separate read-only int.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getMark() {
        return mark;
    }

    public ProjectMonth getProjectMonth() {
        return projectMonth;
    }

    public int getType() {
        return type;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it reach this object.
     */
    public List<String> getPics() {
        return pics;
    }

    public long getUid() {
        return uid;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getShowStatus() {
        return showStatus;
    }
}
