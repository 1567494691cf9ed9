/*
 * Holds one url string, read-only through getUrl.
 */
package com.valmelia.housekeeping.user.bean;

public class FileUpload {
    private String url;

    public String getUrl() {
        return url;
    }
}
