/*
 * Receives the list of HomeMenu entries loaded for the group-buy product screen.
 */
package com.valmelia.housekeeping.user.ui.view.groupBuy.iview;

import com.valmelia.housekeeping.user.bean.HomeMenu;

import java.util.List;

public interface IGroupBuyProductView {
    void onGetHomeMenuSuccess(List<HomeMenu> list);
}
