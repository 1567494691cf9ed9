/*
 * Receives the group-buy management list; GroupBuyCaptainOrderActivityPresenter passes null when
 * the request fails or returns no data.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;

import java.util.List;

public interface IGroupBuyCaptainOrderActivityView {
    void onGetGroupBuyListSuccess(List<GroupBuyManageInfo> list);
}
