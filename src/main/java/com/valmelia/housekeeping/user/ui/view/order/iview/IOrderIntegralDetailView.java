/*
 * Callbacks for an integral order detail screen: the loaded order and a confirmed completion.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.valmelia.housekeeping.user.bean.IntegralOrder;

public interface IOrderIntegralDetailView {

    void onGetIntegralOrderDetailSuccess(IntegralOrder order);

    void onConfirmCompleteSuccess();

}
