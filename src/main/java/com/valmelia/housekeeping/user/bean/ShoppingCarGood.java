/*
 * One cart entry: id, checked flag, count, sale price, time fields, meal data, table id, image,
 * info text, minimum count, unit name and charge name. Only checked and count have setters, so
 * selection and quantity change in place while the rest stay fixed. setCount does no check against
 * lowNum, so a count of 0, or one below lowNum, is stored as given.
 */
package com.valmelia.housekeeping.user.bean;

public class ShoppingCarGood {
    private String id;
    private boolean checked;
    private int count;
    private float salePrice;
    private int timeNum;
    private String timeType;
    private int isSetmeal;
    private long tableId;
    private String img;
    private String cartInfo;
    private int lowNum;
    private String unitName;
    private int normId;
    private String chargeName;
    /**
     * mealTotal is an int here, while ServiceOrder stores its mealTotal as a String.
     */
    private int mealTotal;

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public int getTimeNum() {
        return timeNum;
    }

    public String getTimeType() {
        return timeType;
    }

    public int getIsSetmeal() {
        return isSetmeal;
    }

    public long getTableId() {
        return tableId;
    }

    public String getImg() {
        return img;
    }

    public String getCartInfo() {
        return cartInfo;
    }

    public int getLowNum() {
        return lowNum;
    }

    public String getUnitName() {
        return unitName;
    }

    public int getNormId() {
        return normId;
    }

    public String getChargeName() {
        return chargeName;
    }

    public int getMealTotal() {
        return mealTotal;
    }
}
