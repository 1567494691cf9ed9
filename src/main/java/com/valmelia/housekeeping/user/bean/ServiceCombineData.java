/*
 * Groups a service type id and name with its list of ServiceCombineFilterData entries. All fields
 * are read-only, and the list stays null until filled.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class ServiceCombineData {
    private List<ServiceCombineFilterData> serviceCheckVos;
    private String serviceName;
    private int serviceTypeId;

    public List<ServiceCombineFilterData> getServiceCheckVos() {
        return serviceCheckVos;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }
}
