/*
 * Groups a list of MService entries under one filter item name. The setter keeps the list
 * reference it is given and the getter returns that same reference, so a change made through
 * either one shows through the other.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

@SuppressWarnings("ALL")
public class ServiceCombineFilterData {
    private String filterItemName;
    private List<MService> serverVos;

    public String getFilterItemName() {
        return filterItemName;
    }

    public void setFilterItemName(String filterItemName) {
        this.filterItemName = filterItemName;
    }

    public List<MService> getServerVos() {
        return serverVos;
    }

    public void setServerVos(List<MService> serverVos) {
        this.serverVos = serverVos;
    }
}
