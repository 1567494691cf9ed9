/*
 * Receives a group buy's order progress summary and its list of orders through two separate
 * callbacks, so they can arrive in either order.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.GroupBuyOrder;
import com.valmelia.housekeeping.user.bean.GroupBuyProgressInfo;

import java.util.List;

public interface IGroupBuyOrderView {
    void onGetGroupBuyOrderProgressSuccess(GroupBuyProgressInfo info);

    void onGetGroupBuyOrderSuccess(List<GroupBuyOrder> list);
}
