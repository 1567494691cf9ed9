/*
 * Mutable menu entry pairing a display name with an int image resource id; both stay null or 0
 * until set.
 */
package com.valmelia.housekeeping.user.bean;

public class ChatMenu {
    private String name;
    private int imageResId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
