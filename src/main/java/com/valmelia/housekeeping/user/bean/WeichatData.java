package com.valmelia.housekeeping.user.bean;

/**
 * Wraps one WeichatPayInfo stored under the field name paySignMap.
 */
public class WeichatData {
    private WeichatPayInfo paySignMap;

    public WeichatPayInfo getPaySignMap() {
        return paySignMap;
    }
}
