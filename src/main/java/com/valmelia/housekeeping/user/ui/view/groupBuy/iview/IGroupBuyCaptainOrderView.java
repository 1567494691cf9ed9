/*
 * Receives a list of captain group-buy orders; GroupBuyCaptainOrderPresenter passes null when the
 * request fails.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.GroupBuyOrder;

import java.util.List;

public interface IGroupBuyCaptainOrderView {
    void onGetGroupBuyOrderSuccess(List<GroupBuyOrder> list);
}
