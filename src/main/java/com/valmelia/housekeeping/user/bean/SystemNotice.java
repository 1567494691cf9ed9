/*
 * A serializable notice with a title, content and a creation date. The date is kept as a plain
 * string, not parsed, and every field is read-only through getters.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class SystemNotice implements Serializable {
    private String title;
    private String content;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
