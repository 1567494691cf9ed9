/*
 * Carries one filter entry for service packages: a filter item name plus the MService list under
 * it, both stored and returned by reference through plain getters and setters.
 */
package com.valmelia.housekeeping.user.event;

import com.valmelia.housekeeping.user.bean.MService;

import java.util.List;

/**
 * @Des 服务套餐过滤 数据
 */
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
