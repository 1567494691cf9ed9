/*
 * One seckill time slot: start and end time strings, an int id and a name, all read-only with no
 * format checks.
 */
package com.valmelia.housekeeping.user.bean;

public class SeckillTime {
    private String startTime;
    private String endTime;
    private int id;
    private String name;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
