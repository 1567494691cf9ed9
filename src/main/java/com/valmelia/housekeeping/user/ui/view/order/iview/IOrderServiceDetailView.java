/*
 * Callbacks for a service order detail screen: the loaded order, merchant chat info, cancel
 * reasons, and the results of cancelling, finishing and changing the service time.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.valmelia.housekeeping.user.bean.EChatInfo;
import com.valmelia.housekeeping.user.bean.ServiceOrder;

import java.util.List;

public interface IOrderServiceDetailView {

    void onGetServiceOrderDetailSuccess(ServiceOrder order);

    void onGetMerchantIMSuccess(EChatInfo eChatInfo);

    void onCancelOrderSuccess();

    void onFinishOrderSuccess();

    void onGetCancelReasonSuccess(List<String> list);

    void onUpdateServiceTimeSuccess();

}
