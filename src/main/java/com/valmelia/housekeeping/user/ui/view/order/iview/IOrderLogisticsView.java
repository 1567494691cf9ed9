/*
 * Single callback that delivers the logistics entries loaded for a delivery.
 */
package com.valmelia.housekeeping.user.ui.view.order.iview;

import com.valmelia.housekeeping.user.bean.Logistics;

import java.util.List;

public interface IOrderLogisticsView {

    void onGetLogisticsSuccess(List<Logistics> list);

}
