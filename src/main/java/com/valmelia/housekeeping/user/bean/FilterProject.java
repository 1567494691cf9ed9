/*
 * Filter group with a name, a remark string and a list of FilterProjectItem options, where the
 * list is the only settable field.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class FilterProject {
    private String remark;
    private List<FilterProjectItem> remarkList;
    private String name;

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the stored list, which may be null until setRemarkList is called.
     */
    public List<FilterProjectItem> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<FilterProjectItem> remarkList) {
        this.remarkList = remarkList;
    }

    public String getName() {
        return name;
    }
}
