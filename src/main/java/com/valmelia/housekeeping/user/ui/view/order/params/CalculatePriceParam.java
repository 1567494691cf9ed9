/*
 * Request body for pricing or placing an order, carrying the services, time, user, coupon, worker,
 * address, remark, image and a cart flag. Only setters exist, and any field left unset stays null.
 */
package com.valmelia.housekeeping.user.ui.view.order.params;

import java.util.List;

/**
 * 计算订单价格 / 下单参数
 */
public class CalculatePriceParam {

    private List<ServiceParam> serviceIds;

    private String serviceTime;

    private Long userId;

    private String userCouponId;

    private Long workUser;

    private String addressId;

    private String remark;

    private String img;

    private Integer isCart;

    public void setServiceIds(List<ServiceParam> serviceIds) {
        this.serviceIds = serviceIds;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    /**
     * Takes a primitive and boxes it into the Long field, so once this is called the field cannot
     * be null; workUser and isCart behave the same way.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserCouponId(String userCouponId) {
        this.userCouponId = userCouponId;
    }

    public void setWorkUser(long workUser) {
        this.workUser = workUser;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsCart(int isCart) {
        this.isCart = isCart;
    }
}
