/*
 * Order statistics for three periods: today, yesterday and overall. Each period pairs an int order
 * count with a float money total. With only getters and no assignments, every field stays at 0
 * unless something outside this class writes it.
 */
package com.valmelia.housekeeping.user.bean;

public class TeamOrderDataVo {
    private int todayOrderCount;
    private int yesterdayOrderCount;
    private int totalOrderCount;
    /**
     * The money totals are floats, so amounts like 0.1 carry binary rounding. Format them to a
     * fixed number of decimals before display.
     */
    private float todayMoney;
    private float yesterdayMoney;
    private float totalMoney;

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public int getYesterdayOrderCount() {
        return yesterdayOrderCount;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }

    public float getTodayMoney() {
        return todayMoney;
    }

    public float getYesterdayMoney() {
        return yesterdayMoney;
    }

    public float getTotalMoney() {
        return totalMoney;
    }
}
