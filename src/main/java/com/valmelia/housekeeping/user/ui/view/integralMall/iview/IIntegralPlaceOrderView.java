/*
 * Callbacks for placing an integral order: the user's default address, the PrepareOrder returned
 * after placing it, and the LuckyCharmDiscount factor for lucky-charm goods.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.iview;

import com.valmelia.housekeeping.user.bean.LuckyCharmDiscount;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.UserAddress;

public interface IIntegralPlaceOrderView {

    /**
     * 获取默认地址成功
     *
     * @param userAddress
     */
    void onGetDefaultAddressSuccess(UserAddress userAddress);

    /**
     * 下单成功
     *
     * @param prepareOrder
     */
    void onPlaceOrderSuccess(PrepareOrder prepareOrder);

    /**
     * 获取鸿运当头商品折扣系数成功
     * @param luckyCharmDiscount
     */
    void onGetLuckyCharmDiscountSuccess(LuckyCharmDiscount luckyCharmDiscount);
}
