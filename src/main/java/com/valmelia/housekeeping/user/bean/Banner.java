/*
 * Read-only banner with an image URL and two link URLs, a general one and one named for Android.
 */
package com.valmelia.housekeeping.user.bean;

public class Banner {
    private String androidLinkUrl;
    private String linkUrl;
    private String imageUrl;

    public String getAndroidLinkUrl() {
        return androidLinkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
