/*
 * Read-only chat account record: username, nickname, avatar URL and password strings, with no
 * setters.
 */
package com.valmelia.housekeeping.user.bean;

public class EChatInfo {
    private String username;
    private String nickname;
    private String userAvatar;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getPassword() {
        return password;
    }
}
