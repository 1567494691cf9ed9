/*
 * Serializable reply record with an int id, author avatar, display name and int uid, content and a
 * creation date.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class DynamicReplyVo implements Serializable {
    private int id;
    private String avatar;
    private String displayName;
    private int uid;
    private String content;
    private String createDate;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * avatar, displayName and uid have setters while id, content and createDate do not, so an
     * instance can have its author fields filled in after creation while the reply itself stays
     * fixed.
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
