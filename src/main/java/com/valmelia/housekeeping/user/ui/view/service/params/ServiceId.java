/*
 * Wraps one service id, serving as the list element inside CheckTimeParams.
 */
package com.valmelia.housekeeping.user.ui.view.service.params;

public class ServiceId {

    private Long serviceId;

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }
}
