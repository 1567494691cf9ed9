/*
 * Receives a list of group-buy orders for display in an order list.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.GroupBuyOrder;

import java.util.List;

public interface IOrderGroupBuyListView {
    void onGetGroupBuyOrderSuccess(List<GroupBuyOrder> list);
}
