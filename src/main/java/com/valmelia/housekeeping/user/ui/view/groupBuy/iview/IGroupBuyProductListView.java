/*
 * Receives the list of TeamProductVo items loaded for group buying.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.TeamProductVo;

import java.util.List;

public interface IGroupBuyProductListView {
    void onGetGroupBuyProductSuccess(List<TeamProductVo> list);
}
