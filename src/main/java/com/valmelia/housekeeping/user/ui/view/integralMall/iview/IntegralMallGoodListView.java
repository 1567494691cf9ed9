/*
 * Callbacks for a goods-list view: one delivers child categories and one delivers a page of goods,
 * and either may receive null.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.iview;

import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.IntegralGood;

import java.util.List;

public interface IntegralMallGoodListView {

    void onGetChildClassifySuccess(List<HomeMenu> homeMenus);

    void onGetGoodSuccess(List<IntegralGood> goods);
}
