/*
 * Callback that delivers one loaded list of IntegralGood items for the lucky-charm goods screen.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.iview;

import com.valmelia.housekeeping.user.bean.IntegralGood;

import java.util.List;

public interface ILuckyCharmGoodView {

    /**
     * 获取鸿运当头商品成功
     *
     * @param goods
     */
    void onGetGoodSuccess(List<IntegralGood> goods);
}
