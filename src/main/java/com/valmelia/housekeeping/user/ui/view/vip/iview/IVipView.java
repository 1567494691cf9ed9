/*
 * Declares one result callback per data load of the VIP screen: user info, VIP coupons, discounted
 * services, the recharge meal and the placed open-VIP order. VipPresenter calls same-named methods
 * on its activity, several of them with null after a failed request.
 */
package com.valmelia.housekeeping.user.ui.view.vip.iview;

import com.valmelia.housekeeping.user.bean.MService;
import com.valmelia.housekeeping.user.bean.PrepareOrder;
import com.valmelia.housekeeping.user.bean.RechargeMeal;
import com.valmelia.housekeeping.user.bean.Userinfo;
import com.valmelia.housekeeping.user.bean.VipCoupon;

import java.util.List;

public interface IVipView {

    void onGetUserinfoSuccess(Userinfo userinfo);

    void onGetVipCouponSuccess(List<VipCoupon> couponList);

    void onGetServiceDataSuccess(List<MService> mServiceList);

    void onGetVipMealSuccess(RechargeMeal meal);

    void onPlaceVipOrderSuccess(PrepareOrder prepareOrder);

}
