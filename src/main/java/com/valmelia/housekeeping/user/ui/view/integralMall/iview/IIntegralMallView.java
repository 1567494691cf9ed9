/*
 * Callbacks for the integral mall screen: banners, top-level and second-level classifies, and a
 * page of goods. IntegralMallPresenter passes null to methods of these names when a request fails
 * or returns no data, so implementations must handle null lists.
 */
package com.valmelia.housekeeping.user.ui.view.integralMall.iview;

import com.valmelia.housekeeping.user.bean.Banner;
import com.valmelia.housekeeping.user.bean.HomeMenu;
import com.valmelia.housekeeping.user.bean.IntegralGood;

import java.util.List;

public interface IIntegralMallView {

    /**
     * 获取banner成功
     *
     * @param banners
     */
    void onGetMallBannerSuccess(List<Banner> banners);

    /**
     * 获取商城分类成功
     *
     * @param classifies
     */
    void onGetMallClassifySuccess(List<HomeMenu> classifies);

    /**
     * 获取商城二级分类成功
     *
     * @param classifies
     */
    void onGetChildClassifySuccess(List<HomeMenu> classifies);

    /**
     * 获取商品成功
     * @param goods
     */
    void onGetGoodSuccess(List<IntegralGood> goods);
}
