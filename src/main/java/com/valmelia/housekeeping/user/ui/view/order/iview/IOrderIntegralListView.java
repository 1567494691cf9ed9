/*
 * Callbacks for an integral order list: a loaded batch of orders and a confirmed completion.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.valmelia.housekeeping.user.bean.IntegralOrder;

import java.util.List;

public interface IOrderIntegralListView {

    void onGetIntegralOrderSuccess(List<IntegralOrder> list);

    void onConfirmCompleteSuccess();

}
