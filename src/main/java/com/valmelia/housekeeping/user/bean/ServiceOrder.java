/*
 * Describes a placed service order: status codes, a list of ServiceOrderGood items, money, shop,
 * start date, server code, meal fields, an AddPriceOrder, cancel and refuse details, contact and
 * worker data, order number and remark. Every field is read-only, and none has a setter, so all
 * values come from outside the shown code. The class is Serializable, and Java serialization also
 * writes the objects it references, so the item type and the AddPriceOrder type must be
 * serializable too for that to succeed.
 */
package com.valmelia.housekeeping.user.bean;

import java.io.Serializable;
import java.util.List;

public class ServiceOrder implements Serializable {
    /**
     * isFree and isUp are raw int codes; any value is kept as given.
     */
    private int isFree;
    private int userOrderStatus;
    /**
     * Null unless filled; check before iterating.
     */
    private List<ServiceOrderGood> userOrderItems;
    private int orderMode;
    private float money;
    private long shopId;
    /**
     * userOrderId and id are separate long fields; neither is derived from the other.
     */
    private long userOrderId;
    private String shopName;
    private String startDate;
    private String serverCode;
    private int mealId;
    private int mealNum;
    /**
     * mealTotal is a String here, while mealId and mealNum are ints.
     */
    private String mealTotal;
    /**
     * Null unless filled; check it before reading its fields.
     */
    private AddPriceOrder addPriceOrder;
    private int cancelType;
    private String refuseReason;
    private String img;
    private String createDate;
    private long id;
    private long workUserId;
    private String contactName;
    private String contactPhone;
    private String contactAddress;
    private String orderSn;
    private String workAvatar;
    private String workUserName;
    private String remark;
    private int isUp;

    public int getIsFree() {
        return isFree;
    }

    public int getUserOrderStatus() {
        return userOrderStatus;
    }

    public List<ServiceOrderGood> getUserOrderItems() {
        return userOrderItems;
    }

    public int getOrderMode() {
        return orderMode;
    }

    public float getMoney() {
        return money;
    }

    public long getShopId() {
        return shopId;
    }

    public long getUserOrderId() {
        return userOrderId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getServerCode() {
        return serverCode;
    }

    public int getMealId() {
        return mealId;
    }

    public int getMealNum() {
        return mealNum;
    }

    public String getMealTotal() {
        return mealTotal;
    }

    public AddPriceOrder getAddPriceOrder() {
        return addPriceOrder;
    }

    public int getCancelType() {
        return cancelType;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getImg() {
        return img;
    }

    public String getCreateDate() {
        return createDate;
    }

    public long getId() {
        return id;
    }

    public long getWorkUserId() {
        return workUserId;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getWorkAvatar() {
        return workAvatar;
    }

    public String getWorkUserName() {
        return workUserName;
    }

    public String getRemark() {
        return remark;
    }

    public int getIsUp() {
        return isUp;
    }
}
