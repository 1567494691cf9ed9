/*
 * Holds one discount record of two reduction amounts, an id and two per-day limits, each stored as
 * passed with no checks or logic linking them.
 */
package com.valmelia.housekeeping.user.bean;

public class LuckyCharmDiscount {
    /**服务优惠金额**/
    private float serviceReduce;
    /**购物优惠金额**/
    private float storeReduce;
    /**福神id**/
    private int luckyId;
    /**每日享受次数 -1 不限 0 不享受 正整数为享受次数**/
    private int timeFreeService;
    /**
     * Nothing here ties timeFreeStore to the -1, 0 or positive scheme noted above, and any int is
     * kept.
     */
    private int timeFreeStore;

    public int getLuckyId() {
        return luckyId;
    }

    public void setLuckyId(int luckyId) {
        this.luckyId = luckyId;
    }

    /**
     * The raw limit is returned, so callers must test for -1 before comparing counts: a check like
     * used < getTimeFreeService() would refuse every use when the limit is -1.
     */
    public int getTimeFreeService() {
        return timeFreeService;
    }

    public void setTimeFreeService(int timeFreeService) {
        this.timeFreeService = timeFreeService;
    }

    public int getTimeFreeStore() {
        return timeFreeStore;
    }

    public void setTimeFreeStore(int timeFreeStore) {
        this.timeFreeStore = timeFreeStore;
    }

    public float getServiceReduce() {
        return serviceReduce;
    }

    public void setServiceReduce(float serviceReduce) {
        this.serviceReduce = serviceReduce;
    }

    public float getStoreReduce() {
        return storeReduce;
    }

    public void setStoreReduce(float storeReduce) {
        this.storeReduce = storeReduce;
    }
}
