/*
 * Carries the details of one service: prices, unit name, images, shop, sales, a sample
 * ServiceComment and a list of ServicePrice charge lines. Every outer field is read-only except
 * isCollect, whose setter changes the collect state in place without rebuilding the object. No
 * other outer field is assigned in the shown code, so each keeps its default (0, 0f or null)
 * unless filled from outside. The nested Relation pairs a type code with two Gift slots, and Gift
 * holds an image, a count and a name; no outer field has either nested type.
 */
package com.valmelia.housekeeping.user.bean;

import java.util.List;

public class MServiceDetail {
    private String image;
    private float salePrice;
    private String unitTypeName;
    private float vipPrice;
    private float price;
    /**
     * Int code rather than boolean; setIsCollect stores any value with no range check.
     */
    private int isCollect;
    private String serviceName;
    private int lowNum;
    private String givePoint;
    private String sales;
    private String imageRemark;
    private String serviceDescription;
    /**
     * Null unless filled; check before iterating.
     */
    private List<ServicePrice> serviceCharges2;
    private String percent;
    private String recentTime;
    private ServiceComment serviceComment;
    private int shopId;
    /**
     * Int code; nothing here checks it against mealCount or orderMode, so a caller reads each on
     * its own.
     */
    private int isSetmeal;
    private int orderMode;
    /**
     * The id is long while shopId is int, so the two ids have different types.
     */
    private long id;
    private int mealCount;
    private String shopName;

    public String getImage() {
        return image;
    }

    public float getSalePrice() {
        return salePrice;
    }

    public String getUnitTypeName() {
        return unitTypeName;
    }

    public float getVipPrice() {
        return vipPrice;
    }

    public float getPrice() {
        return price;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getLowNum() {
        return lowNum;
    }

    public String getGivePoint() {
        return givePoint;
    }

    public String getSales() {
        return sales;
    }

    public String getImageRemark() {
        return imageRemark;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public List<ServicePrice> getServiceCharges2() {
        return serviceCharges2;
    }

    public String getPercent() {
        return percent;
    }

    public String getRecentTime() {
        return recentTime;
    }

    public ServiceComment getServiceComment() {
        return serviceComment;
    }

    public int getShopId() {
        return shopId;
    }

    public int getIsSetmeal() {
        return isSetmeal;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public long getId() {
        return id;
    }

    public int getMealCount() {
        return mealCount;
    }

    public String getShopName() {
        return shopName;
    }

    /** 赠送的服务或商品 */
    public static class Relation {
        /**
         * These are the only named values for type; nothing in Relation checks that type holds one
         * of them or that the matching Gift slot is non-null.
         */
        public static final int ITEM_TYPE_SERVICE = 1;
        public static final int ITEM_TYPE_PRODUCT = 2;
        private int type;
        private Gift service;
        private Gift product;

        public int getType() {
            return type;
        }

        public Gift getService() {
            return service;
        }

        public Gift getProduct() {
            return product;
        }
    }

    /**
     * Both Relation slots use this one type, so a service gift and a product gift carry the same
     * three read-only fields.
     */
    public static class Gift {
        private String image;
        private int count;
        private String name;

        public String getImage() {
            return image;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }
}
