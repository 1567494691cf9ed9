/*
 * Search history row stored through LitePal, which supplies its save and query methods; it holds a
 * keyword and a long time value, and time has only a setter.
 */
package com.valmelia.housekeeping.user.bean;

import org.litepal.crud.LitePalSupport;

public class HistorySearch extends LitePalSupport {
    private String keyword;
    private long time;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
