/*
 * Serializable, read-only login record holding a token string, a long user id, phone, avatar and
 * display name.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private String token;
    private long id;
    private String phone;
    private String avatar;
    private String displayName;

    public String getToken() {
        return token;
    }

    public long getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }
}
