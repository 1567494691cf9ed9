/*
 * Callbacks for the sale order screen: images picked from the gallery, the default address, a
 * computed price, and the prepared order returned after the order is placed.
 */
package com.valmelia.housekeeping.user.ui.view.seckill.iview;

import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.bean.OrderPrice;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.UserAddress;

import java.util.List;

public interface ISeckillServicePlaceOrderView {

    void onGetMediaSuccessCallback(List<LocalMedia> list);

    void onGetDefaultAddressSuccess(UserAddress userAddress);

    void onPlaceServiceOrderSuccess(PrepareOrder prepareOrder);

    void onCalculatePriceSuccess(OrderPrice orderPrice);

}
