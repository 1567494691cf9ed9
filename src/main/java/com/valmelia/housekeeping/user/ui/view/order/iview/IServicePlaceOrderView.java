/*
 * Callbacks for placing a service order: the default address, a calculated price, picked and
 * uploaded media, the placed order as a PrepareOrder, and a queue size total.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.luck.picture.lib.entity.LocalMedia;
import com.valmelia.housekeeping.user.bean.OrderPrice;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.UserAddress;

import java.util.List;

public interface IServicePlaceOrderView {

    void onGetDefaultAddressSuccess(UserAddress userAddress);

    void onCalculatePriceSuccess(OrderPrice orderPrice);

    void onGetMediaSuccessCallback(List<LocalMedia> resultList);

    void onMediaUploadSuccess(String url);

    void onPlaceServiceOrderSuccess(PrepareOrder usePrepayCard);

    void onGetQueueSizeSuccess(int total);
}
