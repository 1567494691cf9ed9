/*
 * Carries a package order request: an isSetmeal flag, a meal count and a list of ServiceAndSku
 * entries. The setter keeps the list reference as given, and a list that was never set reads as
 * null rather than empty.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：套餐下单model
 */
@SuppressWarnings("all")
public class ServicePlaceOrder implements Serializable{

    private int isSetmeal;
    private int mealCount;
    private List<ServiceAndSku> skuList;

    public int getIsSetmeal() {
        return isSetmeal;
    }

    public void setIsSetmeal(int isSetmeal) {
        this.isSetmeal = isSetmeal;
    }

    public int getMealCount() {
        return mealCount;
    }

    public void setMealCount(int mealCount) {
        this.mealCount = mealCount;
    }

    public List<ServiceAndSku> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<ServiceAndSku> skuList) {
        this.skuList = skuList;
    }
}
