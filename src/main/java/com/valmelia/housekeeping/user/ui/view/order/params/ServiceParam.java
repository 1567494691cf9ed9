/*
 * Mutable holder for a norm id, a count and a service id, read and written through plain getters
 * and setters.
 */
package com.valmelia.housekeeping.user.ui.view.order.params;

public class ServiceParam {

    private Long normId;

    /**
     * Boxed Integer, so a count that was never set reads as null rather than zero.
     */
    private Integer num;

    private Long serviceId;

    public Long getNormId() {
        return normId;
    }

    public void setNormId(Long normId) {
        this.normId = normId;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }
}
