/*
 * Callbacks for a service order list; the cancel-reason, cancel and finish results each arrive
 * with an int position.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.valmelia.housekeeping.user.bean.ServiceOrder;

import java.util.List;

public interface IOrderServiceListView {

    void onGetServiceOrderSuccess(List<ServiceOrder> list);

    void onGetCancelReasonSuccess(List<String> list, int position);

    void onCancelOrderSuccess(int position);

    void onFinishOrderSuccess(int position);

}
