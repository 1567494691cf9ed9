/*
 * Request body that sends a service time, a worker id, a list of services and a latitude/longitude
 * pair; only setters exist.
 */
package com.valmelia.housekeeping.user.ui.view.service.params;

import java.util.List;

/**
 * 查询服务时间状态参数
 */
public class CheckTimeParams {

    private String serviceTime;

    private Long workUserId;

    private List<ServiceId> serviceIds;

    private Double lat;

    private Double lng;

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Primitive setters box into the nullable fields, so an unset field stays null while a set one
     * cannot be null.
     */
    public void setWorkUserId(long workUserId) {
        this.workUserId = workUserId;
    }

    public void setServiceIds(List<ServiceId> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
