/*
 * Callback for a screen that receives one loaded IntegralGood for display.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.iview;

import com.valmelia.housekeeping.user.bean.IntegralGood;

public interface IIntegralGoodDetailView {

    /**
     * 获取商品详情成功
     *
     * @param integralGood
     */
    void onGetGoodDetailSuccess(IntegralGood integralGood);
}
