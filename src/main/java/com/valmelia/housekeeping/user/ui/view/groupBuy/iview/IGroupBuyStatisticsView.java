/*
 * Receives the captain's order statistics as a single TeamOrderDataVo object.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.TeamOrderDataVo;

public interface IGroupBuyStatisticsView {
    void onGetGroupBuyStatisticsSuccess(TeamOrderDataVo teamOrderDataVo);
}
