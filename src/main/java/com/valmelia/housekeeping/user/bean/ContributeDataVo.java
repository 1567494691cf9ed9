/*
 * Read-only totals: a float totalMoney and two int counts, num and totalCount.
 */
package com.valmelia.housekeeping.user.bean;

public class ContributeDataVo {
    private float totalMoney;
    private int num;
    private int totalCount;

    public float getTotalMoney() {
        return totalMoney;
    }

    public int getNum() {
        return num;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
