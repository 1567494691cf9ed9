/*
 * Serializable, read-only record of a remainingTimes string, an int count and a serviceName
 * string.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;

public class LuckyCharmPower implements Serializable {
    private String remainingTimes;
    private int count;
    private String serviceName;

    public String getRemainingTimes() {
        return remainingTimes;
    }

    public int getCount() {
        return count;
    }

    public String getServiceName() {
        return serviceName;
    }
}
