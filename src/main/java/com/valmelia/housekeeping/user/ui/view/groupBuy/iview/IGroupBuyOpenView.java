/*
 * Callbacks for opening a group buy: details of the chosen good or service arrive first, then the
 * resulting GroupBuyManageInfo together with the isSave flag.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;
import com.valmelia.housekeeping.user.bean.IntegralGood;
import com.valmelia.housekeeping.user.bean.MServiceDetail;

public interface IGroupBuyOpenView {
    void onGetGoodDetailSuccess(IntegralGood good);

    void onGetServiceDetailSuccess(MServiceDetail detail);

    void onGroupBuySaveSuccess(GroupBuyManageInfo info, boolean isSave);
}
