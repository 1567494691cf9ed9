/*
 * Receives the group-buy management list, plus the result code and message from saving a group
 * buy.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.GroupBuyManageInfo;

import java.util.List;

public interface IGroupBuyManageView {
    void onGetGroupBuyListSuccess(List<GroupBuyManageInfo> list);

    void onSaveGroupBuySuccess(int code, String message);
}
